package com.prirara.lib;

/**
 * 展示退出广告回调
 */
public interface ExitListener extends com.prirara.lib.ads.listener.ExitListener {

}
