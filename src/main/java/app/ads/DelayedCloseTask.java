/*
 * Reveals one of the interstitial's two close buttons once the close delay has run, choosing the
 * side from the dialog's rule, tag image and closeSide.
 */
package app.ads;

import android.view.View;

class DelayedCloseTask implements Runnable {
    
    final InterstitialDialog dialog;

    DelayedCloseTask(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void run() {
        if(dialog.adRule != null){
            // A visible ad tag always puts the close button on the left, whatever closeSide holds.
            if(dialog.triangleImageView != null && dialog.triangleImageView.getVisibility() == View.VISIBLE){
                dialog.leftCloseBtn.setVisibility(View.VISIBLE);
                dialog.rightCloseBtn.setVisibility(View.GONE);
            }else{
                // closeSide 1 means left; any other value shows the right button.
                if(dialog.closeSide == 1){
                    dialog.leftCloseBtn.setVisibility(View.VISIBLE);
                    dialog.rightCloseBtn.setVisibility(View.GONE);
                }else{
                    dialog.leftCloseBtn.setVisibility(View.GONE);
                    dialog.rightCloseBtn.setVisibility(View.VISIBLE);
                }
            }
            
        }else{
            // Without a rule, the left button is shown.
            dialog.leftCloseBtn.setVisibility(View.VISIBLE);
            dialog.rightCloseBtn.setVisibility(View.GONE);
        }

    }
    
}
