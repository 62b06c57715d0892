/*
 * Shows one user's profile page. The static start helpers put the user id and launch options into
 * Intent extras, initData reads them back, initView asks the presenter for the profile, and
 * showProfile binds the response once it arrives. Photos come either from the album passed at
 * launch or from the loaded profile, and they feed a pager adapter, dot indicators and a thumbnail
 * strip that onPageSelected keeps in step. Like, say-hi and call taps go out as presenter calls
 * and EventBus posts. The voice intro plays through the shared MediaPlayerHelper player, and the
 * video preview pauses and resumes with the lifecycle. A native ad is requested on open but placed
 * only after the profile lists are bound; finish may show an interstitial, and a delayed invite
 * request can open a dialog over whatever activity is then on top.
 */
package com.quabeno.live.ui.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdLog;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdUnitIds;
import com.quabeno.live.ads.NativeAdListener;
import com.quabeno.live.ads.NativeInterActivity;
import com.quabeno.live.ads.NativeLoadListener;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AbstractLiveRoomBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.helper.MediaPlayerHelper;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.helper.VipLimitHelper;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.UserProfile;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.RoomEntryChecker;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.stream.AudioStreamManager;
import com.quabeno.live.ui.details.adapter.ImagePagerAdapter;
import com.quabeno.live.ui.details.adapter.ItemCountAdapter;
import com.quabeno.live.ui.details.adapter.MessageAdapter;
import com.quabeno.live.ui.details.adapter.SectionAdapter;
import com.quabeno.live.ui.details.contract.ProfileContract;
import com.quabeno.live.ui.details.dialog.GiftDialog;
import com.quabeno.live.ui.details.dialog.PullBlackDialog;
import com.quabeno.live.ui.details.dialog.ReportSelectDialog;
import com.quabeno.live.ui.details.presenter.ConcernPresenter;
import com.quabeno.live.ui.giftfeed.GiftTabActivity;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.home.ImMessageEvent;
import com.quabeno.live.ui.home.LikeEvent;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.message.invite.LiveVideoInviteDialog;
import com.quabeno.live.util.ClipboardUtils;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.RecordAnimHelper;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.widget.CenterLayoutManager;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.zego.ui.LiveActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.manager.IMManager;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.UserInfo;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.opensource.svgaplayer.SVGACallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailsActivity extends BaseMvpActivity<ProfileContract.Presenter, AbstractLiveRoomBinding> implements ViewPager.OnPageChangeListener, ProfileContract.View2 {

    /**
     * Set once a native ad has been placed in c. bindProfileLists checks it so a cached ad is not
     * shown a second time, and finish clears the static ad cache only when it is true.
     */
    private boolean adShown;
    /**
     * Becomes true near the end of bindProfileLists. Until then showNativeAd returns at once, so
     * an ad that arrives before the profile has been bound is not placed.
     */
    private boolean contentReady;
    /**
     * Puts the user id, list position and source type into extras that initData reads back. A
     * context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, because Android needs a new
     * task to start an activity from such a context.
     */
    public static void startDetails(Context context, long userId, int position, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * Same extras as startDetails plus USER_DISTANCE. When this extra is absent, initData falls
     * back to -1, and bindProfile then adds no "km" suffix to the country line.
     */
    public static void startDetailsWithDistance(Context context, long userId, int position, double distance, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_DISTANCE", distance);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * Passing an album lets initView fill the photo pager at once, before the profile request
     * returns; setupPhotosFromProfile then leaves those photos alone.
     */
    public static void startDetailsWithAlbum(Context context, long userId, int position, String[] album, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_ALBUM", album);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }


    /**
     * Also writes USER_COUNTRY_ID. After a say-hi, that value travels inside the posted
     * ImMessageEvent.
     */
    public static void startDetailsWithTransition(Context context, long userId, int position, ActivityOptionsCompat options, String[] album, int fromType,int countryId) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_ALBUM", album);
        intent.putExtra("USER_FROM_TYPE", fromType);
        intent.putExtra("USER_COUNTRY_ID", countryId);
        context.startActivity(intent);
    }

    /**
     * Combines the distance and album extras. With no country extra, initData leaves countryId at
     * 0.
     */
    public static void startDetailsWithDistanceAlbum(Context context, long userId, int position, double distance, ActivityOptionsCompat options, String[] album, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_DISTANCE", distance);
        intent.putExtra("USER_ALBUM", album);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * Starts the intent built by createIntent, so no position, distance or album is passed.
     */
    public static void startDetailsFromType(Context context, long userId, int fromType) {
        context.startActivity(createIntent(context, userId, fromType));
    }

    /**
     * With no USER_POSITION extra, position reads as 0 and the transition name becomes "image_0".
     */
    public static Intent createIntent(Context context, long userId, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_FROM_TYPE", fromType);
        return intent;
    }

    /**
     * The AVATAR extra is the avatar URL the caller already holds. showProfile compares it with
     * the loaded avatar to decide whether to post an avatar-change event. No source type is passed
     * here, so likeSourceType stays 0.
     */
    public static void startDetailsWithAvatar(Context context, long userId, String avatar) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        intent.putExtra("AVATAR", avatar);
        context.startActivity(intent);
    }

    /**
     * Hands the base class the presenter built by createDetailsPresenter.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createDetailsPresenter();
    }



    private long userId;
    private int position;
    private String transitionName;
    private ImagePagerAdapter photoAdapter;
    private PullBlackDialog actionDialog;
    private List<String> photoUrls;
    private RecordAnimHelper voiceWaveController;
    private String[] albumUrls;
    private int fromType;
    private double distanceKm;
    private int countryId;
    private int likeSourceType = 0;

    /**
     * Reads every launch extra inside one try block; if a read throws, the fields not yet read
     * keep their defaults. The transition name is built from the position, so position 3 gives
     * "image_3". fromType 1000 maps to likeSourceType 1 and 1001 maps to 2; any other value leaves
     * 0. likeSourceType is later passed to presenter.loadUserByTab and IMManager.sayHi.
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            Intent intent = getIntent();
            userId = intent.getLongExtra("USER_ID", 0);
            position = intent.getIntExtra("USER_POSITION", 0);
            // The distance extra is a double, so a missing value reads as -1.0, and the check
            // distanceKm > -1 in bindProfile fails.
            distanceKm = intent.getDoubleExtra("USER_DISTANCE", -1f);
            transitionName = "image_" + position;
            albumUrls = intent.getStringArrayExtra("USER_ALBUM");
            fromType = intent.getIntExtra("USER_FROM_TYPE", 0);
            countryId = intent.getIntExtra("USER_COUNTRY_ID", 0);
            avatarUrl = intent.getStringExtra("AVATAR");
            if (fromType == 1000) {
                likeSourceType = 1;
            } else if (fromType == 1001) {
                likeSourceType = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a ConcernPresenter; updateSecureFlag returns it to the base class.
     */
    protected ProfileContract.Presenter createDetailsPresenter() {
        return new ConcernPresenter();
    }


    /**
     * True after setupPhotos has run from the launch album. It stops setupPhotosFromProfile from
     * rebuilding the pager on every profile reload.
     */
    private boolean photosInitialized;
    /**
     * Created in setupThumbnails; onPageSelected and the thumbnail tap handler use it to scroll
     * the strip to the selected photo.
     */
    private CenterLayoutManager thumbLayoutManager = null;
    private ThumbnailAdapter thumbAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * Photos from the launch album are set up first, so photoAdapter already exists in that case.
     * Otherwise setupPhotosFromProfile creates it inside bindProfile, just before
     * photoAdapter.setListener is called. presenter.loadUser starts the request whose answer
     * arrives in showProfile.
     */
    @Override
    protected void initView() {
        if (albumUrls != null && albumUrls.length > 0) {
            setupPhotos(albumUrls);
        }
        binding.X.setTransitionName(transitionName);
        applyStatusBar(true);
        presenter.loadUser(userId);
        CommonUtils.setDragInterceptor(binding.X, binding.D);

        binding.l.setOnClickListener(this::onHeaderActionClick);
        binding.r.setOnClickListener(this::onMoreClick);
        binding.m.setOnClickListener(this::onShareClick);
        // The wave helper is driven by onAudioPrepared and stopAudio. It must exist before any
        // voice clip can play.
        voiceWaveController = new RecordAnimHelper(binding.tvVoiceTime, binding.s);

        // The ad request starts before the profile is bound. Even a cached ad is held back here,
        // because contentReady is still false; it is placed later from bindProfileLists.
        loadNativeAd();
        // The click listener on m copies the user id. m is shown only when the signed-in user's
        // own type is 3, and hidden otherwise.
        boolean isAnchor = AppPrefs.getInstance().getUserInfo().getUserType() == 3 ;
        if(isAnchor){
            binding.m.setVisibility(View.VISIBLE);
        }else{
            binding.m.setVisibility(View.GONE);
        }
        binding.D.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onHeaderActionClick(View v) {
        closePage();
    }

    private void onMoreClick(View v) {
        showActionDialog();
    }

    /**
     * Copies the viewed user's numeric id as text.
     */
    private void onShareClick(View v) {
        ClipboardUtils.copyText(DetailsActivity.this, String.valueOf(userId));

    }

    private static void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View nestedScrollView = v.getChildAt(0);
        int nestedScrollViewMeasuredHeight = nestedScrollView.getMeasuredHeight();
        int nestedScrollViewParentG = v.getMeasuredHeight();
    }


    /**
     * Reuses actionDialog when one exists. bindProfile replaces it on each bind with a dialog
     * built from the profile's user id and block flag. Both listeners are attached on every call
     * because the instance may be new.
     */
    private void showActionDialog() {
        if (actionDialog == null) {
            actionDialog = PullBlackDialog.newInstance(getSupportFragmentManager());
        }
        actionDialog.setConfirmListener(this::onActionDialogClick);
        actionDialog.setOnDismissListener(this::onActionDialogDismiss);
        actionDialog.display();
    }

    /**
     * Tries dismissAllowingStateLoss first and falls back to dismiss if that throws. The report
     * menu opens whichever way the dismissal went.
     */
    private void onActionDialogClick(View v) {

        try {
            actionDialog.dismissAllowingStateLoss();
        } catch (Exception ex) {
            try {
                actionDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        showReportMenu();
    }

    /**
     * Any dismissal reloads the profile, which ends in showProfile binding the page again.
     */
    private void onActionDialogDismiss(DialogInterface v) {
        presenter.loadUser(userId);
    }

    private void showReportMenu() {
        // The report dialog is created anew on each call, scoped to the current userId.
        ReportSelectDialog reportDialog = ReportSelectDialog.newInstance(getSupportFragmentManager(), userId);
        reportDialog.setListener(v -> onReportClick(reportDialog, v));
        reportDialog.display();
    }

    /**
     * Opens the report screen for this user, then dismisses the selection dialog.
     */
    private void onReportClick(ReportSelectDialog reportDialog, View v) {
        ReportDetailsActivity.start(this, userId);
        reportDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ToastUtils2.showToast(false,getString(R.string.service_error),R.drawable.icon_new_fault);
    }

    @Override
    public void showError() {
        ToastUtils2.showToast(false,getString(R.string.service_error),R.drawable.icon_new_fault);
    }

    /**
     * Status 200 binds the page and saves the profile, converted to an IM UserInfo, into the local
     * conversation store. Status 2000 shows a toast and finishes the page, and that finish still
     * runs the interstitial logic in finish. Any other status leaves the page unchanged.
     */
    @Override
    public void showProfile(BaseResponse<DetailsResponse> response) {
        if (response.getStatus() == 200) {
            bindProfile(response.getData());

            UserInfo user = ImUserConverter.toImUser(response.getData());
            ConversationDao2.getInstance().saveUser(user);

            // avatarUrl is set only by the AVATAR extra, so without it nothing is posted. For
            // example, launched with "a.png" and loaded with "b.png", the UserInfo is posted on
            // EventBus.
            String oldAvatar = this.avatarUrl;
            String newAvatar = user.getAvatar();
            if (oldAvatar != null && !oldAvatar.equals(newAvatar)) {
                // 头像改变了，通知头像更新
                EventBus.getDefault().post(user);
            }
        } else if (response.getStatus() == 2000) {
            ToastUtils2.showToast(false,getString(R.string.the_user_has_toast),R.drawable.icon_new_fault);
            finish();
        }

    }

    /**
     * Any action result simply reloads the profile, so the page shows the server's current state.
     */
    @Override
    public void showResult(BaseResponse<String> response) {
        presenter.loadUser(userId);
    }

    /**
     * Binds the tag list with a linear layout manager and the gift grid with 5 columns. It then
     * wires the gift button, marks the content as ready and places any waiting ad. Last, it fills
     * the score and label section for profiles of type 5.
     */
    private void bindProfileLists(DetailsResponse info){
        ArrayList<DetailsResponse.TagTitleModel> tables = info.getTags();
        if (tables != null && tables.size() > 0) {
            SectionAdapter adapter = new SectionAdapter();
            adapter.bindToRecyclerView(binding.z);
            binding.z.setLayoutManager(new CustomLinearLayoutManager(this));
            adapter.setNewData(tables);
        }
        ArrayList<DetailsResponse.GiftModel> gifts = info.getReceivedGifts();
        if (gifts != null && gifts.size() > 0) {
            ItemCountAdapter adapter = new ItemCountAdapter();
            adapter.bindToRecyclerView(binding.k);
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getApplicationContext(), 5);
            binding.k.setLayoutManager(layoutManager);
            adapter.setNewData(gifts);
        }else {
            // With no gifts received, k is hidden only when the profile belongs to someone else
            // and is not of type 2. The own profile and type 2 profiles show the fixed list below
            // instead.
            if (info.getUserId() != AppPrefs.getInstance().getUserInfo().getUserId() && info.getUserType() != 2){
                binding.k.setVisibility(View.GONE);
            }else {
                // A fixed list of five GiftModel entries with hard-coded values fills the grid
                // when the server returned no gifts.
                ArrayList<DetailsResponse.GiftModel> data = new ArrayList<DetailsResponse.GiftModel>();
                data.add(new DetailsResponse.GiftModel("19", 1,"https://img.example/b6ec943260c64b49b0b4482cbf3b47c0.png"));
                data.add(new DetailsResponse.GiftModel("39", 2,"https://img.example/afe50348ce144fe5963292d54f8c0b62.png"));
                data.add(new DetailsResponse.GiftModel("99", 3,"https://img.example/11b19cca4677448882b06024fa8e97cf.png"));
                data.add(new DetailsResponse.GiftModel("499", 4,"https://img.example/bcad5f6a081b4f68a7c0882adb4aac76.png"));
                data.add(new DetailsResponse.GiftModel("69", 6,"https://img.example/3e2dd8196b8f402d9c5ff44945b56d54.png"));
                ItemCountAdapter adapter = new ItemCountAdapter();
                adapter.bindToRecyclerView(binding.k);
                CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getApplicationContext(), 5);
                binding.k.setLayoutManager(layoutManager);
                adapter.setNewData(data);
            }
        }
        binding.K.setOnClickListener((View v) -> {
            // Stops with error toast code 1000 when there is no network, so the gift screen never
            // opens offline.
            if (!NetworkUtils.isNetworkAvailable(getContext2())) {
                ToastUtils2.showErrorCode(1000);
                return;
            }

            GiftTabActivity.start(DetailsActivity.this,info);
        });
        // Set only after the lists above are bound, so the ad appears under filled content.
        contentReady = true;
        // cachedNativeAd is static, so it can hold an ad that loaded while an earlier details page
        // was finishing. It is placed here only if none has been shown and this page is not
        // finishing.
        NativeAd nativeAd = cachedNativeAd;
        if (nativeAd != null && !adShown && !finishing) {
            showNativeAd(nativeAd);
            adShown = true;
        }


        // Only profiles of type 5 get the score text and label list; every other type hides h.
        if (info.getUserType() == 5){
            binding.P.setText(String.format(getString(R.string.tag_score), info.getAnchorScore()));
            binding.h.setVisibility(View.VISIBLE);
            if(info.getLabeJsons()!=null && info.getLabeJsons().size()>0){
                MessageAdapter adapter = new MessageAdapter();
                adapter.bindToRecyclerView(binding.C);
                // canScrollVertically returns false, so the flexbox list does not scroll on its
                // own and its rows wrap horizontally.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(SocialApplication.getAppContext(), FlexDirection.ROW,FlexWrap.WRAP){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                binding.C.setLayoutManager(manager);
                adapter.setNewData(info.getLabeJsons());
            }else{
                binding.h.setVisibility(View.GONE);
            }
        }else{
            binding.h.setVisibility(View.GONE);
        }

    }
    /**
     * Runs on every profile load or reload. The order matters: setupPhotosFromProfile must come
     * before photoAdapter.setListener so the adapter exists when the album came only from the
     * profile.
     */
    private void bindProfile(DetailsResponse info) {
        bindProfileLists(info);
        setupPhotosFromProfile(info);
        setupVideo(info);
        // With no gifts, K is hidden when the profile's type equals the signed-in user's type and
        // shown otherwise. The next check then forces K visible for the own profile or type 2. For
        // example, on your own empty profile K is first hidden, then made visible again.
        if (info.getReceivedGifts() == null || info.getReceivedGifts().isEmpty() || info.getReceivedGifts().size() <= 0) {
            if (info.getUserType() == AppPrefs.getInstance().getUserInfo().getUserType()) {
                binding.K.setVisibility(View.GONE);
            } else{
                binding.K.setVisibility(View.VISIBLE);
            }
        }
        if (info.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId() || info.getUserType() == 2){
            binding.K.setVisibility(View.VISIBLE);
        }
        binding.i.setVisibility(View.VISIBLE);
        // Rebuilt on every bind so the more-menu dialog carries the latest block flag for this
        // user.
        actionDialog = PullBlackDialog.newInstance(getSupportFragmentManager(), info.getUserId(), info.getIsPullBlack());
        // Example: name "Ann" and age 24 give "Ann" + separator + "24".
        String nickName = info.getUserName() + ResourceUtils.getResources2().getString(R.string.common_separate) + info.getAge();
        binding.O.setText(nickName);

        if (info.getIsOnLine()) {
            ResourceUtils.setDrawableStart(binding.Q, R.drawable.line_state_bg);
        } else {
            ResourceUtils.setDrawableStart(binding.Q, R.drawable.unline_state_bg);
        }

        Glide.with(binding.n).load(info.getNationalFlag())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.n);
        // Prefers a localized region name looked up by country code and falls back to the server's
        // country text when that lookup is empty.
        String countryCompat = info.getCountry();
        String s = StringResourceLookup.getRegionString(info.getCountryCode());
        if (!TextUtils.isEmpty(s))
            countryCompat = s;

        String countryAddress = countryCompat;
        // With a launch distance of 2.5, the line becomes country + separator + "2.5km". The
        // default -1 skips the suffix.
        if (distanceKm > -1) {
            countryAddress = countryAddress + ResourceUtils.getResources2().getString(R.string.common_separate) + distanceKm + "km";
        }

        binding.N.setText(countryAddress);

        // Holds the like state, say-hi state and identity fields that the like button, say-hi
        // button and info dialog read below.
        FeedUserInfo userInfo = new FeedUserInfo();
        userInfo.setAge(info.getAge());
        userInfo.setAvatar(info.getRealPic());
        userInfo.setUserName(info.getUserName());
        userInfo.setUserId(info.getUserId());
        userInfo.setNationalFlag(info.getNationalFlag());
        userInfo.setCountry(info.getCountry());
        userInfo.setIsLiked(info.getIsLiked());
        userInfo.setIsOnline(info.getIsOnLine());
        userInfo.setIsSayHi(info.getIsSayHi());

        EventReporter.getInstance().reportClick("t_user_behavior","e_view_profile",fromType,info.getUserId());

        // These lambdas capture this response's info. Each rebind replaces the listeners, so taps
        // always act on the latest loaded profile.
        binding.t.setOnClickListener(v -> onVideoCallClick(info, v));
        binding.u.setOnClickListener(v -> onVoiceCallClick(info, v));
        // The liked state is fixed at bind time and passed to onLikeClick. The reload that the
        // click triggers binds the fresh state.
        boolean liked = userInfo.isLiked();
        if (liked) {
            binding.q.setImageResource(R.drawable.icon_side_like_s_detail);
        } else {
            binding.q.setImageResource(R.drawable.icon_side_unlike_s_detail);
        }
        binding.v.setText(String.valueOf(info.getLikeMeCount()));
        binding.q.setOnClickListener(v -> onLikeClick(liked, info, v));

        // A getIsSayHi value of 1 means a greeting already exists. The click then opens chat
        // instead of sending a greeting.
        boolean isSayHi = userInfo.getIsSayHi() == 1;
        if (isSayHi) {
            binding.p.setImageResource(R.drawable.img_hi_n);
        } else {
            binding.p.setImageResource(R.drawable.img_hi_s);
        }
        binding.f.setOnClickListener(v -> onSayHiClick(isSayHi, info, v));
        // photoAdapter is non-null here, because either setupPhotos or setupPhotosFromProfile
        // created it.
        photoAdapter.setListener((index) -> onPhotoClick(index));
        // The voice view appears only when there is a voice URL. Its duration label stays hidden
        // until onAudioPrepared fills it in.
        if (TextUtils.isEmpty(info.getVoiceUrl())) {
            binding.x.setVisibility(View.GONE);
        } else {
            binding.x.setVisibility(View.VISIBLE);
            binding.tvVoiceTime.setVisibility(View.GONE);
            binding.x.setOnClickListener(v -> onVoiceClick(info, v));
        }
        String desc = info.getDescription();
        // Type 5 profiles never show the description block; for other types it appears only when
        // the text is not empty.
        if(info.getUserType() == 5){
            binding.d.setVisibility(View.GONE);
        }else{
            if (!TextUtils.isEmpty(desc)) {
                binding.d.setVisibility(View.VISIBLE);
                binding.I.setText(desc);
            } else {
                binding.d.setVisibility(View.GONE);
            }
        }

        // The tag label is looked up as a string resource named "tag_" plus the tag id, so id 7
        // looks up "tag_7". When no such resource exists, the server's tag name is used.
        DetailsResponse.TagModel wantLable = info.getIWantModel();
        if (wantLable != null) {
            binding.g.setVisibility(View.VISIBLE);

            String tx = DisplayUtils.getStringByName("tag_" + wantLable.getId());
            if(TextUtils.isEmpty(tx)) {
                tx = wantLable.getTagName();
            }
            binding.M.setText(tx);
        } else {
            binding.g.setVisibility(View.GONE);
        }

        // Your own profile hides w, r, q and v with INVISIBLE, which keeps their layout space. A
        // type 2 profile hides only w and r. Any other profile shows all four, shows o to VIP
        // viewers, and is the only case that sends the view_profile tracking events.
        if (info.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()) {
            binding.w.setVisibility(View.INVISIBLE);
            binding.r.setVisibility(View.INVISIBLE);
            binding.q.setVisibility(View.INVISIBLE);
            binding.v.setVisibility(View.INVISIBLE);
        } else {
            if (info.getUserType() == 2){
                binding.w.setVisibility(View.INVISIBLE);
                binding.r.setVisibility(View.INVISIBLE);
                binding.q.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.VISIBLE);
            }
            else  {
                binding.w.setVisibility(View.VISIBLE);
                binding.r.setVisibility(View.VISIBLE);
                binding.q.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.VISIBLE);

                if(AppPrefs.getInstance().getUserInfo().getVipStatus() == 1){
                    binding.o.setVisibility(View.VISIBLE);
                }
                AppsFlyerTracker.getInstance().trackEvent2("view_profile");
                FirebaseTracker.getInstance().trackEvent("view_profile");
            }
        }
        // The listener is attached even when o stays hidden. It opens the info dialog built from
        // userInfo.
        binding.o.setOnClickListener(v -> onInfoClick(userInfo, v));
        // A positive room id shows F with the live animation and opens that room on tap; otherwise
        // F is made invisible.
        if (info.getRoomId() > 0)  {
            binding.F.setVisibility(View.VISIBLE);
            SvgaLoader.loadSvgaFromAssets("details_live.svga", binding.F);
            binding.F.setOnClickListener(v -> onRoomClick(info, v));
        } else {
            binding.F.setVisibility(View.INVISIBLE);
        }
        playBannerAnimation();
    }

    /**
     * Static, so it uses only the captured profile. It pushes the navigation markers used for VIP
     * and gems screens, sets the static ImCallEvent.TAG, and posts an ImCallEvent with call kind 2
     * and code 10002 for an EventBus subscriber to handle. The AI and anchor tracking events
     * depend on user type 4 or 5.
     */
    private static void onVideoCallClick(DetailsResponse info, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(),"profile_video_call");
        EventReporter.getInstance().reportClick("t_user_behavior","e_call_video",1011,info.getUserId());

        NavigationStacks.getInstance().pushPage("vip_details_video");
        NavigationStacks.getInstance().pushKey("gems_details_video");
        NavigationStacks.getInstance().pushPath("profile");

        ImCallEvent.TAG = "_detail";
        EventBus.getDefault().post(new ImCallEvent(info.getUserId(), 2, ImUserConverter.toImUser(info), 10002));
        if (info.getUserType() == 4){
            FirebaseTracker.getInstance().trackEvent("AI_Video_Call_click");
        }else if (info.getUserType() == 5){
            FirebaseTracker.getInstance().trackEvent("Anchor_Video_Call_click");
        }
    }

    /**
     * Mirrors the video call path but posts call kind 1 and pushes only the profile path marker
     * before the event.
     */
    private static void onVoiceCallClick(DetailsResponse info, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(),"profile_voice_call");
        NavigationStacks.getInstance().pushPath("profile");
        EventReporter.getInstance().reportClick("t_user_behavior","e_call_audio",1011,info.getUserId());
        ImCallEvent.TAG = "_detail";
        EventBus.getDefault().post(new ImCallEvent(info.getUserId(), 1, ImUserConverter.toImUser(info), 10002));

        if (info.getUserType() == 4){
            FirebaseTracker.getInstance().trackEvent("AI_Audio_Call_click");
        }else if (info.getUserType() == 5){
            FirebaseTracker.getInstance().trackEvent("Anchor_Audio_Call_click");
        }
    }

    /**
     * An already-liked profile calls presenter.reloadUser. Otherwise the like is tracked and
     * presenter.loadUserByTab is called with likeSourceType. Either way a LikeEvent carries the
     * list position and the old liked flag, and showLikeAnimation receives that same flag.
     */
    private void onLikeClick(boolean liked, DetailsResponse info, View v) {
        if (likeBusy) return;
        if (liked) {
            presenter.reloadUser(info.getUserId());
            EventBus.getDefault().post(new LikeEvent(position, true, info.getUserId()));
        } else {
            EventReporter.getInstance().reportClick("t_user_behavior","e_like",1011,info.getUserId());
            MobclickAgent.onEvent(SocialApplication.getAppContext(),"profile_like");

            presenter.loadUserByTab(info.getUserId(), likeSourceType);
            EventBus.getDefault().post(new LikeEvent(position, false, info.getUserId()));
        }
        showLikeAnimation(liked);
    }

    private boolean likeBusy;

    private boolean sayHiAnimating;

    /**
     * Taps are ignored while the say-hi animation runs. An existing greeting opens chat. Otherwise
     * the VIP limit check can stop the send; when it passes, the greeting goes through IMManager,
     * an ImMessageEvent carries position, source type and countryId, and the profile is reloaded
     * to pick up the new state.
     */
    private void onSayHiClick(boolean sayHied, DetailsResponse info, View v) {
        if (sayHiAnimating) {
            return;
        }

        if (sayHied) {
            IMChatActivity.start(SocialApplication.getAppContext(), info.getUserId(), ImUserConverter.toImUser(info));
        } else {
            if (!VipLimitHelper.checkVipLimit()) {
                return;
            }
            AppsFlyerTracker.getInstance().trackEvent2("sayhi");
            FirebaseTracker.getInstance().trackEvent("sayhi");
            MobclickAgent.onEvent(SocialApplication.getAppContext(),"profile_sayhi");
            EventReporter.getInstance().reportClick("t_user_behavior","e_say_hi",1011,info.getUserId());

            IMManager.getInstance().sayHi(info.getUserId(), ImUserConverter.toImUser(info),likeSourceType);
            EventBus.getDefault().post(new ImMessageEvent(position, info.getUserId(), ImUserConverter.toImUser(info), fromType,countryId));
            playSayHiAnimation();
            presenter.loadUser(info.getUserId());
        }
    }


    /**
     * Copies the URL list into an array for the photo viewer. The pager's transition name is
     * switched to "image" so it matches the shared-element name given to
     * makeSceneTransitionAnimation.
     */
    private void onPhotoClick(int position) {
        if (photoUrls != null) {
            String[] urls = new String[photoUrls.size()];
            for (int i = 0; i < photoUrls.size(); i++) {
                urls[i] = photoUrls.get(i);
            }
            binding.X.setTransitionName("image");
            DetailsPhotosActivity.start(this, urls, position, ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.X, "image"));
        }
    }


    private void onVoiceClick(DetailsResponse info, View v) {
        String voiceUrl = info.getVoiceUrl();
        playAudio(voiceUrl);
    }

    private void onInfoClick(FeedUserInfo userInfo, View v) {
        showUserInfoDialog(userInfo);
    }

    /**
     * RoomEntryChecker may block entry. Streams of a floating room are stopped, and the float flag
     * is cleared, before the new room opens.
     */
    private void onRoomClick(DetailsResponse info, View v) {
        if (!RoomEntryChecker.checkCanCreateRoom(this)) {
            return;
        }

        if (FloatRoomManager.getInstance().isFloatShowing()) {
            AudioStreamManager.stopAll(FloatRoomManager.getInstance().getStreamIds());
        }
        FloatRoomManager.getInstance().setFloatShowing(false);
        AudioRoomActivity.start(this, info.getRoomId(), info.getRoomType());
    }

    @Override
    protected boolean isSecureScreen() {
        return true;
    }

    /**
     * Loads the video-call animation from assets into t on every bind.
     */
    private void playBannerAnimation(){
        SvgaLoader.loadSvgaFromAssets("video_2.svga", binding.t);
    }
    /**
     * Converts the feed user to an IM user and shows it in a GiftDialog. A null user does nothing.
     */
    private void showUserInfoDialog( FeedUserInfo user) {
        if (user != null) {
            GiftDialog.newInstance(getSupportFragmentManager(), ImUserConverter.toImUser(user)).display();
        }
    }

    /**
     * Scale runs 1 to 0 to 1.3 to 1 over 700 ms. sayHiAnimating is true from start to end, which
     * makes onSayHiClick ignore taps during that time.
     */
    private void playSayHiAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f, 1.3f, 1f);
        animator.addUpdateListener(this::onSayHiAnimationUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sayHiAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                sayHiAnimating = true;
            }
        });
        animator.setDuration(700);
        animator.start();
    }

    /**
     * Applies the animated value to both axes of f. Once the scale drops below 0.1, the icon is
     * swapped while the button is almost invisible.
     */
    private void onSayHiAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.f.setScaleX(value);
        binding.f.setScaleY(value);
        if (value < 0.1f) {
            binding.p.setImageResource(R.drawable.img_hi_n);
        }
    }

    /**
     * When cancelling, only the unliked icon is set. Otherwise q is hidden while like.svga plays
     * once on E, and the finish callback hides E and shows q again with the liked icon.
     */
    private void showLikeAnimation(boolean cancel) {
        if (cancel) {
            binding.q.setImageResource(R.drawable.icon_side_unlike_s_detail);
        } else {
            binding.q.setVisibility(View.INVISIBLE);
            binding.E.setVisibility(View.VISIBLE);
            SvgaLoader.loadSvgaFromAssets("like.svga", binding.E);
            binding.E.setLoops(1);

            binding.E.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {

                    binding.E.setVisibility(View.INVISIBLE);
                    binding.q.setVisibility(View.VISIBLE);
                    binding.q.setImageResource(R.drawable.icon_side_like_s_detail);
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }
    }

    /**
     * Acts as a toggle on the shared player. If it is playing, it is reset and the playing UI is
     * cleared. If not, it is reset, loaded with the URL, and prepared asynchronously, and playback
     * starts in onAudioPrepared. Any exception from these calls is only printed.
     */
    private void playAudio(String voiceUrl) {
        try {
            MediaPlayer player = MediaPlayerHelper.getInstance().getPlayer();
            if (player == null) return;

            if (player.isPlaying()) {
                player.reset();
                stopAudio();
            } else {
                player.reset();
                player.setDataSource(voiceUrl);
                player.prepareAsync();
                player.setOnPreparedListener(this::onAudioPrepared);
                player.setOnCompletionListener(this::onAudioCompletion);
                player.setOnErrorListener(this::onAudioError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zero duration returns before start, so nothing plays. The duration in ms is cut to whole
     * seconds and then taken modulo 60, so 75000 ms shows "15''".
     */
    private void onAudioPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        if (duration == 0) {
            return;
        }

        duration /= 1000;
        String time = duration % 60 + "''";
        voiceWaveController.start();
        binding.tvVoiceTime.setText(time);
        binding.G.setVisibility(View.VISIBLE);
        SvgaLoader.loadSvgaFromAssets("record_play2.svga", binding.G);
        binding.s.setVisibility(View.INVISIBLE);
        mediaPlayer.start();
    }

    private void onAudioCompletion(MediaPlayer mp) {
        stopAudio();
    }

    /**
     * Returning false lets MediaPlayer also call the completion listener, which runs stopAudio a
     * second time.
     */
    private boolean onAudioError(MediaPlayer mp, int what, int extra) {
        stopAudio();
        return false;
    }

    /**
     * Resets only the views and the wave helper; the player itself is reset by playAudio or
     * onPause.
     */
    private void stopAudio() {
        binding.tvVoiceTime.setVisibility(View.GONE);
        binding.G.stopAnimation();
        binding.G.setVisibility(View.INVISIBLE);
        binding.s.setVisibility(View.VISIBLE);
        voiceWaveController.stop();
    }

    /**
     * Copies the launch album into a fresh list and sets photosInitialized so later profile loads
     * keep these photos. The dots are built and then j is hidden.
     */
    private void setupPhotos(String[] photos) {
        photosInitialized = true;
        photoUrls = new ArrayList<>();
        photoUrls.addAll(Arrays.asList(photos));

        photoAdapter = new ImagePagerAdapter(photoUrls);
        binding.X.setAdapter(photoAdapter);
        binding.X.addOnPageChangeListener(this);
        binding.X.setCurrentItem(0);
        refreshIndicators();
        binding.j.setVisibility(View.GONE);

        setupThumbnails();
    }

    /**
     * Does nothing when launch photos are already shown. Without an album, the single real picture
     * becomes the only page, so photoUrls always holds at least one entry.
     */
    private void setupPhotosFromProfile(DetailsResponse info) {
        if (photosInitialized) {
            return;
        }

        String[] photos = info.getAlbum();
        photoUrls = new ArrayList<>();
        if (photos != null && photos.length > 0) {
            photoUrls.addAll(Arrays.asList(photos));
        } else {
            photoUrls.add(info.getRealPic());
        }

        photoAdapter = new ImagePagerAdapter(photoUrls);
        binding.X.setAdapter(photoAdapter);
        binding.X.addOnPageChangeListener(this);
        binding.X.setCurrentItem(0);
        refreshIndicators();
        binding.j.setVisibility(View.GONE);

        setupThumbnails();
    }

    /**
     * B is shown only for more than one photo. A new thumbnail adapter and centering layout
     * manager are created on each call. A single tap on a thumbnail selects it, centers it in the
     * strip and moves X to the same index.
     */
    private void setupThumbnails() {
        if (photoUrls.size() > 1) {
            binding.B.setVisibility(View.VISIBLE);
        } else {
            binding.B.setVisibility(View.GONE);
        }
        thumbAdapter = new ThumbnailAdapter();
        thumbLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.B.setLayoutManager(thumbLayoutManager);
        thumbAdapter.bindToRecyclerView(binding.B);
        thumbAdapter.setNewData(photoUrls);

        binding.B.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(binding.B.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View view = binding.B.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        int posi = binding.B.getChildAdapterPosition(view);
                        thumbAdapter.setSelectedPosition(posi);
                        thumbAdapter.notifyDataSetChanged();
                        thumbLayoutManager.smoothScrollToPosition(binding.B, new RecyclerView.State(), posi);
                        binding.X.setCurrentItem(posi);
                    }
                    return super.onSingleTapUp(e);
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Interception follows the detector's return value; the tap handling itself
                // happens in onSingleTapUp.
                if (gestureDetector.onTouchEvent(e)) {
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Both setup paths add at least one URL before this listener is attached, so the modulo never
     * divides by zero. With 5 photos, position 7 maps to index 2 for the dots and thumbnails.
     */
    @Override
    public void onPageSelected(int position) {
        updateIndicator(position % photoUrls.size());
        if (thumbAdapter != null) {
            int pos = position % photoUrls.size();
            thumbAdapter.setSelectedPosition(pos);
            thumbAdapter.notifyDataSetChanged();
            thumbLayoutManager.smoothScrollToPosition(binding.B, new RecyclerView.State(), pos);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Builds one dot per photo. The current dot gets WRAP_CONTENT size, the others a 4 dp square,
     * and every dot has a 4 dp right margin.
     */
    private void refreshIndicators() {
        binding.j.removeAllViews();
        int count = photoUrls.size();

        int current = binding.X.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView pointView = new ImageView(activity);
            final int pointSize = DisplayUtils.dpToPx(4);
            pointView.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams pointParams;
            int cur = current % count;
            if (cur == i) {
                pointParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                pointParams = new LinearLayout.LayoutParams(pointSize, pointSize);
            }
            pointParams.rightMargin = pointSize;
            binding.j.addView(pointView, pointParams);
            pointView.setSelected(cur == i);
        }
    }


    /**
     * Resizes and reselects the existing dots in place with the same sizing rule as
     * refreshIndicators. When no dots exist it returns early.
     */
    private void updateIndicator(int currentPosition) {
        int childCount = binding.j.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            // 指示器变化
            View pointView = binding.j.getChildAt(i);
            final int pointSize = DisplayUtils.dpToPx(4);
            LinearLayout.LayoutParams pointParams = (LinearLayout.LayoutParams) pointView.getLayoutParams();

            if (currentPosition == i) {
                pointParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                pointParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                pointParams.width = pointSize;
                pointParams.height = pointSize;
            }
            pointView.setLayoutParams(pointParams);
            pointView.setSelected(currentPosition == i);
        }
    }

    /**
     * Moves the photo pager by the position value carried in the EventBus event.
     */
    @Subscribe
    public void onEvent(PositionEvent event) {
        scrollPhotoBy(event.getPosition());
    }

    /**
     * Adds dir to the current page and wraps to the first page past the end. With 4 pages, page 3
     * plus 1 gives 0. Nothing happens before the adapter exists or when there are no photos.
     */
    public void scrollPhotoBy(int dir) {
        if (photoAdapter == null) {
            return;
        }

        if (photoUrls.size() <= 0) {
            return;
        }

        int current = binding.X.getCurrentItem();
        current += dir;
        if (current >= photoAdapter.getCount()) {
            current = 0;
        }
        binding.X.setCurrentItem(current);

    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * When ads are disabled the page closes at once. For non-VIP users a random value is compared
     * with the stored rate while the daily count is at most the limit. For example, rate 30,
     * random 25, count 2 and limit 5 show an ad; since the check uses <=, a count equal to the
     * limit still passes. Switch 1 shows the loaded interstitial or loads one for next time; any
     * other value opens NativeInterActivity.
     */
    @Override
    public void finish() {
        if (AdManager2.isAdsDisabled()) {
            super.finish();
            return;
        }

        if (!shouldSkipAd()) {
            MobclickAgent.onEvent(this, "inter_profile_finish");
            // show interstitial ad
            int random = RandomUtil.randomInRange(0, 100);
            long adRate = AppPrefs.getInstance().getAdInterUserDetailRate();
            long adDailyShown = AppPrefs.getInstance().getAdInterUserDetailToday();
            long adDailyLimit = AppPrefs.getInstance().getAdInterUserDetailLimit();
            boolean isToShowAd = false;
            if (adDailyShown <= adDailyLimit && random < adRate) {
                isToShowAd = true;
            }
            ImLog.logDebug("ad user detail", "adInterUserDetailRate = " + adRate);
            ImLog.logDebug("ad user detail", "adInterUserDetailToday = " + adDailyShown);
            ImLog.logDebug("ad user detail", "adInterUserDetailLimit = " + adDailyLimit);
            ImLog.logDebug("ad user detail", "random = " + random);
            ImLog.logDebug("ad user detail", "isToShowAd = " + isToShowAd);
            if (isToShowAd) {
                MobclickAgent.onEvent(this, "inter_profile_show");
                long switchValue = AppPrefs.getInstance().getAdProfileOutTypeSwitch();
                if (switchValue == 1) {
                    // The daily counter is incremented only when the interstitial was actually
                    // loaded and shown. A miss starts a load so a later exit can use it.
                    if (AdManager2.getAdNetwork(this).isLoaded("PLACEMENT_INTER_USER_DETAIL")) {
                        AdManager2.getAdNetwork(this).showAdWithCallback("PLACEMENT_INTER_USER_DETAIL", new AdManager2.AdLoadListener() {
                            @Override
                            public void onAdClosed() {
                                // Starts loading the next interstitial as soon as this one closes.
                                AdManager2.getAdNetwork(DetailsActivity.this).loadAd("PLACEMENT_INTER_USER_DETAIL");
                            }

                            @Override
                            public void onAdShown() {
                            }
                        });
                        AppPrefs.getInstance().incrementAdInterUserDetailToday();
                        MobclickAgent.onEvent(this, "inter_profile_show_success");
                    } else {
                        AdManager2.getAdNetwork(this).loadAd("PLACEMENT_INTER_USER_DETAIL");
                        MobclickAgent.onEvent(this, "inter_profile_show_failed");
                    }
                } else {
                    NativeInterActivity.start(this);
                    AppPrefs.getInstance().incrementAdInterUserDetailToday();
                    MobclickAgent.onEvent(this, "inter_profile_show_success");
                }
            }
        }

        super.finish();
        // finishing is set after super.finish. A native ad that loads after this point is stored
        // in the static cache instead of being shown.
        finishing = true;
        // The cache is cleared only when an ad was shown on this page, so an unused cached ad
        // stays for the next details page.
        if (adShown) {
            cachedNativeAd = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new Handler();
    /**
     * The last proxied video URL that was started; the same-clip check in setupVideo compares
     * against it.
     */
    private String boundVideoUrl;

    /**
     * Your own profile gets no video and no invite timer. The video URL goes through the IM
     * client's proxy before playback. Listeners are attached again on each bind, and any pending
     * invite post is dropped before a type 5 profile schedules a new one 5000 ms later.
     */
    private void setupVideo(DetailsResponse info) {

        if(AppPrefs.getInstance().getUserInfo().getUserId() == info.getUserId()){
            return;
        }

        if (CommonUtils.isNotEmptyString(info.getVideoUrl())) {

            ImLog.logInfo("video record", "uid: " + userId + " url: " + info.getVideoUrl());
            binding.U.setVisibility(View.VISIBLE);
            String videoUrl = SocialApplication.getImClient().getProxyUrl(info.getVideoUrl());
            // A reload with the same clip keeps the running preview instead of restarting it.
            if (!TextUtils.equals(videoUrl, boundVideoUrl)) {
                boundVideoUrl = videoUrl;
                binding.V.setVideoURI(Uri.parse(videoUrl));
                binding.V.start();
            }
            binding.V.setOnPreparedListener(this::onVideoPrepared);
            binding.V.setOnErrorListener(this::onVideoError);

            binding.U.setOnClickListener(view -> onVideoPopClick(info, view));
            AppsFlyerTracker.getInstance().trackEvent2("hot_video_load");
        } else {
            binding.U.setVisibility(View.GONE);
            // Cleared so a later bind that does have a video starts it fresh.
            boundVideoUrl = null;
            ImLog.logInfo("video record", "uid: " + userId + " url is null");
        }

        // Removing every pending callback keeps repeated reloads from queueing several invite
        // requests.
        mainHandler.removeCallbacksAndMessages(null);
        if (info.getUserType() == 5){
            mainHandler.postDelayed(()->{
                requestInviteRecommend(info);
            }, 5000);
        }
    }

    /**
     * Hides y once the clip is ready and loops it for as long as the page shows it.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        ImLog.logInfo("video record", "detail prepared");
        AppsFlyerTracker.getInstance().trackEvent2("hot_video_load_succ");
        binding.y.setVisibility(View.GONE);
        mp.setLooping(true);
    }

    /**
     * Stops playback and forgets the URL so the next bind starts the clip again. Returning true
     * marks the error as handled.
     */
    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        binding.V.stopPlayback();
        boundVideoUrl = null;
        return true;
    }
    /**
     * Posts the same video call event as the call button but with tag "user_detail_video" and
     * without navigation markers.
     */
    private static void onVideoPopClick(DetailsResponse info, View v) {
        AppsFlyerTracker.getInstance().trackEvent2("hot_video_pop_call");

        EventReporter.getInstance().reportClick("t_user_behavior","e_call_video",1011,info.getUserId());

        ImCallEvent.TAG = "user_detail_video";
        EventBus.getDefault().post(new ImCallEvent(info.getUserId(), 2, ImUserConverter.toImUser(info), 10002));
    }
    /**
     * Sends the invite request only when canShowCallButtons allows it for the signed-in user.
     */
    private void requestInviteRecommend(DetailsResponse info) {
        if (!canShowCallButtons()) {
            return;
        }

        String uid = String.valueOf(info.getUserId());
        requestInviteRecommendById(uid);
    }

    /**
     * Seeks to the position saved in onPause, which is 0 on the first resume, and then starts the
     * video again.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.V.seekTo(videoSeekPosition);
        binding.V.start();
    }

    /**
     * Resets the shared audio player and clears the voice UI, then saves the video position before
     * pausing so onResume can continue from there.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerHelper.getInstance().reset();
        stopAudio();
        videoSeekPosition = binding.V.getCurrentPosition();
        binding.V.pause();
    }

    private int videoSeekPosition;

    private String avatarUrl;

    /**
     * Clearing the handler keeps the 5000 ms invite task from running after the page is gone. The
     * shared player is released, and two string events are posted on EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        MediaPlayerHelper.getInstance().release();
        EventBus.getDefault().post("EVENT_FINISH_DETAIL");
        if (sayHiAnimator != null) {
            sayHiAnimator.removeAllListeners();
            sayHiAnimator.removeAllUpdateListeners();
            sayHiAnimator.cancel();
            sayHiAnimator = null;
        }
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
    }

    private ValueAnimator sayHiAnimator;

    private boolean finishing;
    /**
     * Static, so it lives longer than one page. It holds an ad that arrived while a page was
     * finishing, and the next page's loadNativeAd or bindProfileLists consumes it.
     */
    private static NativeAd cachedNativeAd;
    /**
     * Skips everything when ads are disabled or the user is VIP. A cached ad goes to showNativeAd,
     * which still waits for contentReady. Otherwise a request is built with three registered
     * renderers and five desired assets, and a result arriving during finish is cached instead of
     * shown.
     */
    private void loadNativeAd() {
        if (AdManager2.isAdsDisabled()) {

            return;
        }

        if (shouldSkipAd()) {

            return;
        }

        if (cachedNativeAd != null) {
            showNativeAd(cachedNativeAd);
            return;
        }

        MoPubNative moPubNative = new MoPubNative(this, AdUnitIds.rewardedUnitIdVideo3, new NativeLoadListener() {
            @Override
            public void onNativeLoad(final NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native detail onNativeLoad");
                if (!finishing) {
                    showNativeAd(nativeAd);
                } else {
                    cachedNativeAd = nativeAd;
                }
            }

            @Override
            public void onNativeFail(final NativeErrorCode errorCode) {
                super.onNativeFail(errorCode);
                AdLog.logInfo("MoPub Native detail onNativeFail error: " + errorCode.toString());
            }
        });

        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_detail_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        // Whole-ad clickability comes straight from a stored flag equal to 1. Split clickability
        // is drawn at random against a stored percentage rate, so it can differ on each request.
        boolean wholeClickable1 = AppPrefs.getInstance().getAdNativeProfileBottomWholeClickable() == 1;
        boolean splitClickable1 = RandomUtil.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeProfileBottomRate();

        MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_detail_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(),
                wholeClickable1, splitClickable1, this::onAdCloseClick);

        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(R.layout.native_ad_detail_pangle)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image)
                .build());

        moPubNative.registerAdRenderer(renderer);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(pangleAdRenderer);

        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT
        );

        RequestParameters params = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();

        moPubNative.makeRequest(params);
    }

    /**
     * Removes the close listener first so repeated taps do not start several loads, then requests
     * a replacement ad.
     */
    private void onAdCloseClick(View adClose) {
        adClose.setOnClickListener(null);
        loadNativeAd();
    }

    /**
     * Returns early until the profile lists are bound. The container is emptied before the ad view
     * is built and again before it is added, so only one ad view remains.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (!contentReady) {
            return;
        }

        binding.c.removeAllViews();
        AdapterHelper helper = new AdapterHelper(this, 0, 3);
        View adView = helper.getAdView(null, binding.c, nativeAd, new ViewBinder.Builder(0).build());
        binding.c.removeAllViews();
        binding.c.addView(adView);
        binding.c.setVisibility(View.VISIBLE);

        nativeAd.prepare(binding.c);
        nativeAd.renderAdView(binding.c);
        nativeAd.setMoPubNativeEventListener(new NativeAdListener() {
            @Override
            public void onImpression(View view) {
                super.onImpression(view);
                AdLog.logEvent("MoPub native detail onImpression");
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                AdLog.logEvent("MoPub native detail onClick");
                // A click on the ad starts loading a fresh one for this container.
                loadNativeAd();
            }
        });
        adShown = true;
    }
    /**
     * True only for a non-null user info with VIP status 1. loadNativeAd and finish use it to skip
     * ads.
     */
    private boolean shouldSkipAd() {
        return !StringUtils.isNullObject(AppPrefs.getInstance().getUserInfo())
                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1;
    }

    /**
     * Held so the success and error handlers can dispose it after a single result.
     */
    private Disposable inviteDisposable;
    /**
     * All three must hold: the signed-in user is not type 5, the stored invite switch is 1, and
     * the config open mode is 2.
     */
    private boolean canShowCallButtons() {
        long isShow = AppPrefs.getInstance().getLiveVideoInviteSwitch();
        boolean isAnchor = AppPrefs.getInstance().getUserInfo().getUserType() == 5;
        return !isAnchor && isShow == 1 && AppPrefs.getInstance().getConfigInfo().getOpenMode() == 2;
    }
    /**
     * Each request carries a fresh random UUID and the current time in ms. It runs on the io
     * scheduler and delivers its result on the main thread.
     */
    private void requestInviteRecommendById(String uid) {
        inviteDisposable = ApiClient.getInstance().inviteRecommend(UUID.randomUUID().toString(), System.currentTimeMillis(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInviteRecommendSuccess,
                        this::onInviteRecommendError);
    }

    /**
     * The dialog opens only when both the response and its data are present. The subscription is
     * disposed either way.
     */
    private void onInviteRecommendSuccess(BaseResponse<UserProfile> response) throws Exception {
        if (CommonUtils.isNotNull(response) && CommonUtils.isNotNull(response.getData())) {
            showInviteDialog(response.getData());
        }
        RxUtils.disposeSafely(inviteDisposable);
    }

    private void onInviteRecommendError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.disposeSafely(inviteDisposable);
    }

    /**
     * Uses whatever activity is on top, not this page, so the dialog can appear after the user has
     * left. It is skipped when there is no top activity or the top is a room, voice call, video
     * call or live screen. The static showing flag is set until onInviteDismiss clears it, and a
     * visible video preview is paused and hidden.
     */
    private void showInviteDialog(UserProfile userProfile) {
        Activity current = ActivityStack.getInstance().getTopActivity();
        if (current == null
                || current instanceof AudioRoomActivity
                || current instanceof VoiceCallActivity
                || current instanceof VideoCallActivity
                || current instanceof LiveActivity) {
            return;
        }
        LiveVideoInviteDialog liveVideoInviteDialog = LiveVideoInviteDialog.newInstance(((AppCompatActivity) current).getSupportFragmentManager(), userProfile);
        liveVideoInviteDialog.initButtons();
        liveVideoInviteDialog.setConfirmListener(v -> onInviteSendClick(liveVideoInviteDialog, userProfile, v));
        liveVideoInviteDialog.setDismissListener(v -> onInviteDismiss(v));

        HomeActivity.inviteDialogShowing = true;
        MobclickAgent.onEvent(DetailsActivity.this,"invite_view");
        EventReporter.getInstance().reportPage("invite_view");

        if (binding.U.getVisibility() == View.VISIBLE) {
            binding.V.pause();
            binding.U.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the dialog, then posts a video call event (kind 2, code 10005) for the recommended
     * user rather than the viewed one.
     */
    private static void onInviteSendClick(LiveVideoInviteDialog dialog, UserProfile userProfile, View view) {
        dialog.dismiss();
        ImCallEvent.TAG = "user_detail_invite";
        EventBus.getDefault().post(new ImCallEvent(userProfile.getUserId(), 2,
                ImUserConverter.toImUser(userProfile), 10005));
    }

    private static void onInviteDismiss(DialogInterface v) {
        // 邀请弹框小时
        HomeActivity.inviteDialogShowing = false;
    }
}
