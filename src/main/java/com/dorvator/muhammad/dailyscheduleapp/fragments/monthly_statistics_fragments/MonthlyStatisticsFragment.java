/*
 * Lists the DailyStatus records of a chosen month in a RecyclerView, one row per record in date
 * order. calendar holds the chosen date. onStart, the arrow buttons and the date picker each
 * format it, drop its first three characters to get a month key, and call fetchMonthlyStatistics.
 * That method queries Realm in a background transaction and wraps each matching record in a
 * DailyStatusModel. On success it moves the new rows into dailyList and notifies the adapter.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.monthly_statistics_fragments;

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

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.adapters.MonthlyStatisticsFragmentAdapter;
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
    /**
     * Given to the adapter in onViewCreated and refilled in place, never reassigned afterwards, so
     * the list the adapter received is the one being updated.
     */
    private ArrayList<DailyStatusModel> dailyList;
    MonthlyStatisticsFragmentAdapter adapter;
    Realm realm;
    private RealmAsyncTask transaction;
    TextView tvMonth;
    ImageView ivPrev, ivNext;
    Calendar calendar;

    public MonthlyStatisticsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monthly_statistics, container, false);
        rvMonthlyStatistics = (RecyclerView) v.findViewById(R.id.rvMonthlyStatistics);
        rvMonthlyStatistics.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvMonth = (TextView) v.findViewById(R.id.tvSelectedMonth);
        ivNext = (ImageView) v.findViewById(R.id.ivNextMonth);
        ivPrev = (ImageView) v.findViewById(R.id.ivPrevMonth);
        realm = Realm.getDefaultInstance();
        dailyList = new ArrayList<>();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with the empty list; rows appear once the query started in onStart
        // succeeds.
        adapter = new MonthlyStatisticsFragmentAdapter(getActivity(), dailyList);
        rvMonthlyStatistics.setAdapter(adapter);
        tvMonth.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // Set only when the view is created; onStart reuses it, so a restarted fragment keeps the
        // month last chosen.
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
            // Calendar clamps the day when needed, e.g. 31 January plus one month gives the last
            // day of February; only month and year reach the query.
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
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        fetchMonthlyStatistics(GeneralFunctions.getDateFormat().format(calendar.getTime()).toString().substring(3));
    }

    private void fetchMonthlyStatistics(final String time) {
        tvMonth.setText(time);
        // A pending earlier query is cancelled so only the newest month's rows reach dailyList.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
        // A new list per request, captured by both callbacks, so a cancelled query never adds rows
        // to the list shown.
        final ArrayList<DailyStatusModel> monthList = new ArrayList<>();
        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Substring match of the month key against statusDate, sorted by date so rows run
                // from the earliest day to the latest.
                RealmResults<DailyStatus> realmResults = realm.where(DailyStatus.class).contains("statusDate", time)
                        .findAllSorted("date", Sort.ASCENDING);
                if (realmResults != null) {
                    for (DailyStatus dailyStatus : realmResults) {
                        // The DailyStatus objects belong to the transaction's background Realm, so
                        // only the DailyStatusModel wrappers are handed to the success callback.
                        monthList.add(new DailyStatusModel(dailyStatus));
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs on the thread that started the transaction. dailyList is cleared first, so
                // a month without records leaves it empty and the adapter shows no rows.
                dailyList.clear();
                dailyList.addAll(monthList);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops a pending query from changing dailyList and notifying the adapter after the
        // fragment is destroyed.
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
        super.onDestroy();
    }
}
