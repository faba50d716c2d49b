/*
 * Shows the pages from TutorialPagerAdapter in a ViewPager and sets the TUTORIAL_SREENS_SHOWN flag
 * through PreferenceManager once the user reaches the last page; back finishes the screen with a
 * slide towards the bottom.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.adapters.TutorialPagerAdapter;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

/**
 * The seven tutorial pages. Reaching the last one marks the tutorial as shown.
 */
public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        final ViewPager pager = (ViewPager) findViewById(R.id.tutorialPager);
        final TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last index is getCount() - 1, so 6 when there are seven pages. The flag is
                // written again on every return to that page, always with the same true value.
                if (position == adapter.getCount() - 1) {
                    // setBoolPreferences writes with apply, so the flag is saved in the background
                    // without holding up the swipe.
                    PreferenceManager.getPreferenceManager(TutorialActivity.this)
                            .setBoolPreferences(Constants.TUTORIAL_SREENS_SHOWN, true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // There is no super call here; finish and the downward exit animation replace the default
        // back handling.
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }
}
