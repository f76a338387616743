package com.prirara.lib.utils.jsbridge;

import android.webkit.WebView;

import com.prirara.lib.self.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prompt bridge: module calls, bad calls answered with null, and the injected script.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * getModuleName supplies the "echo" path segment. say and fail take a WebActivity and a String
     * and are bridged; notBridged has only a String and is neither callable nor in the script.
     */
    public static class EchoModule implements JsModule {
        @Override
        public String getModuleName() {
            return "echo";
        }

        public static String say(WebActivity activity, String data) {
            return "said " + data;
        }

        public static void fail(WebActivity activity, String data) {
            throw new IllegalStateException(data);
        }

        public static String notBridged(String data) {
            return data;
        }
    }

    @Test
    public void callsModuleMethodsAndAnswersNullOnBadCalls() {
        JSBridge.getConfig().setProtocol("TestBridge").registerModule(EchoModule.class);
        // Everything after the first '?' is passed as the data, so "a?b" arrives whole. With no
        // '?' at all the data is an empty string, which gives "said ".
        assertEquals("said a?b", JSBridge.callJsPrompt(null, null, "TestBridge://echo/say?a?b"));
        assertEquals("said ", JSBridge.callJsPrompt(null, null, "TestBridge://echo/say"));

        assertNull(JSBridge.callJsPrompt(null, null, "TestBridge://nope/say?x"));
        assertNull(JSBridge.callJsPrompt(null, null, "TestBridge://echo/nope?x"));
        assertNull(JSBridge.callJsPrompt(null, null, "TestBridge://echo/notBridged?x"));
        assertNull(JSBridge.callJsPrompt(null, null, "TestBridge://echo?x"));
        // The exception from fail is not passed to the caller; the prompt answer is null.
        assertNull(JSBridge.callJsPrompt(null, null, "TestBridge://echo/fail?x"));
        assertNull(JSBridge.callJsPrompt(null, null, "OtherBridge://echo/say?x"));
        assertNull(JSBridge.callJsPrompt(null, null, "plain prompt text"));
        assertNull(JSBridge.callJsPrompt(null, null, null));
    }

    @Test
    public void injectedScriptDefinesBridgeMethods() {
        JSBridge.getConfig().setProtocol("TestBridge").registerModule(EchoModule.class);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JSBridge.injectJs(webView);
        // injectJs loads the script as a javascript: URL, which the shadow records as the last
        // loaded URL.
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js.startsWith("javascript:(function(){var b=window.TestBridge={};"));
        // Data left undefined or null in the page is sent as an empty string.
        assertTrue(js.contains("prompt('TestBridge://'+m+'/'+f+'?'+(d==null?'':d))"));
        assertTrue(js.contains("b.echo.say=function(d){return b.call('echo','say',d);};"));
        assertTrue(js.contains("b.echo.fail="));
        assertFalse(js.contains("notBridged"));
        // The script ends by calling onBridgeReady if the page has defined it.
        assertTrue(js.endsWith("if(window.onBridgeReady){onBridgeReady();}})();"));
    }
}
