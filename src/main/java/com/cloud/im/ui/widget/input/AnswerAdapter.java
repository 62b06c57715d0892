package com.cloud.im.ui.widget.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.newmsg.AnswerMessage;
import com.cloud.im.ui.AppResources;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AnswerMessage> items;

    private AnswerClickListener listener;

    public AnswerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.im_input_answer_item, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
        final AnswerMessage item = getItem(position);
        viewHolder.answerText.setText(item.text);
        viewHolder.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnswerAdapter.this.listener != null) {
                    AnswerAdapter.this.listener.onItemClick(v, "ACTION_CLICK_ITEM", item, position);
                }
            }
        });
    }

    /**
     * 通过位置获取item
     *
     * @param position
     */
    public AnswerMessage getItem(int position) {


        if (items != null && position < items.size()) {

            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<AnswerMessage> answers) {
        items.clear();
        if (answers != null && answers.size() > 0) {
            items.addAll(answers);
        }
        notifyDataSetChanged();
    }

    public void setListener(AnswerClickListener listener) {
        this.listener = listener;
    }


    private static class AnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView answerText;


        public AnswerViewHolder(@NonNull View view) {
            super(view);
            answerText = view.findViewById(AppResources.IdRes.im_msg_answer);
        }
    }

}
