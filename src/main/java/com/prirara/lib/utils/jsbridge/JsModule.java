package com.prirara.lib.utils.jsbridge;

/**
 * A group of bridge methods: public static (WebActivity, String) methods, called from the page as
 * Protocol.moduleName.method(data).
 */
public interface JsModule {
    /**
     * The key the page uses after the protocol. Registering another module with the same key
     * replaces this one.
     */
    String getModuleName();
}
