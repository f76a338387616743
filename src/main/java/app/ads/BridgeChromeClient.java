/*
 * Uses the page's JavaScript prompt as a channel for calls from the web page into the native
 * bridge.
 */
package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prirara.lib.self.WebActivity;
import com.prirara.lib.utils.jsbridge.JSBridge;

public class BridgeChromeClient extends WebChromeClient {

    final WebActivity activity;

    public BridgeChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // The bridge's return value becomes the prompt's answer to the page, and returning true
        // keeps the default prompt dialog from showing.
        result.confirm(JSBridge.callJsPrompt(activity, view, message));
        return true;
    }

}
