/*
 * Shows a summary of past daily records: an arc with the average efficiency and a bar chart with
 * the percentage of completed tasks for each repeat type. On each onStart the counters are reset
 * and an async Realm transaction reads every DailyStatus dated at or before now. It skips days
 * with no tasks and adds efficiency and per-type totals and completed counts into this fragment's
 * fields. The success callback then reads those fields to set the arc and build the chart, so
 * drawBarChart only runs after the transaction has finished. The Realm opened in onCreateView is
 * closed in onDestroyView, and a pending transaction is cancelled in onDestroy. A toolbar menu
 * item opens the monthly statistics screen, and a tap-target prompt points at it while a stored
 * preference flag is true.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.ColorTemplates;
import com.dorvator.muhammad.dailyscheduleapp.activities.MonthlyStatisticsActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class StatisticsFragment extends Fragment {

    private BarChart barChart;
    private ArcProgress arcProgress;
    Realm realm;
    /**
     * Holds the sum of each counted day's efficiency, then the integer average passed to the arc;
     * for example, days of 80 and 61 give 141 / 2 = 70, with the remainder dropped.
     */
    int totalEfficiency =0;
    /**
     * Each total/comp pair holds, for one repeat type, the scheduled and completed task counts
     * summed over all counted days; drawBarChart turns each pair into a percentage.
     */
    long totalDaily = 0L, compDaily =0L, totalNever = 0L, compNever = 0L, totalWeekly = 0L, compWeekly = 0L ;
    long totalWeekdays = 0L, compWeekdays = 0L, totalWeekend = 0L, compWeekend = 0L ;
    long totalMonthly = 0L, compMonthly = 0L, totalYearly = 0L, compYearly =0L;

    /**
     * Kept so that onDestroy can cancel the transaction if it is still running when the fragment
     * goes away.
     */
    private RealmAsyncTask transaction;
    private TextView tvWait;
    FirebaseAnalytics firebaseAnalytics;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics,container, false);

        barChart = (BarChart) view.findViewById(R.id.barChart);
        arcProgress = (ArcProgress) view.findViewById(R.id.arc_progress);
        tvWait = (TextView) view.findViewById(R.id.tvWaitPlz);
        // This instance starts the async transaction and is closed in onDestroyView; a recreated
        // view opens a new one here.
        realm = Realm.getDefaultInstance();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The value is in milliseconds, so 20000 is 20 seconds.
        firebaseAnalytics.setMinimumSessionDuration(20000);

        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the monthly
        // statistics menu item would not appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running the statistics here rather than in onCreateView refreshes them each time the
        // fragment becomes visible again, for example after returning from the monthly screen.
        generateAllStatistics();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_statistics_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.monthlyStatistcs) {
            Intent intent = new Intent(getActivity(), MonthlyStatisticsActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);


            // Logging Firebase Event
            Bundle bundle = new Bundle();
            bundle.putString("Menu_Clicked", "Menu icon clicked to open Monthly Statistics Activity");
            firebaseAnalytics.logEvent("Monthly_stats_Menu_clicked", bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    private void generateAllStatistics() {

        // The wait label stays visible until onSuccess hides it; on error it stays visible with
        // different text.
        tvWait.setVisibility(View.VISIBLE);
        getDataForStatistics();
    }

    private void getDataForStatistics() {
        // execute runs on a background thread with its own Realm, which is the parameter that
        // hides the field of the same name, and writes into the shared counter fields; onSuccess
        // and onError are delivered back on the calling UI thread.
        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The stored date field is compared with the current time in milliseconds, so
                // records dated after now are left out.
                Date today = new Date(System.currentTimeMillis());

                RealmResults<DailyStatus> dailyStatuses = realm.where(DailyStatus.class)
                        .lessThanOrEqualTo("date", today.getTime())
                        .findAll();

                // The counters are reset on every run, so with no rows the chart and arc show
                // zeros.
                clearAllData();
                if(dailyStatuses != null && dailyStatuses.size()>0) {

                    int emptyTaskListDays = 0;
                    for(DailyStatus daily : dailyStatuses) {

                        // A day with an empty task list adds nothing to any counter and is also
                        // removed from the divisor of the average below.
                        if(daily.getTodaysTasksList().size() == 0) {
                            emptyTaskListDays++;
                            continue;
                        }

                        totalEfficiency+= daily.getTodaysEfficiency();

                        // Each label string selects one repeat type, and these seven types match
                        // the seven bars that drawBarChart builds in the same order.
                        totalDaily += daily.getCountOfTotalTaskType("Daily");
                        compDaily += daily.getCountOfCompTaskType("Daily");
                        totalNever += daily.getCountOfTotalTaskType("Never Repeat");
                        compNever += daily.getCountOfCompTaskType("Never Repeat");
                        totalWeekly += daily.getCountOfTotalTaskType("Weekly");
                        compWeekly += daily.getCountOfCompTaskType("Weekly");
                        totalWeekdays += daily.getCountOfTotalTaskType("Week Days");
                        compWeekdays += daily.getCountOfCompTaskType("Week Days");
                        totalWeekend += daily.getCountOfTotalTaskType("Weekend");
                        compWeekend += daily.getCountOfCompTaskType("Weekend");
                        totalMonthly += daily.getCountOfTotalTaskType("Monthly");
                        compMonthly += daily.getCountOfCompTaskType("Monthly");
                        totalYearly += daily.getCountOfTotalTaskType("Yearly");
                        compYearly += daily.getCountOfCompTaskType("Yearly");

                    }

                    // For example, 10 matching records of which 3 have no tasks give 7 days to
                    // average over.
                    int totalValidDays = dailyStatuses.size()-emptyTaskListDays;

                    // Averaging the efficiency over the days that have tasks.
                    totalEfficiency /= totalValidDays;

                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                tvWait.setVisibility(View.GONE);
                // totalEfficiency already holds the average here, because execute divided it
                // before this callback runs.
                arcProgress.setProgress(totalEfficiency);
                drawBarChart();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The arc and chart are left as they were; only the wait label text changes.
                tvWait.setText("Statistics Data Not Found... ");
            }
        });

    }

    /**
     * Builds seven bars at fixed x indexes 0 to 6 (Daily, Never, Weekly, Weekday, Weekend,
     * Monthly, Yearly), each with a label in the same position. A type with no tasks gets 0, which
     * also keeps the division from running with a zero total. Percentages use long integer
     * division; for example, 7 completed of 9 weekly tasks gives 700 / 9 = 77.
     */
    private void drawBarChart() {


        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        if(totalDaily>0)
        {
            entries.add(new BarEntry((compDaily * 100L)/ totalDaily, 0));
            labels.add("Daily");
        } else {
            entries.add(new BarEntry(0, 0));
            labels.add("Daily");
        }

        if(totalNever>0) {
            labels.add("Never");
            entries.add(new BarEntry((compNever * 100L)/ totalNever, 1));
        } else {
            labels.add("Never");
            entries.add(new BarEntry(0, 1));
        }

        if(totalWeekly >0) {
            entries.add(new BarEntry((compWeekly * 100L)/totalWeekly, 2));
            labels.add("Weekly");
        } else {
            entries.add(new BarEntry(0, 2));
            labels.add("Weekly");
        }

        if(totalWeekdays >0) {
            entries.add(new BarEntry((compWeekdays * 100L)/totalWeekdays, 3));
            labels.add("Weekday");
        }else {
            entries.add(new BarEntry(0, 3));
            labels.add("Weekday");
        }

        if(totalWeekend > 0) {
            entries.add(new BarEntry((compWeekend * 100L)/totalWeekend, 4));
            labels.add("Weekend");
        }else {
            entries.add(new BarEntry(0, 4));
            labels.add("Weekend");
        }

        if(totalMonthly>0) {
            entries.add(new BarEntry((compMonthly * 100L)/totalMonthly, 5));
            labels.add("Monthly");
        }else {
            entries.add(new BarEntry(0, 5));
            labels.add("Monthly");
        }

        if(totalYearly>0) {
            entries.add(new BarEntry((compYearly * 100L)/totalYearly, 6));
            labels.add("Yearly");
        }else {
            entries.add(new BarEntry(0, 6));
            labels.add("Yearly");
        }

        BarDataSet barDataSet = new BarDataSet(entries, "Tasks Types");
        // The labels list is matched to entries by index, so the order of labels must follow the x
        // index order used above.
        BarData barData = new BarData(labels, barDataSet);

        // When there are several colors, the bars use them in turn.
        barDataSet.setColors(ColorTemplates.BAR_CHART_COLORS);

        barChart.setData(barData);
        barChart.setDescription("");
        // With Y scaling off, a pinch zoom only stretches the chart sideways.
        barChart.setScaleYEnabled(false);
        barChart.animateY(2000);
        barChart.setDrawValueAboveBar(true);

        // Legends Properties.
        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setTextSize(10f);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(5f);
    }

    /**
     * Resets all fifteen counters; the fields outlive each run, so without this the += in execute
     * would add the same records again on every onStart.
     */
    private void clearAllData() {

        totalEfficiency =0;
        totalDaily = 0L;
        compDaily =0L;
        totalNever = 0L;
        compNever = 0L;
        totalWeekly = 0L;
        compWeekly = 0L ;
        totalWeekdays = 0L;
        compWeekdays = 0L;
        totalWeekend = 0L;
        compWeekend = 0L ;
        totalMonthly = 0L;
        compMonthly = 0L;
        totalYearly = 0L;
        compYearly =0L;

    }

    @Override
    public void onDestroyView() {
        // Closed here, with the view, because onCreateView opens a new instance each time the view
        // is rebuilt.
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only a transaction that is still pending is cancelled, and the reference is dropped
        // afterwards.
        if(transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A stored true means the prompt should still be shown; the hide listener below writes
        // false once the prompt has been dismissed.
        boolean showMonthlyPrompt = PreferenceManager.getPreferenceManager(getActivity())
                .getBoolPreferences("monthlyStatsPromptShown");

        if(showMonthlyPrompt) {
            showMonthlyStatsPrompt();
        }
    }

    private void showMonthlyStatsPrompt() {

        // The prompt is anchored to the toolbar's child view at index 2.
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setFocalColour(getResources().getColor(R.color.white_color))
                .setBackgroundColour(getResources().getColor(R.color.colorAccent))
                .setPrimaryText("Monthly Statistics")
                .setSecondaryText("Tap here to check your monthly statistics.")
                .setIconDrawable(getResources().getDrawable(R.drawable.menu_icon_monthly_statistics))
                .setIconDrawableColourFilter(getResources().getColor(R.color.colorAccent))
                .setTarget(((Toolbar)getActivity().findViewById(R.id.toolbar)).getChildAt(2))

                .setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
                    @Override
                    public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

                    }

                    @Override
                    public void onHidePromptComplete() {
                        // Clearing the flag after the hide animation ends stops the prompt from
                        // being shown on later resumes.
                        PreferenceManager.getPreferenceManager(getActivity()).
                                setBoolPreferences("monthlyStatsPromptShown", false);
                    }
                })
                .show();
    }
}
