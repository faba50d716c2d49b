/*
 * Plots, for a chosen month, the daily efficiency stored in each DailyStatus record as a smoothed
 * line, with one point per record in date order. calendar holds the chosen date, and onStart, the
 * arrows and the picker derive a month key from it and call fetchMonthlyStatistics. The background
 * transaction fills fresh local lists. Its success callback then moves them into the entries and
 * xValues fields that drawLineChart reads. The main thread reads those local lists only in that
 * callback.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlyLinechartFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private LineChart lineChart;
    Realm realm;
    /**
     * Points and x labels shown by the chart; both are refilled in place by the success callback
     * and stay the same length, one label per entry index.
     */
    private ArrayList<Entry> entries;
    private ArrayList<String> xValues;
    private RealmAsyncTask transaction;
    TextView tvMonth;
    ImageView ivPrev, ivNext;
    Calendar calendar;


    public MonthlyLinechartFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monthly_linechart, container, false);
        lineChart = (LineChart) v.findViewById(R.id.monthlyLineChart);
        entries = new ArrayList<>();
        xValues = new ArrayList<>();
        tvMonth = (TextView) v.findViewById(R.id.tvSelectedMonth);
        ivNext = (ImageView) v.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) v.findViewById(R.id.ivPrevMonth);
        realm = Realm.getDefaultInstance();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        // Set only when the view is created, so onStart keeps showing the month last chosen.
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
        if (view.getId() == R.id.tvSelectedMonth) {
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show(getActivity().getFragmentManager(), "DatePicker");
        } else if (view.getId() == R.id.ivNextMonth) {
            // From 31 January one step forward clamps to the last day of February; only month and
            // year reach the query.
            calendar.add(Calendar.MONTH, 1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        } else if (view.getId() == R.id.ivPrevMonth) {
            calendar.add(Calendar.MONTH, -1);
            String time = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
            fetchMonthlyStatistics(time.substring(3));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }


    private void fetchMonthlyStatistics(final String time) {
        tvMonth.setText(time);
        // Only the newest query is kept pending, so an older month's callback does not redraw the
        // chart.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
        // New lists per request, captured by both callbacks, so each transaction writes only its
        // own points and a cancelled one adds nothing to what is shown.
        final ArrayList<Entry> monthEntries = new ArrayList<>();
        final ArrayList<String> monthXValues = new ArrayList<>();
        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DailyStatus> realmResults = realm.where(DailyStatus.class).contains("statusDate", time)
                        .findAllSorted("date", Sort.ASCENDING);
                if (realmResults != null && realmResults.size() > 0) {

                    for (int i = 0; i < realmResults.size(); i++) {
                        DailyStatus dailyStatus = realmResults.get(i);
                        // The x index is the record's position in the sorted results, not its day:
                        // records for the 3rd and the 10th become indexes 0 and 1.
                        monthEntries.add(new Entry(dailyStatus.getTodaysEfficiency(), i));
                        // The label is the first two characters of statusDate.
                        monthXValues.add(dailyStatus.getStatusDate().substring(0, 2));

                    }

                } else {
                    // With no records a single zero point labelled 0 is plotted, so this path
                    // always hands the chart at least one point.
                    monthEntries.add(new Entry(0, 0));
                    monthXValues.add("0");
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Realm calls this on the thread that started the transaction. Both lists are
                // emptied before they take the month's points, so the previous month's do not
                // remain.
                clearAllValues();
                entries.addAll(monthEntries);
                xValues.addAll(monthXValues);
                drawLineChart();
            }
        });
    }


    private void drawLineChart() {
        try {
            // A LineData is built only when both lists hold something; otherwise the chart is
            // cleared.
            if (entries.size() > 0 && xValues.size() > 0) {
                LineDataSet set = new LineDataSet(entries, "Success Rates");
                // Draws a smoothed curve through the points instead of straight segments.
                set.setDrawCubic(true);
                set.setColors(ColorTemplate.COLORFUL_COLORS);
                LineData lineData = new LineData(xValues, set);
                lineChart.setData(lineData);
                lineChart.setDescription("Success Rates");
                lineChart.animateY(2000);
                lineChart.setActivated(false);
                // Zoom is off on both axes, so all of the month's points stay in view.
                lineChart.setScaleXEnabled(false);
                lineChart.setScaleYEnabled(false);
            } else {
                lineChart.clear();
            }

        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void clearAllValues() {
        xValues.clear();
        entries.clear();
    }


    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the success callback from refilling the lists and drawing after
        // the fragment is destroyed.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }
}
