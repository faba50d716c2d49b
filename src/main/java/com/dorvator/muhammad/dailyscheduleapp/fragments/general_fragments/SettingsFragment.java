/*
 * Settings screen fragment that shows stored preferences as check boxes and rows and writes
 * changes back through PreferenceManager. onCreateView binds the views and makes this fragment the
 * one click and checked-change listener for all of them; onViewCreated then fills the boxes from
 * stored values and starts LoadTones, whose lists feed the default-sound dialog. Row clicks open
 * dialogs for working days, default alarm tone, rating and about, launch outside pages or the
 * tutorial screen, or set the flags that bring back tap-target prompts. On API 23 and above the
 * popup-notification box is tied to the overlay permission, and onActivityResult sets box and
 * preference from the permission's real state. onResume may show the week-days prompt, which can
 * chain into the popup-notification prompt.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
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
     * Row views bound in onCreateView; each row's click is routed by its id through onClick.
     */
    RelativeLayout rlSelectWeekDays ,rlDefaultNotiSound , rlScreenOverlay , rlShowTutorials , rlShowBlog ,
            rlFbLike , rlPlayStoreLike , rlAbout;
    /**
     * Preference check boxes; onCheckedChanged maps each box id to the preference key it writes.
     */
    CheckBox cbShowCompletedTasks , cbAllowOldTasks , cbSilentModeSound , cbMuteNoti , cbPopupNoti , cbShowCatDetail ;

    TextView tvDefaultSound;

    /**
     * Titles of the alarm tones, kept index-aligned with alarmToneUri so one dialog position picks
     * both the title and its URI.
     */
    private List<String> alarmTone ;
    private List<String> alarmToneUri ;
    PreferenceManager preferenceManager ;


    /**
     * Sunday comes first, so index i stands for day number i+1 when the working days are saved in
     * setWeekDays.
     */
    final CharSequence[] daysList = {"Sunday" , "Monday" , "Tuesday" , "Wednesday" , "Thursday" , "Friday" , "Saturday" };
    /**
     * Replaced by the stored array in initializeViews and setWeekDays. It must keep one entry per
     * daysList item, because the multi-choice dialog reads and writes it by index.
     */
    boolean daysListBool[] = {false,false,false,false,false,false,false};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Recreated on each view creation, and filled only by the LoadTones run that
        // initializeViews starts, so a rebuilt view does not hold tones twice.
        alarmTone = new ArrayList<>();
        alarmToneUri = new ArrayList<>();
        preferenceManager = PreferenceManager.getPreferenceManager(getActivity());

        rlSelectWeekDays = (RelativeLayout) view.findViewById(R.id.rlSelectWeekDays);
        rlDefaultNotiSound = (RelativeLayout) view.findViewById(R.id.rlDefaultNotiSound);
        rlScreenOverlay = (RelativeLayout) view.findViewById(R.id.rlScreenOverlay);
        rlShowTutorials = (RelativeLayout) view.findViewById(R.id.rlShowTutorials);
        rlShowBlog = (RelativeLayout) view.findViewById(R.id.rlShowBlog);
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


        // Listeners are attached here, before initializeViews sets the stored states, so those
        // setChecked calls already reach onCheckedChanged.
        rlSelectWeekDays.setOnClickListener(this);
        rlDefaultNotiSound.setOnClickListener(this);
        rlScreenOverlay.setOnClickListener(this);
        rlShowTutorials.setOnClickListener(this);
        rlShowBlog.setOnClickListener(this);
        rlFbLike.setOnClickListener(this);
        rlPlayStoreLike.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        cbShowCompletedTasks.setOnCheckedChangeListener(this);
        cbAllowOldTasks.setOnCheckedChangeListener(this);
        cbSilentModeSound.setOnCheckedChangeListener(this);
        cbMuteNoti.setOnCheckedChangeListener(this);
        cbPopupNoti.setOnCheckedChangeListener(this);
        cbShowCatDetail.setOnCheckedChangeListener(this);

        // Without this call the fragment is not asked for menu items and onCreateOptionsMenu never
        // runs.
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound every view, which initializeViews needs because it
        // writes into them.
        initializeViews();
    }

    /**
     * Initialize all the app preferences from PreferenceManager.
     */
    private void initializeViews()
    {
        daysListBool = preferenceManager.getBooleanArray("weekDaysList");
        boolean showCompTasks = preferenceManager.getBoolPreferences("showCompletedTasks");
        boolean markOldTasksComp = preferenceManager.getBoolPreferences("markOldTasksCompleted");
        boolean silentModeSound = preferenceManager.getBoolPreferences("silentModeSound");
        boolean muteSound = preferenceManager.getBoolPreferences("muteNotiSound");
        boolean popupNoti = preferenceManager.getBoolPreferences("allowPopup");
        boolean showDetail = preferenceManager.isCategoryDetailShow() ;

        String defaultToneTitle = preferenceManager.getStringPreferences("defaultToneTitle") ;

        // An empty stored title means no tone was ever confirmed, so a hint text is shown in its
        // place.
        if (!defaultToneTitle.isEmpty())
            tvDefaultSound.setText(defaultToneTitle);
        else
            tvDefaultSound.setText("Select default sound for notification");

        // For any box whose state changes here, onCheckedChanged runs and stores the same value
        // again; for cbPopupNoti set to true on API 23+ that also rechecks the overlay permission.
        cbAllowOldTasks.setChecked(markOldTasksComp);
        cbShowCompletedTasks.setChecked(showCompTasks);
        cbSilentModeSound.setChecked(silentModeSound);
        cbMuteNoti.setChecked(muteSound);
        cbPopupNoti.setChecked(popupNoti);
        cbShowCatDetail.setChecked(showDetail);

        // Loads the tones in the background and fills alarmTone and alarmToneUri when done, for the
        // default-sound dialog.
        new LoadTones().execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.fragment_settings,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The menu item opens the same dialog as the rlAbout row; the super result is returned
        // whatever the item.
        if (item.getItemId() == R.id.menu_about)
        {
            showAboutDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set the working week days.
     */
    private void setWeekDays()
    {
        // Re-read, so taps of a cancelled dialog are not shown again nor stored by a later Confirm.
        daysListBool = preferenceManager.getBooleanArray("weekDaysList");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
        builder.setTitle("Select Working Days");
        // The dialog starts from daysListBool and its listener writes each tap back into the same
        // array, so on Confirm the array already holds the user's edits.
        builder.setMultiChoiceItems(daysList,daysListBool, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            daysListBool[which] = isChecked;
            }
        });
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Saves the checked days as 1-based numbers, the same Sunday-first numbering
                // java.util.Calendar uses. Example: Monday and Friday checked are indices 1 and 5,
                // stored as {"2","6"}.
                Set<String> weekDaysList = new HashSet<>();
                for (int i =0; i<daysListBool.length; i++)
                {
                    if (daysListBool[i])
                        weekDaysList.add(String.valueOf(i+1));
                }
                // Both forms are stored: the number set, and the boolean array that
                // initializeViews and the next dialog read back.
                preferenceManager.saveWeekDaysNumber("weekDaysNumber",weekDaysList);
                preferenceManager.saveBooleanArray("weekDaysList",daysListBool);
                // Confirming turns these two prompt flags off; onResume shows the week-days prompt
                // only while WeekDaysPromptShown is true, so it stops appearing once days are set.
                preferenceManager.setBoolPreferences("NavigationPromptShown",false);
                preferenceManager.setBoolPreferences("WeekDaysPromptShown",false);
            }
        });
        builder.setNegativeButton("Cancel",null);

        final Dialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Let the user set a default sound for the notification.
     */
    private void setDefaultNotificationSound()
    {
        // One-element array so the anonymous listeners can change the choice; -1 means nothing
        // chosen yet.
        final int[] selectedIndex = {-1};

        // Snapshot of the tone titles taken when the dialog opens. If LoadTones has not finished,
        // the list is still empty, the dialog shows no items and Confirm saves nothing.
        final CharSequence[] alarmTones = alarmTone.toArray(new CharSequence[alarmTone.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
        builder.setTitle("Select Default Sound");
        // -1 opens the list with no item preselected.
        builder.setSingleChoiceItems(alarmTones, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                selectedIndex[0] = which;
            }
        });
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Confirm without a choice leaves the stored tone and the label unchanged.
                if(selectedIndex[0] != -1)
                {
                    tvDefaultSound.setText(alarmTones[selectedIndex[0]]);
                    // Title and URI are read at the same index, which relies on alarmTone and
                    // alarmToneUri staying aligned.
                    preferenceManager.setStringPreferences("defaultToneTitle",alarmTone.get(selectedIndex[0]));
                    preferenceManager.setStringPreferences("defaultToneUri",alarmToneUri.get(selectedIndex[0]));
                }
            }
        });
        builder.setNegativeButton("Cancel", null);

        final Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {

        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId())
        {
            case R.id.rlSelectWeekDays:
                setWeekDays();
                break;

            case R.id.rlDefaultNotiSound:
                setDefaultNotificationSound();
                break;

            case R.id.rlFbLike:
                openFbPage(v);
                break;

            case R.id.rlPlayStoreLike:
                showRatingDialog();
                break;


            case R.id.rlScreenOverlay:
                // Sets eight prompt flags to true so the guided prompts are offered again; in this
                // fragment, onResume shows the week-days prompt when its flag is true.
                preferenceManager.setBoolPreferences("NavigationPromptShown",true);
                preferenceManager.setBoolPreferences("WeekDaysPromptShown",true);
                preferenceManager.setBoolPreferences("CategoryPromptShown",true);
                preferenceManager.setBoolPreferences("ReminderPromptShown",true);
                preferenceManager.setBoolPreferences("submitTaskPromptShown",true);
                preferenceManager.setBoolPreferences("AddTaskPromptShown",true);
                preferenceManager.setBoolPreferences("monthlyStatsPromptShown",true);
                preferenceManager.setBoolPreferences("popupNotiPromptShown",true);

                Snackbar snackbar = Snackbar.make(v,"Screen Guidlines will be shown now",Snackbar.LENGTH_LONG);

                View snackBarView = snackbar.getView();
                // The snackbar view is recoloured before show so it appears in the app's primary
                // colour.
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // The message TextView is looked up by the support design library's own id so its
                // colour and size can be changed.
                TextView textView=(TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_color));
                textView.setTextSize(16);
                snackbar.show();
                break;

            case R.id.rlShowTutorials:
                // The tutorials flag is cleared before TutorialActivity starts, so it reads the
                // reset value.
                preferenceManager.setBoolPreferences("tutorialsScreenShown",false);
                showTutorialsScreen();
                break;

            case R.id.rlShowBlog:
                openBlog(v);
                break;

            case R.id.rlAbout:
                showAboutDialog();
                break;

        }
    }

    /**
     *  Open blog page in web browser.
     */
    private void openBlog(View v)
    {
        Intent blogIntent = new Intent(Intent.ACTION_VIEW);
        blogIntent.setData(Uri.parse("http://blog.example/how-it-works.html"));
        startActivity(blogIntent);
    }


    /**
     * Let the user go to play store to rate the app.
     */
    private void goToPlayStore()
    {
        // The market: scheme opens the store app straight on this app's page, built from the
        // running package name.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // When no installed app handles market: URIs, startActivity throws
        // ActivityNotFoundException and the same page is opened over http instead.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }


    /**
     * Show about dialog on the getActivity() screen.
     */
    private void showAboutDialog()
    {
        // DialogPlus builder centred on screen with dialog_about as its only content.
        DialogPlusBuilder aboutDialog = DialogPlus.newDialog(getActivity());
        aboutDialog.setGravity(Gravity.CENTER);
        aboutDialog.setContentHolder(new ViewHolder(R.layout.dialog_about));
        DialogPlus dialog = aboutDialog.create();
        dialog.show();
    }

    /**
     * Show rating dialog on the getActivity() screen , if user wants to rate
     * the app page will be opened on play store.
     */
    private void showRatingDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with a null parent because the dialog window becomes its parent once setView
        // attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rating, null);

        final Button btnGoToStore = (Button) view.findViewById(R.id.btnGoToStore);
        builder.setView(view);
        final AlertDialog dialog = builder.create();


        // Transparent window background, so only the inflated layout is drawn instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));


        btnGoToStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving for the store, so it is gone when the
                // user comes back.
                dialog.dismiss();
                goToPlayStore();
            }
        });


        // To show alert dialog with our custom width.
        WindowManager mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE );
        Display mDisplay = mWindowManager.getDefaultDisplay();
        Point mSize = new Point();
        mDisplay.getSize(mSize);
        int mDisplayWidth = mSize.x;
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        // Width is the display width minus 60 pixels, e.g. 1080 becomes 1020. The attributes are
        // set before show so the first layout already uses them.
        mParams.width = mDisplayWidth-60;
        dialog.getWindow().setAttributes(mParams);

        dialog.show();
    }

    /**
     * Open our facebook page from the fb app if it is already installed on
     * the device , else open page from web.
     *
     * @param view View of the getActivity().
     */
    private void openFbPage( View view ){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL depends on whether the social app is installed; see getFacebookPageUrl.
        String fb_url = getFacebookPageUrl(view);
        intent.setData(Uri.parse(fb_url));
        startActivity(intent);
    }

    /**
     * Returns facebook page Url
     * If user does not have the Facebook App installed on his device, it returns
     * normal website URL of the page else Returns Facebook app URL which opens the
     * page in Facebook app.
     * @param view Interface view defined in XML
     * @return a string URL as described above.
     */
    private String getFacebookPageUrl(View view)
    {
        PackageManager packageManager = getActivity().getPackageManager();
        String pageUrl = "https://www.facebook.com/examplepage" ;
        try {

            // getPackageInfo throws when the package is not installed; the empty catch then leaves
            // pageUrl at the web address.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Installed versions at or above this versionCode get the web URL wrapped in the app's
            // facewebmodal scheme; lower versions get the page scheme.
            if (versionCode >= 3002850) { //newer versions of facebook app
                pageUrl= "fb://facewebmodal/f?href=" + pageUrl;
            } else { //older versions of facebook app
                pageUrl="fb://page/examplepage";
            }
        } catch (Exception e) {}
        return pageUrl;
    }

    /**
     * Show Tutorials Screen of the App.
     */
    private void showTutorialsScreen()
    {
        Intent intent = new Intent(getActivity(), TutorialActivity.class);
        getActivity().startActivity(intent);
        // The transition is overridden right after startActivity, where the platform applies it to
        // this launch.
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);

    }

    /**
     * To monitor for Checkbox changes on the getActivity() page.
     *
     * @param buttonView button view
     * @param isChecked either button is checked or not.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each box writes its own key; changes reach storage as they happen, without a save step.
        switch (buttonView.getId())
        {
           case R.id.cbShowCompletedTasks:
               preferenceManager.setBoolPreferences("showCompletedTasks",isChecked);
               break;

            case R.id.cbAllowOldTasks:
                preferenceManager.setBoolPreferences("markOldTasksCompleted",isChecked);
                break;

            case R.id.cbSilentModeSound:
                preferenceManager.setBoolPreferences("silentModeSound",isChecked);
                break;

            case R.id.cbShowCatDetail:
                preferenceManager.showCategoryDetail(isChecked);
                break;

            case R.id.cbMuteSound:
                preferenceManager.setBoolPreferences("muteNotiSound",isChecked);
                break;

            case  R.id.cbPopupNoti:

                // Unchecking always stores false. Checking stores true at once below API 23; on
                // 23+ only when the overlay permission is already granted, otherwise the result
                // arrives later in onActivityResult.
                if (isChecked)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        // Returns false after sending the user to the overlay settings screen, so
                        // nothing is stored until onActivityResult runs.
                        if(checkForOverLayPermissions())
                        {
                            preferenceManager.setBoolPreferences("allowPopup",isChecked);
                        }
                    }
                    else
                        preferenceManager.setBoolPreferences("allowPopup",isChecked);
                }
                else
                    preferenceManager.setBoolPreferences("allowPopup",isChecked);
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Checked on each resume, including the return from the days dialog's outside screens, so
        // the prompt comes back while the flag stays true.
        boolean weekDaysPromptShown = preferenceManager.getBoolPreferences("WeekDaysPromptShown");

        if (weekDaysPromptShown)
            showWeekDaysPrompt();

    }

    /**
     * Check for the permission to allow the popup notifications , as the user allows
     * for the app to throw popup notifications on it's screen. Because for the API 23+ ,
     * user has to confirm first.
     *
     * @return confirmed or not
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkForOverLayPermissions()
    {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // canDrawOverlays is the API 23 check for drawing over other apps; without it the
            // system screen for this package is opened.
            if (!Settings.canDrawOverlays(getActivity()))
            {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                // Only a request code here. onActivityResult does not check it and re-reads the
                // permission for any result.
                startActivityForResult(intent, Constants.OVERLAY_PERMISSION_REQUEST);
            }
            else
                result = true;
        }

        // True only when the permission was already granted at call time.
        return result;
    }

    /**
     * Check for the activity result either user granted permision for
     * popup notification or not.
     *
     * @param requestCode the request Code
     * @param resultCode result code received from the overlay screen.
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Below API 23 there is no overlay permission screen, so the result is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(getActivity()))
            {
                // Box and preference are set from the permission's current state, not from
                // resultCode; setChecked here also runs onCheckedChanged, which on success
                // rechecks the permission and stores true again.
                cbPopupNoti.setChecked(true);
                preferenceManager.setBoolPreferences("allowPopup",true);
            }
            else
            {
                // A denied permission clears both the preference and the box, undoing the check
                // the user made before leaving.
                preferenceManager.setBoolPreferences("allowPopup",false);
                cbPopupNoti.setChecked(false);
            }

        }
    }

    /**
     * Show weekDaysPrompt to show the prompt defining what is done here.
     */
    private void showWeekDaysPrompt()
    {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Confirm Week Days");
        builder.setSecondaryText("Tap here to Set and Confirm your working days");
        // The prompt targets the week-days title view by id, so that view must be in the current
        // activity layout.
        builder.setTarget(R.id.tvWeekDaysTitle);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget)
            {

            }

            @Override
            public void onHidePromptComplete()
            {
                // The popup prompt follows the week-days prompt only while popupNotiPromptShown is
                // false.
                boolean popupPromptShown = preferenceManager.getBoolPreferences("popupNotiPromptShown");

                if (!popupPromptShown)
                    showPopupNotiPrompt();
            }
        });

        builder.show();
    }

    /**
     * Show popup Notification prompt
     */
    private void showPopupNotiPrompt()
    {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Popup Notifications");
        builder.setSecondaryText("Check this box to allow popup notifications.");
        // Points at the popup-notification check box, the box that needs the overlay permission on
        // API 23+.
        builder.setTarget(R.id.cbPopupNoti);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }
            @Override
            public void onHidePromptComplete()
            {
                // Marked true once the prompt has gone, so the week-days prompt stops chaining
                // into it.
                preferenceManager.setBoolPreferences("popupNotiPromptShown",true);
            }
        });

        builder.show();
    }

    /**
     * Lists the alarm-type ringtones in step into the task's own lists, then adds them to
     * alarmTone and alarmToneUri on the UI thread.
     */
    private class LoadTones extends AsyncTask<Void, Void, Void> {

        /**
         * The background thread fills these private lists only; the fragment's lists are touched
         * in onPostExecute, which runs on the UI thread.
         */
        private final List<String> tones = new ArrayList<>();
        private final List<String> toneUris = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids)
        {
            RingtoneManager ringtoneMgr = new RingtoneManager(getActivity());

            // Restricts the cursor to alarm tones, so only alarm sounds are offered as the
            // default.
            ringtoneMgr.setType(RingtoneManager.TYPE_ALARM);

            Cursor alarmsCursor = ringtoneMgr.getCursor();

            // Position 0 is the first tone; each getPosition call below indexes the ringtone list
            // by the cursor row.
            alarmsCursor.moveToFirst();

            try
            {
                do {
                    // Both are read before either is added, so a failed URI lookup leaves no title
                    // without its URI.
                    String title = ringtoneMgr.getRingtone(alarmsCursor.getPosition()).
                            getTitle(getActivity());

                    String uri = ringtoneMgr.getRingtoneUri(alarmsCursor.getPosition()).toString();
                    tones.add(title);
                    toneUris.add(uri);

                } while (alarmsCursor.moveToNext());

            } catch (Exception e) {
                // Any failure ends the loop and adds one Silent entry with an empty URI after the
                // tones already read. Example: if the third tone fails, the lists hold two tones
                // and Silent.
                tones.add("Silent");
                toneUris.add("");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Appended rather than replaced; the lists are fresh from onCreateView, so one run
            // fills them once.
            alarmTone.addAll(tones);
            alarmToneUri.addAll(toneUris);
        }
    }

}
