/*
 * Shows two swipeable tabs, Delivered Order and GRN Complete, whose pages come from
 * GrnPagerAdapter. GrnReceiveActivity returns here after a submission, and the back button leaves
 * through onBackPressed.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bratedex.polar.moderntrade.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class GrnTabContainerActivity extends AppCompatActivity {
    private static final String TAG="GrnTabContainerActivity";
    private Activity activity;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grn_tab_container);

        initViews();

        setupViewPager();

        backBtn.setOnClickListener(view -> onBackPressed());
    }

    private void setupViewPager() {
        viewPager.setAdapter(new GrnPagerAdapter(this));

        // attach() needs the adapter set just above and throws IllegalStateException without it.
        // Positions other than 0 and 1 would get tabs with no text.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText("Delivered Order");
            } else if (position == 1) {
                tab.setText("GRN Complete");
            }
        }).attach();
    }


    private void initViews(){
        activity = this;
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        backBtn = findViewById(R.id.backBtn);
    }
}
