/*
 * Exposes the ads-package AdListener under com.prirara.lib and adds no members.
 */
package com.prirara.lib;

public abstract class AdListener extends com.prirara.lib.ads.AdListener{



}
