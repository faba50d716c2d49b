/*
 * Supplies seven tutorial pages to a ViewPager, building a new fragment for each position from 0
 * to 6. As a state pager adapter it may destroy off-screen fragments and call getItem again later,
 * so each call creates a fresh instance. isViewFromObject also stamps each page view with a page
 * index tag before deferring to the superclass.
 */
package com.dorvator.muhammad.lifemanager.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment1;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment2;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment3;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment4;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment5;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment6;
import com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials.TutorialFragment7;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must equal the number of cases in getItem; a larger count would make getItem return null for
     * the extra positions.
     */
    int pageCount = 7;

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 6 match no case, and null is returned.
        switch (position){
            case 0:
                fragment = new TutorialFragment1();
                break;
            case 1:
                fragment = new TutorialFragment2();
                break;
            case 2:
                fragment = new TutorialFragment3();
                break;
            case 3:
                fragment = new TutorialFragment4();
                break;
            case 4:
                fragment  = new TutorialFragment5();
                break;
            case 5:
                fragment = new TutorialFragment6();
                break;
            case 6:
                fragment = new TutorialFragment7();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The tag is set from the fragment's class before the match is decided, for example 2 for
        // TutorialFragment3. Setting it does not depend on whether the view belongs to that
        // fragment.
        if (object instanceof TutorialFragment1) {
            view.setTag(0);
        } else if (object instanceof TutorialFragment2) {
            view.setTag(1);
        } else if (object instanceof TutorialFragment3) {
            view.setTag(2);
        }else if (object instanceof TutorialFragment4) {
            view.setTag(3);
        }else if (object instanceof TutorialFragment5) {
            view.setTag(4);
        }else if (object instanceof TutorialFragment6) {
            view.setTag(5);
        }else if (object instanceof TutorialFragment7) {
            view.setTag(6);
        }



        // FragmentStatePagerAdapter decides the match by comparing the view with the fragment's
        // root view.
        return super.isViewFromObject(view, object);
    }

}
