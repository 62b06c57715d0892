/*
 * The top-up screen that picks the payment page by channel type and sends Google purchases to the
 * server. Static starters build the intent with an optional channel type and a low-balance flag;
 * onCreate reads them, shows the toast when asked, and adds the page once. While the screen exists
 * it listens on EventBus for PurchaseEvent and passes each purchase to PurchaseReporter on the
 * main thread.
 */
package com.quabeno.live.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContainerActivity;
import com.quabeno.live.ui.pay.gem.GemPayFragment;
import com.quabeno.live.ui.pay.gem.PayFragment;
import com.quabeno.live.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The buy-gems screen. Channel type 1 (Google Play, the default) shows GemPayFragment with the
 * billing client; any other channel type shows that channel's PayFragment (web checkout). A Google
 * purchase the billing client reports is sent to the server here (PurchaseReporter).
 */
public class PayActivity extends BaseContainerActivity {
    private static final String EXTRA_TYPE = "pay_type";
    private static final String EXTRA_NO_BALANCE = "no_balance";
    /**
     * Also the default used when no channel type was passed.
     */
    private static final int TYPE_GOOGLE = 1;
    /**
     * The source name passed to whichever payment page is shown.
     */
    private static final String SOURCE = "gems_pay";

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        // A non-activity context, such as the application, can only start an activity in a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(buildIntent(context));
    }

    /**
     * For example type 2 opens PayFragment for that channel, while type 1 opens the Google page as
     * start() does.
     */
    public static void startWithType(Context context, int type) {
        context.startActivity(buildIntent(context).putExtra(EXTRA_TYPE, type));
    }

    /** noBalance true tells the user first that the balance is too low. */
    public static void startWithNoBalanceFlag(Activity activity, boolean noBalance) {
        activity.startActivity(buildIntent(activity).putExtra(EXTRA_NO_BALANCE, noBalance));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tv_top_up_gems);
        // Shown before the page is added, each time the screen is created with the flag.
        if (getIntent().getBooleanExtra(EXTRA_NO_BALANCE, false)) {
            ToastUtils2.show(false, getString(R.string.toast_1007), R.drawable.icon_new_fault);
        }
        // On recreation the fragment manager restores the page itself; adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_GOOGLE);
            Fragment page = type == TYPE_GOOGLE
                    ? GemPayFragment.newInstance(type, "Google Play", SOURCE, 0)
                    : PayFragment.newInstance(type, getString(R.string.tv_top_up_gems), SOURCE);
            // container comes from BaseContainerActivity.
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commit();
        }
        // Paired with unregister in onDestroy, so purchases are received for exactly the screen's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event) {
        PurchaseReporter.reportPurchase(event.getPurchase());
    }
}
