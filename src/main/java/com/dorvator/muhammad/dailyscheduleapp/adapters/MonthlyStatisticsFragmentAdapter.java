/*
 * Shows one row per DailyStatusModel in a RecyclerView. Each row has a two-character day label
 * colored by success rate, the rate itself, and a task count line whose wording depends on whether
 * the day is before today. Today is captured once in the constructor as currentDate, and each
 * model's getDate() is compared with it during binding. Tapping a row opens
 * SingleDateTasksActivity for that row's status date.
 */
package com.dorvator.muhammad.dailyscheduleapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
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
    long currentDate;
    DateFormat df;
    public MonthlyStatisticsFragmentAdapter(Activity context, ArrayList<DailyStatusModel> dailyList) {
        this.context = context;
        this.dailyList = dailyList;
        // Now is formatted with the shared date format and then parsed back, which drops whatever
        // the format does not hold. So currentDate is now cut down to the format's precision; with
        // a day-only format that is the start of today. If parsing fails, currentDate stays 0.
        df = GeneralFunctions.getDateFormat();
        String date = GeneralFunctions.getDateFormat().format(new Date(System.currentTimeMillis())).toString().trim();

        try {
            currentDate = df.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final int rate = dailyList.get(position).getRate();
        int total = dailyList.get(position).getTotalTasks();
        long completed = dailyList.get(position).getCompleted();
        int missed = dailyList.get(position).getMissed();
        // Only the first two characters of the status date are shown; a string shorter than two
        // characters makes substring throw.
        String date = dailyList.get(position).getStatusDate().substring(0,2);

        holder.tvRate.setText("Success Rate : "+rate+"%");
        holder.tvDate.setText(date);
        // Rates from 0 to 50 get colorDaily, 51 to 75 get colorNeverRepeat, and above 75 get
        // colorWeekDays. For example, a rate of 60 fails the first test and passes the second.
        // Negative rates fall into the first bucket.
        if(rate<=50){
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));

        }else if ((rate>50) & (rate<=75)){
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));
        }else if (rate>75){
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));
        }


        // Days strictly before currentDate are finished, so their missed count is labeled Missed;
        // today and later days show the same count as Pending. With currentDate left at 0, every
        // non-negative date takes the Pending branch.
        if(currentDate>dailyList.get(position).getDate()){
            holder.tvCounter.setText("Total Tasks: "+total+" Completed: "+completed+" Missed: "+missed);
        }else{
            holder.tvCounter.setText("Total: "+total+" Completed: "+completed+" Pending: "+missed);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SingleDateTasksActivity.class);
                // The full status date string, not the two-character label, is passed as the
                // "date" extra.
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
