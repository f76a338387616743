// Stand-in for the Appnext SDK's com.appnext.appnextsdk.API.AppnextAd (not the real SDK).
package com.appnext.appnextsdk.API;

/**
 * An Appnext native ad; the code only passes lists of it, reading none of its members.
 */
public class AppnextAd {
}
