/*
 * Lazily creates one shared SyncActivity on the first getInstance call and returns that same
 * object afterwards.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils;

public class SyncSingleTon {
    private static SyncActivity INSTANCE=null;
    private SyncSingleTon(){}

    public static SyncActivity getInstance(){
       if (INSTANCE==null){
           INSTANCE=new SyncActivity();
           return INSTANCE;
       }else {
           return INSTANCE;
       }
    }
}
