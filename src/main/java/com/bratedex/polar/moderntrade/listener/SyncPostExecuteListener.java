/*
 * Callback contract that hands an integer status to the implementer when it is invoked.
 */
package com.bratedex.polar.moderntrade.listener;

public interface SyncPostExecuteListener {
    void postExecuteListener(int status);
}
