/*
 * Callback contract that reports a clicked view together with its integer position.
 */
package com.bratedex.polar.moderntrade.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClickListener(View view, int pos);
}
