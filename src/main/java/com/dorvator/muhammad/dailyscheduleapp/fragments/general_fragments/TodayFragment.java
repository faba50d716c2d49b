/*
 * Lists today's tasks sorted by time, with completed tasks hidden or shown according to a stored
 * preference, and has a floating button that opens the add-task screen. onCreateView formats
 * today's date, asks TaskManager for that day's DailyStatus, and queries its task list into the
 * results handed to TodaysTasksAdapter together with the empty-state label. It also registers a
 * change listener on the DailyStatus that redraws the list. The Realm instance and the listener
 * last until onDestroy, which removes the listener before closing Realm. On resume, preference
 * flags drive a chain of guidance prompts: first the navigation prompt, then the week-days prompt,
 * both anchored to the same toolbar view.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.AddTaskActivity;
import com.dorvator.muhammad.dailyscheduleapp.adapters.TodaysTasksAdapter;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class TodayFragment extends Fragment {

    private FloatingActionButton fab;
    private TextView tvNoTasks;
    TaskManager taskManager;
    Realm myRealm;
    private RecyclerView recyclerView;
    TodaysTasksAdapter adapter;
    /**
     * The formatted form of today's date, passed to TaskManager to find the day's record.
     */
    private String todaysDate;
    DailyStatus dailyStatus;
    private Calendar calendar;
    PreferenceManager preferenceManager;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept in a field so that the same listener instance can be removed from dailyStatus in
     * onDestroy.
     */
    RealmChangeListener tasksChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_today, container, false);
        fab = (FloatingActionButton) view.findViewById(R.id.fabAddTask);
        tvNoTasks = (TextView) view.findViewById(R.id.tvNoTasks);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvTodayFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);      // Improve performance.

        // The font is read from the app assets each time the view is created.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/grubb.ttf");
        tvNoTasks.setTypeface(tf);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        todaysDate = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();

        myRealm = Realm.getDefaultInstance();
        // TaskManager works on this fragment's Realm, so the objects it returns stay usable until
        // onDestroy closes it.
        taskManager = new TaskManager(myRealm, getActivity().getBaseContext());
        // May be null, which is checked before adding the listener; if it is null,
        // getTodaysTasksList throws inside the try below, and the catch leaves the list with no
        // adapter.
        dailyStatus = taskManager.getTodaysListOfTasks(todaysDate);

        preferenceManager = PreferenceManager.getPreferenceManager(getActivity());
        // true shows every task for the day; false filters out those whose taskStatus is
        // "Completed".
        boolean showCompleted = preferenceManager.getBoolPreferences("showCompletedTasks");

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(20000);

        try {
            RealmResults<TaskStatus> tasks = null;

            if(showCompleted) {
                tasks = dailyStatus.getTodaysTasksList()
                        .where()
                        .findAllSorted("task_time", Sort.ASCENDING);
            }

            else if(!showCompleted) {
                // Both queries sort by task_time ascending, so the visible order is the same
                // whether or not completed tasks are shown.
                tasks = dailyStatus.getTodaysTasksList()
                        .where()
                        .notEqualTo("taskStatus", "Completed")
                        .findAllSorted("task_time", Sort.ASCENDING);
            }

            // The adapter also gets tvNoTasks so that it can handle the empty-state label itself.
            adapter = new TodaysTasksAdapter(getActivity(), tasks, tvNoTasks, true);
            recyclerView.setAdapter(adapter);
        }
        catch (Exception ex) {
        }

        // Any change reported on the day's DailyStatus redraws the whole list through
        // notifyDataSetChanged.
        tasksChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                adapter.notifyDataSetChanged();
            }
        };

        if(dailyStatus!=null)
            dailyStatus.addChangeListener(tasksChangeListener);



        // Opens the add-task screen with a slide-in animation and logs one analytics event for
        // each tap.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddTaskActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);


                // Logging Firebase Event
                Bundle bundle = new Bundle();
                bundle.putString("FAB_Clicked", "Click on FAB to add new task in TodaysTaskFragment");
                firebaseAnalytics.logEvent("FAB_Clicked", bundle);
            }
        });

        // Hide fab while scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down hides the button, and it stays hidden while the scroll goes on
                // down. Any other scroll event, including dy of 0, shows it again.
                if(dy>0 && fab.isShown()) {
                    fab.hide();
                } else if (dy <= 0) {
                    fab.show();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // The listener is removed while the Realm is still open, because objects from a closed
        // Realm can no longer be used.
        if(dailyStatus!=null) { dailyStatus.removeChangeListener(tasksChangeListener); }
        myRealm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is for onetime value showing.
        boolean showNavPrompt = preferenceManager.getBoolPreferences("NavigationPromptShown");
        // A flag that is true means that prompt is still due. The navigation prompt wins on any
        // resume; the week-days prompt is shown directly only once navigation's flag is false.
        boolean showSetWeekDays = preferenceManager.getBoolPreferences("WeekDaysPromptShown");

        if (showNavPrompt) {
            showNavigationBarPrompt();
        } else if(showSetWeekDays) {
            showSetWeekDaysPrompt();
        }
    }

    /**
     * Anchored to the toolbar's child view at index 1. Its flag is cleared as soon as hiding
     * starts, and once hiding finishes it goes on to the week-days prompt if that flag is still
     * set.
     */
    private void showNavigationBarPrompt() {

        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setFocalColour(getResources().getColor(R.color.white_color));
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        promptBuilder.setPrimaryText("Menu");
        promptBuilder.setSecondaryText("Tap here to view All Tasks, Statistics, App settings and more..");

        Toolbar toolbar = ((Toolbar)getActivity().findViewById(R.id.toolbar));

        promptBuilder.setTarget(toolbar.getChildAt(1));
        promptBuilder.setIconDrawable(getResources().getDrawable(R.drawable.icon_navigation));
        promptBuilder.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));

        promptBuilder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {
                // Cleared at the start of hiding, so the navigation prompt does not come back on
                // the next resume.
                preferenceManager.setBoolPreferences("NavigationPromptShown", false);
            }

            @Override
            public void onHidePromptComplete() {
                // Chains the second prompt after the first one has fully disappeared, so the two
                // never overlap.
                boolean showDaysPrompt = preferenceManager.getBoolPreferences("WeekDaysPromptShown");
                if(showDaysPrompt) showSetWeekDaysPrompt();
            }
        });
        promptBuilder.setCaptureTouchEventOnFocal(true);
        promptBuilder.setCaptureTouchEventOutsidePrompt(true);
        promptBuilder.show();
    }

    /**
     * Shows the week-days reminder on the same toolbar view as the navigation prompt.
     */
    private void showSetWeekDaysPrompt() {

        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setFocalColour(getResources().getColor(R.color.white_color));
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        promptBuilder.setPrimaryText("Confirm Week Days");
        promptBuilder.setSecondaryText("Go to Settings and " +
                "Please confirm your weekly working days.");

        Toolbar toolbar = ((Toolbar)getActivity().findViewById(R.id.toolbar));
        promptBuilder.setTarget(toolbar.getChildAt(1));
        promptBuilder.setIconDrawable(getResources().getDrawable(R.drawable.icon_navigation));
        promptBuilder.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));

        // Both callbacks are empty, so dismissing this prompt leaves WeekDaysPromptShown
        // unchanged.
        promptBuilder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {

            }
        });

        promptBuilder.show();
    }


}
