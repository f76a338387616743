/*
 * Pairs a self ad with a task timestamp, install flag and type string. hasTaskTime reports whether
 * the task is still within its time window.
 */
package com.prirara.lib.data;

import java.io.Serializable;

public class TaskAdData implements Serializable {
    public SelfAdData adData;
    public long taskTime;
    public boolean hasInstall;
    public String type;
    /**
     * taskTime is in epoch seconds, matched against currentTimeMillis()/1000. The window is
     * 6*60*60 = 21600 seconds, and exactly 21600 seconds elapsed still returns true.
     */
    public boolean hasTaskTime(){
        long currentTime = System.currentTimeMillis()/1000;
        if(currentTime - taskTime > 6 * 60 * 60){
            return false;
        }
        return true;
    }
}
