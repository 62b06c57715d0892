/*
 * Binds one task row: the title and subtitle passed through LocalizedTextParser, the coin reward,
 * and a reward area whose look depends on the task status. It also registers the reward text for
 * child clicks, which the activity handles.
 */
package com.quabeno.live.ui.anchortask.adapter;

import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AnchorTaskDefaultBinding;
import com.quabeno.live.network.bean.AnchorTask;
import com.quabeno.live.util.LocalizedTextParser;

public class TaskViewHolder extends BindingViewHolder {
    @Override
    public void setItem(Object data) {
        bindTask((AnchorTask) data);
    }

    public TaskViewHolder(AnchorTaskDefaultBinding binding) {
        super(binding);
    }
    public void bindTask(AnchorTask data) {
        super.setItem(data);

        ((AnchorTaskDefaultBinding)binding).tvContentTop.setText(LocalizedTextParser.getLocalizedText(data.getTitle()));
        ((AnchorTaskDefaultBinding)binding).tvSubContent.setText(LocalizedTextParser.getLocalizedText(data.getSubtitle()));
        ((AnchorTaskDefaultBinding)binding).tvCoins.setText("+" + data.getCoin());
        // Status 1 shows progress such as "2/5" when finished is 2 and quantity is 5, or the go
        // text when finished is 0. Status 2 shows the finish text. Status 3 hides the text and
        // shows the reward image. Any other value changes neither view.
        switch (data.getStatus()) {
            case 1: {
                if (data.getFinished() > 0){
                    ((AnchorTaskDefaultBinding)binding).tvReward.setText(data.getFinished() + "/" + data.getQuantity());
                }else {
                    ((AnchorTaskDefaultBinding)binding).tvReward.setText(R.string.tv_go);
                }
                ((AnchorTaskDefaultBinding)binding).tvReward.setVisibility(View.VISIBLE);
                ((AnchorTaskDefaultBinding)binding).imgRewards.setVisibility(View.INVISIBLE);
            }break;
            case 2: {
                ((AnchorTaskDefaultBinding)binding).tvReward.setText(R.string.tv_finish);
                ((AnchorTaskDefaultBinding)binding).tvReward.setVisibility(View.VISIBLE);
                ((AnchorTaskDefaultBinding)binding).imgRewards.setVisibility(View.INVISIBLE);
            }break;
            case 3:{
                ((AnchorTaskDefaultBinding)binding).tvReward.setVisibility(View.INVISIBLE);
                ((AnchorTaskDefaultBinding)binding).imgRewards.setVisibility(View.VISIBLE);
            }break;
        }

        // Registers tvReward for child clicks; while it is hidden for status 3 it cannot be
        // tapped.
        addOnClickListener(((AnchorTaskDefaultBinding)binding).tvReward.getId());
    }
}
