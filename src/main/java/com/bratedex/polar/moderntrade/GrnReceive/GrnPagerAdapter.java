/*
 * Supplies ViewPager2 with two pages: position 0 builds a DeliveredOrderFragment and position 1 a
 * GrnCompleteFragment.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class GrnPagerAdapter  extends FragmentStateAdapter {

    public GrnPagerAdapter(FragmentActivity fragmentActivity) { super(fragmentActivity); }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The plain Fragment is only a fallback; with getItemCount returning 2, ViewPager2 asks
        // only for positions 0 and 1.
        Fragment fragment = new Fragment();
        if (position == 0) {
            fragment = new DeliveredOrderFragment();
        } else if(position == 1) {
            fragment = new GrnCompleteFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() { return 2; }
}
