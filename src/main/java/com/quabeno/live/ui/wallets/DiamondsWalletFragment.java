/*
 * Shows exchange offers between two currencies in a three-column grid, switching between two lists
 * taken from the wallet config. initView fills the grid from the locally cached config at once,
 * then asks the presenter for a fresh one. That reply lands in showProducts and is always written
 * back to the cache. The exchange button flips which list the grid shows while sliding the two
 * switch views past each other. Tapping an offer opens a confirmation dialog; confirming sends the
 * offer id to the presenter, and the outcome comes back through showExchangeResult.
 */
package com.quabeno.live.ui.wallets;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.CachePrefs;
import com.quabeno.live.databinding.DiamondExchangeBaseBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.WalletsData;
import com.quabeno.live.network.bean.WalletsResponse;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.wallets.adapter.WalletAdapter;
import com.quabeno.live.ui.wallets.contract.WalletContract;
import com.quabeno.live.ui.wallets.presenter.WalletPresenter;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DiamondsWalletFragment extends BaseMvpFragment implements WalletContract.View2, BaseQuickAdapter.OnItemClickListener {

    /**
     * One adapter serves both lists; toggleTab and applyConfig swap lists into it with setNewData.
     */
    private WalletAdapter exchangeAdapter;
    /**
     * Starts true, matching the first screen where the switch views are at rest and applyConfig
     * has chosen diamondsItems; each toggleTab reads it to pick the next list and then flips it.
     */
    private boolean isGemsTab = true;
    /**
     * Set when a cached config was applied in initView, so showProducts then refreshes only the
     * cache and leaves the grid alone.
     */
    private boolean hasCachedData;
    /**
     * Offer from the most recently opened confirmation dialog; showExchangeResult reads its redeem
     * type when an exchange fails.
     */
    private WalletsData selectedExchange;
    /**
     * Filled from the config's silver2gem list and chosen on the first press of the exchange
     * button and every second press after it.
     */
    private ArrayList<WalletsData> gemsItems;
    /**
     * Filled from the config's gem2silver list; this is the list shown first.
     */
    private ArrayList<WalletsData> diamondsItems;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    protected WalletContract.Presenter newPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initView(View view) {
        // The adapter must exist before applyConfig below, which pushes the cached list into it.
        setupAdapter();
        ((DiamondExchangeBaseBinding) binding).btnExchange.setOnClickListener(v -> onExchangeClick(v));
        // A cached config lets the grid appear before any network reply; the load below still runs
        // so the cache is refreshed.
        WalletsResponse response = CachePrefs.getInstance().getCache();
        if (response != null) {
            hasCachedData = true;
            applyConfig(response);
        }
        ((WalletContract.Presenter) presenter).loadProducts();
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_tab_show");
        ((DiamondExchangeBaseBinding) binding).tvBalance.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getDiamondBalance()));
    }

    private void onExchangeClick(View v) {
        toggleTab();
    }

    /**
     * Writes the given balance into the label; it does nothing while binding is null.
     */
    public void updateBalance(int balance) {
        if (binding != null) {
            ((DiamondExchangeBaseBinding) binding).tvBalance.setText(String.valueOf(balance));
        }
    }

    private void setupAdapter() {
        exchangeAdapter = new WalletAdapter();
        ((DiamondExchangeBaseBinding) binding).recyclerView.setLayoutManager(new CustomGridLayoutManager(SocialApplication.getAppContext(), 3));
        exchangeAdapter.bindToRecyclerView(((DiamondExchangeBaseBinding) binding).recyclerView);
        exchangeAdapter.setOnItemClickListener(this);
    }

    // Swaps the two switch items by sliding them past each other and shows the matching list
    private void toggleTab() {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_exchange_button");
        // Each switch view moves by half the container height, so the two trade places: for a 200
        // px container the top view slides down 100 px and the bottom one up 100 px.
        int height = ((DiamondExchangeBaseBinding) binding).switchContainer.getHeight();
        float translateY = height * 0.5f;
        // True means the views are at rest, so this branch moves them to the swapped position and
        // shows gemsItems; animate() starts on its own without a start() call.
        if (isGemsTab) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_tab_show");
            ((DiamondExchangeBaseBinding) binding).topSwitchItem.animate()
                    .translationY(translateY)
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator());
            ((DiamondExchangeBaseBinding) binding).bottomSwitchItem.animate()
                    .translationY(-translateY)
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator());
            // A missing or empty list leaves the previous list in the grid, yet the flag below
            // still flips.
            if (gemsItems != null && gemsItems.size() > 0) {
                exchangeAdapter.setNewData(gemsItems);
            }
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_tab_show");
            ((DiamondExchangeBaseBinding) binding).topSwitchItem.animate()
                    .translationY(0)
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator());
            ((DiamondExchangeBaseBinding) binding).bottomSwitchItem.animate()
                    .translationY(0)
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator());
            if (diamondsItems != null && diamondsItems.size() > 0) {
                exchangeAdapter.setNewData(diamondsItems);
            }
        }
        // Flipping last means both branches above acted on the state from before this press.
        isGemsTab = !isGemsTab;
    }

    @Override
    public void showProducts(BaseResponse<WalletsResponse> response) {
        WalletsResponse p = response.getData();
        // A reply without data changes nothing.
        if (p != null) {
            CachePrefs.getInstance().setCache(p);
            // With cached data already on screen the grid is not rebuilt; the new config only
            // shows on the next initView.
            if (hasCachedData) {
                return;
            }
            applyConfig(response.getData());
        }
    }

    @Override
    public void showExchangeResult(BaseResponse<String> response) {
        // On status 200 two string events are posted over EventBus before the success toast.
        if (response.getStatus() == 200) {
            org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_EXCHANGE_SUCCESS");
            org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            ToastUtils2.show(false, ResourceUtils.getResources2().getString(R.string.exchange_completed), R.drawable.icon_new_correct);
        } else if (response.getStatus() == 1011) {
            ToastUtils2.show(false, ResourceUtils.getResources2().getString(R.string.toast_error_1011), R.drawable.icon_new_fault);
        } else {
            ToastUtils2.showError(1002);
            // After a failed type 1 offer the payment screen opens.
            if (selectedExchange != null && selectedExchange.getReedemType() == 1) {
                PayActivity.start(SocialApplication.getAppContext());
            }
        }
    }

    /**
     * Stores both lists for toggleTab but puts only the gem2silver list in the grid, and only when
     * it is non-empty.
     */
    private void applyConfig(WalletsResponse response) {
        diamondsItems = response.getGem2silver();
        gemsItems = response.getSilver2gem();
        if (diamondsItems != null && diamondsItems.size() > 0) {
            exchangeAdapter.setNewData(diamondsItems);
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index whichever list was last set into the adapter.
        List<WalletsData> data = exchangeAdapter.getData();
        if (data.size() > 0) {
            showExchangeConfirm(data.get(position));
        }
    }

    /**
     * Message by redeem type: type 1 fills the format with the diamond amount then the silver coin
     * amount, type 2 the reverse; any other type leaves the message empty. Each button closes the
     * dialog, and only OK starts the exchange.
     */
    private void showExchangeConfirm(WalletsData data) {
        if (data == null) {
            return;
        }
        selectedExchange = data;
        String content = "";
        if (data.getReedemType() == 1) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_to_diamonds");
            content = ResourceUtils.getString2(R.string.exchange_gems_to_diamonds, String.valueOf(data.getDiamond()), String.valueOf(data.getSilverCoin()));
        }
        if (data.getReedemType() == 2) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_to_gems");
            content = ResourceUtils.getString2(R.string.exchange_diamonds_to_gems, String.valueOf(data.getSilverCoin()), String.valueOf(data.getDiamond()));
        }
        CustomDialog dialog = CustomDialog.newInstance(getChildFragmentManager(),
                true,
                false,
                getString(R.string.exchange_title),
                content,
                getString(R.string.common_ok),
                getString(R.string.cancel),
                true);
        dialog.setDefaultClickListener();
        dialog.setOkListener(v -> {
            onConfirmExchange(dialog, data, v);
        });
        dialog.setCancelListener(v -> {
            onCancelConfirm(dialog, v);
        });
        dialog.setCloseListener(v -> onDismissConfirm(dialog, v));
    }

    private void onConfirmExchange(CustomDialog dialog, WalletsData data, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_confirm");
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        dialog.dismissAllowingStateLoss();
        ((WalletContract.Presenter) presenter).exchange2(data.getId());
    }

    /**
     * Cancel and close log the same analytics event, so both count as a declined exchange.
     */
    private static void onCancelConfirm(CustomDialog dialog, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_cancel");
        dialog.dismissAllowingStateLoss();
    }

    private static void onDismissConfirm(CustomDialog dialog, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_cancel");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_diamonds;
    }
}
