/*
 * Two-way callback whose implementers answer through either onExit or onNo.
 */
package com.prirara.lib.ads.listener;

public interface ExitListener {
    void onExit();

    void onNo();
}
