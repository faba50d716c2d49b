/*
 * Binds a live list of stored tasks to list rows and routes per-row actions. onBindViewHolder
 * fills each row with the title, description, a short type badge, a priority colour bar, the date
 * and time, and the alarm state. It then attaches a popup menu for edit and delete, and a row
 * click that opens the detail screen. The adapter opens its own Realm in the constructor and
 * shares it with a TaskManager, which carries out deletes, and the alarm toggle writes through the
 * same Realm. Row actions find their task by the position captured when the row was bound.
 */
package com.dorvator.muhammad.lifemanager.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.activities.AddTaskActivity;
import com.dorvator.muhammad.lifemanager.activities.TaskDetailActivity;
import com.dorvator.muhammad.dailyscheduleapp.interfaces.ItemViewHolderInterface;
import com.dorvator.muhammad.dailyscheduleapp.interfaces.TaskListAdapterInterface;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.lifemanager.managers.TaskManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.AlarmModel;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.sql.Time;
import java.util.Calendar;

public class AllTasksAdapter extends RecyclerView.Adapter<AllTasksAdapter.ViewHolder> implements TaskListAdapterInterface {

    private Activity context;
    /**
     * Realm results are live, so getItemCount and each get(position) read the query's current
     * contents.
     */
    private RealmResults<TaskModel> taskList;
    Calendar calendar;
    TaskManager taskManager;
    private Realm myRealm;

    public AllTasksAdapter(Activity context, RealmResults<TaskModel> taskList) {
        this.context = context;
        this.taskList = taskList;
        // Opened per adapter and handed to TaskManager, so deletes and alarm writes below go
        // through this one Realm instance.
        this.myRealm = Realm.getDefaultInstance();
        calendar = Calendar.getInstance();
        taskManager = new TaskManager(myRealm, context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_tasks, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Each bind overwrites the row's fields because holders are recycled between tasks.
        viewHolder.tvTitle.setText(taskList.get(position).getTASK_TITLE());
        viewHolder.tvDescription.setText(taskList.get(position).getTASK_DESCRIPTION());

        String type = taskList.get(position).getTASK_TYPE();

        // Types are matched by prefix, so any stored type beginning with these words maps to its
        // badge. "Weekly", "Week Days" and "Weekend" do not prefix one another, so their order
        // here does not change the result.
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

        String priority = taskList.get(position).getTASK_PRIORITY();

        if (priority.equalsIgnoreCase("High")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.red));

        } else if (priority.equalsIgnoreCase("Normal")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.green));

        } else if (priority.equalsIgnoreCase("Low")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.yellow));

        }

        // java.sql.Time is a Date subclass, so one wrapper of the task's milliseconds serves both
        // the time format and the date format.
        Time time = new Time(taskList.get(position).getTASK_TIME());
        String timeFormat = GeneralFunctions.getTimeFormat().format(time).toString();
        viewHolder.tvTaskTime.setText(timeFormat);

        String dateFormat = GeneralFunctions.getDateFormat().format(time).toString();
        viewHolder.tvTaskDate.setText(dateFormat);

        // Only an alarm that exists and is active shows its time with the active icon. A missing
        // or inactive alarm shows "No Alarm".
        if (taskList.get(position).getAlarmModel() != null) {

            if (taskList.get(position).getAlarmModel().IS_ACTIVE()) {

                Time reminderDateTime = new Time(taskList.get(position).getAlarmModel().getALARM_TIME());
                String alarmTime = GeneralFunctions.getTimeFormat().format(reminderDateTime).toString();
                viewHolder.tvAlarmTime.setText(alarmTime);
                viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alarm_active, 0, 0, 0);
                viewHolder.tvAlarmTime.setCompoundDrawablePadding(2);
                // INVISIBLE rather than GONE keeps the icon's space in the row.
                viewHolder.ivAlarmIcon.setVisibility(View.INVISIBLE);

            } else {
                viewHolder.tvAlarmTime.setText("No Alarm");
                // Clearing the drawables matters because a recycled holder may still carry another
                // task's active alarm icon.
                viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.ivAlarmIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvAlarmTime.setText("No Alarm");
            viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.ivAlarmIcon.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind so it captures this bind's position. The
        // edit/delete menu is inflated each time the popup opens.
        viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_all_tasks, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.editTaskMenu:
                                editTaskAtPosition(position);
                                break;

                            case R.id.deleteTaskMenu:
                                deleteTaskAtPosition(position);
                                break;
                        }
                        // Returning false reports the click as not consumed, after the chosen
                        // action has already run.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        // Sends both "update" and "task_id", because the detail screen reads the id only when
        // "update" is present.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("update","update");
                intent.putExtra("task_id", taskList.get(position).getTASK_ID());
                context.startActivity(intent);
                // Opening animation pair. The detail screen leaves with the matching fade-in and
                // slide-out pair.
                context.overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.fade_out_center);

            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * The swipe callbacks required by TaskListAdapterInterface take no action.
     */
    @Override
    public void onItemSwipedRight(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onItemSwipedLeft(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Shows the dialog_warning layout centred. Its cancel button only dismisses, and its confirm
     * button deletes through TaskManager before dismissing. Both buttons are told apart by view
     * id.
     */
    private void deleteTaskAtPosition(final int position) {

        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view));

        builder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {

                switch (view.getId()) {

                    case R.id.cancelDialog:
                        dialog.dismiss();
                        break;

                    case R.id.confirmDialog:
                        // The id is read when confirm is pressed, so it belongs to whatever task
                        // sits at the bound position in the live results at that moment.
                        taskManager.deleteTask(taskList.get(position).getTASK_ID(), true);
                        dialog.dismiss();
                        break;
                }
            }
        });

        DialogPlus dialogPlus = builder.create();
        dialogPlus.show();
    }

    /**
     * Opens the add-task screen in update mode with the same two extras the detail screen
     * receives.
     */
    private void editTaskAtPosition(int position) {
        Intent intent = new Intent(context, AddTaskActivity.class);
        intent.putExtra("update", "update");
        intent.putExtra("task_id", taskList.get(position).getTASK_ID());
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
    }

    /**
     * Toggles the task's alarm. An active alarm is turned off only after the user confirms, and an
     * inactive one is turned on immediately. A task with no alarm is left unchanged.
     */
    private void updateAlarmSettingForPosition(final int position) {

        //Toggle the alarm of the current task.
        final AlarmModel alarmModel = taskList.get(position).getAlarmModel();

        if (alarmModel != null) {

            if (alarmModel.IS_ACTIVE()) {
                DialogPlusBuilder builder = DialogPlus.newDialog(context);
                builder.setGravity(Gravity.CENTER);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
                final TextView warningMsg = (TextView) view.findViewById(R.id.warningMessage);
                builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view));
                // Replaces the layout's warning text, so the same dialog layout serves both
                // deletion and deactivation.
                warningMsg.setText("Alarm will be de-activated. Are you sure?");

                builder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                        switch (view.getId()) {

                            case R.id.cancelDialog:
                                dialog.dismiss();
                                break;

                            case R.id.confirmDialog:

                                // Realm requires writes to managed objects inside a transaction.
                                // The flag is committed before the scheduled alarm for this task
                                // id is cancelled.
                                myRealm.beginTransaction();
                                alarmModel.setIS_ACTIVE(false);
                                myRealm.commitTransaction();

                                MyAlarmManager.getMyAlarmManager(context).cancelAlarm(taskList.get(position).getTASK_ID());

                                dialog.dismiss();
                                break;
                        }
                    }
                });

                DialogPlus dialogPlus = builder.create();
                dialogPlus.show();

            } else {
                //Activate alarm for this task.
                myRealm.beginTransaction();
                // Activation commits the flag first, then schedules the alarm from the task's id,
                // type and stored alarm time.
                alarmModel.setIS_ACTIVE(true);
                myRealm.commitTransaction();
                MyAlarmManager.getMyAlarmManager(context).setAlarm(taskList.get(position).getTASK_ID(), taskList.get(position).getTASK_TYPE(), taskList.get(position).getAlarmModel().getALARM_TIME());
            }
        }


    }

    /**
     * Looks up each row's views once, when the holder is created. Its ItemViewHolderInterface
     * selection callbacks take no action.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ItemViewHolderInterface {

        TextView tvTitle;
        TextView tvDescription;
        TextView tvType;
        TextView tvTaskDate;
        TextView tvTaskTime;
        TextView tvAlarmTime;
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
            tvAlarmTime = (TextView) itemView.findViewById(R.id.tv_TaskAlarmTime);
            priorityLine = itemView.findViewById(R.id.viewPriorityLine);
            actionMore = (ImageView) itemView.findViewById(R.id.ivTaskAction);
            ivAlarmIcon = (ImageView) itemView.findViewById(R.id.ivAlarmIcon);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }


}
