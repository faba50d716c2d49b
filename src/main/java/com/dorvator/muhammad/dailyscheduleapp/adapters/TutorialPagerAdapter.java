/*
 * Supplies the seven tutorial pages to a ViewPager, creating a new fragment each time the pager
 * asks for a position. The base state-saving adapter decides when pages are built or dropped. When
 * the pager matches a view to its page, the view is also tagged with that page's index.
 */
package com.dorvator.muhammad.dailyscheduleapp.adapters;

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

public class TutorialPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Must equal the number of cases in getItem, because any position outside 0–6 gets null from
     * it.
     */
    int pageCount=7;

    public TutorialPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Stays null when position falls outside 0–6. The count of 7 keeps the pager from asking
        // for such a position.
        Fragment myFragment=null;
        switch (position)
        {
            case 0:
                myFragment=new TutorialFragment1();
                break;
            case 1:
                myFragment=new TutorialFragment2();
                break;
            case 2:
                myFragment=new TutorialFragment3();
                break;
            case 3:
                myFragment=new TutorialFragment4();
                break;
            case 4:
                myFragment=new TutorialFragment5();
                break;
            case 5:
                myFragment=new TutorialFragment6();
                break;
            case 6:
                myFragment=new TutorialFragment7();
                break;
        }
        return myFragment;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }
    @Override
    public boolean isViewFromObject(View view, Object object)
     {
        // Tags the view with the zero-based index that getItem uses for the fragment's type. For
        // example, a TutorialFragment3 view gets tag 2. Objects of any other type leave the tag
        // alone. The match result itself still comes from the base class.
        if(object instanceof TutorialFragment1)
            view.setTag(0);
        else if(object instanceof TutorialFragment2)
            view.setTag(1);
        else if(object instanceof  TutorialFragment3)
            view.setTag(2);
        else if(object instanceof  TutorialFragment4)
            view.setTag(3);
        else if(object instanceof TutorialFragment5)
            view.setTag(4);
        else if(object instanceof TutorialFragment6)
            view.setTag(5);
        else if(object instanceof TutorialFragment7)
            view.setTag(6);
        return super.isViewFromObject(view, object);
    }
}
