/*
 * Shows the tasks recorded for one date, which arrives as the intent extra "date", in a list
 * sorted by task time, earliest first. onCreate opens the default Realm and loads that day's
 * DailyStatus through TaskManager. It queries the day's task list and passes the live results, the
 * "no tasks" label and the markOldTasksCompleted preference to TodaysTasksAdapter. A change
 * listener on the DailyStatus refreshes the list, and onDestroy removes that listener before
 * closing the Realm. Both the up button and back close the screen with a slide-out animation.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.adapters.TodaysTasksAdapter;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

public class SingleDateTasksActivity extends AppCompatActivity {
    RecyclerView rvTasks;
    TodaysTasksAdapter adapter;
    Realm myRealm;
    TaskManager taskManager;
    DailyStatus dailyStatus;
    String selectedDate;
    private TextView tvNoTasks;
    Toolbar toolbar;
    RealmChangeListener tasksChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_date_tasks);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        rvTasks = (RecyclerView) findViewById(R.id.rvSingleDateTasks);
        rvTasks.setLayoutManager(new LinearLayoutManager(this));
        tvNoTasks = (TextView) findViewById(R.id.tvNoTasks);
        // The asset font is applied only to the empty-list label, not to the task rows.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/grubb.ttf");
        tvNoTasks.setTypeface(typeface);


        // Without a "date" extra, no Realm, query or adapter is created, and dailyStatus stays
        // null, so the listener below is not registered.
        if (getIntent().hasExtra("date")) {
            selectedDate = getIntent().getStringExtra("date");
            getSupportActionBar().setTitle(selectedDate);
            myRealm = Realm.getDefaultInstance();
            taskManager = new TaskManager(myRealm, this);
            dailyStatus = taskManager.getTodaysListOfTasks(selectedDate);
            // The list is queried rather than used directly so rows come back ordered by
            // "task_time"; the RealmResults stay live, so later edits appear without another
            // query.
            RealmResults<TaskStatus> tasks = dailyStatus
                    .getTodaysTasksList().where()
                    .findAllSorted("task_time", Sort.ASCENDING);
            // The preference is read once here, so changing it while this screen is open has no
            // effect until it is recreated.
            boolean markOldTasksCompleted = PreferenceManager.getPreferenceManager(SingleDateTasksActivity.this).
                    getBoolPreferences("markOldTasksCompleted");
            adapter = new TodaysTasksAdapter(this, tasks, tvNoTasks, markOldTasksCompleted);
            rvTasks.setAdapter(adapter);
        }

        // Any change to the DailyStatus object redraws every row through notifyDataSetChanged, not
        // only the rows that changed.
        tasksChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                adapter.notifyDataSetChanged();
            }
        };

        if (dailyStatus != null) {
            dailyStatus.addChangeListener(tasksChangeListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }


    /**
     * finish runs first so that the override applies to this screen's exit: the incoming screen
     * stays still while this one slides to the right.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
    }

    @Override
    public void onDestroy() {
        // The listener is removed while its Realm is still open, because the DailyStatus belongs
        // to the instance closed just below.
        if (dailyStatus != null) {
            dailyStatus.removeChangeListener(tasksChangeListener);
        }
        // Realm is only opened when a date was passed in
        if (myRealm != null) {
            myRealm.close();
        }
        super.onDestroy();
    }
}
