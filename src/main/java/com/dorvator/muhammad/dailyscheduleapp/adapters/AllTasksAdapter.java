/*
 * RecyclerView adapter that shows a live RealmResults list of TaskModel as cards. Each card
 * carries a title, a description, a short colored type code, a priority color bar, a date and
 * time, and the alarm state. Tapping a card opens TaskDetailActivity. The overflow icon opens a
 * popup menu that either opens AddTaskActivity for editing or shows a confirm dialog that deletes
 * the task through TaskManager. Both screens receive the task through the "update" and "task_id"
 * extras. The adapter opens its own default Realm instance and shares it with TaskManager and with
 * the alarm toggle helper, which changes AlarmModel inside a transaction and then sets or cancels
 * the alarm through MyAlarmManager.
 */
package com.dorvator.muhammad.dailyscheduleapp.adapters;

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

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.AddTaskActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.TaskDetailActivity;
import com.dorvator.muhammad.dailyscheduleapp.interfaces.ItemViewHolderInterface;
import com.dorvator.muhammad.dailyscheduleapp.interfaces.TaskListAdapterInterface;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.sql.Time;
import java.util.Calendar;

public class AllTasksAdapter extends RecyclerView.Adapter<AllTasksAdapter.ViewHolder> implements TaskListAdapterInterface {

    /**
     * An Activity is required, not just a Context, because the click handlers call
     * overridePendingTransition on it after startActivity.
     */
    private Activity context;
    /**
     * These are live Realm results, so an index is read again at the moment of each click, and
     * getItemCount follows any inserts or deletes.
     */
    private RealmResults<TaskModel> taskList;
    private Realm myRealm;
    Calendar calendar;

    TaskManager taskManager;

    public AllTasksAdapter(Activity context, RealmResults<TaskModel> taskList) {
        this.context = context;
        this.taskList = taskList;
        // The adapter opens its own Realm instance rather than borrowing the caller's; TaskManager
        // and the alarm transactions below write through it.
        myRealm = Realm.getDefaultInstance();
        calendar = Calendar.getInstance();
        taskManager=new TaskManager(myRealm, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_all_tasks, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(taskList.get(position).getTASK_TITLE());
        viewHolder.tvDescription.setText(taskList.get(position).getTASK_DESCRIPTION());

        // The type string is matched by prefix, in order. For example, "Weekend" fails "Never",
        // "Daily", "Weekly" and "Week Days", then matches "Weekend" and shows "WE". "Weekly" is
        // tested before "Week Days", which is safe because "Week Days" does not start with
        // "Weekly".
        String type = taskList.get(position).getTASK_TYPE();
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

        // Priority is compared case-insensitively: High gives a red bar, Normal green and Low
        // yellow.
        String priority = taskList.get(position).getTASK_PRIORITY();
        if (priority.equalsIgnoreCase("High")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (priority.equalsIgnoreCase("Normal")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.green));
        } else if (priority.equalsIgnoreCase("Low")) {
            viewHolder.priorityLine.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }

        // Both the time and the date text are formatted from this single Time value built from
        // TASK_TIME milliseconds.
        java.sql.Time time = new Time(taskList.get(position).getTASK_TIME());
        String timeFormat = GeneralFunctions.getTimeFormat()
                .format(time).toString();
        viewHolder.tvTaskTime.setText(timeFormat);
        String dateFormat = GeneralFunctions.getDateFormat()
                .format(time).toString();
        viewHolder.tvTaskDate.setText(dateFormat);

        // A clock time is shown only when an AlarmModel exists and IS_ACTIVE is true. In every
        // other case the card reads "No Alarm" with no inline drawable.
        if (taskList.get(position).getAlarmModel() != null) {
            if (taskList.get(position).getAlarmModel().IS_ACTIVE()) {
                java.sql.Time reminderDateTime = new Time(taskList.get(position).getAlarmModel().getALARM_TIME());
                String alarmTime = GeneralFunctions.getTimeFormat()
                        .format(reminderDateTime).toString();
                viewHolder.tvAlarmTime.setText(alarmTime);
                viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alarm_active, 0, 0, 0);
                // The padding of 2 is in pixels, and it separates the inline alarm icon from the
                // time text.
                viewHolder.tvAlarmTime.setCompoundDrawablePadding(2);
                // INVISIBLE, not GONE, keeps the separate icon's space, so the row layout does not
                // shift when the alarm state changes.
                viewHolder.ivAlarmIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvAlarmTime.setText("No Alarm");
                viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.ivAlarmIcon.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.tvAlarmTime.setText("No Alarm");
            viewHolder.tvAlarmTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.ivAlarmIcon.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on each bind, and it captures the position from that bind;
        // the popup passes that position to edit or delete.
        viewHolder.actionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, v);
                // The popup's edit and delete ids route to the helpers below; other menu ids are
                // ignored.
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
                        return false;
                    }
                });
                popupMenu.show();

            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TaskDetailActivity reads "task_id" only when the "update" extra is present, so
                // both extras are needed.
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("update", "update");
                intent.putExtra("task_id", taskList.get(position).getTASK_ID());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out_center);
            }
        });


    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    @Override
    public void onItemSwipedRight(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onItemSwipedLeft(RecyclerView.ViewHolder viewHolder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemViewHolderInterface {

        TextView tvTitle, tvDescription, tvType, tvTaskDate, tvTaskTime, tvAlarmTime;
        View priorityLine;
        ImageView actionMore, ivAlarmIcon;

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

    /*******
     * Helper Methods regarding each item
     ******/


    private void deleteTaskAtPosition(final int position) {
        // The confirm dialog reuses the dialog_warning layout, and its cancelDialog and
        // confirmDialog ids drive the switch below.
        DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(context);
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        View warningDialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_warning, null);

        dialogPlusBuilder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(warningDialogView));
        dialogPlusBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.cancelDialog:
                        dialog.dismiss();
                        break;

                    case R.id.confirmDialog:
                        // The task id is read from the list only when confirm is tapped, so the
                        // row at that index at that moment is the one deleted.
                        taskManager.deleteTask(taskList.get(position).getTASK_ID(),true);
                        dialog.dismiss();
                        break;

                }

            }
        });
        DialogPlus newDialog = dialogPlusBuilder.create();
        newDialog.show();
    }

    /**
     * Editing reuses the same "update" and "task_id" extras, here for AddTaskActivity, which
     * slides in from the right while this screen stays still.
     */
    private void editTaskAtPosition(int position) {
        Intent intent = new Intent(context, AddTaskActivity.class);
        intent.putExtra("update", "update");
        intent.putExtra("task_id", taskList.get(position).getTASK_ID());
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
    }

    /**
     * Toggles a task's alarm: an active alarm is switched off only after a confirm dialog, while
     * an inactive one is switched on at once with no prompt. A task with no AlarmModel is left
     * unchanged.
     */
    private void updateAlarmSettingForPosition(final int position) {
        final AlarmModel alarmModel = taskList.get(position).getAlarmModel();
        if (alarmModel != null) {
            if (alarmModel.IS_ACTIVE()) {

                DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(context);
                dialogPlusBuilder.setGravity(Gravity.CENTER);
                View warningDialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_warning, null);
                TextView warningMsg = (TextView) warningDialogView.findViewById(R.id.warningMessage);

                dialogPlusBuilder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(warningDialogView));
                // The layout's default warning text is replaced, since the same layout also serves
                // the delete dialog.
                warningMsg.setText("Alarm will be de-activated. Are you sure?");
                dialogPlusBuilder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.cancelDialog:
                                dialog.dismiss();
                                break;
                            case R.id.confirmDialog:

                                // The flag is written inside a Realm transaction, which Realm
                                // requires for changes to managed objects; the system alarm is
                                // cancelled only after the commit.
                                myRealm.beginTransaction();
                                alarmModel.setIS_ACTIVE(false);
                                myRealm.commitTransaction();
                                MyAlarmManager.getMyAlarmManager(context).cancelAlarm(taskList.get(position).getTASK_ID());
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                DialogPlus newDialog = dialogPlusBuilder.create();
                newDialog.show();
            } else {
                // Reactivation commits the flag first, then schedules the alarm from the task id,
                // the type string and the stored ALARM_TIME.
                myRealm.beginTransaction();
                alarmModel.setIS_ACTIVE(true);
                myRealm.commitTransaction();
                MyAlarmManager.getMyAlarmManager(context)
                        .setAlarm(taskList.get(position).getTASK_ID(), taskList.get(position).getTASK_TYPE()
                                , taskList.get(position).getAlarmModel().getALARM_TIME());
            }
        }

    }


}
