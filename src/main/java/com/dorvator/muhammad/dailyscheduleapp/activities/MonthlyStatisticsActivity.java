/*
 * Builds a toolbar screen around a ViewPager whose pages are fragments held by
 * AllFragmentsPagerAdapter in a fixed order, with a TabLayout showing one tab per page. The up
 * arrow and the back button both end in closeActivity, so the screen always leaves with the same
 * slide-out animation.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.adapters.AllFragmentsPagerAdapter;
import com.dorvator.muhammad.dailyscheduleapp.fragments.monthly_statistics_fragments.MonthlyBarchartFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.monthly_statistics_fragments.MonthlyLinechartFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.monthly_statistics_fragments.MonthlyStatisticsFragment;

/**
 * Monthly statistics in three tabs: the list of days, a bar chart and a line chart.
 */
public class MonthlyStatisticsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_statistics);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set just above, so these calls depend on
        // setSupportActionBar having run first.
        getSupportActionBar().setTitle("Monthly Statistics");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager pager = (ViewPager) findViewById(R.id.monthlyStatsPager);
        AllFragmentsPagerAdapter adapter = new AllFragmentsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MonthlyStatisticsFragment(), "List");
        adapter.addFragment(new MonthlyBarchartFragment(), "Bar Chart");
        adapter.addFragment(new MonthlyLinechartFragment(), "Line Chart");
        // The tabs take their count and titles from the adapter, so tab i shows the title passed
        // with the i-th addFragment call: "List", then "Bar Chart", then "Line Chart".
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.monthlyStatsTabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen like back does. Every item, home included, still goes
        // to the superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closeActivity does the finishing and sets the
        // animation itself.
        closeActivity();
    }

    private void closeActivity() {
        finish();
        // This applies to the transition started by finish just above: the screen underneath
        // appears with R.anim.nothing while this one slides out to the right.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
    }
}
