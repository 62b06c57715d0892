/*
 * Supplies a list of integers to an AdapterView, one text row per number, using the popup item
 * layout. setNumbers copies the given list and redraws the rows, and each item id is its position.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.List;

public class NumberAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> numbers;

    public NumberAdapter(Context context) {
        this.context = context;
        numbers = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws from List.get instead of returning null.
        return numbers != null ? numbers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row is inflated; a recycled convertView is reused and just gets new text.
            convertView = View.inflate(context, R.layout.im_live_input_gift_popup_item, null);
        }
        TextView textview = convertView.findViewById(R.id.text);
        // String.valueOf is applied to the boxed Integer, so 10 shows as "10".
        textview.setText(String.valueOf(getItem(position)));
        return convertView;
    }

    public void setNumbers(List<Integer> list) {
        numbers.clear();
        if (list != null && list.size() > 0) {
            numbers.addAll(list);
        }
        notifyDataSetChanged();
    }
}
