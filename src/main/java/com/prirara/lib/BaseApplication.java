package com.prirara.lib;

/**
 * Application基类
 */
public class BaseApplication extends com.prirara.lib.plugin.BaseApplication{

}
