/*
 * Same shape as the particular variant: one no-argument listen method that passes no data.
 */
package com.bratedex.polar.moderntrade.listener;

public interface UpdateSyncCount {
    void listen();
}
