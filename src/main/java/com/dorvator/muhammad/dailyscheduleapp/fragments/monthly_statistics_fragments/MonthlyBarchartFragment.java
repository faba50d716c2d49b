/*
 * Shows, for a chosen month, what percentage of tasks of each repeat type were completed, as a
 * seven-bar chart. The chosen date lives in calendar. onStart, the arrow buttons and the date
 * picker each format it, drop its first three characters to get a month key, and call
 * fetchMonthlyStatistics. That method sums total and completed counts into the fourteen long
 * fields inside a background Realm transaction. Its success callback then calls drawBarChart,
 * which turns each pair of sums into a percentage bar.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.monthly_statistics_fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.ColorTemplates;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlyBarchartFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private BarChart barChart;
    Realm realm;
    private RealmAsyncTask transaction;
    TextView tvMonth;
    ImageView ivPrev, ivNext;
    Calendar calendar;


    /**
     * Running sums per task type: total* adds getCountOfTotalTaskType and comp* adds
     * getCountOfCompTaskType over the month's records. They are written inside the transaction and
     * read by drawBarChart.
     */
    long totalDaily = 0;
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

    public MonthlyBarchartFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monthly_barchart, container, false);
        tvMonth = (TextView) v.findViewById(R.id.tvSelectedMonth);
        ivNext = (ImageView) v.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) v.findViewById(R.id.ivPrevMonth);
        barChart = (BarChart) v.findViewById(R.id.monthlyBarChart);
        // Opened here and closed in onDestroyView, so each created view has its own Realm
        // instance.
        realm = Realm.getDefaultInstance();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        // calendar is set to now only when the view is created; onStart reads it without resetting
        // it, so a restarted fragment shows the month last chosen rather than the current one.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
    }

    @Override
    public void onStart() {
        super.onStart();
        fetchCalendarMonthStatistics();
    }

    private void fetchCalendarMonthStatistics() {
        // Drop the leading day so only the month and year are matched
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tvSelectedMonth){
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this,calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show(getActivity().getFragmentManager(),"DatePicker");
        }else if (view.getId()==R.id.ivNextMonth){
            // Calendar.add clamps the day when the target month is shorter: from 31 January one
            // step forward gives the last day of February. Only the month and year reach the
            // query, so the clamped day does not change the result.
            calendar.add(Calendar.MONTH,1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        }else if (view.getId ()== R.id.ivPrevMonth){
            calendar.add(Calendar.MONTH,-1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker reports a zero-based month, the same scale as Calendar.MONTH, so it is stored
        // unchanged; the day is kept so the next picker opens on it.
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }


    private void fetchMonthlyStatistics(final String time) {
        tvMonth.setText(time);
        // A still-pending earlier query is cancelled before a new one starts, so only the newest
        // query is left in transaction.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // contains is a substring match on the statusDate text, so every record whose date
                // string includes the month key is summed; no date-range comparison is made.
                RealmResults<DailyStatus> realmResults = realm.where(DailyStatus.class).contains("statusDate", time).findAll();
                // Sums are reset at the start of every run, so a month with no records leaves all
                // fields at zero and every bar draws as 0.
                clearAllValues();

                if (realmResults != null && realmResults.size() > 0) {
                    for (DailyStatus dailyStatus : realmResults) {
                        // The lookup keys must match the type names DailyStatus counts; the chart
                        // labels in drawBarChart are separate and can differ, as Never Repeat is
                        // shown as Never.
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
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Called only on success, so a cancelled query leaves the previous chart on
                // screen.
                drawBarChart();
            }
        });
    }

    /**
     * Builds one bar per task type at fixed x indexes 0 to 6, always in the same order, filling
     * yValues and xValues together so index i of one matches index i of the other.
     */
    private void drawBarChart() {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();

        if (totalDaily > 0) {
            // Whole percent by long division, which truncates: 7 done out of 9 gives 700 / 9 = 77.
            // Multiplying first keeps the value that 7 / 9 * 100 would lose to 0.
            yValues.add(new BarEntry((compDaily * 100 / totalDaily), 0));
            xValues.add("Daily");
        } else {
            // A type with no tasks gets a zero bar rather than being skipped, which keeps all
            // seven indexes and avoids dividing by zero.
            yValues.add(new BarEntry(0, 0));
            xValues.add("Daily");
        }

        if (totalNever > 0) {
            xValues.add("Never");
            yValues.add(new BarEntry((compNever * 100 / totalNever), 1));
        } else {
            xValues.add("Never");
            yValues.add(new BarEntry(0, 1));
        }


        if (totalWeekly > 0) {
            yValues.add(new BarEntry((compWeekly * 100 / totalWeekly), 2));
            xValues.add("Weekly");
        } else {
            yValues.add(new BarEntry(0, 2));
            xValues.add("Weekly");
        }

        if (totalWeekdays > 0) {
            yValues.add(new BarEntry((compWeekdays * 100 / totalWeekdays), 3));
            xValues.add("Weekday");
        } else {
            yValues.add(new BarEntry(0, 3));
            xValues.add("Weekday");
        }

        if (totalWeekend > 0) {
            yValues.add(new BarEntry((compWeekend * 100 / totalWeekend), 4));
            xValues.add("Weekend");
        } else {
            yValues.add(new BarEntry(0, 4));
            xValues.add("Weekend");
        }

        if (totalMonthly > 0) {
            yValues.add(new BarEntry((compMonthly * 100 / totalMonthly), 5));
            xValues.add("Monthly");
        } else {
            yValues.add(new BarEntry(0, 5));
            xValues.add("Monthly");
        }

        if (totalYearly > 0) {
            yValues.add(new BarEntry((compYearly * 100 / totalYearly), 6));
            xValues.add("Yearly");
        } else {
            yValues.add(new BarEntry(0, 6));
            xValues.add("Yearly");
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "Tasks Types");
        // BarData pairs each label in xValues with the entry of the same x index.
        BarData barData = new BarData(xValues, barDataSet);
        barDataSet.setColors(ColorTemplates.BAR_CHART_COLORS);
        barChart.setData(barData);
        barChart.setDescription("");
        barChart.setScaleYEnabled(false);
        barChart.animateY(2000);
        barChart.setDrawValueAboveBar(true);
        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setTextSize(10f);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(5f);


    }


    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling a pending query stops its success callback from drawing after the fragment is
        // destroyed.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }

    /**
     * Zeroes all fourteen sums, so counts from the previously shown month never carry into the
     * next.
     */
    private void clearAllValues() {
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
}
