/*
 * Inflates a layout whose root is a TextView and sets its text from the string resource id that
 * the subclass passes in.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.tutorials;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;

/**
 * One static tutorial page: a text.
 */
public abstract class TutorialPageFragment extends Fragment {

    /**
     * A string resource id, not the text itself; setText(int) looks it up each time the view is
     * built.
     */
    private final int textId;

    /**
     * Package-private, so only the page subclasses in this package can supply the text.
     */
    TutorialPageFragment(int textId) {
        this.textId = textId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView page = (TextView) inflater.inflate(R.layout.fragment_tutorial, container, false);
        page.setText(textId);
        return page;
    }
}
