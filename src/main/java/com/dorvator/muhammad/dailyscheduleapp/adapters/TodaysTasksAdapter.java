/*
 * Binds TaskStatus records from a RealmResults to task rows. Each row shows the title,
 * description, a status icon, a category abbreviation, a priority color line, the time and date,
 * and an alarm icon. The row's overflow button opens a popup that marks the task completed or not
 * completed through a TaskManager built on the default Realm opened in the constructor. The change
 * only happens when allowMarkComp is true; otherwise a Snackbar says the change is not allowed.
 * Tapping the row opens TaskDetailActivity for that task, and getItemCount also shows or hides the
 * caller's empty-list label.
 */
package com.dorvator.muhammad.dailyscheduleapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.TaskDetailActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.sql.Time;
import java.util.Calendar;

public class TodaysTasksAdapter extends RecyclerView.Adapter<TodaysTasksAdapter.ViewHolder> {
    private Activity context;
    /**
     * Realm results read by position on every bind and every count call.
     */
    private RealmResults<TaskStatus> taskStatuses;
    private Realm myRealm;
    Calendar calendar;
    TaskManager taskManager;
    /**
     * Set by the caller. When it is false, both menu actions show a Snackbar instead of changing
     * the task.
     */
    boolean allowMarkComp;
    private TextView tvNoTasks;

    public TodaysTasksAdapter(Activity context, RealmResults<TaskStatus> taskStatuses, TextView tvNoTasks, boolean allowMarkComp) {
        this.context = context;
        this.taskStatuses = taskStatuses;
        // The adapter gets its own Realm instance here and hands it to TaskManager, which carries
        // out the status changes.
        myRealm = Realm.getDefaultInstance();
        calendar = Calendar.getInstance();
        taskManager = new TaskManager(myRealm, context);
        this.allowMarkComp = allowMarkComp;
        this.tvNoTasks = tvNoTasks;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(taskStatuses.get(position).getTaskModel().getTASK_TITLE());
        viewHolder.tvDescription.setText(taskStatuses.get(position).getTaskModel().getTASK_DESCRIPTION());
        String type = taskStatuses.get(position).getTask_type();

        String taskStatus = taskStatuses.get(position).getTaskStatus();

        // Status is compared case-insensitively. A pending task whose time is before now shows the
        // missed icon, and one whose time is after now shows the pending icon. When the time
        // equals now exactly, Long.compareTo gives 0 and no icon is set. Statuses other than
        // Pending and Completed also leave the icon as it was.
        if (taskStatus.equalsIgnoreCase("Pending")) {
            if (taskStatuses.get(position).getTask_time().compareTo(System.currentTimeMillis()) == -1) {
                viewHolder.tvStatus.setImageResource(R.drawable.icon_task_missed);
            } else if (taskStatuses.get(position).getTask_time().compareTo(System.currentTimeMillis()) == 1) {
                viewHolder.tvStatus.setImageResource(R.drawable.icon_task_pending);

            }
        } else if (taskStatus.equalsIgnoreCase("Completed")) {
            viewHolder.tvStatus.setImageResource(R.drawable.icon_task_completed);

        }

        // Types are matched by prefix, so "Never Repeat" is caught by "Never". "Weekly" is tested
        // before "Week Days", but neither string starts with the other, so their order does not
        // change the result. An unmatched type keeps the previous text and color.
        if (type.startsWith("Never")) {
            viewHolder.tvType.setText("NR");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));
        } else if (type.startsWith("Daily")) {
            viewHolder.tvType.setText("D");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));
        } else if (type.startsWith("Weekly")) {
            viewHolder.tvType.setText("W");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekly));
        } else if (type.startsWith("Week Days")) {
            viewHolder.tvType.setText("WD");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));
        } else if (type.startsWith("Weekend")) {
            viewHolder.tvType.setText("WE");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorWeekend));
        } else if (type.startsWith("Monthly")) {
            viewHolder.tvType.setText("M");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorMonthly));
        } else if (type.startsWith("Yearly")) {
            viewHolder.tvType.setText("Y");
            viewHolder.tvType.setBackgroundColor(context.getResources().getColor(R.color.colorYearly));
        }


        // Priority is matched case-insensitively: High is red, Normal is green, Low is yellow. Any
        // other value leaves the line's color unchanged.
        String priority = taskStatuses.get(position).getTaskModel().getTASK_PRIORITY();
        if (priority.equalsIgnoreCase("High")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (priority.equalsIgnoreCase("Normal")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.green));
        } else if (priority.equalsIgnoreCase("Low")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }

        // task_time is in epoch milliseconds. java.sql.Time extends java.util.Date, so the same
        // object can be given to both the time formatter and the date formatter.
        Time time = new Time(taskStatuses.get(position).getTask_time());
        String timeFormat = GeneralFunctions.getTimeFormat().format(time).toString();
        viewHolder.tvTaskTime.setText(timeFormat);

        // This formatted date string, not the raw time, is passed to TaskManager along with the
        // task id when the status is changed.
        final String dateFormat = GeneralFunctions.getDateFormat().format(time).toString();
        viewHolder.tvTaskDate.setText(dateFormat);

        // A task with no alarm model is shown the same way as one whose alarm is inactive.
        if (taskStatuses.get(position).getTaskModel().getAlarmModel() != null) {
            if (taskStatuses.get(position).getTaskModel().getAlarmModel().IS_ACTIVE()) {
                viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_active);
            } else {
                viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_inactive);
            }
        } else {
            viewHolder.ivAlarmIcon.setImageResource(R.drawable.icon_alarm_inactive);
        }

        // The menu is chosen from the status at bind time. Completed rows offer "mark
        // incompleted"; every other status offers "mark completed". The clicks act on the task
        // the row shows, whatever its position is by then.
        final Long taskId = taskStatuses.get(position).getTask_id();
        if (taskStatus.equalsIgnoreCase("Completed")) {
            viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PopupMenu popupMenu = new PopupMenu(context, v);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_mark_incompleted, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {


                            switch (menuItem.getItemId()) {


                                case R.id.markInCompletedTaskMenu:
                                    // Marking the task back to not completed happens only when
                                    // allowMarkComp is set. Otherwise the Snackbar is anchored to
                                    // the tapped overflow icon and styled with the primary color
                                    // and white 16sp text.
                                    if (allowMarkComp) {
                                        taskManager.markTaskAsIncompleted(dateFormat, taskId);


                                    } else {
                                        Snackbar snackbar = Snackbar
                                                .make(v, "Not Allowed to change Status of Task. Check App Settings", Snackbar.LENGTH_LONG);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(context.getResources().getColor(R.color.white_color));
                                        textView.setTextSize(16);
                                        snackbar.show();
                                    }
                                    break;
                            }
                            // Returning false reports the menu click as not consumed by this
                            // listener.
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });
        } else {
            viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PopupMenu popupMenu = new PopupMenu(context, v);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_mark_completed, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.markCompletedTaskMenu:
                                    // Same gate as the not-completed action. With allowMarkComp
                                    // false, the task is left unchanged and the styled Snackbar is
                                    // shown instead.
                                    if (allowMarkComp) {
                                        taskManager.markTaskAsCompleted(dateFormat, taskId);


                                    } else {
                                        Snackbar snackbar = Snackbar
                                                .make(v, "Not Allowed to change Status of Task. Check App Settings", Snackbar.LENGTH_LONG);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(context.getResources().getColor(R.color.white_color));
                                        textView.setTextSize(16);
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


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row dims to half opacity, and a Handler on the current thread's looper
                // restores it after 100 ms. This gives tap feedback while the detail screen
                // starts.
                viewHolder.itemView.setAlpha(0.5f);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.itemView.setAlpha(1);
                    }
                }, 100);

                Intent intent = new Intent(context, TaskDetailActivity.class);
                // TaskDetailActivity receives the "update" extra and the task id; the id is the
                // Long read when the row was bound.
                intent.putExtra("update", "update");
                intent.putExtra("task_id", taskId);

                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out_center);
            }
        });
    }

    @Override
    public int getItemCount() {

        // RecyclerView calls this whenever it needs the count, so it also keeps tvNoTasks in step:
        // hidden when there are one or more tasks, shown when the results are empty.
        if ((taskStatuses.size()) > 0) {
            tvNoTasks.setVisibility(View.GONE);
        } else {
            tvNoTasks.setVisibility(View.VISIBLE);
        }

        return taskStatuses.size();
    }


    /**
     * Holds each row's views, looked up once per inflated row. tvStatus is an ImageView, like
     * actionMore and ivAlarmIcon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDescription, tvType, tvTaskDate, tvTaskTime;
        ImageView tvStatus, actionMore, ivAlarmIcon;
        View priorityLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_TaskTitle);
            tvDescription = itemView.findViewById(R.id.tv_TaskDesc);
            tvType = itemView.findViewById(R.id.tv_TaskType);
            tvTaskDate = itemView.findViewById(R.id.tv_TaskDate);
            tvTaskTime = itemView.findViewById(R.id.tv_TaskTime);
            tvStatus = itemView.findViewById(R.id.tv_TaskStatus);
            priorityLine = itemView.findViewById(R.id.viewPriorityLine);
            actionMore = itemView.findViewById(R.id.ivTaskAction);
            ivAlarmIcon = itemView.findViewById(R.id.ivAlarmIcon);
        }
    }
}
