/*
 * initView asks the presenter for the offer list, and onGemListLoaded keeps the first product as
 * the offer and the pay channels for the picker. The picker reports a channel through
 * GemSelectedEvent, and only then does continue create an order. onOrderCreated then opens the
 * returned pay link. RemainingTimeEvent updates the countdown at any time. Before the list loads,
 * both buttons do nothing, because offer and channels are still null.
 */
package com.quabeno.live.ui.limited;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.databinding.LimitedTimeDialogBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.LimitGemsResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.ui.limited.contract.GemsContract;
import com.quabeno.live.ui.limited.presenter.GemsPresenter;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LimitedTimeView;
import com.quabeno.live.widget.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The limited-time offer's screen, opened by a tap on the countdown: the offer's gems and price,
 * its pay channel (picked in LimitedGemsDialog, which posts GemSelectedEvent), and continue, which
 * creates the order and opens its pay link in the web view as the other web channels do.
 */
public class LimitedGemsActivity extends BaseMvpActivity<GemsContract.View2, LimitedTimeDialogBinding>
        implements GemsContract.Presenter {

    /**
     * Null until the list loads or when the response has none, and the picker button does nothing
     * then.
     */
    private ArrayList<PaymentConfigResponse.PaymentConfig> channels;
    private LimitGemsResponse.LimitGemsInfo offer;
    /**
     * Taken from the picked event and sent with the order.
     */
    private int channelType;
    /**
     * Null until a channel is picked, and then also used as the web view's title.
     */
    private String channelName;
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LimitedGemsActivity.class);
        // An activity cannot be started from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return new GemsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limited_gems;
    }

    @Override
    protected void initView() {
        // Created here, so showLoading and hideLoading must not be called before initView.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        binding.imgClose.setOnClickListener(v -> finish());
        binding.clPaymentMethod.setOnClickListener(this::onPaymentMethodClick);
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        // The offer's list is asked for the Android products (type 1).
        presenter.onGemSelected(1);
    }

    private void onPaymentMethodClick(View v) {
        if (channels != null) {
            LimitedGemsDialog.newInstance(getSupportFragmentManager(), channels).attach();
        }
    }

    /** Without a picked channel the picker opens first. */
    private void onContinueClick(View v) {
        // A tap before the offer has loaded does nothing.
        if (offer == null) {
            return;
        }
        if (channelName == null) {
            onPaymentMethodClick(v);
            return;
        }
        // The order uses the offer's platform product id and its own id, tagged "limited_gems",
        // with the picked channel type.
        presenter.createOrder(offer.getPlatformProductId(), offer.getId(), "limited_gems", channelType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelected(GemSelectedEvent event) {
        // The event's amount field carries the channel type.
        channelType = event.getAmount();
        channelName = event.getTitle();
        binding.tvChannelName.setText(channelName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemainingTime(RemainingTimeEvent event) {
        // Negative remaining time is clamped to 0, so a value of -500 is formatted as 0.
        binding.tvTime.setText(LimitedTimeView.format(Math.max(event.getRemainingTime(), 0)));
    }

    /** The first product is the offer; no channel is picked until the user picks one. */
    @Override
    public void onGemListLoaded(BaseResponse<LimitGemsResponse> response) {
        // getData is called before the status is checked, so response itself must not be null.
        LimitGemsResponse data = response.getData();
        if (response.getStatus() != 200 || data == null || data.getProductList() == null
                || data.getProductList().isEmpty()) {
            showEmpty();
            return;
        }
        // Only the first product is used; any later products are ignored.
        offer = data.getProductList().get(0);
        binding.tvDiamond.setText(String.valueOf(offer.getDiamond()));
        binding.tvPrice.setText(offer.getPrice());
        binding.tvSave.setText(getString(R.string.title_save, offer.getSave()));
        // The channel list is stored even when it is null, in which case the picker stays closed.
        channels = data.getPayConfigList();
    }

    @Override
    public void onOrderCreated(BaseResponse<PayPalResponse> response) {
        // Missing data or an empty pay link ends in the error toast instead of opening the web
        // view.
        String payLink = response.getData() == null ? null : response.getData().getPayLink();
        if (response.getStatus() != 200 || TextUtils.isEmpty(payLink)) {
            showError();
            return;
        }
        // The web view opens with the application context, showing the picked channel's name as
        // its title.
        WebViewActivity.start(SocialApplication.getAppContext(), payLink, channelName);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showError() {
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void showEmpty() {
        // An empty list shows the same error toast as a failure.
        showError();
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
