/*
 * Shows every task as a tabbed pager of seven repeat-category pages, with a floating button that
 * opens the add-task screen. On view creation it finds the views, sets up analytics, wires the
 * button, builds the pager and links the tabs to it; the same button is handed to each page. The
 * host activity, captured in onAttach, supplies the support fragment manager the pages are added
 * to, and those pages are removed again when the view is destroyed. On each resume a stored flag
 * decides whether a tap-target prompt points at the button, and closing the prompt clears that
 * flag.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.AddTaskActivity;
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

public class AllTasksFragment extends Fragment implements  ViewPager.OnPageChangeListener
{
    TabLayout tabs;
    ViewPager pager;
    AllFragmentsPagerAdapter adapter;
    /**
     * Host activity stored in onAttach, which runs before onCreateView. Its support fragment
     * manager holds the pages.
     */
    private FragmentActivity myContext;
    private FloatingActionButton fab;
    FirebaseAnalytics firebaseAnalytics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the framework adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_all_task,container,false);
        tabs=(TabLayout)view.findViewById(R.id.allTasksTabs);
        pager=(ViewPager)view.findViewById(R.id.allTasksPager);
        firebaseAnalytics=FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The value is in milliseconds, so sessions shorter than 20 seconds are not counted.
        firebaseAnalytics.setMinimumSessionDuration(20000);
        // Must be found before setupViewPager runs, since each page is given this button.
        fab=(FloatingActionButton)view.findViewById(R.id.fabAddTaskAll);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), AddTaskActivity.class);
                startActivity(intent);
                // Called right after startActivity so that the custom transition applies to this
                // launch.
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
                //Firebase Analytics
                Bundle bundle1=new Bundle();
                bundle1.putString("FAB_Clicked","Click on FAB to add new task in AllTaskFragments");
                // Logs one event per tap, with a fixed description under the same key as the event
                // name.
                firebaseAnalytics.logEvent("FAB_Clicked",bundle1);
            }
        });
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages.
        setupViewPager(pager);
        tabs.setupWithViewPager(pager);
        // The listener is registered after setup, so it only fires on page changes the user makes.
        pager.addOnPageChangeListener(this);
        return  view;
    }
    /**
     * Adds the pages in a fixed order, which sets the tab indexes: 0 Daily, 1 Never Repeat, 2
     * Weekly, 3 Week Days, 4 Weekend, 5 Monthly, 6 Yearly.
     */
    private void setupViewPager(ViewPager viewPager)
    {

        final DailyTasksFragment dailyTasksFragment=new DailyTasksFragment();
        dailyTasksFragment.setFab(fab);
        final NeverRepeatFragment neverRepeatFragment=new NeverRepeatFragment();
        neverRepeatFragment.setFab(fab);
        final WeeklyFragment weeklyFragment=new WeeklyFragment();
        weeklyFragment.setFab(fab);
        final WeekdaysFragment weekdaysFragment=new WeekdaysFragment();
        weekdaysFragment.setFab(fab);
        final WeekendFragment weekendFragment=new WeekendFragment();
        weekendFragment.setFab(fab);
        final MonthlyFragment monthlyFragment=new MonthlyFragment();
        monthlyFragment.setFab(fab);
        final YearlyFragment yearlyFragment=new YearlyFragment();
        yearlyFragment.setFab(fab);
        // Needs myContext, so this only works once onAttach has run.
        adapter=new AllFragmentsPagerAdapter(myContext.getSupportFragmentManager());
        adapter.addFragment(dailyTasksFragment, "Daily");
        adapter.addFragment(neverRepeatFragment,"Never Repeat");
        adapter.addFragment(weeklyFragment, "Weekly");
        adapter.addFragment(weekdaysFragment, "Week Days");
        adapter.addFragment(weekendFragment, "Weekend");
        adapter.addFragment(monthlyFragment,"Monthly");
        adapter.addFragment(yearlyFragment,"Yearly");
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onAttach(Activity activity)
    {
        // Throws ClassCastException if the host activity is not a FragmentActivity.
        myContext=(FragmentActivity)activity;
        super.onAttach(activity);
    }
    @Override
    public void onDestroyView()
    {
        // The pages live in the activity's fragment manager: remove them with this screen, or a
        // reopened screen reuses them by tag and the last shown ones stay in the old pager.
        android.support.v4.app.FragmentTransaction transaction=myContext.getSupportFragmentManager().beginTransaction();
        // Queues a removal for the page at each index from 0 to getCount()-1 in one transaction.
        for(int i=0;i<adapter.getCount();i++)
            transaction.remove(adapter.getItem(i));
        // Commits without throwing if the activity has already saved its state, which can happen
        // while the view is being torn down.
        transaction.commitAllowingStateLoss();
        super.onDestroyView();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Checked on every resume, so the prompt shows again each time until the flag has been
        // cleared.
        boolean showPrompt=PreferenceManager.getPreferenceManager(getActivity()).getBoolPreferences("AddTaskPromptShown");
        if(showPrompt)
        showAddTaskPrompt();
    }
    private void showAddTaskPrompt()
    {
        MaterialTapTargetPrompt.Builder builder=new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorAccent));
        builder.setPrimaryText("New Task");
        builder.setSecondaryText("Tap here to add new task.");
        // The target is found by view id in the activity, so the button must already be on screen.
        builder.setTarget(R.id.fabAddTaskAll);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // Runs after the prompt is fully hidden. Setting the flag to false keeps later
                // resumes from showing it again.
                PreferenceManager.getPreferenceManager(getActivity()).setBoolPreferences("AddTaskPromptShown",false);
            }
        });
        builder.show();
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Makes the button visible on each newly selected tab, whatever visibility it had before
        // the switch.
        fab.show();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
