/*
 * Exposes the listener-package TaskActiveListener under com.prirara.lib, adding no members.
 */
package com.prirara.lib;

public interface TaskActiveListener extends com.prirara.lib.listener.TaskActiveListener {
}
