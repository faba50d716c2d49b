/*
 * Hosts a tabbed pager of seven task lists, one per repeat kind, plus a floating button that opens
 * the add-task screen. onAttach keeps the host as a FragmentActivity, and onCreateView later hands
 * its support fragment manager to the pager adapter. setupViewPager gives every page fragment the
 * same button before adding it, and the tabs are then bound to the pager. The fragment listens to
 * page changes so it can show the button again. On each resume it shows a one-time tap-target
 * prompt over the button until a stored flag says the prompt has been seen.
 */
package com.dorvator.muhammad.lifemanager.fragments.general_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.lifemanager.activities.AddTaskActivity;
import com.dorvator.muhammad.dailyscheduleapp.adapters.AllFragmentsPagerAdapter;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.DailyTasksFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.MonthlyFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.NeverRepeatFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.WeekdaysFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.WeekendFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.WeeklyFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment.YearlyFragment;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class AllTasksFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Set in onAttach, which runs before onCreateView, so setupViewPager can use its support
     * fragment manager; the cast fails if the host is not a FragmentActivity.
     */
    private FragmentActivity myContext;
    AllFragmentsPagerAdapter adapter;
    TabLayout tabs;
    ViewPager pager;
    private FloatingActionButton fab;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_task, container, false);

        //setting up views
        tabs = (TabLayout) view.findViewById(R.id.allTasksTabs);
        pager = (ViewPager) view.findViewById(R.id.allTasksPager);
        // Looked up before setupViewPager runs, because that method passes this same button to
        // every page fragment.
        fab = (FloatingActionButton) view.findViewById(R.id.fabAddTaskAll);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddTaskActivity.class);
                startActivity(intent);
                // Slides the new screen in from the right while this one plays the "nothing"
                // animation; it must follow startActivity to apply to that transition.
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
            }
        });

        // The adapter must be on the pager before setupWithViewPager, which builds the tabs from
        // the pager's adapter.
        setupViewPager(pager);
        tabs.setupWithViewPager(pager);
        // Registers this fragment so onPageSelected runs on each page change.
        pager.addOnPageChangeListener(this);

        return view;
    }


    private void setupViewPager(ViewPager viewPager) {
        DailyTasksFragment dailyTasksFragment = new DailyTasksFragment();
        dailyTasksFragment.setFab(fab);
        NeverRepeatFragment neverRepeatFragment = new NeverRepeatFragment();
        neverRepeatFragment.setFab(fab);
        WeeklyFragment weeklyFragment = new WeeklyFragment();
        weeklyFragment.setFab(fab);
        WeekdaysFragment weekdaysFragment = new WeekdaysFragment();
        weekdaysFragment.setFab(fab);
        WeekendFragment weekendFragment = new WeekendFragment();
        weekendFragment.setFab(fab);
        MonthlyFragment monthlyFragment = new MonthlyFragment();
        monthlyFragment.setFab(fab);
        YearlyFragment yearlyFragment = new YearlyFragment();
        yearlyFragment.setFab(fab);
        adapter = new AllFragmentsPagerAdapter(myContext.getSupportFragmentManager());
        // The order of these calls fixes the tab order: Daily is page 0, Never Repeat page 1, and
        // so on through Yearly at page 6.
        adapter.addFragment(dailyTasksFragment, "Daily");
        adapter.addFragment(neverRepeatFragment, "Never Repeat");
        adapter.addFragment(weeklyFragment, "Weekly");
        adapter.addFragment(weekdaysFragment, "Week Days");
        adapter.addFragment(weekendFragment, "Weekend");
        adapter.addFragment(monthlyFragment, "Monthly");
        adapter.addFragment(yearlyFragment, "Yearly");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        myContext = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is written only in onHidePromptComplete below, so the prompt returns on every
        // resume until one has fully hidden; the settings screen's guideline row clears it to show
        // the prompt again.
        boolean addTaskPromptShown = PreferenceManager.getPreferenceManager(getActivity()).getBoolPreferences("AddTaskPromptShown");
        if (!addTaskPromptShown) {
            showAddTaskPrompt();
        }
    }

    private void showAddTaskPrompt() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorAccent));
        builder.setPrimaryText("New Task");
        builder.setSecondaryText("Tap here to add new task.");
        // Anchors the prompt to the floating button by its view id, so that button must be in the
        // activity's current layout when show runs.
        builder.setTarget(R.id.fabAddTaskAll);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                PreferenceManager.getPreferenceManager(getActivity()).setBoolPreferences("AddTaskPromptShown", true);
            }
        });
        builder.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Brings the button back whenever a new page is selected, so a button hidden while on one
        // page is visible again on the next.
        fab.show();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
