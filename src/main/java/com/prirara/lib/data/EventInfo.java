/*
 * Plain holder of string fields for one event record. StatisticsInfo collects these in its infos
 * list.
 */
package com.prirara.lib.data;

public class EventInfo {
	public String event;
	public String t;
	public String adtype;
	public String net;
	public String obj;
	public String res;
	public String page;
	public String src;
	public String entry;
}
