/*
 * Shows the string R.string.tutorial_page_1 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment1 extends TutorialPageFragment {

    public TutorialFragment1() {
        super(R.string.tutorial_page_1);
    }
}
