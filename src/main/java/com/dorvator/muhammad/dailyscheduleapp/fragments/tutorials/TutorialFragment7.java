/*
 * Shows the string R.string.tutorial_page_7 as one page through TutorialPageFragment.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import com.dorvator.muhammad.dailyscheduleapp.R;

public class TutorialFragment7 extends TutorialPageFragment {

    public TutorialFragment7() {
        super(R.string.tutorial_page_7);
    }
}
