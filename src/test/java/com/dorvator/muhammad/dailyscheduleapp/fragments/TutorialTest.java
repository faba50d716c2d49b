/*
 * Builds TutorialActivity directly and steps its ViewPager through every page, checking each
 * page's text against the seven tutorial strings in order. The tutorialsScreenShown flag in
 * PreferenceManager must stay false while pages 0 to 6 are visited in turn and be true once the
 * last one has shown. Pressing back then finishes the activity.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.TutorialActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TutorialActivity as Settings' "tutorials" row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void sevenPagesAndTheFlagIsSetOnTheLast() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        PreferenceManager prefs = PreferenceManager.getPreferenceManager(activity);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tutorialPager);
        int[] texts = {R.string.tutorial_page_1, R.string.tutorial_page_2, R.string.tutorial_page_3, R.string.tutorial_page_4,
                R.string.tutorial_page_5, R.string.tutorial_page_6, R.string.tutorial_page_7};
        // The adapter's count is fixed at 7 before the loop, so an extra or missing page fails
        // here rather than inside the loop.
        assertEquals(7, pager.getAdapter().getCount());
        for (int page = 0; page < 7; page++) {
            // Checked before moving to each page, so showing page 6 is the step that must set the
            // flag; an earlier page setting it fails the loop.
            assertFalse(prefs.getBoolPreferences("tutorialsScreenShown"));
            pager.setCurrentItem(page, false);
            // Passing false switches pages without animation, and idling the main looper lets the
            // new page's view be created before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // Pages are found by a tag equal to their position, so the adapter must tag each
            // page's TextView with its index.
            TextView shown = (TextView) pager.findViewWithTag(page);
            assertEquals(activity.getString(texts[page]), shown.getText().toString());
        }
        assertTrue(prefs.getBoolPreferences("tutorialsScreenShown"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
