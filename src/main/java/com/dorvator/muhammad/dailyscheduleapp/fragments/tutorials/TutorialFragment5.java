/*
 * Shows the string R.string.tutorial_page_5 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment5 extends TutorialPageFragment {

    public TutorialFragment5() {
        super(R.string.tutorial_page_5);
    }
}
