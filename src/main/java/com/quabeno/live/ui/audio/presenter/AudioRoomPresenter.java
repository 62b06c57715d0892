/*
 * Every request runs on an IO thread, returns on the main thread and is added to one
 * CompositeDisposable. detachView clears it, so pending answers are dropped. Answers pass to the
 * view only while it is attached. Each failure hides the loader, and only sendGift also passes
 * null to its view method.
 */
package com.quabeno.live.ui.audio.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.audio.contract.GiftContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.UUID;

/**
 * The voice room's requests: room info, seats, online users, seat actions, room time and gifts.
 * Each answer goes to the view as it is; a failed gift send reaches the view as a null answer,
 * which its view checks for, and other failures are dropped.
 */
public class AudioRoomPresenter extends BasePresenter<GiftContract.View2> implements GiftContract.Presenter {
    /**
     * The online users are fetched as the first page of up to 50.
     */
    private static final int ONLINE_PAGE_SIZE = 50;

    /**
     * clear, not dispose, is used in detachView, so the same container can take requests again
     * after the view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private static String nonce() {
        return UUID.randomUUID().toString();
    }

    private <T> void request(Observable<T> call, Consumer<T> onResult) {
        request(call, onResult, false);
    }

    /**
     * answerFailure: on a failure, pass null to onResult so the view can react.
     */
    private <T> void request(Observable<T> call, Consumer<T> onResult, boolean answerFailure) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view is checked again when the answer arrives, since it may have been
                    // detached meanwhile.
                    if (CommonUtils.isNotNull(view)) {
                        onResult.accept(result);
                    }
                }, e -> {
                    if (CommonUtils.isNotNull(view)) {
                        // Every failure hides the loader, even for a request that never showed it.
                        view.hideLoading();
                        if (answerFailure) {
                            onResult.accept(null);
                        }
                    }
                }));
    }

    @Override
    public void loadRoomInfo(long roomId) {
        request(ApiClient.getInstance().roomInfo(nonce(), System.currentTimeMillis(), roomId), r -> view.showRoomInfo(r));
    }

    @Override
    public void loadSeats(long roomId) {
        // The contract's view method names are used as they are: seats go to showRankList, online
        // users to showBalance, seat actions to showGiftStatus, renewals to showTimestamp and gift
        // sends to showToken.
        request(ApiClient.getInstance().seatInfo(nonce(), System.currentTimeMillis(), roomId), r -> view.showRankList(r));
    }

    @Override
    public void loadOnlineUsers(long roomId) {
        request(ApiClient.getInstance().onlineUsers(nonce(), System.currentTimeMillis(), roomId, 1, ONLINE_PAGE_SIZE),
                r -> view.showBalance(r));
    }

    @Override
    public void seatAction(long roomId, int seatIndex, int action) {
        request(ApiClient.getInstance().seatOperation(nonce(), System.currentTimeMillis(), roomId, seatIndex, action),
                r -> view.showGiftStatus(r));
    }

    @Override
    public void buyRoomTime(long roomId, int priceId) {
        request(ApiClient.getInstance().renew(nonce(), System.currentTimeMillis(), roomId, priceId), r -> view.showTimestamp(r));
    }

    @Override
    public void loadGiftList() {
        request(ApiClient.getInstance().requestLiveGiftList(nonce(), System.currentTimeMillis()), r -> view.showGiftList(r));
    }

    /** The counts offered for one send; the last is the default. */
    @Override
    public void loadGiftNums() {
        if (CommonUtils.isNotNull(view)) {
            // A fixed list with no request; the last count, 1, is the default.
            view.showUserIds(Arrays.asList(99, 66, 10, 1));
        }
    }

    @Override
    public void sendGift(long roomId, String giftId, String receivers, int count) {
        // Only this request asks for failure answers, so the view gets null on a failed send.
        request(ApiClient.getInstance().sendLiveGift(nonce(), System.currentTimeMillis(), roomId, giftId, receivers, count),
                r -> view.showToken(r), true);
    }

    @Override
    public void detachView() {
        super.detachView();
        disposables.clear();
    }
}
