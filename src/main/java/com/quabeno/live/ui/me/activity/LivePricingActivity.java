/*
 * Loads the allowed chat prices and the current price from the API, lets the user choose a new
 * price on a wheel picker, and sends it to the server. State is shared across the flow. priceList
 * holds the server's price strings and priceLabels holds the formatted wheel entries in the same
 * order. selectedIndex is the confirmed position and pendingIndex is the wheel position not yet
 * confirmed. The flow is loadPrice, then backButton opens the picker at selectedIndex, the wheel
 * moves pendingIndex, confirm calls submitPrice and updatePrice, and a matching server echo copies
 * pendingIndex into selectedIndex.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.PricePanelBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.util.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

public class LivePricingActivity extends BaseActivity<PricePanelBinding> {
    /**
     * Each request is kept so a repeated call or onDestroy can dispose the one still running.
     */
    private Disposable chatPriceDisposable,updatePriceDisposable;
    private ArrayList<String> priceList;
    private ArrayList<String> priceLabels;
    /**
     * selectedIndex is -1 when the server's current price is not among the listed prices.
     */
    private int currentPrice,selectedIndex,pendingIndex;
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public static void start(Context context){
        context.startActivity((new Intent(context, LivePricingActivity.class)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pricing;
    }

    private void onCancelClick(View v) {
       finish();
    }
    @Override
    protected void initView() {
        binding.editIcon.setOnClickListener(v->onCancelClick(v));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.container.setVisibility(View.VISIBLE);
                // The picker is built inside binding.container, which is made visible first so the
                // picker has a visible parent.
                showPricePicker(priceLabels, selectedIndex);
            }
        });
        // Shows the price cached in AppPrefs at once; loadPrice overwrites it when the server
        // answers.
        binding.desc1Text.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getChatPrice()));
        loadPrice();
    }

    @Override
    protected void initData() {
        applyStatusBar(false);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        RxUtils.disposeSafely(chatPriceDisposable);
        RxUtils.disposeSafely(updatePriceDisposable);
    }

    @Override
    public void handleBackPressed() {
        // The picker is not cancelable by the back key, so back presses are handled here: the
        // first press closes an open picker, and only then does back leave the screen.
        if (pickerView!=null && pickerView.isShowing()) {
            pickerView.dismiss();
        }else{
            super.handleBackPressed();
        }
    }

    private void loadPrice(){
        // Drops any earlier request so only one price load is in flight.
        if(CommonUtils.isNotNull(chatPriceDisposable)){
            RxUtils.disposeSafely(chatPriceDisposable);
        }
        chatPriceDisposable= ApiClient.getApi().getChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response->{
                    if(CommonUtils.isNotNull(response)){
                        priceList=(ArrayList<String>) response.getData().getPrices();
                        if(CommonUtils.isNotEmptyCollection(priceList)){
                            currentPrice=response.getData().getChatPrice();
                            // Prices are compared as strings. For example, a current price of 100
                            // matches the entry "100", while a price not in the list gives -1.
                            selectedIndex=priceList.indexOf(String.valueOf(currentPrice));
                            binding.desc1Text.setText(String.valueOf(currentPrice));
                            priceLabels=new ArrayList<>();
                            // Labels are built in priceList order, so a wheel index selects the
                            // same entry in both lists.
                            for(int i=0;i<priceList.size();i++){
                                String str=String.format(getResources().getString(R.string.live_price_select), priceList.get(i));
                                priceLabels.add(str);
                            }
                            String des1=String.format(getResources().getString(R.string.live_price_des1), priceList.get(0), String.valueOf(AppPrefs.getInstance().getUserInfo().getPriceDesValue()));
                            binding.titleText.setText(des1);
                            // The second description quotes the first and last entries of
                            // priceList.
                            String des2=String.format(getResources().getString(R.string.live_price_des2), priceList.get(0), priceList.get(priceList.size()-1));
                            binding.priceText.setText(des2);
                        }
                    }
                    RxUtils.disposeSafely(chatPriceDisposable);
                }, this::onLoadError);
    }

    private void onLoadError(Throwable throwable)throws Exception{
        RxUtils.disposeSafely(chatPriceDisposable);
    }

    private void showPricePicker(ArrayList<String> data, int index){
        // A -1 index is raised to 0, so confirming without moving the wheel submits the first
        // price.
        pendingIndex=Math.max(index, 0);
        pickerView= new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, LivePricingActivity::onPickerLayout)
                .setLayoutRes(R.layout.pickerview_custom_live, this::bindPickerViews)
                .setTitleSize(20)
                .setSelectOptions(index)
                .setContentTextSize(22)
                .setItemVisibleCount(4)
                .setLineSpacingMultiplier(2f)
                .setDecorView(binding.container)
                .setBackgroundId(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.colorRegisterTitle))
                .setTextColorOut(getResources().getColor(R.color.colorRegisterPickerViewText))
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .setOptionsSelectChangeListener(this::onOptionSelected)
                .build();
        pickerView.setPicker(data);
        pickerView.setKeyBackCancelable(false);
        pickerView.show();
    }

    /**
     * Called by the picker builder with the inflated custom layout, which supplies the confirm and
     * cancel buttons.
     */
    private void bindPickerViews(View v){
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.dismiss();
                // The displayed price is not changed here; it changes only once the server echoes
                // the new value.
                LivePricingActivity.this.submitPrice();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.dismiss();
                // Cancel restores the label to currentPrice, the value last loaded from the
                // server.
                binding.desc1Text.setText( String.valueOf(currentPrice));
            }
        });
    }

    private void onOptionSelected(int options1,int option2,int options3){
        // Only the first wheel column is used, and its position is what submitPrice sends.
        pendingIndex=options1;
    }
    /**
     * Kept empty because the choice is taken from pendingIndex when confirm is tapped, not from
     * the picker's own select callback.
     */
    private static void onPickerLayout(int options1,int option2,int options3, View v){
    }

    private void updatePrice(int price){
        if(CommonUtils.isNotNull(updatePriceDisposable)){
            RxUtils.disposeSafely(updatePriceDisposable);
        }
        updatePriceDisposable= ApiClient.getApi().updateChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis(), price)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response->{
                    if(CommonUtils.isNotNull(response)){
                        // Success means the response data equals the sent price as text. For
                        // example, sending 200 and getting "200" updates the label and
                        // selectedIndex. Any other reply shows live_price_tips and keeps the old
                        // index.
                        if(response.getData().equalsIgnoreCase(String.valueOf(price))){
                            binding.desc1Text.setText(priceList.get(pendingIndex));
                            selectedIndex=pendingIndex;
                        }else{
                            Toast.makeText(LivePricingActivity.this, R.string.live_price_tips, Toast.LENGTH_SHORT).show();
                        }
                    }
                    RxUtils.disposeSafely(updatePriceDisposable);
                }, this::onUpdateError);
    }

    private void onUpdateError(Throwable throwable)throws Exception{
        RxUtils.disposeSafely(updatePriceDisposable);
    }

    private void submitPrice(){
        // The bounds check guards parseInt against an out-of-range index. Nothing is sent while
        // priceList has not been loaded.
        if(priceList!=null&&pendingIndex>=0&&pendingIndex<priceList.size()){
            int price=Integer.parseInt(priceList.get(pendingIndex));
            updatePrice(price);
        }
    }
}
