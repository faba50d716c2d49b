/*
 * Shows today's tasks in a list and lets the user add new ones. onCreateView formats the current
 * date, asks TaskManager for that day's DailyStatus, and builds a task query sorted by task_time,
 * leaving out completed tasks unless the showCompletedTasks preference is on. A change listener on
 * the DailyStatus refreshes the adapter, the floating button opens AddTaskActivity and hides while
 * the list scrolls down, and onResume runs two first-use prompts in order, the navigation prompt
 * before the week-days one.
 */
package com.dorvator.muhammad.lifemanager.fragments.general_fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.activities.AddTaskActivity;
import com.dorvator.muhammad.lifemanager.adapters.TodaysTasksAdapter;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.lifemanager.managers.TaskManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.DailyStatus;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class TodayFragment extends Fragment {

    private Calendar calendar;
    private String todaysDate;
    Realm myRealm;
    TaskManager taskManager;
    PreferenceManager preferenceManager;
    DailyStatus dailyStatus;

    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    TodaysTasksAdapter adapter;
    private TextView tvNoTasks;

    RealmChangeListener tasksChangeListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);

        fab = (FloatingActionButton) view.findViewById(R.id.fabAddTask);

        tvNoTasks = (TextView)view.findViewById(R.id.tvNoTasks);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTodayFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/grubb.ttf");
        tvNoTasks.setTypeface(typeface);

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The date string in GeneralFunctions' format is what getTodaysListOfTasks is queried with
        // below.
        todaysDate = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();

        myRealm = Realm.getDefaultInstance();

        // The manager works on this fragment's Realm instance, which onDestroy closes.
        taskManager = new TaskManager(myRealm,getActivity().getBaseContext());

        dailyStatus = taskManager.getTodaysListOfTasks(todaysDate);

        preferenceManager = PreferenceManager.getPreferenceManager(getActivity());
        boolean showCompleted = preferenceManager.getBoolPreferences("showCompletedTasks");

        // If dailyStatus is null, the call inside the try throws and the catch leaves the adapter
        // unset and the list empty.
        RealmResults<TaskStatus> tasksList = null;
        try {
            if(showCompleted){
                tasksList = dailyStatus.getTodaysTasksList().where().findAllSorted("task_time", Sort.ASCENDING);
            }else if(!showCompleted){
                // With the preference off, tasks whose taskStatus equals "Completed" are excluded;
                // both branches sort by task_time ascending.
                tasksList = dailyStatus.getTodaysTasksList().where().notEqualTo("taskStatus","Completed").findAllSorted("task_time", Sort.ASCENDING);
            }
            adapter = new TodaysTasksAdapter(getActivity(), tasksList, tvNoTasks,true);
            recyclerView.setAdapter(adapter);
        }catch (Exception ex){
        }

        // RealmResults are live, so when the DailyStatus changes the adapter's results already
        // hold the new rows and only a redraw is needed.
        tasksChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                    adapter.notifyDataSetChanged();
            }
        };

        // The listener is only registered when a DailyStatus exists, matching the guarded removal
        // in onDestroy.
        if(dailyStatus!=null){
            dailyStatus.addChangeListener(tasksChangeListener);
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addTaskActivity = new Intent(getActivity(),AddTaskActivity.class);
                startActivity(addTaskActivity);
                // Replaces the default transition with a slide in from the right.
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down hides the button, and it stays hidden while the scroll goes on
                // down. Any other scroll shows it.
                if ((dy > 0) && fab.isShown()) {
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
        if(dailyStatus!=null){
            // The listener is removed before the Realm is closed, while the object it belongs to
            // is still usable.
            dailyStatus.removeChangeListener(tasksChangeListener);
        }
        myRealm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation prompt takes priority; the week-days prompt appears here only once the
        // navigation flag is set, otherwise it is chained from the navigation prompt's hide
        // callback so the two never show together.
        boolean promptShown = preferenceManager.getBoolPreferences("NavigationPromptShown");
        boolean weekDaysSet = preferenceManager.getBoolPreferences("WeekDaysPromptShown");

        if(!promptShown){
            showNavigationBarPrompt();
        }else {
            if(!weekDaysSet){
                showSetWeekDaysPrompt();
            }
        }
    }

    private void showNavigationBarPrompt(){
        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setFocalColour(getResources().getColor(R.color.white_color));
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        promptBuilder.setPrimaryText("Menu");
        promptBuilder.setSecondaryText("Tap here to view All Tasks, Statistics, App settings and more..");
        Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        // Targets the toolbar child at index 1.
        promptBuilder.setTarget(toolbar.getChildAt(1));
        promptBuilder.setIconDrawable(getResources().getDrawable(R.drawable.icon_navigation));
        promptBuilder.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));

        promptBuilder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener(){
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {
                Log.d("nav_prompt", "onHidePrompt tappedTarget: " + tappedTarget);
                // The flag is set as soon as hiding starts, whether the user tapped the target or
                // dismissed the prompt.
                preferenceManager.setBoolPreferences("NavigationPromptShown",true);
            }

            @Override
            public void onHidePromptComplete() {
                // The week-days prompt follows straight after hiding completes, unless its own
                // flag is already set.
                boolean weekDaysSet = preferenceManager.getBoolPreferences("WeekDaysPromptShown");
                if(!weekDaysSet){
                    showSetWeekDaysPrompt();
                }
            }
        });
        // Touches on the focal area and outside the prompt are captured by the prompt instead of
        // passing to the views below.
        promptBuilder.setCaptureTouchEventOnFocal(true);
        promptBuilder.setCaptureTouchEventOutsidePrompt(true);

        promptBuilder.show();

    }

    /**
     * Both hide callbacks are empty, so nothing here sets WeekDaysPromptShown, and onResume keeps
     * showing this prompt while that preference reads false.
     */
    private void showSetWeekDaysPrompt(){
        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setFocalColour(getResources().getColor(R.color.white_color));
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        promptBuilder.setPrimaryText("Set Week Days");
        promptBuilder.setSecondaryText("Go to Settings, Set and Confirm your weekly working days.");

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Uses the same toolbar child as the navigation prompt.
        promptBuilder.setTarget(toolbar.getChildAt(1));

        promptBuilder.setIconDrawable(getResources().getDrawable(R.drawable.icon_navigation));
        promptBuilder.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));

        promptBuilder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener(){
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
