/*
 * Shows a fixed rules page from its layout with a transparent status bar, and closes when its
 * image is tapped; it loads no data.
 */
package com.quabeno.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.ContainerBinding;

public class AnchorTaskRulesActivity extends BaseActivity<ContainerBinding> {

    /**
     * Uses the same launch rule as the task page: a context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorTaskRulesActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();

        binding.image.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        Activity activity = this;
        activity.finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_task_rules;
    }
}
