/*
 * Shows the string R.string.tutorial_page_3 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment3 extends TutorialPageFragment {

    public TutorialFragment3() {
        super(R.string.tutorial_page_3);
    }
}
