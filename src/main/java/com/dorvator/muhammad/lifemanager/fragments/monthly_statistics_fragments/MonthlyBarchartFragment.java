/*
 * Shows a bar chart of the percentage of completed tasks for each task type over one month of
 * DailyStatus records. The month is held in calendar, which starts at the current time when the
 * view is made and moves with the arrow buttons or the date picker. Each move, and each onStart,
 * calls fetchMonthlyStatistics with the formatted date minus its first three characters. That
 * method runs an asynchronous Realm query whose execute block zeroes and refills the fourteen
 * count fields, and its success callback calls drawBarChart, which turns those fields into seven
 * bars. The Realm opened in onCreateView is closed in onDestroyView, and a pending query is
 * cancelled in onDestroy.
 */
package com.dorvator.muhammad.lifemanager.fragments.monthly_statistics_fragments;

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
import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.ColorTemplates;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.realm_db_models.DailyStatus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlyBarchartFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    TextView tvMonth;
    ImageView ivNext, ivPrev;
    Calendar calendar;
    Realm realm;

    /**
     * Handle of the latest asynchronous query, kept so that a newer fetch or onDestroy can cancel
     * it.
     */
    private RealmAsyncTask transaction;

    /**
     * Per-type sums of getCountOfTotalTaskType (total*) and getCountOfCompTaskType (comp*) over
     * every matching DailyStatus. They are written inside the transaction's execute block and read
     * by drawBarChart once onSuccess runs.
     */
    long totalDaily = 0, compDaily = 0;
    long totalNever = 0, compNever = 0;
    long totalWeekly = 0, compWeekly = 0;
    long totalWeekdays = 0, compWeekdays = 0;
    long totalWeekend = 0, compWeekend = 0;
    long totalMonthly = 0, compMonthly = 0;
    long totalYearly = 0, compYearly = 0;
    private BarChart barChart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_barchart, container, false);



        tvMonth = (TextView) view.findViewById(R.id.tvSelectedMonth);

        ivNext = (ImageView) view.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) view.findViewById(R.id.ivPrevMonth);

        barChart = (BarChart) view.findViewById(R.id.monthlyBarChart);

        // Opened once per created view and closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // Created here rather than in onCreate, so each new view starts again at the current
        // month; onStart reads it, which relies on onViewCreated having run first.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return to the fragment, and reloads whichever month
        // calendar holds at that moment.
        fetchCalendarMonthStatistics();
    }

    private void fetchCalendarMonthStatistics() {
        // substring(3) drops the first three characters of the formatted date; the rest is both
        // the text shown in tvMonth and the key searched for inside statusDate.
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }



    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvSelectedMonth) {
            // Opens the picker on the calendar's current date; the chosen date comes back through
            // onDateSet.
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show(getActivity().getFragmentManager(), "DatePicker");
        }

        else if (v.getId() == R.id.ivNextMonth) {
            // Calendar.add keeps the day inside the new month, so 31 January plus one month gives
            // the last day of February rather than a date in March.
            calendar.add(Calendar.MONTH,1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        }

        else if (v.getId() == R.id.ivPrevMonth) {
            calendar.add(Calendar.MONTH,-1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        }
    }


    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day){
        calendar.set(Calendar.YEAR, year);
        // month arrives in the same zero-based form as Calendar.MONTH, because the picker was
        // seeded with calendar.get(Calendar.MONTH).
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }

    private void fetchMonthlyStatistics(final String time) {

        // The label changes at once, before the query has finished.
        tvMonth.setText(time);


        // Stops an earlier query that is still running before a new one is started for the newly
        // chosen month.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }

        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // contains matches the key anywhere within statusDate, not only at its start.
                RealmResults<DailyStatus> results = realm.where(DailyStatus.class)
                        .contains("statusDate", time)
                        .findAll();

                // Zeroes the sums before adding; without this, a second fetch would add onto the
                // previous month's totals.
                clearAllValues();

                if (results != null && results.size() > 0) {
                    for (DailyStatus dailyStatus: results) {
                        // Each type string is passed to both count methods; a task type not among
                        // these seven strings never reaches the chart.
                        totalDaily = totalDaily + dailyStatus.getCountOfTotalTaskType("Daily");
                        compDaily = compDaily + dailyStatus.getCountOfCompTaskType("Daily");

                        totalNever = totalNever + dailyStatus.getCountOfTotalTaskType("Never Repeat");
                        compNever  = compNever  + dailyStatus.getCountOfCompTaskType("Never Repeat");

                        totalWeekly = totalWeekly + dailyStatus.getCountOfTotalTaskType("Weekly");
                        compWeekly = compWeekly + dailyStatus.getCountOfCompTaskType("Weekly");

                        totalWeekdays = totalWeekdays + dailyStatus.getCountOfTotalTaskType("Week Days");
                        compWeekdays = compWeekdays + dailyStatus.getCountOfCompTaskType("Week Days");

                        totalWeekend = totalWeekend + dailyStatus.getCountOfTotalTaskType("Weekend");
                        compWeekend = compWeekend + dailyStatus.getCountOfCompTaskType("Weekend");

                        totalMonthly = totalMonthly + dailyStatus.getCountOfTotalTaskType("Monthly");
                        compMonthly = compMonthly + dailyStatus.getCountOfCompTaskType("Monthly");

                        totalYearly = totalYearly + dailyStatus.getCountOfTotalTaskType("Yearly");
                        compYearly = compYearly + dailyStatus.getCountOfCompTaskType("Yearly");
                    }
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs on the thread that started the transaction, after execute has filled the
                // sums.
                drawBarChart();
            }
        });
    }

    /**
     * Builds one bar per task type at fixed x indices 0 to 6, with xValues holding each label at
     * the same position. A type's value is comp*100/total in long arithmetic, so it is truncated:
     * 2 completed out of 3 gives 200/3 = 66. A type whose total is 0 gets a bar of 0 instead of a
     * division by zero.
     */
    private void drawBarChart() {


        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();


        //0
        if (totalDaily > 0) {
            entries.add(new BarEntry((compDaily*100)/totalDaily, 0));
            xValues.add("Daily");
        }
        else {
            entries.add(new BarEntry(0f, 0));
            xValues.add("Daily");
        }

        //1
        if (totalNever > 0) {
            // The label reads Never, while the type string queried is Never Repeat.
            xValues.add("Never");
            entries.add(new BarEntry((compNever*100)/totalNever, 1));
        } else {
            xValues.add("Never");
            entries.add(new BarEntry(0f, 1));
        }

        //2
        if (totalWeekly > 0) {
            entries.add(new BarEntry((compWeekly*100)/totalWeekly, 2));
            xValues.add("Weekly");
        }
        else {
            entries.add(new BarEntry(0f, 2));
            xValues.add("Weekly");
        }

        //3
        if (totalWeekdays > 0) {
            entries.add(new BarEntry((compWeekdays*100)/totalWeekdays, 3));
            xValues.add("Weekday");
        }
        else {
            entries.add(new BarEntry(0f, 3));
            xValues.add("Weekday");
        }

        //4
        if (totalWeekend > 0) {
            entries.add(new BarEntry((compWeekend*100)/totalWeekend, 4));
            xValues.add("Weekend");
        }
        else {
            entries.add(new BarEntry(0f, 4));
            xValues.add("Weekend");
        }

        //5
        if (totalMonthly > 0) {
            entries.add(new BarEntry((compMonthly*100)/totalMonthly, 5));
            xValues.add("Monthly");
        }
        else {
            entries.add(new BarEntry(0f, 5));
            xValues.add("Monthly");
        }

        //6
        if (totalYearly > 0) {
            entries.add(new BarEntry((compYearly*100)/totalYearly, 6));
            xValues.add("Yearly");
        }
        else {
            entries.add(new BarEntry(0f, 6));
            xValues.add("Yearly");

        }

        // BarData pairs each label in xValues with the entry at the same index, so both lists must
        // keep the same length and order.
        BarDataSet dataSet = new BarDataSet(entries, "Tasks Types");
        BarData data = new BarData(xValues, dataSet);

        dataSet.setColors(ColorTemplates.BAR_CHART_COLORS);
        barChart.setData(data);
        barChart.setDescription(""); // set the description
        // Vertical zoom is turned off; animateY grows the bars over 2000 ms.
        barChart.setScaleYEnabled(false);
        barChart.animateY(2000);
        barChart.setDrawValueAboveBar(true);

        Legend legend = barChart.getLegend();

        legend.setEnabled(true);
        legend.setTextSize(10f);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(10f); // set the size of the legend forms/shapes
        legend.setFormToTextSpace(5f);

    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onCreateView; a recreated view opens a new one.
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A query still pending when the fragment is destroyed is cancelled, and its handle is
        // dropped.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }



    /**
     * Resets all fourteen sums; called at the start of every query's execute block.
     */
    private void clearAllValues() {
        totalDaily = 0; compDaily = 0;
        totalNever = 0; compNever = 0;
        totalWeekly = 0; compWeekly = 0;
        totalWeekdays = 0; compWeekdays = 0;
        totalWeekend = 0; compWeekend = 0;
        totalMonthly = 0; compMonthly = 0;
        totalYearly = 0; compYearly = 0;
    }


}
