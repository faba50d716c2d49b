/*
 * Shows the string R.string.tutorial_page_2 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment2 extends TutorialPageFragment {

    public TutorialFragment2() {
        super(R.string.tutorial_page_2);
    }
}
