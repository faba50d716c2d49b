/*
 * Lists one month of DailyStatus records in a RecyclerView, oldest first. The month is held in
 * calendar, which the arrow buttons or the date picker move, and becomes a key once the first
 * three characters of the formatted date are dropped. fetchMonthlyStatistics queries the matching
 * records asynchronously and wraps each one in a DailyStatusModel inside the query. On success it
 * replaces the contents of dailyList, the list object the adapter was built with, and then
 * notifies the adapter.
 */
package com.dorvator.muhammad.lifemanager.fragments.monthly_statistics_fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.adapters.MonthlyStatisticsFragmentAdapter;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatusModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlyStatisticsFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    RecyclerView rvMonthlyStatistics;
    MonthlyStatisticsFragmentAdapter adapter;
    Realm realm;
    private RealmAsyncTask transaction;

    /**
     * The list instance passed to the adapter in onViewCreated; after that it is refilled in
     * place, not replaced.
     */
    private ArrayList <DailyStatusModel> dailyList;

    TextView tvMonth;
    ImageView ivNext, ivPrev;
    Calendar calendar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_statistics, container, false);

        rvMonthlyStatistics = (RecyclerView)view.findViewById(R.id.rvMonthlyStatistics);
        // A LinearLayoutManager with its default vertical orientation stacks the rows.
        rvMonthlyStatistics.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvMonth = (TextView) view.findViewById(R.id.tvSelectedMonth);

        ivNext = (ImageView) view.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) view.findViewById(R.id.ivPrevMonth);

        realm = Realm.getDefaultInstance();

        // Created before onViewCreated hands it to the adapter, so the adapter starts with an
        // empty list until the first fetch succeeds.
        dailyList = new ArrayList<>();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MonthlyStatisticsFragmentAdapter(getActivity(), dailyList);
        rvMonthlyStatistics.setAdapter(adapter);

        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // Starts at the current time each time the view is created; onStart reads it right after.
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
            // The picker opens on the calendar's date and returns its choice through onDateSet.
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show(getActivity().getFragmentManager(), "DatePicker");
        }

        else if (v.getId() == R.id.ivNextMonth) {
            // Adding a month clamps the day, so 31 March plus one month is 30 April.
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

        // Filled inside execute and read in onSuccess; declared final so both anonymous classes
        // can use it.
        final ArrayList<DailyStatusModel> monthList = new ArrayList<>();

        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // contains lets the key match anywhere in statusDate, and the ascending sort on
                // date puts the rows in order from earliest to latest.
                RealmResults<DailyStatus> results = realm.where(DailyStatus.class)
                        .contains("statusDate", time)
                        .findAllSorted("date", Sort.ASCENDING);

                if (results != null) {
                    for (DailyStatus r : results) {
                        // Each row is turned into a DailyStatusModel while still inside execute,
                        // where the objects of the background Realm can be read.
                        monthList.add(new DailyStatusModel(r));
                    }
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Clearing before addAll means a month with no records leaves the list empty
                // instead of showing the previous month.
                dailyList.clear();
                dailyList.addAll(monthList);
                adapter.notifyDataSetChanged();
            }
        });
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
