/*
 * Shows the settings screen and writes each choice to the shared PreferenceManager as soon as it
 * changes. onCreateView finds the rows and check boxes and routes their events to onClick and
 * onCheckedChanged. onViewCreated then fills the boxes and sound label from stored preferences and
 * starts LoadTones, which builds the alarm title and URI lists in the background for the sound
 * dialog. Working days and the default sound are picked in dialogs that save only on Confirm.
 * Popup notifications need overlay permission on Android M and later, so that box can go through
 * the system settings screen and onActivityResult, while onResume chains tap-target prompts over
 * the week-day row and the popup box.
 */
package com.dorvator.muhammad.lifemanager.fragments.general_fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.activities.TutorialActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Index i here matches index i in daysListBool; setWeekDays stores day i as the string i + 1,
     * so Sunday is "1" and Saturday is "7".
     */
    final CharSequence daysList[] = new CharSequence[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Replaced by the stored array in initializeViews and again each time setWeekDays opens; the
     * open dialog writes taps straight into it.
     */
    boolean[] daysListBool = new boolean[]{false, false, false, false, false, false, false};

    /**
     * Filled by LoadTones.onPostExecute together with alarmToneUri in the same order, so a title
     * and its URI share an index; empty until that task finishes.
     */
    private List<String> alarmTone;
    private List<String> alarmToneUri;

    PreferenceManager preferenceManager;

    RelativeLayout rlSelectWeekDays, rlDefaultNotiSound, rlScreenOverlay, rlShowTutorials, rlFbLike, rlPlayStoreLike, rlAbout;

    CheckBox cbAllowOldTasks, cbSilentModeSound, cbPopupNoti, cbShowCatDetail, cbMuteNoti, cbShowCompletedTasks;

    TextView tvDefaultSound;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        alarmTone = new ArrayList<>();
        alarmToneUri = new ArrayList<>();

        // Created here, before onViewCreated, because initializeViews and every listener read and
        // write through it.
        preferenceManager = PreferenceManager.getPreferenceManager(getActivity());

        rlSelectWeekDays = (RelativeLayout) view.findViewById(R.id.rlSelectWeekDays);
        rlDefaultNotiSound = (RelativeLayout) view.findViewById(R.id.rlDefaultNotiSound);
        rlScreenOverlay = (RelativeLayout) view.findViewById(R.id.rlScreenOverlay);
        rlShowTutorials = (RelativeLayout) view.findViewById(R.id.rlShowTutorials);
        rlFbLike = (RelativeLayout) view.findViewById(R.id.rlFbLike);
        rlPlayStoreLike = (RelativeLayout) view.findViewById(R.id.rlPlayStoreLike);
        rlAbout = (RelativeLayout) view.findViewById(R.id.rlAbout);

        cbShowCompletedTasks = (CheckBox) view.findViewById(R.id.cbShowCompletedTasks);
        cbAllowOldTasks = (CheckBox) view.findViewById(R.id.cbAllowOldTasks);
        cbSilentModeSound = (CheckBox) view.findViewById(R.id.cbSilentModeSound);
        cbMuteNoti = (CheckBox) view.findViewById(R.id.cbMuteSound);
        cbPopupNoti = (CheckBox) view.findViewById(R.id.cbPopupNoti);
        cbShowCatDetail = (CheckBox) view.findViewById(R.id.cbShowCatDetail);

        tvDefaultSound = (TextView) view.findViewById(R.id.tvDefaultSound);

        rlSelectWeekDays.setOnClickListener(this);
        rlDefaultNotiSound.setOnClickListener(this);
        rlScreenOverlay.setOnClickListener(this);
        rlShowTutorials.setOnClickListener(this);
        rlFbLike.setOnClickListener(this);
        rlPlayStoreLike.setOnClickListener(this);
        rlAbout.setOnClickListener(this);

        // The listeners are attached before initializeViews calls setChecked, so that first fill
        // also passes through onCheckedChanged and writes the just-read values back; for the popup
        // box on Android M and later this also runs the overlay check.
        cbShowCompletedTasks.setOnCheckedChangeListener(this);
        cbAllowOldTasks.setOnCheckedChangeListener(this);
        cbSilentModeSound.setOnCheckedChangeListener(this);

        cbMuteNoti.setOnCheckedChangeListener(this);
        cbPopupNoti.setOnCheckedChangeListener(this);
        cbShowCatDetail.setOnCheckedChangeListener(this);

        // Needed for onCreateOptionsMenu to be called, which adds the menu holding the about item.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews();
    }

    private void initializeViews() {
        // Also reloads the array that the week-days dialog will edit.
        daysListBool = preferenceManager.getBooleanArray("weekDaysList");
        boolean showCompTasks = preferenceManager.getBoolPreferences("showCompletedTasks");
        boolean markOldTasksComp = preferenceManager.getBoolPreferences("markOldTasksCompleted");
        boolean silentModeSound = preferenceManager.getBoolPreferences("silentModeSound");
        boolean muteSound = preferenceManager.getBoolPreferences("muteNotiSound");
        boolean popupNoti = preferenceManager.getBoolPreferences("allowPopup");
        boolean showDetail = preferenceManager.isCategoryDetailShow();
        String defaultToneTitle = preferenceManager.getStringPreferences("defaultToneTitle");
        if (!defaultToneTitle.isEmpty()) {
            tvDefaultSound.setText(defaultToneTitle);
        } else {
            tvDefaultSound.setText("Select default sound for notification");
        }
        cbAllowOldTasks.setChecked(markOldTasksComp);
        cbShowCompletedTasks.setChecked(showCompTasks);
        cbSilentModeSound.setChecked(silentModeSound);
        cbMuteNoti.setChecked(muteSound);
        cbPopupNoti.setChecked(popupNoti);
        cbShowCatDetail.setChecked(showDetail);

        // Starts the background ringtone listing that setDefaultNotificationSound reads; a sound
        // dialog opened before the task finishes lists no tones.
        new LoadTones().execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the same dialog as the about row; the call to super still runs, so the return
        // value is whatever the base class gives.
        if (item.getItemId() == R.id.menu_about) {
            showAboutDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setWeekDays() {
        // Re-read, so taps of a cancelled dialog are not shown again nor stored by a later Confirm.
        daysListBool = preferenceManager.getBooleanArray("weekDaysList");
        //creating dialog and add items in it
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle("Select Working Days");
        // Passes daysListBool itself as the checked states, so the dialog opens with the stored
        // days ticked and each tap below updates that array in place.
        builder.setMultiChoiceItems(daysList, daysListBool, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                daysListBool[which] = isChecked;
            }
        });

        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: with Monday and Friday ticked (indexes 1 and 5) the saved set is {"2",
                // "6"}; with no ticks an empty set is saved.
                Set<String> weekDaysList = new HashSet<>();
                for (int i = 0; i < daysListBool.length; i++) {
                    if (daysListBool[i]) {
                        weekDaysList.add(String.valueOf(i + 1));
                    }
                }
                preferenceManager.saveWeekDaysNumber("weekDaysNumber", weekDaysList);
                // Saves the tick array next to the day numbers, so both come from the same
                // confirmed choice.
                preferenceManager.saveBooleanArray("weekDaysList", daysListBool);
                // Confirming counts as having seen both guides, so onResume stops showing the
                // week-days prompt.
                preferenceManager.setBoolPreferences("NavigationPromptShown", true);
                preferenceManager.setBoolPreferences("WeekDaysPromptShown", true);
            }
        });
        builder.setNegativeButton("Cancel", null);

        Dialog dialog = builder.create();

        dialog.show();
    }

    private void setDefaultNotificationSound() {
        // A one-element array so the anonymous listener can change it; -1 means nothing picked,
        // and then Confirm saves nothing.
        final int[] selectedIndex = {-1};
        // Snapshot of the tones loaded so far; the dialog lists them in order, so a chosen index
        // also fits alarmTone and alarmToneUri.
        final CharSequence[] alarmTones = alarmTone.toArray(new CharSequence[alarmTone.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle("Select Default Sound");
        // Passes -1 as the checked item, so no tone is preselected even when a default is stored.
        builder.setSingleChoiceItems(alarmTones, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex[0] = which;
            }
        });
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedIndex[0] != -1) {
                    // Example: picking the third tone gives index 2, whose title is shown and
                    // saved along with the URI at index 2.
                    tvDefaultSound.setText(alarmTones[selectedIndex[0]]);
                    preferenceManager.setStringPreferences("defaultToneTitle", alarmTone.get(selectedIndex[0]));
                    preferenceManager.setStringPreferences("defaultToneUri", alarmToneUri.get(selectedIndex[0]));
                }
            }
        });
        builder.setNegativeButton("Cancel", null);

        Dialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlSelectWeekDays:
                setWeekDays();
                break;
            case R.id.rlDefaultNotiSound:
                setDefaultNotificationSound();
                break;
            case R.id.rlFbLike:
                openFbPage(v);
                break;
            case R.id.rlScreenOverlay:
                // Clears each listed prompt flag so those guides show again, including the
                // add-task prompt of the all-tasks screen and the week-days prompt in onResume
                // here.
                preferenceManager.setBoolPreferences("NavigationPromptShown", false);
                preferenceManager.setBoolPreferences("WeekDaysPromptShown", false);
                preferenceManager.setBoolPreferences("CategoryPromptShown", false);
                preferenceManager.setBoolPreferences("ReminderPromptShown", false);
                preferenceManager.setBoolPreferences("submitTaskPromptShown", false);
                preferenceManager.setBoolPreferences("AddTaskPromptShown", false);
                preferenceManager.setBoolPreferences("monthlyStatsPromptShown", false);
                preferenceManager.setBoolPreferences("popupNotiPromptShown", false);
                Snackbar snackbar = Snackbar.make(v, "Screen Guidlines will be shown now", Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Reaches the Snackbar's own text view by the design library's id to recolour and
                // resize the message.
                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_color));
                textView.setTextSize(16);
                snackbar.show();
                break;
            case R.id.rlShowTutorials:
                // Marks the tutorial as unseen, then opens it right away.
                preferenceManager.setBoolPreferences("tutorialsScreenShown", false);
                showTutorialsScreen();
                break;
            case R.id.rlAbout:
                showAboutDialog();
                break;
        }
    }


    private void showAboutDialog() {
        DialogPlusBuilder aboutDialog = DialogPlus.newDialog(getActivity());
        aboutDialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        aboutDialog.setContentHolder(new ViewHolder(R.layout.dialog_about));
        DialogPlus dialog = aboutDialog.create();
        dialog.show();
    }

    private void openFbPage(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String fb_url = getFacebookPageUrl(view);
        intent.setData(Uri.parse(fb_url));
        startActivity(intent);
    }

    private String getFacebookPageUrl(View v) {
        PackageManager packageManager = getActivity().getPackageManager();
        // Web address returned when the app package is not installed; the catch below leaves it
        // unchanged.
        String pageUrl = "https://www.facebook.com/exampleapppage";
        try {
            // Throws NameNotFoundException when that package is not installed, which skips
            // straight to returning the web address.
            int versionCode = packageManager
                    .getPackageInfo("com.facebook.katana", 0).versionCode;
            // Installed versions at or above this version code get the web address wrapped in a
            // facewebmodal link; older ones get a page link instead.
            if (versionCode >= 3002850) {
                pageUrl = "fb://facewebmodal/f?href=" + pageUrl;
            } else {
                pageUrl = "fb://page/exampleapppage";
            }
        } catch (PackageManager.NameNotFoundException e) {
            //We have no facebook application
        }
        return pageUrl;
    }

    private void showTutorialsScreen() {
        Intent intent = new Intent(getActivity(), TutorialActivity.class);
        getActivity().startActivity(intent);
        // Slides the tutorial in from the bottom; it must come right after starting the activity
        // to apply to that transition.
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbShowCompletedTasks:
                preferenceManager.setBoolPreferences("showCompletedTasks", isChecked);
                break;
            case R.id.cbAllowOldTasks:
                preferenceManager.setBoolPreferences("markOldTasksCompleted", isChecked);
                break;
            case R.id.cbShowCatDetail:
                // Stored through the manager's own setter, which initializeViews reads back via
                // isCategoryDetailShow.
                preferenceManager.showCategoryDetail(isChecked);
                break;
            case R.id.cbMuteSound:
                preferenceManager.setBoolPreferences("muteNotiSound", isChecked);
                break;
            case R.id.cbPopupNoti:
                // Turning popups off is always saved; turning them on is saved at once below
                // Android M, and on M and later only when overlay permission is already granted.
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When permission is missing, checkForOverLayPermissions opens the system
                        // screen and returns false; the box stays ticked without saving, and
                        // onActivityResult settles both.
                        if (checkForOverLayPermissions()) {
                            preferenceManager.setBoolPreferences("allowPopup", isChecked);
                        }
                    } else {
                        preferenceManager.setBoolPreferences("allowPopup", isChecked);
                    }
                } else {
                    preferenceManager.setBoolPreferences("allowPopup", isChecked);
                }
                break;
            case R.id.cbSilentModeSound:
                preferenceManager.setBoolPreferences("silentModeSound", isChecked);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the prompt chain: week-days first, then, once that has hidden, the popup box
        // prompt if it has not been seen.
        boolean weekDaysPromptShown = preferenceManager.getBoolPreferences("WeekDaysPromptShown");
        if (!weekDaysPromptShown) {
            showWeekDaysPrompt();
        }
    }

    /**
     * Returns true only on Android M and later when overlay drawing is already allowed; otherwise,
     * on those versions, it starts the system overlay settings for this package and returns false.
     * Below M it returns false without doing anything, which is why callers check the version
     * first.
     */
    private boolean checkForOverLayPermissions() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, Constants.OVERLAY_PERMISSION_REQUEST);
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the overlay permission again after returning and sets both the box and the stored
        // flag to match, so they agree whatever was chosen on the system screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                preferenceManager.setBoolPreferences("allowPopup", false);
                // setChecked here also runs onCheckedChanged, which with false just stores false
                // again.
                cbPopupNoti.setChecked(false);
            } else {
                // Checking the box before storing means onCheckedChanged sees true with permission
                // now granted and stores true as well.
                cbPopupNoti.setChecked(true);
                preferenceManager.setBoolPreferences("allowPopup", true);
            }
        }
    }

    private void showWeekDaysPrompt() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Set Week Days");
        builder.setSecondaryText("Tap here to Set and Confirm your working days");
        // Targets the week-days title view, which must be in the current layout when the prompt
        // shows.
        builder.setTarget(R.id.tvWeekDaysTitle);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // Chains the next prompt only after this one has fully hidden, so the second
                // starts after the first has gone.
                boolean popupPromptShown = preferenceManager.getBoolPreferences("popupNotiPromptShown");
                if (!popupPromptShown) {
                    showPopupNotiPrompt();
                }
            }
        });
        builder.show();
    }

    private void showPopupNotiPrompt() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Popup Notifications");
        builder.setSecondaryText("Check this box to allow popup notifications.");
        builder.setTarget(R.id.cbPopupNoti);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // Only this prompt sets its own flag; the week-days flag is set by confirming the
                // dialog instead, so that prompt repeats on resume until days are confirmed.
                preferenceManager.setBoolPreferences("popupNotiPromptShown", true);
            }
        });
        builder.show();
    }

    /**
     * Lists the alarm ringtones into the task's own lists, keeping them in matching order, then
     * adds them to alarmTone and alarmToneUri on the UI thread.
     */
    private class LoadTones extends AsyncTask<Void, Void, Void> {

        private final List<String> tones = new ArrayList<>();
        private final List<String> toneUris = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // Limits the listing to alarm sounds; the cursor's row order becomes the order of the
            // sound dialog.
            RingtoneManager ringtoneManager = new RingtoneManager(getActivity());
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
            Cursor alarmsCursor = ringtoneManager.getCursor();
            // The return value is not checked. Any exception while reading falls to the catch,
            // which appends "Silent" with an empty URI. Pairs added before the failure stay in
            // the lists; the title and URI are both read before either is added, so a failed URI
            // lookup leaves no title without its URI.
            alarmsCursor.moveToFirst();
            try {
                do {
                    // Both lookups use the cursor's current position as the ringtone index.
                    String title = ringtoneManager.getRingtone(alarmsCursor.getPosition()).getTitle(getActivity());
                    String uri = ringtoneManager.getRingtoneUri(alarmsCursor.getPosition()).toString();
                    tones.add(title);
                    toneUris.add(uri);
                } while (alarmsCursor.moveToNext());
            } catch (Exception e) {
                tones.add("Silent");
                toneUris.add("");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Appends to the lists created in onCreateView rather than replacing them; this runs
            // on the UI thread, where the sound dialog also reads them.
            alarmTone.addAll(tones);
            alarmToneUri.addAll(toneUris);
        }
    }

}
