/*
 * Callback contract with a single no-argument listen method for implementers to react to.
 */
package com.bratedex.polar.moderntrade.listener;

public interface UpdateParticularSyncCount {
    void listen();
}
