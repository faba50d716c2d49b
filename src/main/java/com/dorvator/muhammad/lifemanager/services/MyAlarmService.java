/*
 * Handles one task's alarm on the IntentService worker thread. It loads the task named by the
 * taskID extra from Realm and copies its alarm settings and text into fields. It then either
 * starts MyPopupService with those values as extras or posts a notification itself, depending on
 * the alarm's popup flag. When the task has no alarm model the flags keep their earlier values,
 * false on a fresh instance. createNotification and getComplexNotificationView read these fields,
 * so they must run after onHandleIntent fills them.
 */
package com.dorvator.muhammad.lifemanager.services;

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

import com.dorvator.muhammad.dailyscheduleapp.services.MyPopupService;
import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.AlarmModel;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskModel;

import io.realm.Realm;

public class MyAlarmService extends IntentService {

    private Realm myRealm;
    /**
     * -1 means no task; the id, cast to int, is also the notification id.
     */
    private long taskId = -1;
    private AlarmModel alarmModel;
    private TaskModel taskModel;

    private boolean isVibrate, isPopup, isPlaySound, isCustomMsg;
    private String customMsg, taskTitle, taskDesc, toneUri;

    public MyAlarmService() {
        super("MyAlarmService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        myRealm = Realm.getDefaultInstance();
        // Finds the first task whose TASK_ID equals the extra, using -1 when the extra is missing.
        taskId = intent.getLongExtra("taskID", -1);
        taskModel = myRealm.where(TaskModel.class).equalTo("TASK_ID", taskId).findFirst();
        alarmModel = taskModel.getAlarmModel();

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

        // The extra keys match those MyPopupService reads in onStartCommand; TaskTime is the epoch
        // millis it formats into the card's date and time.
        if (isPopup) {
            Intent popupService = new Intent(this, MyPopupService.class);
            popupService.putExtra("TaskTitle", taskTitle);
            popupService.putExtra("TaskDescription", taskDesc);
            popupService.putExtra("TaskTime", taskModel.getTASK_TIME());
            popupService.putExtra("isVibrate", isVibrate);
            popupService.putExtra("AlarmToneUri", toneUri);
            popupService.putExtra("TaskType", taskModel.getTASK_TYPE());
            popupService.putExtra("Priority", taskModel.getTASK_PRIORITY());
            popupService.putExtra("taskID", taskModel.getTASK_ID());
            startService(popupService);
        } else {
            createNotification();
        }
        // Closed only after every value has been copied out, since Realm objects cannot be read
        // once their instance is closed.
        myRealm.close();
    }

    /**
     * Tapping opens HomeActivity. The notification is posted under the task id, so a later alarm
     * for the same task replaces it while different tasks get separate entries.
     */
    private void createNotification() {

        Intent contentIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        builder.setAutoCancel(true);
        builder.setLights(Color.GREEN, 300, 100);
        // On Lollipop and later the custom layout supplies title and description; older versions
        // get the plain title and text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setContent(getComplexNotificationView());

            builder.setSmallIcon(R.drawable.icon_notification);
        } else {
            builder = builder.setContentTitle(taskTitle)
                    .setContentText(taskDesc)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }

        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setPriority(Notification.PRIORITY_MAX);  //must give priority High, Max which will considered as heads-up notification

        // Uses the same 1000/500 ms on-off pattern as the popup, but plays it once with no repeat.
        if (isVibrate) {
            builder.setVibrate(new long[]{1000, 500, 1000, 500, 1000});
        }

        // respect the user's preference to mute the notification sound
        boolean isMuteNotiSound = PreferenceManager.getPreferenceManager(this).getBoolPreferences("muteNotiSound");
        if (!isMuteNotiSound && toneUri != null){
            // The task's own tone is applied only when it has one and notification sound is not
            // muted in preferences.
            Uri alarmSound = Uri.parse(toneUri);
            builder.setSound(alarmSound);
        }

        // When the alarm enables a custom message, it replaces the description as content text.
        if (isCustomMsg) {
            builder.setContentText(customMsg);
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify((int) taskId, builder.build());
    }

    /**
     * Builds the custom notification view from item_popup_notification, filled with the task title
     * and description.
     */
    private RemoteViews getComplexNotificationView() {
        RemoteViews notificationView = new RemoteViews(getPackageName(),
                R.layout.item_popup_notification);

        notificationView.setTextViewText(R.id.notiTitle, taskTitle);
        notificationView.setTextViewText(R.id.notiDesc, taskDesc);

        return notificationView;

    }
}
