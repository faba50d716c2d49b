/*
 * Runs the app's main screen: a toolbar, a navigation drawer with a styled header, and one
 * container, flContainer, that shows a single fragment at a time. Each screen switch goes through
 * checkForAutomaticDateTime, which shows a blocking warning instead of the screen while the
 * device's automatic time setting is off. It then goes through replaceFragment, which sets the
 * toolbar title, swaps the fragment and logs an analytics event. onActivityResult saves the
 * overlay permission result and, for any other request, replays the drawer choice. A back press
 * can pass through a rating dialog before the activity ends.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.AllTasksFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.SettingsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.StatisticsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.TagsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.TodayFragment;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * A drawer tap only records the item in selectedNavItemId. The work happens when the drawer
 * finishes closing, or when a started settings screen returns.
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // Global Variable
    FirebaseAnalytics firebaseAnalytics;
    /**
     * The framework fragment manager, matching the android.app.Fragment screens passed to
     * replaceFragment; it is assigned in onCreate before the first switch and is used by every
     * later one.
     */
    FragmentManager fragmentManager;
    /**
     * The last drawer choice, replayed on close and on return from settings. The app opens on
     * Today's Tasks, so it starts at that item.
     */
    private int selectedNavItemId = R.id.nav_today;

    /**
     * fragmentManager and firebaseAnalytics must both be assigned before the first
     * checkForAutomaticDateTime call below, because replaceFragment uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Setting Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_drawer);

        // Setting Up FireBase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The value is in milliseconds, so sessions shorter than 20 seconds are not counted.
        firebaseAnalytics.setMinimumSessionDuration(20000);

        // FragManager
        fragmentManager = getFragmentManager();

        // Setting Font Asset To Header
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/grubb.ttf");

        // Setting Navigation Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // drawerListener is set in a field initializer, so it is already built here even though it
        // is declared below onCreate.
        drawer.setDrawerListener(drawerListener);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps reach onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        // Setting DrawerView to Not showing scroll bar.
        if (navigationView != null) {
            // Casts the view's first child to the menu list so its scroll bar can be turned off;
            // the null check covers only a missing child.
            NavigationMenuView menuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (menuView != null) {
                menuView.setVerticalScrollBarEnabled(false);
            }
            // Inflated with no parent and then added as a header; all three TextView ids must
            // exist in nav_header_home, since each gets setTypeface without a null check.
            View nav_header = LayoutInflater.from(this).inflate(R.layout.nav_header_home, null);

            TextView title = (TextView) nav_header.findViewById(R.id.tvHeaderTitle);
            TextView logo = (TextView) nav_header.findViewById(R.id.tvHeaderLogo);
            TextView email = (TextView) nav_header.findViewById(R.id.tvHeaderEmail);
            title.setTypeface(typeface);
            logo.setTypeface(typeface);
            email.setTypeface(typeface);
            navigationView.addHeaderView(nav_header);
        }


        // Starting Fragment on launch
        checkForAutomaticDateTime(new TodayFragment(),Constants.TODAYS_FRAGMENT);

        // Check for Permission to Alarm
        checkForOverLayPermissions();


    }

    // On Navigation Drawer Closed, act on the selected item
    private DrawerLayout.DrawerListener drawerListener=new DrawerLayout.SimpleDrawerListener(){
        // Fires on every close. A fragment item keeps selectedNavItemId, and the tag check in
        // replaceFragment turns a repeat into a no-op; Share, Feedback and Blog clear it (0 matches
        // no item), so a close with no new choice does not start them again.
        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);

            // This chain and the one in onActivityResult pair the same ids with the same fragment
            // and tag, so a new drawer item must be added to both.
            if (selectedNavItemId == R.id.nav_today) {
                checkForAutomaticDateTime(new TodayFragment(),Constants.TODAYS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_all_tasks) {
                checkForAutomaticDateTime(new AllTasksFragment(),Constants.ALL_TASKS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_categories) {
                checkForAutomaticDateTime(new TagsFragment(),Constants.TASK_CATEGORIES);
            } else if (selectedNavItemId == R.id.nav_statistics) {
                checkForAutomaticDateTime(new StatisticsFragment(),Constants.STATISTICS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_settings) {
                checkForAutomaticDateTime(new SettingsFragment(),Constants.SETTINGS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_share) {
                shareMyApp();
                selectedNavItemId = 0;
            } else if (selectedNavItemId == R.id.nav_feedback) {
                sendFeedBack();
                selectedNavItemId = 0;
            }else if (selectedNavItemId == R.id.nav_blog) {
                openBlog();
                selectedNavItemId = 0;
            }
        }
    };

    /**
     * Works only on API 23 and above, and only while the app cannot draw overlays; in that case it
     * opens the system overlay screen for this package. The result returns in onActivityResult
     * under OVERLAY_PERMISSION_REQUEST, where ALLOW_POPUP is saved. When permission is already
     * granted, or the device is older, nothing is saved here.
     */
    private void checkForOverLayPermissions() {
        // Permission if Needed
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, Constants.OVERLAY_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Runs on each start, including every return from another activity such as the settings
     * screens, so resetDailyAlarm is called many times over the activity's life.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Resetting or Checking if next Day's Alarm hasnt been set
        MyAlarmManager.getMyAlarmManager(this).resetDailyAlarm();

    }

    // Checking for Automatic Date Time
    private void checkForAutomaticDateTime(Fragment fragment,String tag) {
        // Reads AUTO_TIME with 0 as the fallback, so a missing setting counts as off. On 0 the
        // passed fragment is dropped and the warning shows. Choosing AGREE opens date settings,
        // and on return onActivityResult rebuilds the fragment from selectedNavItemId and runs
        // this check again. For example, with the setting off, picking All Tasks shows the
        // warning; once the user turns the setting on and comes back, AllTasksFragment is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int isAutomatic = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (isAutomatic == 0) {
                showWarningDialog();
            } else {
                replaceFragment(fragment,tag);
            }

        } else {
            // Devices below API 17 have no Settings.Global, so the same setting name is read from
            // Settings.System.
            int isAutomatic = Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (isAutomatic == 0) {
                showWarningDialog();
            } else {
                replaceFragment(fragment,tag);
            }

        }
    }

    // Show Warning That Asks To Enable Automatic Date & Time
    private void showWarningDialog() {
        // Not cancelable, so a back press or an outside tap cannot dismiss it; only a button click
        // can.
        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(false);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_warning, null);
        TextView warningMessage = (TextView) view.findViewById(R.id.warningMessage);
        warningMessage.setText("Please Enable 'Network Provided Automatic Date & Time' in your device Settings");
        Button confirmDialog = (Button) view.findViewById(R.id.confirmDialog);
        confirmDialog.setText("AGREE");
        builder.setContentHolder(new ViewHolder(view));
        builder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Cancel ends the activity. Confirm opens the system date settings with request
                // code 0, so on return onActivityResult replays the last drawer choice and checks
                // the setting again.
                switch (view.getId()) {
                    case R.id.cancelDialog:
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.confirmDialog:
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.dismiss();
                        break;
                }
            }
        });
        DialogPlus dialogPlus = builder.create();
        dialogPlus.show();
    }

    /**
     * With the drawer open, a back press only closes it. Otherwise the activity closes normally
     * once RATING_DIALOG_SHOWN is true; until then the rating dialog takes the press, and both of
     * its buttons end the activity themselves.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (isRatingDialogShown()){
                super.onBackPressed();
            }else{
                showRatingDialog();
            }
        }
    }

    // Show Rating Dialog
    private void showRatingDialog() {
        // Builds the dialog from dialog_rating_with_checkbox on a transparent window, so the
        // layout draws its own background. Both buttons dismiss the dialog and lead to finish():
        // Cancel directly, and Go To Store through goToPlayStore.
        AlertDialog.Builder quitDialog=new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_rating_with_checkbox, null);
        quitDialog.setView(view);
        final AlertDialog dialog = quitDialog.create();

        // Transparent Window Background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Custom Stuff In AlertDialog
        Button cancel=(Button)view.findViewById(R.id.btnCancel);
        Button goToStore=(Button)view.findViewById(R.id.btnGoToStore);
        final CheckBox cbRating=(CheckBox)view.findViewById(R.id.cbRatingDialog);

        // Set Click Listeners
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box saves false, so the dialog returns on the next back press that
                // would otherwise close the activity.
                PreferenceManager.getPreferenceManager(HomeActivity.this).setBoolPreferences(Constants.RATING_DIALOG_SHOWN, cbRating.isChecked());
                dialog.dismiss();
                finish();

            }
        });
        goToStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going to the store saves true whatever the checkbox shows.
                PreferenceManager.getPreferenceManager(HomeActivity.this).setBoolPreferences(Constants.RATING_DIALOG_SHOWN, true);
                dialog.dismiss();
                goToPlayStore();
            }
        });

        // The dialog width is the screen width in pixels minus 60, so a 1080-pixel screen gives
        // 1020; the attributes are set before show().
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width - 60;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    // Go To Play Store to Rate this App
    private void goToPlayStore() {
        // Tries the market: scheme first. When no installed app handles it, startActivity throws
        // ActivityNotFoundException and the web store page opens instead. NEW_TASK with CLEAR_TASK
        // starts the store in a fresh task. The finally block finishes this activity whichever
        // path ran, even if the fallback also throws.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }finally {
            finish();
        }
    }

    private Boolean isRatingDialogShown() {

        return PreferenceManager.getPreferenceManager(this).getBoolPreferences(Constants.RATING_DIALOG_SHOWN);
    }

    /**
     * Returns true without inflating a menu resource, so this activity adds no option items of its
     * own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the action_settings click without acting on it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * resultCode is ignored. For the overlay request, the saved ALLOW_POPUP value comes from
     * asking canDrawOverlays again, so it reflects the real state however the user left the
     * screen; below API 23 nothing is saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.OVERLAY_PERMISSION_REQUEST) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // You have permission
                    PreferenceManager.getPreferenceManager(this).setBoolPreferences(Constants.ALLOW_POPUP, true);
                }else {
                    PreferenceManager.getPreferenceManager(this).setBoolPreferences(Constants.ALLOW_POPUP, false);
                }
            }
        } else {
            // Any other request, including return from date settings, replays the choice held in
            // selectedNavItemId.
            if (selectedNavItemId == R.id.nav_today) {
                checkForAutomaticDateTime(new TodayFragment(),Constants.TODAYS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_all_tasks) {
                checkForAutomaticDateTime(new AllTasksFragment(),Constants.ALL_TASKS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_categories) {
                checkForAutomaticDateTime(new TagsFragment(),Constants.TASK_CATEGORIES);
            } else if (selectedNavItemId == R.id.nav_statistics) {
                checkForAutomaticDateTime(new StatisticsFragment(),Constants.STATISTICS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_settings) {
                checkForAutomaticDateTime(new SettingsFragment(),Constants.SETTINGS_FRAGMENT);
            } else if (selectedNavItemId == R.id.nav_share) {
                shareMyApp();
            } else if (selectedNavItemId == R.id.nav_feedback) {
                sendFeedBack();
            }else if (selectedNavItemId == R.id.nav_blog) {
                openBlog();
            }
        }
    }

    /**
     * Closing the drawer triggers onDrawerClosed, which does the switch; returning true marks the
     * item as selected. Tapping the same id again still replays it, and replaceFragment's tag
     * check then leaves the fragment in place.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        selectedNavItemId = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Sets the title first, so it changes even when no swap follows. An empty container gets add;
     * otherwise replace runs only when the shown fragment's tag differs from the new tag, ignoring
     * case, and a new fragment for the screen already shown is dropped. commit() schedules the
     * change rather than running it at once. Any exception in this block is caught and ignored, so
     * the event below is still logged.
     */
    private void replaceFragment(Fragment fragment,String tag){
        try {
            getSupportActionBar().setTitle(tag);
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            if (fragmentManager.findFragmentById(R.id.flContainer) == null) {
                mFragmentTransaction.add(R.id.flContainer, fragment,tag).commit();
            } else {
                if (!fragmentManager.findFragmentById(R.id.flContainer).getTag().equalsIgnoreCase(tag)) {
                    mFragmentTransaction.replace(R.id.flContainer, fragment,tag).commit();
                }
            }
        }catch (Exception e){

        }


        // Logged on every call, including calls that left the fragment unchanged. \W turns each
        // non-word character into an underscore, so "Today's Tasks" gives the event
        // "Replace_Fragment_Today_s_Tasks".
        Bundle bundle = new Bundle();
        bundle.putString("Replace_Fragment", "Fragment: " + tag + " has been selected from Navigation Drawer in HomeActivity");
        // Event names take letters, digits and underscores only, for example
        // "Replace_Fragment_All_Tasks".
        firebaseAnalytics.logEvent("Replace_Fragment_"+tag.replaceAll("\\W", "_"), bundle);
    }

    private void openBlog() {

        // Opens the page in whichever app handles ACTION_VIEW for an http link.
        Intent blogIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.sample-planner.example/how-it-works.html"));
        startActivity(blogIntent);

    }

    /**
     * Always shows a chooser, with plain text that includes MY_APP_URL.
     */
    private void shareMyApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this valuable app at: "+Constants.MY_APP_URL);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent,"Share To.."));
    }

    /**
     * The message/rfc822 type limits the chooser to apps that accept mail, and the address,
     * subject and body come prefilled.
     */
    private void sendFeedBack(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@sample-planner.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - DailySchedule");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Your feedbacks and suggestions are valuable to us..");
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Send Feedback..."));
    }


}
