/*
 * Each view opens its own Realm instance in onCreateView and closes it in onDestroyView, after
 * first removing its listener, so the data lives exactly as long as the view. The tasks come from
 * TaskManager, filtered by the type each subclass passes up, and any change anywhere in that Realm
 * redraws the whole list. The add button comes from outside through setFab and may still be null
 * while the list scrolls.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.adapters.AllTasksAdapter;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * One tab of All Tasks: every task of one repeat type. The list is redrawn after each change to
 * the Realm, so an edit or a delete shows at once. Scrolling down hides the shared add button.
 */
public abstract class TypeTasksFragment extends Fragment {

    private final String taskType;
    /**
     * This is null until setFab is called; until then the scroll listener returns without doing
     * anything.
     */
    private FloatingActionButton fab;
    private Realm myRealm;
    private AllTasksAdapter adapter;
    private RealmChangeListener<Realm> realmChangeListener;

    TypeTasksFragment(String taskType) {
        this.taskType = taskType;
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_tasks_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        myRealm = Realm.getDefaultInstance();
        // TaskManager is built on this same Realm, so the task list belongs to this instance and
        // stays readable only until the close in onDestroyView.
        adapter = new AllTasksAdapter(getActivity(), new TaskManager(myRealm, getActivity()).getSingleTypeTasks(taskType));
        recyclerView.setAdapter(adapter);

        realmChangeListener = new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                // A Realm listener fires for changes to any object, not only tasks of this type,
                // and each time the whole list is rebound.
                adapter.notifyDataSetChanged();
            }
        };
        myRealm.addChangeListener(realmChangeListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (fab == null) {
                    return;
                }
                // A positive dy is a scroll down. The isShown check keeps hide from being called
                // on every frame. Any dy of zero or below, including a layout pass with no
                // movement, shows the button again.
                if (dy > 0 && fab.isShown()) {
                    fab.hide();
                } else if (dy <= 0) {
                    fab.show();
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the close, because a closed Realm instance can no longer
        // be used; the superclass call comes last.
        myRealm.removeChangeListener(realmChangeListener);
        myRealm.close();
        super.onDestroyView();
    }
}
