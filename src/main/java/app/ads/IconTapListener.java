/*
 * On an icon tap, marks the icon as the clicked resource, reports the click, then notifies the
 * icon's own listener if one is set.
 */
package app.ads;

import android.view.View;

import com.prirara.lib.self.ads.Icon;

public class IconTapListener implements View.OnClickListener {

	final Icon icon;
	
	public IconTapListener(Icon icon) {
		this.icon = icon;
	}
	
	@Override
	public void onClick(View v) {
		// res is set before reporting so the report names the icon image.
		Icon.getAdData(icon).res = Icon.getAdData(icon).icon;
		AdClickReporter.getInstance().reportClick(Icon.getAdData(icon));
		if(Icon.getClickListener(icon) != null){
			Icon.getClickListener(icon).onIconClick();
		}
	}

}
