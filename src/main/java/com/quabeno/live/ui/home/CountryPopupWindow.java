/*
 * Shows the country list saved in AppPrefs as a focusable drop-down popup and reports the user's
 * choice to a listener. The constructor builds the list, marks the country whose id matches the
 * one passed in, and wires item clicks and dismissal. A click on a country that is not open goes
 * to the subscription screen instead of selecting it. A click on an open country updates the
 * selection, notifies the listener and closes the popup, and closing the popup calls
 * onPopupDismissed.
 */
package com.quabeno.live.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.ui.home.adapter.UserListAdapter;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.NavigationStacks;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门的国家列表
 * popupwindow
 */
public class CountryPopupWindow {

    /**
     * Created in the constructor and used by show and onItemClick.
     */
    PopupWindow popupWindow;
    UserListAdapter countryAdapter;
    OnCountrySelectListener listener;
    /**
     * Id of the country currently chosen; starts as the constructor argument and changes on each
     * accepted click.
     */
    int selectedCountryId;
    int selectedIndex;
    /**
     * 构造
     */
    public CountryPopupWindow(Context context, int width, int height, int selectedCountryId) {
        this.selectedCountryId = selectedCountryId;
        // Inflated with a null parent, so the popup's width and height come from the constructor
        // arguments.
        View view = LayoutInflater.from(context).inflate(R.layout.country_window, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        countryAdapter = new UserListAdapter();
        countryAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(countryAdapter);

        // 开始创建
        LinearLayoutManager layoutManager = new LinearLayoutManager(SocialApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);

        // 初始化数据

        ArrayList<CountryResponse> countryResponses = AppPrefs.getInstance().getCountryList();

        // With no saved countries the list stays empty and no click listener is attached.
        if (null != countryResponses && countryResponses.size() > 0) {

            // 获取选中的项的索引
            for (int index = 0; index < countryResponses.size(); index ++) {
                // Only the first matching country is marked; the loop stops there.
                if (countryResponses.get(index).getCountryId() == this.selectedCountryId) {
                    countryResponses.get(index).setIsSelected(true);
                    break;
                }
            }

            // 重新显示
            countryAdapter.setNewData(countryResponses);

            countryAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> onItemClick(adapter, view1, position));
        }

        popupWindow = new PopupWindow(view, width, height);
        // A background drawable together with setFocusable lets the popup take focus and close
        // when the user touches outside it.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.country_popuwindow));
        popupWindow.setFocusable(true);

        // setListener must be called before the popup can be dismissed, because onDismiss calls
        // the listener without a null check.
        popupWindow.setOnDismissListener(() -> onDismiss());

    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 选中国家 改变底色
        List<CountryResponse> countryList = countryAdapter.getData();
        if (countryList.size() > 0) {
            CountryResponse country = countryList.get(position);
            // A closed country records the vip_hot_country page and opens SubscriptionActivity at
            // position 1; it returns early, so the selection stays the same and the popup stays
            // open.
            if (! country.getOpen()) {
                NavigationStacks.getInstance().pushPage("vip_hot_country");
                SubscriptionActivity.startAtPosition(SocialApplication.getInstance(), 1);
                return;
            }

            selectedCountryId = countryList.get(position).getCountryId();

            if (listener != null) {
                listener.onCountrySelected(country);
            }
        }
        // 改变ui
        updateSelection(position);

        // Dismissing also runs onDismiss through the listener set in the constructor.
        popupWindow.dismiss();
    }

    /**
     * popupwindow消失
     */
    private void onDismiss() {
        listener.onPopupDismissed();
    }

    /**
     * 显示 popupwindow
     * @param anchor 弹出位置的锚点视图
     */
    public void show(View anchor) {
        // Offsets the popup 20 px right and 5 px down from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor, 20, 5);
    }

    /**
     * Clears every item's flag and sets only the one at position; for position 2 in a list of
     * four, index 2 becomes selected and indexes 0, 1 and 3 are cleared.
     */
    private void updateSelection(int position) {

        if (null != countryAdapter) {
            List<CountryResponse> countryResponses = countryAdapter.getData();

            if (countryResponses.size() > 0) {

                // 逐项改变选中状态
                for (int index = 0; index < countryResponses.size(); index ++) {
                    boolean isSelected = index == position;
                    countryResponses.get(index).setIsSelected(isSelected);
                }
                // 重新显示状态
                countryAdapter.setNewData(countryResponses);
            }
        }

    }

    public void setListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选中项目的回调接口
     */
    public interface OnCountrySelectListener {
        /**
         * 国家选中
         */
        void onCountrySelected(CountryResponse country);

        /**
         * 弹出窗体消失
         */
        void onPopupDismissed();
    }

}
