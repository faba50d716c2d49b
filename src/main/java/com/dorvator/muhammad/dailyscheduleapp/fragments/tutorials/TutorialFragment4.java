/*
 * Shows the string R.string.tutorial_page_4 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment4 extends TutorialPageFragment {

    public TutorialFragment4() {
        super(R.string.tutorial_page_4);
    }
}
