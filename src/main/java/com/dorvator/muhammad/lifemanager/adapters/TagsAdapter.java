/*
 * Shows a list of repeat-category names as rows, each with a short colored code badge beside the
 * name, and drives a separate detail panel passed in by the caller. The panel's three text views
 * are looked up once at construction and kept in fields. Tapping a row fills them through
 * updateView and then reveals the panel with a slide-in animation, but only while the stored
 * preference for showing category details is on. Both the row badge and updateView map the same
 * seven category names to the same codes and colors, so a new category has to be added to both
 * switches.
 */
package com.dorvator.muhammad.lifemanager.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ItemViewHolder> {
    private Context context;
    private List<String> tagsList;
    /**
     * Detail panel owned by the caller; this adapter only changes its visibility, animates it and
     * writes into its child views.
     */
    private RelativeLayout rlCategoryDetail;

    /**
     * Children of rlCategoryDetail, resolved once in the constructor and rewritten by updateView
     * on each qualifying tap; all rows share them, so the panel shows the most recently tapped
     * category.
     */
    TextView tvTagKey,tvTagTitle,tvTagDetail;

    /**
     * rlCategoryDetail must already contain views with the ids tvTagKey, tvTagTitle and
     * tvTagDetail, because they are resolved here before any row is bound.
     */
    public TagsAdapter(Context context, List<String> tagsList, RelativeLayout rlCategoryDetail) {
        this.context = context;
        this.tagsList = tagsList;
        this.rlCategoryDetail = rlCategoryDetail;
        tvTagKey = (TextView) rlCategoryDetail.findViewById(R.id.tvTagKey);
        tvTagTitle = (TextView) rlCategoryDetail.findViewById(R.id.tvTagTitle);
        tvTagDetail = (TextView) rlCategoryDetail.findViewById(R.id.tvTagDetail);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Switching on a String matches exact, case-sensitive text, and a null entry throws
        // NullPointerException. A name outside the seven cases leaves the title and badge as
        // inflated or as last bound. For example, "Week Days" yields badge "WD" on colorWeekDays.
        switch (tagsList.get(position)){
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
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // item; position is the value captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read at tap time rather than at bind time, so switching the
                // setting off takes effect without rebinding the list.
                boolean showDetail = PreferenceManager.getPreferenceManager(context).isCategoryDetailShow();
                if (showDetail){
                    updateView(tagsList.get(position));
                    // The panel is made visible before the animation starts so the slide-in can be
                    // seen; with the preference off, the panel is left as it is.
                    rlCategoryDetail.setVisibility(View.VISIBLE);
                    final Animation rlAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_category_detail);
                    rlCategoryDetail.startAnimation(rlAnim);
                }


            }
        });

    }

    /**
     * Fills the shared detail panel for one category name. The title always gets " Tasks"
     * appended, so "Daily" becomes "Daily Tasks", while the code, color and description string
     * resource are set only for the seven known names.
     */
    private void updateView(String tagName){
        tvTagTitle.setText(tagName + " Tasks");
        switch (tagName){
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
        // One row per list entry; the list is kept by reference, so a caller that changes it must
        // also notify the adapter.
        return tagsList.size();
    }
    /**
     * Caches the badge and title views of one row, so binding needs no repeated view lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tagLogo;
        TextView tagTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tagLogo = (TextView) itemView.findViewById(R.id.tvTagLogo);
            tagTitle = (TextView) itemView.findViewById(R.id.tvTagTitle);
        }

    }
}
