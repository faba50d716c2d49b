/*
 * Shows the string R.string.tutorial_page_6 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment6 extends TutorialPageFragment {

    public TutorialFragment6() {
        super(R.string.tutorial_page_6);
    }
}
