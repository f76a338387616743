/*
 * Injects the bridge script into the WebView each time a page finishes loading, so every newly
 * loaded page gets it.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirara.lib.self.WebActivity;
import com.prirara.lib.utils.jsbridge.JSBridge;

public class BridgePageClient extends WebViewClient {

    final WebActivity activity;

    public BridgePageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the default handling, once the document has loaded.
        JSBridge.injectJs(view);
    }

}
