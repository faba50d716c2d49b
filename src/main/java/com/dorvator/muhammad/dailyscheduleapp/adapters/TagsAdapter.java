/*
 * Lists task category names as rows, each with a short colored abbreviation, and on tap fills and
 * slides in a shared detail panel for that category. The caller passes in the panel, a
 * RelativeLayout. Its three text views are looked up once in the constructor and reused by every
 * row, so the panel always shows the last tapped category. Whether a tap opens the panel is read
 * from PreferenceManager on each tap, not at bind time.
 */
package com.dorvator.muhammad.dailyscheduleapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ItemViewHolder> {

    private Context context;
    private List<String> tagsList;
    private RelativeLayout rlCategoryDetail;
    /**
     * Views inside rlCategoryDetail, shared by all rows rather than held per row.
     */
    TextView tvTagKey, tvTagTitle, tvTagDetail;

    /**
     * rlCategoryDetail must already contain tvTagKey, tvTagTitle and tvTagDetail. A missing one is
     * stored here as null and only fails later, when updateView writes to it.
     */
    public TagsAdapter(Context context, List<String> tagsList, RelativeLayout rlCategoryDetail) {
        this.context = context;
        this.tagsList = tagsList;
        this.rlCategoryDetail = rlCategoryDetail;

        tvTagKey = (TextView) rlCategoryDetail.findViewById(R.id.tvTagKey);
        tvTagTitle = (TextView) rlCategoryDetail.findViewById(R.id.tvTagTitle);
        tvTagDetail = (TextView) rlCategoryDetail.findViewById(R.id.tvTagDetail);

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Only the seven listed category names are handled. Any other string matches no case, so a
        // recycled holder keeps the title and logo of the row it last showed. A null entry throws
        // NullPointerException, as any switch on a null String does.
        switch (tagsList.get(position)) {

            // Each case sets the same title text and differs only in the abbreviation and color.
            // These pairs match the ones in updateView and in TodaysTasksAdapter, so a changed
            // color has to change in all three places to stay consistent.
            case "Never Repeat":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("NR");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));
                break;
            case "Daily":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("D");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));
                break;
            case "Weekly":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("W");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorWeekly));
                break;
            case "Week Days":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("WD");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));
                break;
            case "Weekend":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("WE");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorWeekend));
                break;
            case "Monthly":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("M");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorMonthly));
                break;
            case "Yearly":
                holder.tagTitle.setText(tagsList.get(position));
                holder.tagLogo.setText("Y");
                holder.tagLogo.setBackgroundColor(context.getResources().getColor(R.color.colorYearly));
                break;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read at click time, so a changed setting takes effect on the
                // next tap without rebinding the list.
                boolean showDetail = PreferenceManager.getPreferenceManager(context).isCategoryDetailShow();
                if (showDetail) {

                    // The panel text is filled before the panel is made visible, so the slide-in
                    // animation shows the new category rather than the previous one.
                    updateView(tagsList.get(position));

                    rlCategoryDetail.setVisibility(View.VISIBLE);
                    Animation rlAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_category_detail);
                    rlCategoryDetail.startAnimation(rlAnim);
                }
            }
        });
    }

    /**
     * Writes the tapped category into the shared panel views. The title is set before the switch,
     * so an unknown name still updates the title while the key text, key color and detail keep the
     * previous category's values. For example, "Weekly" gives the title "Weekly Tasks", the key
     * "W" on colorWeekly and the category_w string as detail.
     */
    private void updateView(String tagName) {
        tvTagTitle.setText(tagName + " Tasks");
        switch (tagName) {
            case "Never Repeat":
                tvTagKey.setText("NR");
                tvTagDetail.setText(context.getResources().getString(R.string.category_nr));
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorNeverRepeat));
                break;
            case "Daily":
                tvTagDetail.setText(context.getResources().getString(R.string.category_d));
                tvTagKey.setText("D");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorDaily));
                break;
            case "Weekly":
                tvTagDetail.setText(context.getResources().getString(R.string.category_w));
                tvTagKey.setText("W");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorWeekly));
                break;
            case "Week Days":
                tvTagDetail.setText(context.getResources().getString(R.string.category_wd));
                tvTagKey.setText("WD");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorWeekDays));
                break;
            case "Weekend":
                tvTagDetail.setText(context.getResources().getString(R.string.category_we));
                tvTagKey.setText("WE");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorWeekend));
                break;
            case "Monthly":
                tvTagDetail.setText(context.getResources().getString(R.string.category_m));
                tvTagKey.setText("M");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorMonthly));
                break;
            case "Yearly":
                tvTagDetail.setText(context.getResources().getString(R.string.category_y));
                tvTagKey.setText("Y");
                tvTagKey.setBackgroundColor(context.getResources().getColor(R.color.colorYearly));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }


    /**
     * Caches each row's logo and title views so binding does not search the row layout every time.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tagLogo, tagTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tagLogo = (TextView) itemView.findViewById(R.id.tvTagLogo);
            tagTitle = (TextView) itemView.findViewById(R.id.tvTagTitle);
        }
    }
}
