/*
 * Builds one ViewPager page for each anchor upgrade task. Each page shows three requirement lines,
 * for active days, calls and cumulative coins, with matching icons. The text is formatted from
 * string resources using the task's targets and the report's current totals. The icons depend on
 * the unlocked position given to the constructor. Pages after that position are shown entirely
 * unfinished. Unlocked pages are shown entirely finished when they are page 0 or when all three
 * targets are met. Any other unlocked page marks each requirement on its own by comparing the
 * report's totals with the task's targets.
 */
package com.quabeno.live.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quabeno.live.R;
import com.quabeno.live.network.bean.AnchorUpgradeTask;
import com.quabeno.live.network.bean.UpgradeTaskInfo;

import java.util.List;

/**
 * 主播任务列表所在Pager
 */
public class TaskBannerPagerAdapter extends PagerAdapter {

    /**
     * Read from the report once, at construction; getCount returns its size.
     */
    private List<AnchorUpgradeTask> tasks;
    /**
     * Pages whose index is at or below this value count as unlocked.
     */
    private int unlockedPosition; //主播解锁位置
    /**
     * Supplies the current coins, active days and call times that are compared against every task.
     */
    private UpgradeTaskInfo report;
    /**
     * Used only to read string resources; views are inflated with the container's context.
     */
    private Context context;

    /**
     * 主播任务数据适配器
     *
     * @param position 用户解锁任务的位置
     */
    public TaskBannerPagerAdapter(UpgradeTaskInfo report, int position, Context context) {
        this.report = report;
        this.tasks = report.getAnchorUpgradeTaskList();
        this.context = context;
        this.unlockedPosition = position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated against the container without attaching, so the container's layout params
        // apply; addView below attaches it.
        View view = inflater.inflate(R.layout.adapter_item_task_banner, container, false);
        AnchorUpgradeTask task = tasks.get(position);
        String t4 = context.getResources().getString(R.string.live_task_1);
        String t5 = context.getResources().getString(R.string.live_task_2);
        String t6 = context.getResources().getString(R.string.live_task_3);
        // The coin line takes target, current total and target again, e.g. target 500 and total
        // 320 give "500", "320", "500".
        String t3 = String.format(t4, String.valueOf(task.getTargetCoins()), String.valueOf(report.getCurrentCumulativeCoins()),
                String.valueOf(task.getTargetCoins()));
        // The active-days line uses the same pattern: required days, current days, required days.
        String t1 = String.format(t5, String.valueOf(task.getAvtiveDays()), String.valueOf(report.getCurrentActiveDays()),
                String.valueOf(task.getAvtiveDays()));
        // The call line takes four values: required calls, required duration, current calls and
        // required calls again.
        String t2 = String.format(t6, String.valueOf(task.getCallTimes()), String.valueOf(task.getDuration()),
                String.valueOf(report.getCurrentCallTimes()),
                String.valueOf(task.getCallTimes()));
        TextView task1 = view.findViewById(R.id.report_task1_tv);
        TextView task2 = view.findViewById(R.id.report_task2_tv);
        TextView task3 = view.findViewById(R.id.report_task3_tv);
        // The text views map task1 to days, task2 to calls and task3 to coins, and the icon ids in
        // setTaskIcons use the same mapping.
        task1.setText(t1);
        task2.setText(t2);
        task3.setText(t3);

        int coins = report.getCurrentCumulativeCoins();
        int days = report.getCurrentActiveDays();
        int times = report.getCurrentCallTimes();

        // True only when all three totals reach this task's targets, e.g. coins 600 ≥ 500 and days
        // 7 ≥ 7 but calls 2 < 3 leave it false.
        boolean isFinishAll = false;
        if (coins >= task.getTargetCoins() && days >= task.getAvtiveDays() && times >= task.getCallTimes()) {
            isFinishAll = true;
        }
        // E.g. with unlockedPosition 2, pages 0 to 2 are unlocked and page 3 onward shows every
        // requirement unfinished.
        if (unlockedPosition >= position) { //已经解锁了当前位置，则判断是否完成当前任务
            // An unlocked page 0 is always shown fully finished, whatever the totals; any other
            // unlocked page gets per-requirement icons unless every target is met.
            if (position != 0 && !isFinishAll) {
                setTaskIcons(view, task, coins, days, times);
            } else {
                setAllFinished(view);
            }
        } else { //没解锁当前位置
            setAllUnfinished(view);
        }
        container.addView(view);
        return view; //和isViewFromObject相呼应
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object o) {
        // Removes the view that instantiateItem returned as this page's key.
        viewGroup.removeView((View) o);
    }

    /**
     * Each requirement is checked on its own with >=, so a total that exactly equals its target
     * counts as finished.
     */
    private void setTaskIcons(View view, AnchorUpgradeTask task, int coins, int days, int times) {
        if (coins >= task.getTargetCoins()) {
            ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3_finish);
            ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3);
            ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
        if (days >= task.getAvtiveDays()) {
            ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1_finish);
            ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1);
            ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
        if (times >= task.getCallTimes()) {
            ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2_finish);
            ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2);
            ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
    }

    /**
     * Sets the finished image and finished flag for all three requirements.
     */
    private void setAllFinished(View view) {
        ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3_finish);
        ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1_finish);
        ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2_finish);
        ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
    }

    /**
     * Sets the plain image and unfinished flag for all three requirements, whatever the totals
     * are.
     */
    private void setAllUnfinished(View view) {
        ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1);
        ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2);
        ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3);
        ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
    }
}
