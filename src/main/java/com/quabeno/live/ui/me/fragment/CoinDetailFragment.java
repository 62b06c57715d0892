/*
 * Shows one wallet tab. onCreateView inflates the layout and appends two TextViews built in code
 * for today's and total income. onViewCreated then requests the wallet for the type given in the
 * arguments. The answer arrives on the main thread and fills the three texts. onDestroyView
 * disposes the request and clears the binding, which lets a late answer return early.
 */
package com.quabeno.live.ui.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.databinding.BalanceChartBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.activity.RecordsActivity;
import com.quabeno.live.ui.me.bean.WalletInfo;
import com.quabeno.live.util.RxUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of the host's data screen: the wallet of one criteria type (/users/anchor/wallet/info)
 * with its balance, today's and total income; the record button opens today's bills.
 */
public class CoinDetailFragment extends Fragment {
    /**
     * Argument key for the criteria type. newInstance writes it and onViewCreated reads it back.
     */
    private static final String TYPE = "type";

    private BalanceChartBinding binding;
    private TextView todayText;
    private TextView totalText;
    private Disposable disposable;

    public static CoinDetailFragment newInstance(String type) {
        CoinDetailFragment fragment = new CoinDetailFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        // Arguments outlive a system rebuild of the fragment, so the tab keeps its type.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coin_detail, container, false);
        // Created in code each time the view is built and appended to the layouts, so they use
        // default text styling.
        todayText = new TextView(getContext());
        binding.lineItemLayout.addView(todayText);
        totalText = new TextView(getContext());
        binding.totalItemLayout.addView(totalText);
        // The date is taken at the moment of the click in the device's time zone, formatted as
        // four-digit year, two-digit month and two-digit day with English digits.
        binding.coinRecordButton.setOnClickListener(v -> RecordsActivity.start(requireContext(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date())));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument sends a null type, because no default is filled in.
        String type = getArguments() == null ? null : getArguments().getString(TYPE);
        // Each call sends a fresh UUID and the current time in milliseconds with the type.
        disposable = ApiClient.getApi().getWalletInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWalletInfo, Throwable::printStackTrace);
    }

    private void onWalletInfo(BaseResponse<WalletInfo> response) {
        // binding is null after onDestroyView, so this check keeps a late answer from touching
        // views that are gone. A non-200 or empty answer leaves the texts as they were, and a
        // request error is only printed.
        if (binding == null || response.getStatus() != 200 || response.getData() == null) {
            return;
        }
        WalletInfo info = response.getData();
        // The balance is passed as the format argument of its string resource, and the two income
        // values go the same way below.
        binding.coinText.setText(getString(R.string.me_wallet_balance, info.getBalance()));
        todayText.setText(getString(R.string.me_wallet_today, info.getTodayIncome()));
        totalText.setText(getString(R.string.me_wallet_total, info.getTotalIncome()));
    }

    @Override
    public void onDestroyView() {
        // The request is disposed before the binding is dropped, so the callback is not called
        // once the views are gone.
        RxUtils.disposeSafely(disposable);
        binding = null;
        super.onDestroyView();
    }
}
