/*
 * Holds device and app string fields plus a list of EventInfo records. infos starts as an empty
 * ArrayList, so events can be added without a null check.
 */
package com.prirara.lib.data;

import java.util.ArrayList;
import java.util.List;

public class StatisticsInfo {
	public String reg;
	public String utype;
	public String model;
	public String osv;
	public String dpi;
	public String lang;
	public String sdkv;
	public String tzone;
	public String host;
	public String terminalId;
	public String appv;
	public String ver;
	public List<EventInfo> infos = new ArrayList<EventInfo>();
}
