package com.cloud.im.ui.widget.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cloud.im.ui.AppResources;

import java.util.ArrayList;
import java.util.List;

public class CountPopupAdapter extends BaseAdapter {


    private Context context;
    private List<Integer> values;

    public CountPopupAdapter(Context context){
        this.context = context;
        values = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return values != null ? values.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return values != null ? values.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView = View.inflate(context,AppResources.LayoutRes.im_input_gift_popup_item,null);
        }
        TextView countText = convertView.findViewById(AppResources.IdRes.text);
        countText.setText(String.valueOf(getItem(position)));
        return convertView;
    }


    public void setValues(List<Integer> list){
        values.clear();
        if(list != null && list.size() > 0){
            values.addAll(list);
        }
        notifyDataSetChanged();
    }
}
