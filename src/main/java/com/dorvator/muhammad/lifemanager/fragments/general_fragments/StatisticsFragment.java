/*
 * Shows the user's task-completion statistics: an arc with the average daily efficiency and a bar
 * chart of completion percentage for each of seven repeat types. onStart launches an asynchronous
 * Realm transaction that walks every DailyStatus dated up to now and sums the per-type totals and
 * completed counts into this fragment's fields. Its success callback then feeds those same fields
 * to the arc and to drawBarChart, so the fields are the shared state between the two phases. A
 * menu item opens the monthly statistics screen, and a one-time tap-target prompt points at it
 * until its preference flag is stored.
 */
package com.dorvator.muhammad.lifemanager.fragments.general_fragments;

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
import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.ColorTemplates;
import com.dorvator.muhammad.dailyscheduleapp.activities.MonthlyStatisticsActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.DailyStatus;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class StatisticsFragment extends Fragment {
    private BarChart barChart;
    private TextView tvWait;
    private RealmAsyncTask transaction;
    private ArcProgress arcProgress;
    Realm realm;
    /**
     * Holds the sum of the days' efficiencies while the transaction runs, and their integer
     * average once it finishes.
     */
    int totalEfficiency = 0;
    long totalDaily = 0;
    /**
     * Each total/comp pair counts all tasks of one repeat type and the completed ones among them,
     * summed over every day that had tasks.
     */
    long compDaily = 0;

    long totalNever = 0;
    long compNever = 0;

    long totalWeekly = 0;
    long compWeekly = 0;

    long totalWeekdays = 0;
    long compWeekdays = 0;

    long totalWeekend = 0;
    long compWeekend = 0;

    long totalMonthly = 0;
    long compMonthly = 0;

    long totalYearly = 0;
    long compYearly = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        barChart = (BarChart) view.findViewById(R.id.barChart);
        arcProgress = (ArcProgress) view.findViewById(R.id.arc_progress);
        tvWait = (TextView)view.findViewById(R.id.tvWaitPlz);
        // Opened here and closed in onDestroyView; the async transaction body gets its own Realm
        // parameter instead of using this instance.
        realm = Realm.getDefaultInstance();

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running from onStart recomputes the statistics every time the fragment becomes visible
        // again, which is why the sums are reset before each pass.
        generateAllStatistics();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_statistics_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.monthlyStatistcs) {
            Intent monthlyStatActivity = new Intent(getActivity(), MonthlyStatisticsActivity.class);
            startActivity(monthlyStatActivity);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
        }
        // The superclass is called for every item, including the monthly statistics one after its
        // activity has been started.
        return super.onOptionsItemSelected(item);
    }

    private void generateAllStatistics() {
        tvWait.setVisibility(View.VISIBLE);
        getDataForStatistics();
    }

    private void getDataForStatistics() {

        // The handle is kept so onDestroy can cancel a computation that is still pending.
        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Date todaysDate = new Date(System.currentTimeMillis());
                // Only rows whose date value is at or before the current time are read, so days
                // stored for the future are left out.
                RealmResults<DailyStatus> dailyStatusList = realm.where(DailyStatus.class).lessThanOrEqualTo("date", todaysDate.getTime()).findAll();

                // With no rows nothing is changed here, and onSuccess still draws from the current
                // field values, which are all zero on a first run.
                if (dailyStatusList != null && dailyStatusList.size() > 0) {

                    int emptyTaskListDays = 0;
                    // Without this reset a second onStart would add onto the sums left by the
                    // previous pass.
                    clearAllData();
                    for (DailyStatus dailyStatus : dailyStatusList) {

                        // Days with an empty task list add nothing and are counted so they can be
                        // taken out of the averaging divisor.
                        if (dailyStatus.getTodaysTasksList().size() == 0) {
                            emptyTaskListDays++;
                        } else {
                            totalEfficiency += dailyStatus.getTodaysEfficiency();
                            totalDaily += dailyStatus.getCountOfTotalTaskType("Daily");
                            compDaily += dailyStatus.getCountOfCompTaskType("Daily");

                            totalNever += dailyStatus.getCountOfTotalTaskType("Never Repeat");
                            compNever += dailyStatus.getCountOfCompTaskType("Never Repeat");

                            totalWeekly += dailyStatus.getCountOfTotalTaskType("Weekly");
                            compWeekly += dailyStatus.getCountOfCompTaskType("Weekly");

                            totalWeekdays += dailyStatus.getCountOfTotalTaskType("Week Days");
                            compWeekdays += dailyStatus.getCountOfCompTaskType("Week Days");

                            totalWeekend += dailyStatus.getCountOfTotalTaskType("Weekend");
                            compWeekend += dailyStatus.getCountOfCompTaskType("Weekend");

                            totalMonthly += dailyStatus.getCountOfTotalTaskType("Monthly");
                            compMonthly += dailyStatus.getCountOfCompTaskType("Monthly");

                            totalYearly += dailyStatus.getCountOfTotalTaskType("Yearly");
                            compYearly += dailyStatus.getCountOfCompTaskType("Yearly");

                        }
                    }
                    // Example: three rows, one empty, efficiencies 80 and 60 give a sum of 140
                    // over two days, so the arc shows 70.
                    int totalDays = dailyStatusList.size() - emptyTaskListDays;
                    totalEfficiency = totalEfficiency / totalDays;
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                tvWait.setVisibility(View.GONE);
                arcProgress.setProgress(totalEfficiency);
                drawBarChart();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure the wait text stays visible and shows this message, and neither the
                // arc nor the chart is updated.
                tvWait.setText("Statistics Data Not Found... ");
            }
        });


    }

    /**
     * Always builds seven bars, one per repeat type, at fixed x indexes 0 to 6, with labels added
     * in the same order. Each value is the integer completion percentage, for example 3 of 4 Daily
     * tasks gives 300 / 4 = 75, and a type with no tasks gets a zero bar so the index–label
     * pairing stays aligned.
     */
    private void drawBarChart() {

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> labels = new ArrayList<String>();

        if (totalDaily > 0) {
            entries.add(new BarEntry((compDaily * 100) / totalDaily, 0));
            labels.add("Daily");
        } else {
            entries.add(new BarEntry(0, 0));
            labels.add("Daily");
        }

        if (totalNever > 0) {
            labels.add("Never");
            entries.add(new BarEntry((compNever * 100) / totalNever, 1));
        } else {
            labels.add("Never");
            entries.add(new BarEntry(0, 1));
        }

        if (totalWeekly > 0) {
            entries.add(new BarEntry((compWeekly * 100) / totalWeekly, 2));
            labels.add("Weekly");
        } else {
            entries.add(new BarEntry(0, 2));
            labels.add("Weekly");
        }

        if (totalWeekdays > 0) {
            entries.add(new BarEntry((compWeekdays * 100) / totalWeekdays, 3));
            labels.add("Weekday");
        } else {
            entries.add(new BarEntry(0, 3));
            labels.add("Weekday");
        }

        if (totalWeekend > 0) {
            entries.add(new BarEntry((compWeekend * 100) / totalWeekend, 4));
            labels.add("Weekend");
        } else {
            entries.add(new BarEntry(0, 4));
            labels.add("Weekend");
        }

        if (totalMonthly > 0) {
            entries.add(new BarEntry((compMonthly * 100) / totalMonthly, 5));
            labels.add("Monthly");
        } else {
            entries.add(new BarEntry(0, 5));
            labels.add("Monthly");
        }

        if (totalYearly > 0) {
            entries.add(new BarEntry((compYearly * 100) / totalYearly, 6));
            labels.add("Yearly");
        } else {
            entries.add(new BarEntry(0, 6));
            labels.add("Yearly");
        }

        BarDataSet barDataSet = new BarDataSet(entries, "Tasks Types");

        // The label list serves as the x values, so label i names the entry created with index i.
        BarData data = new BarData(labels, barDataSet);
        barDataSet.setColors(ColorTemplates.BAR_CHART_COLORS);
        barChart.setData(data);
        barChart.setDescription("");
        // Vertical zoom is turned off so the percentage axis keeps its scale.
        barChart.setScaleYEnabled(false);

        // The bars rise over 2000 ms whenever the chart is drawn.
        barChart.animateY(2000);
        barChart.setDrawValueAboveBar(true);
        Legend l = barChart.getLegend();
        l.setEnabled(true);
        l.setTextSize(10f);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(10f);
        l.setFormToTextSpace(5f);

    }

    /**
     * Sets every accumulator back to zero so each pass starts clean.
     */
    private void clearAllData() {
        totalEfficiency = 0;
        totalDaily = 0;
        compDaily = 0;

        totalNever = 0;
        compNever = 0;

        totalWeekly = 0;
        compWeekly = 0;

        totalWeekdays = 0;
        compWeekdays = 0;

        totalWeekend = 0;
        compWeekend = 0;

        totalMonthly = 0;
        compMonthly = 0;

        totalYearly = 0;
        compYearly = 0;

    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onCreateView; a recreated view opens a fresh one.
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling a pending transaction stops its callbacks from being delivered after the
        // fragment is gone.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager manager = PreferenceManager.getPreferenceManager(getActivity());
        // The prompt is shown on each resume while this flag reads false.
        boolean promptShown = manager.getBoolPreferences("monthlyStatsPromptShown");
        if (!promptShown) {
            showMonthlyStatsPrompt();
        }
    }

    private void showMonthlyStatsPrompt() {

        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setFocalColour(getResources().getColor(R.color.white_color));
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorAccent));
        promptBuilder.setPrimaryText("Monthly Statistics");
        promptBuilder.setSecondaryText("Tap here to check your monthly statistics.");
        promptBuilder.setIconDrawable(getResources().getDrawable(R.drawable.menu_icon_monthly_statistics));

        promptBuilder.setIconDrawableColourFilter(getResources().getColor(R.color.colorAccent));

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The prompt points at the toolbar's child view at index 2.
        promptBuilder.setTarget(toolbar.getChildAt(2));

        promptBuilder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener(){
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // The flag is stored once the prompt has finished hiding, whether or not the
                // target was tapped, so the prompt is not shown again.
                PreferenceManager.getPreferenceManager(getActivity()).setBoolPreferences("monthlyStatsPromptShown",true);
            }
        });

        promptBuilder.show();
    }


}
