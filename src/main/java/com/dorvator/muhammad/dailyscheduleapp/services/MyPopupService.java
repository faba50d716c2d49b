/*
 * Shows a card for a due task above other apps, including over the lock screen, and alerts with
 * vibration and a tone. onStartCommand reads the task details from the intent extras and removes
 * any card and playing tone left from an earlier start. showDialog then wakes the screen, starts
 * vibration and sound, inflates and fills the card, and adds it to the window manager. The fields
 * mView, mWindowManager, player and vibrator keep the live alert between that start and the button
 * handlers. Every button stops the alerts; close and completed also remove the card and stop the
 * service, and completed first marks the task done through TaskManager.
 */
package com.dorvator.muhammad.dailyscheduleapp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;

import io.realm.Realm;

import java.util.Date;

public class MyPopupService extends Service {


    private static final String TAG = MyPopupService.class.getSimpleName();
    /**
     * Kept so a later start or hideDialog removes the same window manager's view that was added.
     */
    WindowManager mWindowManager;

    /**
     * The card currently on screen, or null once removed; the null checks depend on this so a view
     * is never removed twice.
     */
    View mView;

    Uri notification;
    /**
     * Current tone player; set by playSound, and released and cleared by stopSound or by a new
     * start.
     */
    MediaPlayer player;
    /**
     * Kept so the button handlers can cancel the repeating vibration started in showDialog.
     */
    Vibrator vibrator;

    PreferenceManager preferenceManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started with intents.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Missing extras fall back to 0 for the id and time and null for the strings; TaskType
        // must be present because showDialog calls startsWith on it outside any try block.
        long taskId = intent.getLongExtra("taskID", 0);
        String taskTitle = intent.getStringExtra("TaskTitle");
        String taskDesc = intent.getStringExtra("TaskDescription");
        String toneUri = intent.getStringExtra("AlarmToneUri");
        String type = intent.getStringExtra("TaskType");
        String priority = intent.getStringExtra("Priority");
        boolean isVibrate = intent.getBooleanExtra("isVibrate", false);

        long taskTime = intent.getLongExtra("TaskTime", 0);


        // A new alarm can arrive while an earlier card is still shown; removing it first keeps one
        // card on screen and frees the field for the new view.
        if (mView != null && mWindowManager != null) {
            mWindowManager.removeView(mView);
            mView = null;
        }
        // Likewise a tone that is still playing is stopped and released before playSound replaces
        // the player field.
        if (player != null && player.isPlaying()) {
            player.setLooping(false);

            player.stop();
            player.release();
            player = null;
        }

        // Set before showDialog because the silent-mode check and playSound both read preferences
        // through it.
        preferenceManager = PreferenceManager.getPreferenceManager(this);
        showDialog(taskTitle, taskDesc, type, toneUri, isVibrate, taskTime, priority, taskId);

        // If the process is killed, the system restarts the service with this same intent, so the
        // card can be rebuilt from its extras.
        return START_REDELIVER_INTENT;

    }



    private void showDialog(String taskTitle, String taskDesc, String type, String tone, boolean vib, long time, String priority, long taskId) {
        // briefly wake the screen
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "YourServie");

        mWakeLock.acquire();
        mWakeLock.release();


        // A failure while starting vibration or sound is printed and swallowed, so the card is
        // still shown.
        try {

            // The pattern waits 1000 ms, vibrates 500 ms, pauses 1000 ms, vibrates 500 ms and
            // pauses 1000 ms; repeat index 0 loops it until stopVibration cancels it.
            if (vib) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(new long[]{1000, 500, 1000, 500, 1000}, 0);
            }

            // In normal ringer mode the tone plays; in silent or vibrate mode it plays only if
            // silentModeSound is set. In both cases playSound still skips it when muteNotiSound is
            // set.
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                boolean playWhenSilent = preferenceManager.getBoolPreferences("silentModeSound");
                if (playWhenSilent) {
                    playSound(tone, priority);
                }
            } else {
                playSound(tone, priority);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        mView = View.inflate(getApplicationContext(), R.layout.item_popup_noti, null);
        mView.setTag(TAG);


        Display display = mWindowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);


        int width = size.x;
        final TextView title = (TextView) mView.findViewById(R.id.taskTitlePopup);
        final TextView desc = (TextView) mView.findViewById(R.id.taskDescPopup);
        final TextView date = (TextView) mView.findViewById(R.id.taskDatePopup);
        final TextView taskTime = (TextView) mView.findViewById(R.id.taskTimePopup);
        final TextView taskType = (TextView) mView.findViewById(R.id.taskTypePopup);

        // Maps the repeat type to a short badge and colour by prefix, tested in this order; a type
        // matching no prefix leaves the badge as inflated.
        if (type.startsWith("Never")) {
            taskType.setText("NR");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorNeverRepeat));
        } else if (type.startsWith("Daily")) {
            taskType.setText("D");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorDaily));
        } else if (type.startsWith("Weekly")) {
            taskType.setText("W");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorWeekly));
        } else if (type.startsWith("Week Days")) {
            taskType.setText("WD");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorWeekDays));
        } else if (type.startsWith("Weekend")) {
            taskType.setText("WE");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorWeekend));
        } else if (type.startsWith("Monthly")) {
            taskType.setText("M");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorMonthly));
        } else if (type.startsWith("Yearly")) {
            taskType.setText("Y");
            taskType.setBackgroundColor(getResources().getColor(R.color.colorYearly));
        }

        title.setText(taskTitle);
        desc.setText(taskDesc);

        // Date and time both come from the same epoch millis; taskDate is kept because the
        // completed handler passes it to markTaskAsCompleted together with the id.
        final String taskDate = GeneralFunctions.getDateFormat().format(new Date(time)).toString();
        date.setText(taskDate);
        taskTime.setText(GeneralFunctions.getTimeFormat().format(new Date(time)).toString());

        final Button closePopup = (Button) mView.findViewById(R.id.btnClosePopup);
        final Button completedPopup = (Button) mView.findViewById(R.id.btnCompletedPopup);
        final Button silencePopup = (Button) mView.findViewById(R.id.btnSilencePopup);

        // Close ends the alerts, removes the card and stops the service without changing the task.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("popup_service", "close Popup");
                stopVibration();
                stopSound();
                hideDialog();
            }
        });

        // Marks the task completed for the date shown on the card, then removes the card and stops
        // the service.
        completedPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("popup_service", "mark completed Popup");
                stopVibration();
                stopSound();
                //check task and mark it as completed
                new TaskManager(Realm.getDefaultInstance(), MyPopupService.this).markTaskAsCompleted(taskDate, taskId);
                hideDialog();

            }
        });

        // Silence only stops vibration and tone; the card stays and the service keeps running
        // until close or completed is pressed.
        silencePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("popup_service", "silence Popup");
                stopVibration();
                stopSound();
            }
        });


        // The card is the screen width less 50 px, so 1030 px on a 1080 px screen. The
        // system-error window type draws above other apps, and the flags let it show over the lock
        // screen and turn the screen on.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
                width - 50,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.RGBA_8888);


        mView.setVisibility(View.VISIBLE);
        mWindowManager.addView(mView, mLayoutParams);

    }

    /**
     * Removes the card if one is shown, then stops the service; the null check makes a second call
     * skip the removal.
     */
    private void hideDialog() {
        Log.d("popup_service", "hide Popup Dialog");
        if (mView != null && mWindowManager != null) {
            mWindowManager.removeView(mView);
            mView = null;
            Log.d("popup_service", "view and windManager not null Popup");
        }

        stopSelf();
    }

    private void stopVibration() {

        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Turns off looping, stops and releases the player, then clears the field; a player that is
     * not playing is left as it is.
     */
    private void stopSound() {
        if (player != null && player.isPlaying()) {
            player.setLooping(false);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * With muteNotiSound set nothing plays. Otherwise the tone URI is played, looping until
     * stopped when priority is High in any letter case, and once for any other priority.
     */
    private void playSound(String tone, String priority) {
        boolean isMuteNotiSound = preferenceManager.getBoolPreferences("muteNotiSound");
        if (!isMuteNotiSound) {
            notification = Uri.parse(tone);
            player = MediaPlayer.create(this, notification);
            if (priority.equalsIgnoreCase("High")) {
                player.setLooping(true);
            } else {
                player.setLooping(false);
            }
            player.start();
        }
    }
}
