/*
 * Bridges a WebView page to static Java methods. One shared Config holds the protocol and module
 * classes, so setProtocol and registerModule must run before injectJs builds the page script and
 * before callJsPrompt parses prompt messages. injectJs writes a JavaScript stub for each bridge
 * method. A stub's prompt string comes back to callJsPrompt, which splits it into module, method
 * and data, checks the method's signature and invokes it reflectively. The same signature check,
 * isBridgeMethod, decides both which stubs the page gets and which calls are allowed.
 */
package com.prirara.lib.utils.jsbridge;

import android.webkit.WebView;

import com.prirara.lib.self.WebActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdLogger;

/**
 * Page-to-app calls through prompt(): injectJs gives the page window.Protocol.module.method(data),
 * which prompts "Protocol://module/method?data"; callJsPrompt runs the module's static
 * (WebActivity, String) method and answers with its result.
 */
public final class JSBridge {
    /**
     * A single process-wide configuration shared by every WebView that uses the bridge.
     */
    private static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    public static final class Config {
        /**
         * Both the injected script and the prefix check build the scheme from this value, so it
         * must be set first.
         */
        private String protocol;
        /**
         * Module name to class. A later module with the same name replaces the earlier one.
         */
        private final Map<String, Class<? extends JsModule>> modules = new HashMap<String, Class<? extends JsModule>>();

        public Config setProtocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        @SafeVarargs
        public final Config registerModule(Class<? extends JsModule>... moduleClasses) {
            for (Class<? extends JsModule> moduleClass : moduleClasses) {
                try {
                    // A module is instantiated only to read its name, so it needs a public
                    // no-argument constructor. If that fails, the error is logged and that module
                    // is skipped.
                    modules.put(moduleClass.newInstance().getModuleName(), moduleClass);
                } catch (Exception e) {
                    AdLogger.error("register module error " + moduleClass, e);
                }
            }
            return this;
        }
    }

    /**
     * Defines the bridge object on the loaded page, then calls the page's onBridgeReady() if it has one.
     */
    public static void injectJs(WebView webView) {
        // b.call joins module, method and data into the prompt URL. Null data becomes an empty
        // string after the '?'.
        StringBuilder js = new StringBuilder("javascript:(function(){var b=window.").append(config.protocol)
                .append("={};b.call=function(m,f,d){return prompt('").append(config.protocol)
                .append("://'+m+'/'+f+'?'+(d==null?'':d));};");
        for (Map.Entry<String, Class<? extends JsModule>> module : config.modules.entrySet()) {
            String name = module.getKey();
            js.append("b.").append(name).append("={};");
            // getMethods includes inherited public methods, but only those that pass
            // isBridgeMethod get a stub.
            for (Method method : module.getValue().getMethods()) {
                if (isBridgeMethod(method)) {
                    js.append("b.").append(name).append(".").append(method.getName())
                            .append("=function(d){return b.call('").append(name).append("','")
                            .append(method.getName()).append("',d);};");
                }
            }
        }
        js.append("if(window.onBridgeReady){onBridgeReady();}})();");
        // A javascript: URL runs in the page currently loaded, so this must run after the page has
        // loaded.
        webView.loadUrl(js.toString());
    }

    /**
     * The method's result as a string; null for a message of another protocol, an unknown module
     * or method, or a method that failed.
     */
    public static String callJsPrompt(WebActivity activity, WebView webView, String message) {
        String prefix = config.protocol + "://";
        if (message == null || !message.startsWith(prefix)) {
            return null;
        }
        String path = message.substring(prefix.length());
        String data = "";
        int query = path.indexOf('?');
        if (query != -1) {
            data = path.substring(query + 1);
            path = path.substring(0, query);
        }
        int slash = path.indexOf('/');
        // A path with no slash names no module.
        Class<? extends JsModule> module = slash == -1 ? null : config.modules.get(path.substring(0, slash));
        if (module == null) {
            AdLogger.warn("bridge: no module for " + path);
            return null;
        }
        try {
            // The method name is everything after the first slash. "ui/a/b" therefore asks for
            // "a/b", which no Java method has, and ends up in the NoSuchMethodException branch.
            Method method = module.getMethod(path.substring(slash + 1), WebActivity.class, String.class);
            // getMethod also finds public instance methods with this signature, which the null
            // receiver below could not invoke.
            if (!isBridgeMethod(method)) {
                AdLogger.warn("bridge: not a bridge method " + path);
                return null;
            }
            Object result = method.invoke(null, activity, data);
            return result == null ? null : result.toString();
        } catch (NoSuchMethodException e) {
            AdLogger.warn("bridge: no method " + path);
        } catch (Exception e) {
            AdLogger.error("bridge: " + path + " failed", e);
        }
        return null;
    }

    private static boolean isBridgeMethod(Method method) {
        Class<?>[] types = method.getParameterTypes();
        // The parameter types must match exactly; subclasses of WebActivity or String do not
        // count.
        return Modifier.isStatic(method.getModifiers()) && types.length == 2
                && types[0] == WebActivity.class && types[1] == String.class;
    }
}
