/*
 * Inflates a layout that holds a list and a detail panel. It hands TagsAdapter the repeat-type
 * names from the string array resource together with that panel, so the adapter can fill the panel
 * when a row is tapped. This is the platform android.app.Fragment, unlike the support fragments
 * used elsewhere.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.adapters.TagsAdapter;

import java.util.Arrays;

/**
 * Task Categories: the seven repeat types. A tap fills the detail panel below the list, which
 * TagsAdapter shows only when the category detail setting is on.
 */
public class TagsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tags, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvTags);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RelativeLayout detailPanel = (RelativeLayout) view.findViewById(R.id.rlCategoryDetail);
        // Arrays.asList returns a fixed-size list backed by the resource array, so the rows appear
        // in the resource order.
        recyclerView.setAdapter(new TagsAdapter(getActivity(),
                Arrays.asList(getResources().getStringArray(R.array.repeat_types)), detailPanel));
        return view;
    }
}
