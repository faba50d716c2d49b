/*
 * Handles one task alarm by looking the task up in Realm with the taskID extra and copying its
 * alarm settings from the linked AlarmModel into fields. It then either passes the task details to
 * MyPopupService or posts a notification itself. It reads all values it needs out of Realm objects
 * into plain fields before closing the Realm, and createNotification uses only those fields.
 */
package com.dorvator.muhammad.dailyscheduleapp.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;

import io.realm.Realm;

public class MyAlarmService extends IntentService {


    /**
     * Holds the id from the intent handled last; createNotification uses it as the notification
     * ID.
     */
    private long taskId = -1;
    private Realm myRealm;
    private TaskModel taskModel;
    private boolean isVibrate;
    private String toneUri;
    private boolean isPopup;
    private boolean isPlaySound;
    private boolean isCustomMsg;
    private String customMsg;
    private AlarmModel alarmModel;
    private String taskTitle;
    private String taskDesc;

    public MyAlarmService() {
        super("MyAlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        myRealm = Realm.getDefaultInstance();
        // This returns -1 when the extra is absent, and MyAlarmReceiver forwards its own -1
        // default in the same way.
        taskId = intent.getLongExtra("taskID", -1);

        // Matches the TASK_ID field of TaskModel against the long from the intent; since TASK_ID
        // is the primary key, at most one record can match.
        taskModel = myRealm.where(TaskModel.class).equalTo("TASK_ID", taskId).findFirst();

        alarmModel = taskModel.getAlarmModel();
        // The settings live in instance fields and are not reset when no AlarmModel is linked. On
        // a new service they keep their false or null defaults, which means notification path, no
        // vibration and no sound. After an earlier intent on the same instance they keep that
        // intent's values.
        if (alarmModel != null) {
            isVibrate = alarmModel.IS_VIBRATE();
            isPopup = alarmModel.IS_POPUP_WINDOW();
            isPlaySound = alarmModel.IS_PLAY_SOUND();
            isCustomMsg = alarmModel.IS_CUSTOM_MSG();
            customMsg = alarmModel.getCUSTOM_MSG();
            toneUri = alarmModel.getALARM_TONE_URI();
        }

        taskTitle = taskModel.getTASK_TITLE();
        taskDesc = taskModel.getTASK_DESCRIPTION();

        // On the popup path every value the popup needs is passed as an intent extra rather than
        // as the Realm object, and this service posts no notification itself.
        if (isPopup) {
            Intent i = new Intent(this, MyPopupService.class);
            i.putExtra("TaskTitle", taskTitle);
            i.putExtra("TaskDescription", taskDesc);
            i.putExtra("TaskTime", taskModel.getTASK_TIME());
            i.putExtra("isVibrate", isVibrate);
            i.putExtra("AlarmToneUri", toneUri);
            i.putExtra("TaskType", taskModel.getTASK_TYPE());
            i.putExtra("Priority", taskModel.getTASK_PRIORITY());
            i.putExtra("taskID",taskModel.getTASK_ID());
            startService(i);
        }else
            createNotification();
        // Closing comes after createNotification has run, because a managed object such as
        // taskModel cannot be read once its Realm is closed.
        myRealm.close();
    }

    private void createNotification() {
    Intent i=new Intent(this,HomeActivity.class);
        // Request code 0 with no extras gives every task's notification a matching PendingIntent,
        // so tapping any of them just opens HomeActivity.
        PendingIntent pi= PendingIntent.getActivity(this,0,i,0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);
        mBuilder.setContentIntent(pi);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(Color.GREEN,300, 100);
        // On Lollipop and later, the custom RemoteViews layout shows the title and description and
        // the small icon is replaced; older versions use the standard title and text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setContent(getComplexNotificationView());
            mBuilder.setSmallIcon(R.drawable.icon_notification);
        } else {
            mBuilder
                    .setContentTitle(taskTitle)
                    .setContentText(taskDesc)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        // The same pattern as the daily alarm, in milliseconds: wait 1 s, vibrate 0.5 s, pause 1
        // s, vibrate 0.5 s, then 1 s off.
        if (isVibrate)
            mBuilder.setVibrate(new long[]{1000, 500, 1000, 500, 1000});
        // Sound plays unless the "muteNotiSound" preference is set, and it uses the task's own
        // tone URI; without one the notification is silent.
        boolean isMuteNotiSound = PreferenceManager.getPreferenceManager(this).getBoolPreferences("muteNotiSound");
        if (!isMuteNotiSound && toneUri != null) {
            Uri alarmSound = Uri.parse(toneUri);
            mBuilder.setSound(alarmSound);
        }
        // This replaces the standard content text with the custom message, while the RemoteViews
        // layout set above still receives taskDesc.
        if (isCustomMsg)
        {
            mBuilder.setContentText(customMsg);
        }

        NotificationManager mNotificationManager =

                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The task id, cast to int, is the notification ID, so a repeated alarm for the same task
        // replaces its earlier notification. Ids beyond int range wrap around, for example
        // 4294967297L becomes 1.
        mNotificationManager.notify((int)taskId, mBuilder.build());
    }

    /**
     * Fills item_popup_notification from the copied title and description fields;
     * createNotification calls it only on Lollipop and later.
     */
    private RemoteViews getComplexNotificationView() {
        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews notificationView = new RemoteViews(getPackageName(),
                R.layout.item_popup_notification);

        // Locate and set the Text into the layout's TextViews
        notificationView.setTextViewText(R.id.notiTitle, taskTitle);
        notificationView.setTextViewText(R.id.notiDesc, taskDesc);
        return notificationView;
    }


}
