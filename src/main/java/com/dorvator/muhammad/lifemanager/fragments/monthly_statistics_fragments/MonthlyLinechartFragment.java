/*
 * Draws a line chart of each day's efficiency value over one month of DailyStatus records. The
 * month comes from calendar, which the arrow buttons or the date picker move, and becomes a key
 * once the first three characters of the formatted date are dropped. fetchMonthlyStatistics reads
 * the matching records into local lists in an asynchronous Realm query. Its success callback moves
 * those lists into entries and xValues, and drawLineChart builds the chart from these two fields.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.realm_db_models.DailyStatus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlyLinechartFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    
    private LineChart lineChart;
    /**
     * Labels for the x axis, one for each entry at the same index.
     */
    private ArrayList<String> xValues;
    private ArrayList<Entry> entries;
    Calendar calendar;
    /**
     * Latest pending query; it is cancelled when a new month is fetched or when the fragment is
     * destroyed.
     */
    private RealmAsyncTask transaction;

    TextView tvMonth;
    ImageView ivNext, ivPrev;
    Realm realm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_linechart, container, false);
        lineChart = (LineChart) view.findViewById(R.id.monthlyLineChart);
        // Both lists are read by drawLineChart. Each fetch fills lists of its own in the async
        // query, then clears and refills these on the UI thread rather than replacing them.
        entries = new ArrayList<>();
        xValues = new ArrayList<>();

        tvMonth = (TextView) view.findViewById(R.id.tvSelectedMonth);

        ivNext = (ImageView) view.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) view.findViewById(R.id.ivPrevMonth);

        // Opened here and closed in onDestroyView.
        realm = Realm.getDefaultInstance();


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // Set when the view is made, so a recreated view starts at the current month.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

    }

    @Override
    public void onStart() {
        super.onStart();
        fetchCalendarMonthStatistics();
    }

    private void fetchCalendarMonthStatistics() {
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvSelectedMonth) {
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show(getActivity().getFragmentManager(), "DatePicker");
        }

        else if (v.getId() == R.id.ivNextMonth) {
            // Calendar.add clamps the day, so a 31st becomes the last day of a shorter month.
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
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }


    private void fetchMonthlyStatistics(final String time) {

        tvMonth.setText(time);

        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }

        // Declared final so that both the transaction and the success callback below can use them.
        final ArrayList<Entry> monthEntries = new ArrayList<>();
        final ArrayList<String> monthXValues = new ArrayList<>();

        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DailyStatus> results = realm.where(DailyStatus.class)
                        .contains("statusDate", time)
                        .findAllSorted("date", Sort.ASCENDING);

                if (results != null && results.size() > 0) {

                    for (int i = 0; i < results.size(); i++) {
                        DailyStatus r = results.get(i);
                        // The x value is the record's position i in the sorted results, not its
                        // day of the month, so a month with records on only the 3rd and the 10th
                        // gives points at 0 and 1.
                        monthEntries.add(new Entry(r.getTodaysEfficiency(), i));
                        // The axis label is the first two characters of statusDate; a statusDate
                        // shorter than two characters makes substring throw.
                        monthXValues.add(r.getStatusDate().substring(0,2));
                    }
                }
                else {
                    // With no records, the chart still gets a single point of 0 labelled "0", so
                    // the lists are never empty after a fetch.
                    monthEntries.add(new Entry(0f, 0));
                    monthXValues.add("0");
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The shared lists are cleared and refilled only after the query has succeeded.
                clearAllValues();
                entries.addAll(monthEntries);
                xValues.addAll(monthXValues);
                drawLineChart();
            }
        });
    }

    /**
     * Builds a cubic line data set from entries, with labels taken from xValues by index, and
     * turns off scaling on both axes. If either list is empty, the chart is cleared instead. Any
     * exception thrown while building is printed and not rethrown.
     */
    private void drawLineChart() {

        try {
            if (entries.size() > 0 && xValues.size() > 0) {

                LineDataSet dataSet = new LineDataSet(entries, "Success Rates");
                dataSet.setDrawCubic(true);
                dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                LineData data = new LineData(xValues, dataSet);
                lineChart.setData(data);
                lineChart.setDescription("Success Rates");
                lineChart.animateY(2000);
                lineChart.setActivated(false);
                lineChart.setScaleXEnabled(false);
                lineChart.setScaleYEnabled(false);

            } else {
                lineChart.clear();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empties both shared lists in place; the list objects themselves are kept.
     */
    private void clearAllValues() {
        xValues.clear();
        entries.clear();
    }

    @Override
    public void onDestroyView() {
        // Closes the Realm from onCreateView; each new view opens its own.
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels a query that is still pending at destruction and drops its handle.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }
}
