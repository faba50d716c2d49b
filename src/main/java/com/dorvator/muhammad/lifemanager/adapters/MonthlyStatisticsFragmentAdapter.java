/*
 * Lists one row per day with that day's success rate and task counts. The constructor stores the
 * list and computes today's date with its time of day removed. onBindViewHolder colours each day
 * by rate and labels the remaining count as missed for past days or pending otherwise. A row click
 * opens a screen for that single date.
 */
package com.dorvator.muhammad.lifemanager.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.SingleDateTasksActivity;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatusModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class MonthlyStatisticsFragmentAdapter extends RecyclerView.Adapter<MonthlyStatisticsFragmentAdapter.ViewHolder> {


    Activity context;
    ArrayList<DailyStatusModel> dailyList;
    /**
     * The current time is formatted with the shared date format and parsed back, which drops any
     * field that format does not print. The value stays 0 if parsing fails.
     */
    long currentDate;
    DateFormat df;

    public MonthlyStatisticsFragmentAdapter(Activity context, ArrayList<DailyStatusModel> dailyList) {
        this.context = context;
        this.dailyList = dailyList;
        df = GeneralFunctions.getDateFormat();

        String date = GeneralFunctions.getDateFormat().format(new Date(System.currentTimeMillis())).toString().trim();

        try {
            currentDate = df.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MonthlyStatisticsFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        int rate = dailyList.get(position).getRate();
        int total = dailyList.get(position).getTotalTasks();
        long completed = dailyList.get(position).getCompleted();
        int missed = dailyList.get(position).getMissed();
        // Only the first two characters of the stored status date are shown, so that string must
        // be at least two characters long.
        String date = dailyList.get(position).getStatusDate().substring(0, 2);

        holder.tvRate.setText("Success Rate : " + rate + "%");
        holder.tvDate.setText(date);

        // Rate bands: 0–50 uses colorDaily, 51–75 colorNeverRepeat and above 75 colorWeekDays. For
        // example, a rate of 75 falls in the middle band and 76 in the top one.
        if (rate <= 50) {

            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));

        } else if (rate > 50 && rate <= 75) {

            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));

        } else if (rate > 75) {

            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));

        }
        // A day strictly before today reports its unfinished count as "Missed", while today and
        // later days report the same number as "Pending". When currentDate stayed 0, every day
        // with a positive date shows "Pending".
        if (currentDate > dailyList.get(position).getDate()) {
            holder.tvCounter.setText("Total: " + total + " Completed: " + completed + " Missed: " + missed);
        } else {
            holder.tvCounter.setText("Total: " + total + " Completed: " + completed + " Pending: " + missed);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,SingleDateTasksActivity.class);
                // Passes the full status date string to the single-date screen, not the
                // two-character label.
                intent.putExtra("date",dailyList.get(position).getStatusDate());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_from_right, R.anim.nothing);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dailyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvRate, tvCounter;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDate = (TextView) itemView.findViewById(R.id.tvMonthDate);
            tvRate = (TextView) itemView.findViewById(R.id.tvRate);
            tvCounter = (TextView) itemView.findViewById(R.id.tvTasksCounter);
        }
    }
}
