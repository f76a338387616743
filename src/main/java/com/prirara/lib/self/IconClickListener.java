/*
 * Declares a single no-argument, no-result callback, onIconClick, for implementers to supply.
 */
package com.prirara.lib.self;

public interface IconClickListener {
    void onIconClick();
}
