/*
 * Lists daily tasks. Each row's text comes from a string resource named after the task type,
 * falling back to the server title, and its icon comes from a drawable named the same way. The
 * award button's state follows the task status. Taps on the award view are registered as child
 * clicks so that the adapter's child-click listener receives them.
 */
package com.quabeno.live.ui.signin;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemDailyTaskBinding;
import com.quabeno.live.network.bean.TaskResponse;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SignInTaskAdapter extends BaseQuickAdapter<TaskResponse.TaskItem, BaseViewHolder> {

    public SignInTaskAdapter() {
        // Passing null data starts the adapter with no rows.
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskResponse.TaskItem data) {
        // The cast holds because onCreateDefViewHolder returns only TaskViewHolder instances.
        bindTaskViewHolder((TaskViewHolder) holder, data);
    }

    protected TaskViewHolder createTaskViewHolder(ViewGroup rootView, int viewType) {
        return new TaskViewHolder(ItemDailyTaskBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView, false));
    }

    protected void bindTaskViewHolder(TaskViewHolder holder, TaskResponse.TaskItem task) {
        holder.bindTask(task);
    }

    public class TaskViewHolder extends BindingViewHolder<TaskResponse.TaskItem, ItemDailyTaskBinding> {

        public TaskViewHolder(ItemDailyTaskBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(TaskResponse.TaskItem item) {
            bindTask(item);
        }

        public void bindTask(TaskResponse.TaskItem task) {
            super.setItem(task);
            // For type 5 the key is "tv_task_content_5". If the key is unknown, getIdentifier
            // returns 0, getString then throws NotFoundException, and the title stays.
            String key = "tv_task_content_" + task.getType();
            String taskContent = task.getTitle();
            try {
                taskContent = ResourceUtils.getResources2().getString(ResourceUtils.getResources2().getIdentifier(key,
                        "string", SocialApplication.getInstance().getPackageName()));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            binding.tvContent.setText(taskContent);
            binding.tvAward.setText(String.valueOf(task.getAward()));

            // Status 1 shows a disabled award, status 2 an enabled one, and status 3 hides the
            // award and shows the success image; any other value leaves the views as they were.
            switch (task.getStatus()) {
                case 1:
                    binding.tvAward.setEnabled(false);
                    binding.tvAward.setVisibility(View.VISIBLE);
                    binding.imgSuccess.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    binding.tvAward.setEnabled(true);
                    binding.tvAward.setVisibility(View.VISIBLE);
                    binding.imgSuccess.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    binding.tvAward.setEnabled(false);
                    binding.tvAward.setVisibility(View.INVISIBLE);
                    binding.imgSuccess.setVisibility(View.VISIBLE);
                    break;
            }

            String type = "img_task_" + task.getType();
            int src = 0;
            try {
                src = ResourceUtils.getResources2().getIdentifier(type, "drawable", SocialApplication.getInstance().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getIdentifier returns 0 for a missing drawable, so in that case the current image is
            // kept.
            if (src > 0) {
                binding.imgIcon.setImageResource(src);
            }

            // Registers the award view's id so that its taps reach the adapter's child-click
            // listener; a disabled award view does not fire clicks.
            addOnClickListener(binding.tvAward.getId());
        }
    }

}
