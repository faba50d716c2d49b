/*
 * Binds a live set of task status records to cards showing title, description, repeat-type badge,
 * status icon, priority stripe, time, date and alarm icon. A popup menu on each card lets the user
 * flip a task between completed and incompleted. The constructor opens a Realm instance and hands
 * it to a TaskManager, which carries out the status changes. Whether changes are allowed is fixed
 * by the flag given at construction, and a refusal is reported with a styled Snackbar.
 * getItemCount also shows or hides the caller's empty-list label, so that label follows the result
 * size.
 */
package com.dorvator.muhammad.lifemanager.adapters;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.managers.TaskManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.sql.Time;
import java.util.Calendar;

public class TodaysTasksAdapter extends RecyclerView.Adapter<TodaysTasksAdapter.ViewHolder> {
    private Activity context;
    /**
     * Records are read by index on every bind, so each card shows the record at that position at
     * the moment it is bound.
     */
    private RealmResults<TaskStatus> taskStatuses;
    private Realm myRealm;
    /**
     * Label owned by the caller; it is shown only while there are no results.
     */
    private TextView tvNoTasks;


    //Task Status Managers
    Calendar calendar;
    TaskManager taskManager;

    //Marking Task As Completed is allowed or not
    boolean allowMarkComp;





    /**
     * Opens the default Realm instance and builds the TaskManager on it, so every status change
     * from the menus goes through that manager. allowMarkComp is fixed here; when it is false,
     * both menu actions only show a Snackbar and leave the task unchanged.
     */
    public TodaysTasksAdapter(Activity context, RealmResults<TaskStatus> taskStatuses, TextView tvNoTasks, boolean allowMarkComp) {
        this.context = context;
        this.taskStatuses = taskStatuses;
        myRealm = Realm.getDefaultInstance();
        calendar = Calendar.getInstance();
        taskManager = new TaskManager(myRealm, context);
        this.allowMarkComp = allowMarkComp;

        this.tvNoTasks = tvNoTasks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity context so the card takes the activity's theme; RecyclerView
        // attaches the view itself, hence attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(taskStatuses.get(position).getTaskModel().getTASK_TITLE());
        viewHolder.tvDescription.setText(taskStatuses.get(position).getTaskModel().getTASK_DESCRIPTION());


        //Set Task Type on the Badge with the Correct Color
        final String type = taskStatuses.get(position).getTask_type();
        String taskStatus = taskStatuses.get(position).getTaskStatus();
        // Status text is compared ignoring case. A pending task whose time is before now, for
        // example 1000 ms earlier so compareTo returns -1, gets the missed icon, and a later time
        // gets the pending icon. A time equal to the current millisecond matches neither branch,
        // and any status other than Pending or Completed leaves the icon as it was.
        if(taskStatus.equalsIgnoreCase("Pending")){
            if (taskStatuses.get(position).getTask_time().compareTo(System.currentTimeMillis()) == -1){
                viewHolder.tvStatus.setImageResource(R.drawable.icon_task_missed);
            }else if(taskStatuses.get(position).getTask_time().compareTo(System.currentTimeMillis()) == 1){
                viewHolder.tvStatus.setImageResource(R.drawable.icon_task_pending);
            }
        }else if(taskStatus.equalsIgnoreCase("Completed")){
            viewHolder.tvStatus.setImageResource(R.drawable.icon_task_completed);
        }

        // The badge is chosen by case-sensitive prefix in this order. "Never" covers names such as
        // "Never Repeat". "Weekly" and "Week Days" differ at their fifth character, so neither
        // prefix hides the other. An unmatched type leaves the badge unchanged.
        if (type.startsWith("Never")){
            viewHolder.tvType.setText("NR");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));
        }else if (type.startsWith("Daily")){
            viewHolder.tvType.setText("D");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));
        }else if (type.startsWith("Weekly")){
            viewHolder.tvType.setText("W");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekly));
        }  else if (type.startsWith("Week Days")){
            viewHolder.tvType.setText("WD");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));
        }  else if (type.startsWith("Weekend")){
            viewHolder.tvType.setText("WE");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekend));
        }  else if (type.startsWith("Monthly")){
        viewHolder.tvType.setText("M");
        viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorMonthly));
    }  else if (type.startsWith("Yearly")){
        viewHolder.tvType.setText("Y");
        viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorYearly));
    }



        //Setting the Priority line on the card
        String priority = taskStatuses.get(position).getTaskModel().getTASK_PRIORITY();
            // High maps to red, Normal to green and Low to yellow, ignoring case; any other value
            // keeps the stripe's current color.
            if (priority.equalsIgnoreCase("High")){
                viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.red));
            }else if (priority.equalsIgnoreCase("Normal")){
                viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.green));
            }else if (priority.equalsIgnoreCase("Low")){
                viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            }

        //Setting the Time of task on the card
        Time time = new Time(taskStatuses.get(position).getTask_time());
        // The task time in epoch milliseconds is wrapped as java.sql.Time, a Date subclass, so the
        // shared formatters can render it; the same value yields both the time and the date text.
        String timeFormat = GeneralFunctions.getTimeFormat().format(time).toString();
        viewHolder.tvTaskTime.setText(timeFormat);

        //Setting the Date of task on the card
        String dateFormat = GeneralFunctions.getDateFormat().format(time).toString();
        // This formatted date string is also captured by the menu handlers below and passed to
        // TaskManager together with the task id.
        viewHolder.tvTaskDate.setText(dateFormat);

        //Setting the Alarm icon on the card
        if (taskStatuses.get(position).getTaskModel().getAlarmModel() != null){
            // The active icon appears only when the task has an alarm model that reports active; a
            // missing alarm model also shows the inactive icon.
            if (taskStatuses.get(position).getTaskModel().getAlarmModel().IS_ACTIVE()){
                viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_active);
            }else {
                viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_inactive);
            }
        }else {
            viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_inactive);
        }

        // Completed tasks get a menu for marking them incompleted, and every other status, Pending
        // included, gets the mark-completed menu. The menu is built afresh on each tap.
        if(taskStatus.equalsIgnoreCase("Completed")){
            viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PopupMenu popupMenu = new PopupMenu(context,v);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_mark_incompleted,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()){
                                case R.id.markInCompletedTaskMenu:
                                    // When allowed, the change goes to TaskManager with this
                                    // card's date string and the task id at the position captured
                                    // at bind time.
                                    if(allowMarkComp) {
                                        taskManager.markTaskAsIncompleted(dateFormat, taskStatuses.get(position).getTask_id());
                                    }else {
                                        // On refusal, the Snackbar is anchored to the tapped view
                                        // and restyled with the primary color and white 16sp text,
                                        // found through the support library's snackbar_text id.
                                        Snackbar snackbar = Snackbar
                                                .make(v, "Not Allowed to change Status of Task. Check App Settings", Snackbar.LENGTH_LONG);

                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(context.getResources().getColor(R.color.white_color));
                                        textView.setTextSize(16f);

                                        snackbar.show();

                                    }
                                    break;
                            }
                            // Returning false tells PopupMenu the item click was not consumed; the
                            // action has already run either way.
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });
        }else {
            viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PopupMenu popupMenu = new PopupMenu(context,v);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_mark_completed,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()){
                                case R.id.markCompletedTaskMenu:

                                    // Mirrors the completed branch: the task is marked completed
                                    // when allowed, and otherwise the same styled refusal is
                                    // shown.
                                    if(allowMarkComp) {
                                        taskManager.markTaskAsCompleted(dateFormat, taskStatuses.get(position).getTask_id());
                                    }else {
                                        Snackbar snackbar = Snackbar
                                                .make(v, "Not Allowed to change Status of Task. Check App Settings", Snackbar.LENGTH_LONG);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(context.getResources().getColor(R.color.white_color));
                                        textView.setTextSize(16f);

                                        snackbar.show();
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this whenever it needs the size, so the empty label is toggled here
        // to follow the live results: zero records shows it, and one or more hides it.
        if (taskStatuses.size() > 0){
            tvNoTasks.setVisibility(View.GONE);
        }else {
            tvNoTasks.setVisibility(View.VISIBLE);
        }
        return taskStatuses.size();
    }

    /**
     * Holds a card's child views, found once per inflated card; actionMore is the tap target for
     * the status popup menu.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvDescription,tvType,tvTaskDate, tvTaskTime;
        ImageView tvStatus;
        View priorityLine;
        ImageView actionMore;
        ImageView ivAlarmIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_TaskTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_TaskDesc);
            tvType = (TextView) itemView.findViewById(R.id.tv_TaskType);
            tvTaskDate = (TextView) itemView.findViewById(R.id.tv_TaskDate);
            tvTaskTime = (TextView) itemView.findViewById(R.id.tv_TaskTime);
            tvStatus = (ImageView) itemView.findViewById(R.id.tv_TaskStatus);
            priorityLine = itemView.findViewById(R.id.viewPriorityLine);
            actionMore = (ImageView) itemView.findViewById(R.id.ivTaskAction);
            ivAlarmIcon = (ImageView) itemView.findViewById(R.id.ivAlarmIcon);

        }
    }
}
