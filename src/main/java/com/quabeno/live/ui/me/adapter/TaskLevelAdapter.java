/*
 * Draws a horizontal timeline of upgrade levels: each row is a dot, a level label and a progress
 * bar toward the next level. The anchor's current level, active days, call count and coins are
 * copied from UpgradeTaskInfo at construction; currentIndex marks the row for the level reached.
 * Rows before or at currentIndex are styled as finished and later rows as unfinished. Each bar is
 * filled by thirds, by how many of the next level's three targets are met. Padding on the first
 * and last rows lets the ends of the line sit near the centre of the container.
 */
package com.quabeno.live.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabeno.live.R;
import com.quabeno.live.network.bean.AnchorUpgradeTask;
import com.quabeno.live.network.bean.UpgradeTaskInfo;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *任务等级
 */
public class TaskLevelAdapter extends BaseQuickAdapter<AnchorUpgradeTask, BaseViewHolder> {

    /**
     * These counters are set only in the constructor, so new values need a new adapter.
     */
    private int currentLevel;
    private int taskCount;
    private int rewardCount;
    private int selectedPosition;
    private int scoreCount;
    /**
     * The same list as the upgrade task list in levelInfo; rows look ahead into it to reach the
     * next level's targets.
     */
    private List<AnchorUpgradeTask> levels;
    private int currentIndex;
    private int containerWidth;
    private int lineWidth;

    public TaskLevelAdapter(UpgradeTaskInfo levelInfo, int currentIndex, int containerWidth) {
        super(R.layout.adapter_item_task_level);
        this.currentLevel = levelInfo.getCurrentLevel();
        this.taskCount = levelInfo.getCurrentActiveDays();
        this.rewardCount = levelInfo.getCurrentCallTimes();
        this.scoreCount = levelInfo.getCurrentCumulativeCoins();
        this.levels = levelInfo.getAnchorUpgradeTaskList();
        this.currentIndex = currentIndex;
        this.containerWidth = containerWidth;
        // Half the container minus 10%; for a 1000 px container that is 500 - 100 = 400 px.
        lineWidth = this.containerWidth / 2 - (int) (this.containerWidth * 0.1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnchorUpgradeTask item) {
        int level = item.getLevel();
        int adapterPosition = helper.getAdapterPosition();
        // leftSpace is also this row's dot width: larger for the current row, smaller for the
        // others.
        int leftSpace = getSpacing(adapterPosition);
        int rightSpace = getNextSpacing(helper);

        // The bar fills the gap between this dot and the next; at a density where dp(12) is 36 px
        // and dp(20) is 60 px, the current row gives 400 - 30 - 18 = 352 px.
        int progressWidth = lineWidth - (leftSpace / 2) - (rightSpace / 2);
        if (DisplayUtils.isLandscape()) {
            // In landscape the paddings go on the opposite sides from portrait: right padding on
            // the first row, left padding on the last.
            if (adapterPosition == 0) {//第一个 空出一般屏幕
                helper.getView(R.id.task_level_root).setPadding(0, 0, containerWidth / 2 - (leftSpace / 2), 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            } else if (adapterPosition == getItemCount() - 1) {//最后一个占比10%
                helper.getView(R.id.task_level_root).setPadding((int) (containerWidth * 0.1) + leftSpace / 20, 0, 0, 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.INVISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.task_level_root).setPadding(0, 0, 0, 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            }
        } else {
            if (adapterPosition == 0) {//第一个 空出一般屏幕
                // Pads the first dot to the centre; with a 1000 px container and a 60 px dot, 470
                // px padding puts the dot at 470 to 530 px.
                helper.getView(R.id.task_level_root).setPadding(containerWidth / 2 - (leftSpace / 2), 0, 0, 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            } else if (adapterPosition == getItemCount() - 1) {//最后一个占比10%
                // The last row has no next level, so its bar is hidden and it is padded at the end
                // by 10% of the container plus half its dot.
                helper.getView(R.id.task_level_root).setPadding(0, 0, (int) (containerWidth * 0.1) + leftSpace / 2, 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.INVISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.task_level_root).setPadding(0, 0, 0, 0);
                helper.getView(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.getView(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            }
        }
        String string1 = String.format(mContext.getResources().getString(R.string.live_report_task_level), String.valueOf(level));
        ((TextView) helper.getView(R.id.time_line_right_level_tv)).setText(string1);

        // The row chosen through setSelectedPosition gets a 16sp label; every other row gets 12sp.
        if (selectedPosition == adapterPosition) {
            ((TextView) helper.getView(R.id.time_line_right_level_tv)).setTextSize(16);
        } else {
            ((TextView) helper.getView(R.id.time_line_right_level_tv)).setTextSize(12);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.time_line_dot_center).getLayoutParams();
        layoutParams.width = leftSpace;
        helper.getView(R.id.time_line_dot_center).setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams bgParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.time_line_progress_bg).getLayoutParams();
        bgParams.width = progressWidth;
        helper.getView(R.id.time_line_progress_bg).setLayoutParams(bgParams);

        // Rows after the current one also hide their progress bar, whatever width is set for it
        // below.
        if (currentIndex > adapterPosition) {
            ((TextView) helper.getView(R.id.time_line_right_level_tv)).setTextColor(mContext.getResources().getColor(R.color.live_report_level_finish));
        } else if (currentIndex == adapterPosition) {
            ((TextView) helper.getView(R.id.time_line_right_level_tv)).setTextColor(mContext.getResources().getColor(R.color.live_report_level_finish));
        } else {
            helper.getView(R.id.time_line_progress).setVisibility(View.INVISIBLE);
            ((TextView) helper.getView(R.id.time_line_right_level_tv)).setTextColor(mContext.getResources().getColor(R.color.live_report_level_unfinish));
        }
        setDotImage(helper, adapterPosition);
        ConstraintLayout.LayoutParams progressParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.time_line_progress).getLayoutParams();
        // A bar is filled only when a next level exists and the current level is at most one below
        // it.
        if (adapterPosition + 1 < levels.size()) {
            AnchorUpgradeTask anchorUpgradeTask = levels.get(adapterPosition + 1);

            if (currentLevel >= anchorUpgradeTask.getLevel() - 1) {
                int finishCount = 0;
                if (scoreCount >= anchorUpgradeTask.getTargetCoins()) {
                    finishCount += 1;
                }
                if (taskCount >= anchorUpgradeTask.getAvtiveDays()) {
                    finishCount += 1;
                }
                if (rewardCount >= anchorUpgradeTask.getCallTimes()) {
                    finishCount += 1;
                }
                // Each target met fills a third; with 2 of 3 met, 352 * 2 / 3 is about 234.67,
                // which becomes 234 px.
                int finish = (int) ((double) progressWidth * (finishCount * 1.0f / 3));
                progressParams.width = finish;
                helper.getView(R.id.time_line_progress).setLayoutParams(progressParams);
            } else {
                progressParams.width = 0;
                helper.getView(R.id.time_line_progress).setLayoutParams(progressParams);
            }
        } else {
            progressParams.width = 0;
            helper.getView(R.id.time_line_progress).setLayoutParams(progressParams);
        }
    }

    /**
     * The current row gets the wider 20dp dot; every other row, earlier or later, gets 12dp.
     */
    private int getSpacing(int adapterPosition) {
        int leftSpace;
        if (currentIndex > adapterPosition) {
            leftSpace = DisplayUtils.dp(12);
        } else if (currentIndex == adapterPosition) {
            leftSpace = DisplayUtils.dp(20);
        } else {
            leftSpace = DisplayUtils.dp(12);
        }
        return leftSpace;
    }

    /**
     * Compares the current level with the next row's level number, not with a position; the last
     * row gets 12dp.
     */
    private int getNextSpacing(BaseViewHolder helper) {
        int rightSpace;

        if (helper.getAdapterPosition() + 1 < levels.size()) {
            int nextLevel = levels.get(helper.getAdapterPosition() + 1).getLevel();
            if (currentLevel > nextLevel) {
                rightSpace = DisplayUtils.dp(12);
            } else if (currentLevel == nextLevel) {
                rightSpace = DisplayUtils.dp(20);
            } else {
                rightSpace = DisplayUtils.dp(12);
            }
        } else {
            rightSpace = DisplayUtils.dp(12);
        }
        return rightSpace;
    }

    /**
     * Earlier rows get one dot image and later rows a white one; the current row's image depends
     * on whether all three of its own targets are met.
     */
    private void setDotImage(BaseViewHolder helper, int adapterPosition) {
        if (currentIndex > adapterPosition) {
            ((ImageView) helper.getView(R.id.time_line_dot_center)).setImageResource(R.drawable.bg_time_line_dot);
        } else if (currentIndex == adapterPosition) {
            AnchorUpgradeTask anchorUpgradeTask = levels.get(adapterPosition);
            boolean finishScore = scoreCount >= anchorUpgradeTask.getTargetCoins();
            boolean finishTaskCount = taskCount >= anchorUpgradeTask.getAvtiveDays();
            boolean finishReward = rewardCount >= anchorUpgradeTask.getCallTimes();
            boolean b = finishScore && finishTaskCount && finishReward;
            if (b) {
                ((ImageView) helper.getView(R.id.time_line_dot_center)).setImageResource(R.drawable.ic_time_line_current_undot);
            } else {
                ((ImageView) helper.getView(R.id.time_line_dot_center)).setImageResource(R.drawable.ic_time_line_current_dot);
            }
        } else {
            ((ImageView) helper.getView(R.id.time_line_dot_center)).setImageResource(R.drawable.bg_time_line_dot_white);
        }
    }

    /**
     * Redraws every row so the old and the new selected rows both update their label size.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
