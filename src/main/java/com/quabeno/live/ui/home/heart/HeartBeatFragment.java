/*
 * start disables the button, sends one match request and, on success, stores the match in
 * HeartBeatPrefs before showing it. Both initView and onStarted go through showCards, which fills
 * up to three cards from the hosts of a match and hides the rest. Failures re-enable the button
 * and show a toast. Only one request is live at a time, and it is cancelled when the view goes
 * away.
 */
package com.quabeno.live.ui.home.heart;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.config.HeartBeatPrefs;
import com.quabeno.live.databinding.ItemLiveCardBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.BeckoningStartResponse;
import com.quabeno.live.network.bean.HeartbeatResponse;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.HeartbeatCardView;

import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Home's heart tab: "start" asks the server for a heart-beat match (/api/v1/beckoning/start) and
 * shows the matched hosts on the three cards, each with its picture and name; the last match is
 * kept in HeartBeatPrefs and shown again on return. Tapping a card opens the chat with that host.
 */
public class HeartBeatFragment extends BaseLazyFragment<ItemLiveCardBinding> {

    /**
     * The one pending match request: it is dropped before a new one is sent and when the view is
     * destroyed.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_beat;
    }

    @Override
    protected void initView(View view) {
        binding.tvStart.setOnClickListener(v -> start());
        // A null stored match hides all three cards and images.
        showCards(HeartBeatPrefs.getInstance().getHeartBeat());
    }

    private void start() {
        // The button is disabled so repeated taps cannot send requests while one is running; every
        // outcome enables it again.
        binding.tvStart.setEnabled(false);
        RxUtils.disposeSafely(disposable);
        // Each request sends a fresh random UUID and the current time in milliseconds.
        disposable = ApiClient.getService().beckoningStart(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStarted, e -> onFailed());
    }

    private void onStarted(BaseResponse<BeckoningStartResponse> response) {
        binding.tvStart.setEnabled(true);
        // A non-200 status or missing data is handled as a failure, and the cards already shown
        // stay as they are.
        if (response == null || response.getStatus() != 200 || response.getData() == null) {
            onFailed();
            return;
        }
        // The match is saved before it is shown, so returning to the tab shows the same hosts.
        HeartBeatPrefs.getInstance().setHeartBeat(response.getData());
        showCards(response.getData());
    }

    private void onFailed() {
        binding.tvStart.setEnabled(true);
        ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    private void showCards(BeckoningStartResponse heartBeat) {
        HeartbeatCardView[] cards = {binding.heartCard1, binding.heartCard2, binding.heartCard3};
        ImageView[] images = {binding.imgVideo1, binding.imgVideo2, binding.imgVideo3};
        // Cards are filled by index; with two hosts, the third card and its image are hidden, and
        // hosts past the third are never shown.
        List<HeartbeatResponse> hosts = heartBeat == null ? null : heartBeat.getHeartbeatResponses();
        for (int i = 0; i < cards.length; i++) {
            HeartbeatResponse host = hosts != null && i < hosts.size() ? hosts.get(i) : null;
            cards[i].setVisibility(host == null ? View.GONE : View.VISIBLE);
            images[i].setVisibility(host == null ? View.GONE : View.VISIBLE);
            if (host == null) {
                continue;
            }
            Glide.with(images[i]).load(host.getHeadPic())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(images[i]);
            ((TextView) cards[i].findViewById(R.id.tv_heart_name)).setText(host.getUserName());
            // host is a new variable in each pass, so each listener opens the chat of its own
            // card's host.
            cards[i].setOnClickListener(v -> openChat(host));
            images[i].setOnClickListener(v -> openChat(host));
        }
        // The counter and markHeartBeatSent run whenever a match is shown, including one restored
        // from prefs in initView.
        if (heartBeat != null) {
            binding.tvGirls.setText(String.valueOf(heartBeat.getRemainingTimes()));
            HeartBeatPrefs.getInstance().markHeartBeatSent();
        }
    }

    private void openChat(HeartbeatResponse host) {
        IMChatActivity.start(activity, host.getUserId(), ImUserConverter.toImUser(host));
    }

    @Override
    public void onDestroyView() {
        // The request is disposed before super.onDestroyView, so a late response cannot reach
        // views that are gone.
        RxUtils.disposeSafely(disposable);
        super.onDestroyView();
    }
}
