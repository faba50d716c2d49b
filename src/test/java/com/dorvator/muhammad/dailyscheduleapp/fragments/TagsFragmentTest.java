/*
 * Drives the categories screen of HomeActivity under Robolectric. open() goes there through the
 * drawer helper shared from AllTasksFragmentTest and forces a layout so the tag list's rows exist
 * as children. text() reads a TextView out of a row or out of the detail panel. One test turns the
 * category-detail preference on and checks the seven rows and the panel a tap fills in. The other
 * leaves the preference unset and expects a tap to change nothing.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments;

import static com.dorvator.muhammad.dailyscheduleapp.fragments.AllTasksFragmentTest.drawer;
import static com.dorvator.muhammad.dailyscheduleapp.fragments.AllTasksFragmentTest.home;
import static com.dorvator.muhammad.dailyscheduleapp.fragments.AllTasksFragmentTest.idle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Task Categories, opened from the drawer of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class TagsFragmentTest {

    /**
     * JUnit builds a new instance for every test, so each test runs against its own HomeActivity
     * from home().
     */
    HomeActivity home = home().get();

    RecyclerView open() {
        drawer(home, R.id.nav_categories);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rvTags);
        // Without an explicit measure and layout the RecyclerView has no child views, and
        // getChildCount() would be 0. The tests rely on 1600 px being tall enough to lay out all
        // seven rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenTypesAndATapShowsThatTypesDetail() {
        // Turned on before the screen opens; withTheSettingOffATapShowsNothing covers the unset
        // case.
        PreferenceManager.getPreferenceManager(home).showCategoryDetail(true);
        RecyclerView list = open();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes logo and title joined by a space, e.g. "WD Week Days", so one list
            // comparison checks both columns and their order.
            rows.add(text(list.getChildAt(i), R.id.tvTagLogo) + " " + text(list.getChildAt(i), R.id.tvTagTitle));
        }
        assertEquals(Arrays.asList("NR Never Repeat", "D Daily", "W Weekly", "WD Week Days", "WE Weekend", "M Monthly", "Y Yearly"), rows);

        View panel = home.findViewById(R.id.rlCategoryDetail);
        assertEquals(View.GONE, panel.getVisibility());
        // Child 3 is the fourth row, Week Days. The panel should show key WD, the title with "
        // Tasks" appended, and the category_wd string.
        list.getChildAt(3).performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("WD", text(panel, R.id.tvTagKey));
        assertEquals("Week Days Tasks", text(panel, R.id.tvTagTitle));
        assertEquals(home.getString(R.string.category_wd), text(panel, R.id.tvTagDetail));
    }

    @Test
    public void withTheSettingOffATapShowsNothing() {
        // No preference is written here, so the setting keeps its default, which this test expects
        // to be off.
        RecyclerView list = open();
        list.getChildAt(1).performClick();
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.rlCategoryDetail).getVisibility());
        // An empty title shows the panel was never filled, not just left hidden.
        assertEquals("", text(home.findViewById(R.id.rlCategoryDetail), R.id.tvTagTitle));
    }
}
