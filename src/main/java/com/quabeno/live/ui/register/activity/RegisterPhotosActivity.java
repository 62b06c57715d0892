/*
 * Lets the user fill up to nine photo slots during sign-up, when editing profile photos, or when
 * resubmitting them for audit, and then either registers the account or updates the profile with
 * the collected photo URLs. The launch type read in initView decides which photos are pre-loaded,
 * which buttons are shown and which branch of submitPhotos runs. Tapping a slot records its index
 * in currentSlot, and selectSlotViews maps that index to the slot's image, badge and spinner. The
 * picker result is size-checked in onActivityResult, compressed, and uploaded either directly with
 * ObsClient or through the presenter; a successful upload writes the resulting URL into the slot's
 * photoPath field through setPhotoPath. The canClick flag makes onPhotoClick ignore taps from the
 * moment an upload starts until a success or error callback clears it, which keeps currentSlot and
 * the shared upload fields stable during that upload.
 */
package com.quabeno.live.ui.register.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.UpdateProgressBindingBase;
import com.quabeno.live.image.PhotoTransformation;
import com.quabeno.live.image.PickerImageLoader;
import com.quabeno.live.imagepicker.ImagePicker;
import id.zelory.compressor.Compressor;
import com.quabeno.live.imagepicker.bean.ImageItem;
import com.quabeno.live.imagepicker.ui.ImageGridActivity;
import com.quabeno.live.imagepicker.view.CropImageView;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.Poster;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.quabeno.live.ui.register.contract.RegisterContract;
import com.quabeno.live.ui.register.dialog.DeletePhotosDialog;
import com.quabeno.live.ui.register.dialog.PhotosExampleDialog;
import com.quabeno.live.ui.register.progress.RegisterPresenter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.VideoCacheUtils;
import com.quabeno.live.widget.LoadingDialog;
import com.cloud.im.ui.image.RoundedCornerTransformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Presenter callbacks for uploads and registration arrive through the RegisterContract.View2
 * methods near the end of the class. Implementing CancelAdapt opts this screen out of AutoSize
 * density adaptation.
 */
public class RegisterPhotosActivity extends BaseMvpActivity<RegisterContract.Presenter, UpdateProgressBindingBase>
        implements RegisterContract.View2, CancelAdapt {
    /**
     * Nine slot URLs: photoPath1 belongs to slot 0 (the home slot) and photoPath9 to slot 8. Null
     * means the slot was never filled and an empty string means it was cleared; every join below
     * skips both through TextUtils.isEmpty.
     */
    private String photoPath1;
    private String photoPath2;
    private String photoPath3;
    private String photoPath4;
    private String photoPath5;
    private String photoPath6;
    private String photoPath7;
    private String photoPath8;
    private String photoPath9;
    /**
     * Created while the activity is being constructed. submitUserInfo shows it, and both update
     * callbacks and onDestroy dismiss it.
     */
    LoadingDialog loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
    private ImagePicker imagePicker;
    private DeletePhotosDialog photoMenuDialog;
    private RegisterInfo registerInfo;
    /**
     * Launch mode taken from the intent extra. updateSubmitButton, submitPhotos, pickPhotoForSlot
     * and onActivityResult read it again to choose their branches.
     */
    private int startType;
    private CustomDialog uploadDialog;
    List<ImageItem> selectedImages;
    /**
     * Cleared by showUploadingState. It is set again only by a successful upload (after a
     * one-second delay), or by hideLoading, showEmptyView or a failed onVerifyCodeResult. While it
     * is false, onPhotoClick ignores every tap, including back.
     */
    private boolean canClick = true;
    /**
     * Slot index from 0 to 8, set by onPhotoClick before the picker opens. setPhotoPath,
     * clearSelectedSlot and selectSlotViews all read it, so it must not change between picking a
     * photo and the upload callback.
     */
    private int currentSlot;
    /**
     * Extension of the most recently picked file; uploadToObs uses it only to name the remote
     * object.
     */
    private String fileExtension = "jpg";
    /**
     * Shared profile singleton. submitPhotos writes the joined photo string and the update type
     * into it before submitUserInfo reads them, and onUpdateResponse reads the update type back.
     */
    private MeInfo meInfo;
    private Disposable uploadDisposable;
    private Disposable updateDisposable;
    private Disposable pendingDisposable;

    /**
     * Returns a new RegisterPresenter through createPresenter each time it is called.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createPresenter();
    }

    /**
     * @param context   context
     * @param startType 启动类型  0注册  1设置界面修改
     *                  2 后台审核拒绝
     */
    public static void launch(Context context, int startType) {
        // Starts the screen in the given mode; createStartIntent adds the task flag when the
        // context is not an activity.
        context.startActivity(createStartIntent(context, startType));
    }

    public static Intent createStartIntent(Context context, int startType) {
        Intent intent = new Intent(context, RegisterPhotosActivity.class);
        intent.putExtra("start_type", startType);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The three views of the slot named by currentSlot, reassigned by selectSlotViews. Upload and
     * presenter callbacks update these views, so the result of an upload shows on the slot that
     * was picked last.
     */
    private ProgressBar currentProgressBar;
    private ImageView currentImageView, currentStatusView;

    @Override
    protected void initView() {
        setTransparentStatusBar();
        // Defaults to 0, the sign-up mode, when the extra is missing.
        startType = getIntent().getIntExtra("start_type", 0);
        meInfo = MeInfo.getInstance();
        // Editing mode pre-fills the existing profile photos and hides both the header and the
        // skip button, so only Continue can submit.
        if (startType == 1) {
            loadMeInfoPhotos();
            binding.registerHeader.setVisibility(View.INVISIBLE);
            binding.tvSkipBtn.setVisibility(View.GONE);
        } else if (startType == 2) {
            // An audit status of 12 loads the poster list, which also carries a review status for
            // each photo; any other value loads the plain photo list.
            if (AppPrefs.getInstance().getUserInfo().getAuditStatus() == 12) {
                loadAuditPhotos();
            } else {
                loadMeInfoPhotos();

            }
            binding.registerHeader.setVisibility(View.INVISIBLE);
            binding.tvSkipBtn.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.audit_photos_title);
            binding.tvTitle.setTextColor(Color.parseColor("#FD5068"));
        } else {
            binding.registerHeader.setVisibility(View.VISIBLE);
            binding.tvSkipBtn.setVisibility(View.VISIBLE);
            // Records that the sign-up photo page was shown.
            MobclickAgent.onEvent(this, "login_photo_page_show");
        }
        // Both singletons are fetched after the mode branch above; that branch uses only meInfo.
        registerInfo = RegisterInfo.getInstance();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        // Every slot and button routes to onPhotoClick, which dispatches on the view id and checks
        // canClick first.
        binding.rlImgHome.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg1.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg2.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg3.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg4.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg5.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg6.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg7.setOnClickListener(view -> onPhotoClick(view));
        binding.rlImg8.setOnClickListener(view -> onPhotoClick(view));
        binding.tvContinueBtn.setOnClickListener(view -> onPhotoClick(view));
        binding.imgBack.setOnClickListener(view -> onPhotoClick(view));
        binding.tvSkipBtn.setOnClickListener(view -> onPhotoClick(view));
        imagePicker.setShowCamera(false);    //显示拍照按钮
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        // The crop frame spans the full screen width at a 9:16 portrait ratio. On a screen 1080
        // pixels wide the frame is 1080 by 1920, and the cropped output is scaled to 360 by 640.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) ((getResources().getDisplayMetrics().widthPixels * 16f) / (float) 9);
        imagePicker.setFocusWidth(width);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(height);  //裁剪框的高度，单位像素
        imagePicker.setOutPutX(360);
        imagePicker.setOutPutY(640);
        imagePicker.setCropEnabled(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setCompressEnabled(true);
        //提交按钮样式
        updateSubmitButton();
        // Copies the stored attribution values into the registration record so that
        // registerAccount can send them later.
        registerInfo.statusValue = AppPrefs.getInstance().getStatusValue();
        registerInfo.mediaSource = AppPrefs.getInstance().getMediaSource();
        registerInfo.campaign = AppPrefs.getInstance().getCampaign();
        LogUtils.info("AppFlayer ", AppPrefs.getInstance().getMediaSource() + "-" + AppPrefs.getInstance().getCampaign() + "-" + AppPrefs.getInstance().getStatusValue());

    }

    /**
     * Fills at most the first nine slots from the profile photo list. Index i goes to the i-th
     * image view and to photoPath(i+1), so a list of 12 URLs fills all nine slots and ignores the
     * last three. An empty list leaves every slot untouched.
     */
    private void loadMeInfoPhotos() {
        List<ImageView> showPhotos = new ArrayList<>();
        showPhotos.add(binding.imgPhotoHome);
        showPhotos.add(binding.imgPhoto1);
        showPhotos.add(binding.imgPhoto2);
        showPhotos.add(binding.imgPhoto3);
        showPhotos.add(binding.imgPhoto4);
        showPhotos.add(binding.imgPhoto5);
        showPhotos.add(binding.imgPhoto6);
        showPhotos.add(binding.imgPhoto7);
        showPhotos.add(binding.imgPhoto8);

        if (meInfo.getPhotoList().size() > 0) {
            // The cap of 9 matches the nine image views collected above.
            int size = meInfo.getPhotoList().size() <= 9 ? meInfo.getPhotoList().size() : 9;
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    photoPath1 = meInfo.getPhotoList().get(i);
                } else if (i == 1) {
                    photoPath2 = meInfo.getPhotoList().get(i);
                } else if (i == 2) {
                    photoPath3 = meInfo.getPhotoList().get(i);
                } else if (i == 3) {
                    photoPath4 = meInfo.getPhotoList().get(i);
                } else if (i == 4) {
                    photoPath5 = meInfo.getPhotoList().get(i);
                } else if (i == 5) {
                    photoPath6 = meInfo.getPhotoList().get(i);
                } else if (i == 6) {
                    photoPath7 = meInfo.getPhotoList().get(i);
                } else if (i == 7) {
                    photoPath8 = meInfo.getPhotoList().get(i);
                } else if (i == 8) {
                    photoPath9 = meInfo.getPhotoList().get(i);
                }
                // Each image is centre-cropped with corners rounded by 10. Both listener methods
                // return false, which leaves Glide's normal display and error handling in place.
                Glide.with(this)
                        .load(meInfo.getPhotoList().get(i))
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .centerCrop()
                                        .transform(new PhotoTransformation(), new RoundedCornerTransformation(this, 10))
                        ).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(showPhotos.get(i));
            }
            // Re-evaluates Continue; outside the audit mode this reads the image views' drawables
            // rather than the paths.
            if (meInfo.getPhotoList().size() > 0) {
                updateSubmitButton();
            }

        }
    }

    /**
     * Works like loadMeInfoPhotos but reads the poster list. It also sets each filled slot's badge
     * and review label from the poster's status; clearSelectedSlot hides both again when a slot is
     * emptied.
     */
    private void loadAuditPhotos() {
        List<ImageView> images = new ArrayList<>();
        images.add(binding.imgPhotoHome);
        images.add(binding.imgPhoto1);
        images.add(binding.imgPhoto2);
        images.add(binding.imgPhoto3);
        images.add(binding.imgPhoto4);
        images.add(binding.imgPhoto5);
        images.add(binding.imgPhoto6);
        images.add(binding.imgPhoto7);
        images.add(binding.imgPhoto8);
        List<ImageView> imgs = new ArrayList<>();
        imgs.add(binding.imgStatusHome);
        imgs.add(binding.imgStatus1);
        imgs.add(binding.imgStatus2);
        imgs.add(binding.imgStatus3);
        imgs.add(binding.imgStatus4);
        imgs.add(binding.imgStatus5);
        imgs.add(binding.imgStatus6);
        imgs.add(binding.imgStatus7);
        imgs.add(binding.imgStatus8);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(binding.tvAuditHome);
        textViews.add(binding.tvAudit1);
        textViews.add(binding.tvAudit2);
        textViews.add(binding.tvAudit3);
        textViews.add(binding.tvAudit4);
        textViews.add(binding.tvAudit5);
        textViews.add(binding.tvAudit6);
        textViews.add(binding.tvAudit7);
        textViews.add(binding.tvAudit8);

        if (meInfo.getPosterList().size() > 0) {
            int size = meInfo.getPosterList().size() <= 9 ? meInfo.getPosterList().size() : 9;
            for (int i = 0; i < size; i++) {
                Poster poster = meInfo.getPosterList().get(i);

                // Status 1 shows the text label with no badge, status 2 shows the update_ok badge,
                // and any other value shows the update_error badge.
                if (poster.getStatus() == 1) {
                    imgs.get(i).setVisibility(View.GONE);
                    textViews.get(i).setVisibility(View.VISIBLE);
                } else if (poster.getStatus() == 2) {
                    imgs.get(i).setVisibility(View.VISIBLE);
                    imgs.get(i).setBackgroundResource(R.drawable.update_ok);
                    textViews.get(i).setVisibility(View.GONE);
                } else {
                    imgs.get(i).setVisibility(View.VISIBLE);
                    imgs.get(i).setBackgroundResource(R.drawable.update_error);
                    textViews.get(i).setVisibility(View.GONE);
                }

                // The URL goes into the same slot-to-field mapping that setPhotoPath uses, so it
                // already counts toward submitPhotos before any new upload.
                if (i == 0) {
                    photoPath1 = poster.getUrl();
                } else if (i == 1) {
                    photoPath2 = poster.getUrl();
                } else if (i == 2) {
                    photoPath3 = poster.getUrl();
                } else if (i == 3) {
                    photoPath4 = poster.getUrl();
                } else if (i == 4) {
                    photoPath5 = poster.getUrl();
                } else if (i == 5) {
                    photoPath6 = poster.getUrl();
                } else if (i == 6) {
                    photoPath7 = poster.getUrl();
                } else if (i == 7) {
                    photoPath8 = poster.getUrl();
                } else if (i == 8) {
                    photoPath9 = poster.getUrl();
                }
                Glide.with(this)
                        .load(meInfo.getPosterList().get(i).getUrl())
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .centerCrop()
                                        .transform(new PhotoTransformation(), new RoundedCornerTransformation(this, 10))
                        ).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(images.get(i));
            }
            if (meInfo.getPosterList().size() > 0) {
                updateSubmitButton();
            }

        }
    }

    //更新提交按钮样式和是否可用
    public void updateSubmitButton() {
        // The audit mode counts non-empty URLs. The other modes check the image views' drawables,
        // so there a slot counts as soon as its image is shown, even before its upload finishes.
        if (startType == 2) {
            List<String> photoPaths = new ArrayList<>();
            photoPaths.add(photoPath1);
            photoPaths.add(photoPath2);
            photoPaths.add(photoPath3);
            photoPaths.add(photoPath4);
            photoPaths.add(photoPath5);
            photoPaths.add(photoPath6);
            photoPaths.add(photoPath7);
            photoPaths.add(photoPath8);
            photoPaths.add(photoPath9);
            // Joins the non-empty URLs with commas in slot order and counts them; only the count
            // is used here.
            StringBuffer stringBuffer = new StringBuffer();
            int length = 0;
            for (int i = 0; i < photoPaths.size(); i++) {
                if (TextUtils.isEmpty(photoPaths.get(i))) {
                    continue;
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer.append(photoPaths.get(i));
                    length += 1;
                } else {
                    stringBuffer.append(photoPaths.get(i));
                    length += 1;
                }

            }
            LogUtils.debug("stringBuffer-img", stringBuffer.length());
            // Three or more URLs get the login_register_btn_s style and fewer get the _n style.
            // The button stays enabled either way, and submitPhotos enforces the three-photo
            // minimum with a toast.
            if (length >= 3) {
                binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
                binding.tvContinueBtn.setTextColor(Color.parseColor("#5B2DA9"));
                binding.tvContinueBtn.setEnabled(true);
            } else {
                binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
                binding.tvContinueBtn.setTextColor(Color.WHITE);
                binding.tvContinueBtn.setEnabled(true);
            }
        } else {
            // The button is disabled only when all nine image views are empty, so a single shown
            // image is enough to enable it.
            if (binding.imgPhotoHome.getDrawable() == null && binding.imgPhoto1.getDrawable() == null && binding.imgPhoto2.getDrawable() == null &&
                    binding.imgPhoto3.getDrawable() == null && binding.imgPhoto4.getDrawable() == null &&
                    binding.imgPhoto5.getDrawable() == null && binding.imgPhoto6.getDrawable() == null &&
                    binding.imgPhoto7.getDrawable() == null && binding.imgPhoto8.getDrawable() == null) {
                binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
                binding.tvContinueBtn.setTextColor(Color.parseColor("#5B2DA9"));
                binding.tvContinueBtn.setEnabled(false);
            } else {
                binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
                binding.tvContinueBtn.setTextColor(Color.WHITE);
                binding.tvContinueBtn.setEnabled(true);
            }
        }

    }

    /**
     * Handles every click listener set in initView. Each slot view records its index, 0 to 8, in
     * currentSlot before pickPhotoForSlot reads it.
     */
    private void onPhotoClick(View view) {
        if (!canClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back: {
                // Leaves the screen; URLs uploaded so far exist only in this instance's fields and
                // are not sent.
                finish();
                break;
            }
            case R.id.tv_continue_btn: {
                // Continue submits normally; submitPhotos chooses by launch mode what it sends.
                submitPhotos(0);
                break;
            }
            case R.id.tv_skip_btn: {
                // A second skip within 2000 ms is ignored, so registerAccount is not sent twice.
                if (!CommonUtils.isFastClick(2000L)) {
                    submitPhotos(1);
                    MobclickAgent.onEvent(this, "login_photo_skip");
                }
                break;
            }
            case R.id.rl_img_home: {
                currentSlot = 0;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img1: {
                currentSlot = 1;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img2: {
                currentSlot = 2;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img3: {
                currentSlot = 3;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img4: {
                currentSlot = 4;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img5: {
                currentSlot = 5;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img6: {
                currentSlot = 6;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img7: {
                currentSlot = 7;
                pickPhotoForSlot();
                break;
            }
            case R.id.rl_img8: {
                currentSlot = 8;
                pickPhotoForSlot();
                break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提交照片
     *
     * @param isSkip 0 继续，1 跳过
     */
    public void submitPhotos(int isSkip) {
        // Joins the nine slot URLs into one comma-separated string in slot order, skipping null
        // and empty ones. With slot 0 = a, slot 1 empty and slot 2 = b, the result is "a,b" and
        // length is 2.
        List<String> photoPaths = new ArrayList<>();
        photoPaths.add(photoPath1);
        photoPaths.add(photoPath2);
        photoPaths.add(photoPath3);
        photoPaths.add(photoPath4);
        photoPaths.add(photoPath5);
        photoPaths.add(photoPath6);
        photoPaths.add(photoPath7);
        photoPaths.add(photoPath8);
        photoPaths.add(photoPath9);

        StringBuffer stringBuffer = new StringBuffer();
        int length = 0;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (TextUtils.isEmpty(photoPaths.get(i))) {
                continue;
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
                stringBuffer.append(photoPaths.get(i));
                length += 1;
            } else {
                stringBuffer.append(photoPaths.get(i));
                length += 1;
            }

        }

        // Continue needs at least one URL; after that, the branch depends on the launch mode.
        if (isSkip == 0) {
            if (length > 0) {
                // In editing mode, update type 3 marks the request as a photo edit for
                // onUpdateResponse. Users of type 5 must confirm in the upload dialog first; all
                // other users submit at once.
                if (startType == 1) {
                    meInfo.setPhotoString("");
                    meInfo.setPhotoString(stringBuffer.toString());
                    meInfo.setUpdateType(3);
                    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                        showUploadDialog();
                    } else {
                        submitUserInfo();
                    }
                    LogUtils.info("meInfo setimg ", meInfo.getPhotoString());
                } else if (startType == 2) {
                    if (length < 3) {
                        ToastUtils2.show(false, getString(R.string.register_audit_three), R.drawable.icon_new_fault);
                        return;
                    }

                    meInfo.setPhotoString("");
                    meInfo.setPhotoString(stringBuffer.toString());
                    meInfo.setUpdateType(4);
                    submitUserInfo();
                    LogUtils.info("meInfo setimg ", meInfo.getPhotoString());

                } else {
                    // Sign-up mode sends all collected registration fields together with the
                    // joined photos. The channel falls back to GOOGLE when DisplayUtils returns an
                    // empty value.
                    registerInfo.photos = stringBuffer.toString();
                    presenter.registerAccount(registerInfo.openId, registerInfo.type, registerInfo.email, registerInfo.statusValue, registerInfo.mediaSource,
                            registerInfo.campaign, registerInfo.nickName, registerInfo.age, registerInfo.gender, registerInfo.photos,
                            TextUtils.isEmpty(DisplayUtils.getChannel(getApplicationContext())) ? "GOOGLE" : DisplayUtils.getChannel(getApplicationContext()));
                }

            } else {
                // With no URL at all, nothing is sent and only the toast appears.
                ToastUtils2.show(false, getString(R.string.please_keep_least), R.drawable.icon_new_fault);
            }
        } else {
            // 跳过
            if (length <= 0) {
                // Skipping still registers, sending the photos uploaded so far or an empty string
                // when there are none.
                registerInfo.photos = "";
            } else {
                registerInfo.photos = stringBuffer.toString();
            }
            presenter.registerAccount(registerInfo.openId, registerInfo.type, registerInfo.email, registerInfo.statusValue, registerInfo.mediaSource,
                    registerInfo.campaign, registerInfo.nickName, registerInfo.age, registerInfo.gender, registerInfo.photos,
                    TextUtils.isEmpty(DisplayUtils.getChannel(getApplicationContext())) ? "GOOGLE" : DisplayUtils.getChannel(getApplicationContext()));

        }
    }

    /**
     * 显示提示框
     */
    private void showUploadDialog() {
        // Builds the confirmation dialog for the editing mode. Only its OK listener continues to
        // submitUserInfo; the close listener just dismisses it.
        uploadDialog = CustomDialog.newInstance(getSupportFragmentManager(),
                false,
                true,
                getString(R.string.upload_picture),
                getString(R.string.the_new_picture),
                getString(R.string.confirm), "",
                true);
        uploadDialog.setDefaultClickListener();
        uploadDialog.setOkListener(view -> {
            onUploadConfirm(view);
        });
        uploadDialog.setCloseListener(view -> {
            onUploadCancel(view);
        });
    }

    private void onUploadConfirm(View view) {
        // Submits before dismissing; submitUserInfo shows its own loading dialog independently of
        // this one.
        submitUserInfo();
        uploadDialog.dismiss();
    }

    private void onUploadCancel(View view) {
        uploadDialog.dismissAllowingStateLoss();
    }

    /**
     * Sends the profile update with the photo string prepared by submitPhotos, the current
     * nickname and signature, a fresh random UUID and the current time in milliseconds. The
     * request runs on the io scheduler, and both outcomes are handled on the main thread.
     */
    private void submitUserInfo() {
        // Shows the loading dialog only if it is not already showing, so a second call does not
        // stack it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }

        updateDisposable = ApiClient.getService()
                .updateInfo(null, meInfo.getPhotoString(), meInfo.getNickname(), null,
                        meInfo.getSignature(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUpdateResponse(response), ex -> onUpdateFailed(ex));
    }

    /**
     * Any status 200 closes the screen, but only update type 3 also posts
     * EVENT_ME_UPDATE_USER_INFO on EventBus and shows the success toast. Other statuses keep the
     * screen open, with a service-error toast for types 3 and 4.
     */
    private void onUpdateResponse(BaseResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        if (response.getStatus() == 200) {
            if (meInfo.getUpdateType() == 3) {
                MobclickAgent.onEvent(this, "login_photo_continue_succ");
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                ToastUtils2.show(false, getString(R.string.me_head_suc), R.drawable.icon_new_correct);
            }
            finish();
        } else {
            if (meInfo.getUpdateType() == 3) {
                MobclickAgent.onEvent(this, "login_photo_continue_fail");
                ToastUtils2.show(false, getString(R.string.toast_service_error), R.drawable.icon_new_error);
            } else if (meInfo.getUpdateType() == 4) {
                ToastUtils2.show(false, getString(R.string.toast_service_error), R.drawable.icon_new_error);
            }
        }
    }

    /**
     * Errors from the request arrive here instead of onUpdateResponse; the screen stays open so
     * the user can try again.
     */
    private void onUpdateFailed(Throwable e) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        ToastUtils2.show(false, getString(R.string.me_head_fail), R.drawable.icon_new_fault);
        RxUtils.disposeSafely(updateDisposable);
    }

    /**
     * Empties the slot in currentSlot: clears its image, hides its badge and review label, and
     * sets its URL to an empty string that every join treats as missing. It then closes the delete
     * dialog and refreshes the button.
     */
    private void clearSelectedSlot() {
        //用户选择的是哪个张图片就清除哪一个
        if (currentSlot == 0) {
            binding.imgPhotoHome.setImageDrawable(null);
            binding.imgPhotoHome.refreshDrawableState();
            binding.imgStatusHome.setVisibility(View.GONE);
            binding.tvAuditHome.setVisibility(View.GONE);
            photoPath1 = "";
        } else if (currentSlot == 1) {
            binding.imgPhoto1.setImageDrawable(null);
            binding.imgPhoto1.refreshDrawableState();
            binding.imgStatus1.setVisibility(View.GONE);
            binding.tvAudit1.setVisibility(View.GONE);
            photoPath2 = "";
        } else if (currentSlot == 2) {
            binding.imgPhoto2.setImageDrawable(null);
            binding.imgPhoto2.refreshDrawableState();
            binding.imgStatus2.setVisibility(View.GONE);
            binding.tvAudit2.setVisibility(View.GONE);
            photoPath3 = "";
        } else if (currentSlot == 3) {
            binding.imgPhoto3.setImageDrawable(null);
            binding.imgPhoto3.refreshDrawableState();
            binding.imgStatus3.setVisibility(View.GONE);
            binding.tvAudit3.setVisibility(View.GONE);
            photoPath4 = "";
        } else if (currentSlot == 4) {
            binding.imgPhoto4.setImageDrawable(null);
            binding.imgPhoto4.refreshDrawableState();
            binding.imgStatus4.setVisibility(View.GONE);
            binding.tvAudit4.setVisibility(View.GONE);
            photoPath5 = "";
        } else if (currentSlot == 5) {
            binding.imgPhoto5.setImageDrawable(null);
            binding.imgPhoto5.refreshDrawableState();
            binding.imgStatus5.setVisibility(View.GONE);
            binding.tvAudit5.setVisibility(View.GONE);
            photoPath6 = "";
        } else if (currentSlot == 6) {
            binding.imgPhoto6.setImageDrawable(null);
            binding.imgPhoto6.refreshDrawableState();
            binding.imgStatus6.setVisibility(View.GONE);
            binding.tvAudit6.setVisibility(View.GONE);
            photoPath7 = "";
        } else if (currentSlot == 7) {
            binding.imgPhoto7.setImageDrawable(null);
            binding.imgPhoto7.refreshDrawableState();
            binding.imgStatus7.setVisibility(View.GONE);
            binding.tvAudit7.setVisibility(View.GONE);
            photoPath8 = "";
        } else if (currentSlot == 8) {
            binding.imgPhoto8.setImageDrawable(null);
            binding.imgPhoto8.refreshDrawableState();
            binding.imgStatus8.setVisibility(View.GONE);
            binding.tvAudit8.setVisibility(View.GONE);
            photoPath9 = "";
        }

        if (photoMenuDialog != null) {
            photoMenuDialog.dismiss();
        }
        updateSubmitButton();
    }

    //点击点位使用的图片选择库
    private void pickPhotoForSlot() {
        // Points currentImageView and the badge and spinner fields at the slot just tapped before
        // deciding what to do.
        selectSlotViews();
        //判断照片是否存在，如果已经存在且不止一张就弹出删除弹窗
        if (currentImageView.getDrawable() == null) {
            // In audit mode the example dialog appears before the first picker launch. Confirming
            // or dismissing it sets gridOpened, so later taps open the picker directly.
            if (startType == 2 && !gridOpened) {
                //跳转Grid之前 弹出示例弹窗
                PhotosExampleDialog photosExampleDialog = PhotosExampleDialog.newInstance(getSupportFragmentManager());
                photosExampleDialog.showDialog();
                photosExampleDialog.setConfirmListener(view -> {
                    //选择照片
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", (Serializable) selectedImages);
                    // Request code 100 is the one onActivityResult checks. The previous selection,
                    // which is null before the first pick, travels as the IMAGES extra.
                    startActivityForResult(intent, 100);
                    gridOpened = true;
                    photosExampleDialog.dismiss();
                });
                photosExampleDialog.setOnDismissListener(di -> {
                    gridOpened = true;
                });
            } else {
                //选择照片
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", (Serializable) selectedImages);
                startActivityForResult(intent, 100);
            }

        } else {
            //展示 删除照片
            List<String> photoPaths = new ArrayList<>();
            // Counts the filled slots the same way submitPhotos does, to decide between deleting
            // and replacing the tapped photo.
            photoPaths.add(photoPath1);
            photoPaths.add(photoPath2);
            photoPaths.add(photoPath3);
            photoPaths.add(photoPath4);
            photoPaths.add(photoPath5);
            photoPaths.add(photoPath6);
            photoPaths.add(photoPath7);
            photoPaths.add(photoPath8);
            photoPaths.add(photoPath9);
            StringBuffer stringBuffer = new StringBuffer();
            int length = 0;
            for (int i = 0; i < photoPaths.size(); i++) {
                if (TextUtils.isEmpty(photoPaths.get(i))) {
                    continue;
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer.append(photoPaths.get(i));
                    length += 1;
                } else {
                    length += 1;
                    stringBuffer.append(photoPaths.get(i));
                }
            }
            LogUtils.info("stringBuffer -- ", stringBuffer.toString() + "--length--" + length);
            // With more than one URL the tapped photo may be deleted. With one URL or none it can
            // only be replaced through the picker, so the last remaining photo cannot be removed
            // here.
            if (length > 1) {
                if (startType == 2 && !gridOpened) {
                    PhotosExampleDialog photosExampleDialog = PhotosExampleDialog.newInstance(getSupportFragmentManager());
                    photosExampleDialog.showDialog();
                    photosExampleDialog.setConfirmListener(view -> {
                        //选择照片
                        Intent intent = new Intent(this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", (Serializable) selectedImages);
                        startActivityForResult(intent, 100);
                        gridOpened = true;
                        photosExampleDialog.dismiss();
                    });
                    photosExampleDialog.setOnDismissListener(di -> {
                        gridOpened = true;
                    });
                } else {
                    // Confirming this dialog clears the slot, and clearSelectedSlot also dismisses
                    // the dialog.
                    photoMenuDialog = DeletePhotosDialog.newInstance(getSupportFragmentManager());
                    photoMenuDialog.showDialog();
                    photoMenuDialog.setConfirmListener(view -> {
                        clearSelectedSlot();
                    });
                }


            } else {
                if (startType == 2 && !gridOpened) {
                    //跳转Grid之前 弹出示例弹窗
                    PhotosExampleDialog photosExampleDialog = PhotosExampleDialog.newInstance(getSupportFragmentManager());
                    photosExampleDialog.showDialog();
                    photosExampleDialog.setConfirmListener(view -> {
                        //选择照片
                        Intent intent = new Intent(this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", (Serializable) selectedImages);
                        startActivityForResult(intent, 100);
                        gridOpened = true;
                        photosExampleDialog.dismiss();
                    });
                    photosExampleDialog.setOnDismissListener(di -> {
                        gridOpened = true;
                    });
                } else {
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", (Serializable) selectedImages);
                    startActivityForResult(intent, 100);
                }
            }
        }

    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Handles the picker result for the slot chosen before the picker opened. selectSlotViews runs
     * first so the preview and the upload state go to that slot's views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        selectSlotViews();
        // Only result code 1004 is handled; any other result code returns without a message.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // Only the first picked item is used.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //根据文件大小上传
                File file = new File(selectedImages.get(0).path);
                long size = 0;
                try {
                    // If the size cannot be read it stays 0, and the file is then rejected below
                    // as too small.
                    size = VideoCacheUtils.getFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.debug("images", size);
                // Type 5 users in editing mode get compression quality 100 and need at least
                // 5*1024*30 = 153600 bytes; everyone else gets quality 70 and a minimum of 51200
                // bytes. Both cap the size at 1024*1024*5 = 5242880 bytes, so a 6 MB file is
                // refused before any preview or upload.
                if (startType == 1 && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    compressQuality = 100;
                    if (size < 5 * 1024 * 30) {
                        ToastUtils2.show(this, false,
                                getString(R.string.upload_bitmap_size_text),
                                R.drawable.icon_new_fault);
                    } else if (size > 1024 * 1024 * 5) {
                        ToastUtils2.show(this, false,
                                getString(R.string.upload_bitmap_size_text_max),
                                R.drawable.icon_new_fault);
                    } else {
                        LogUtils.info("images", selectedImages.get(0).path + "---- images size ---" + size / 1024);
                        // Shows the local file at once; the slot's URL is stored only when an
                        // upload callback succeeds.
                        loadImage(selectedImages.get(0).path, currentImageView);
                        compressAndUpload(selectedImages.get(0).path);
                    }
                } else {
                    compressQuality = 70;
                    if (size < 5 * 1024 * 10) {
                        ToastUtils2.show(this, false,
                                getString(R.string.upload_bitmap_size_text),
                                R.drawable.icon_new_fault);
                    } else if (size > 1024 * 1024 * 5) {
                        ToastUtils2.show(this, false,
                                getString(R.string.upload_bitmap_size_text_max),
                                R.drawable.icon_new_fault);
                    } else {
                        LogUtils.info("images", selectedImages.get(0).path + "---- images size ---" + size);
                        loadImage(selectedImages.get(0).path, currentImageView);
                        compressAndUpload(selectedImages.get(0).path);
                    }
                }
            } else {
                ToastUtils2.show(this, false,
                        getString(R.string.no_photo_date),
                        R.drawable.icon_new_fault);
            }
        }
    }

    /**
     * onActivityResult overwrites this before every call to compressAndUpload, so the default of
     * 80 never reaches the compressor on that path.
     */
    private int compressQuality = 80;

    /**
     * Compresses the picked file to WEBP at compressQuality and uploads it by the configured
     * route. It falls back to the original file when compression produces nothing or throws.
     */
    private void compressAndUpload(String path) {

        // The extension comes from the original path, defaults to jpg, and is used only to name
        // the remote object.
        if (TextUtils.isEmpty(VideoCacheUtils.getFileExtension(path))) {
            fileExtension = "jpg";
        } else {
            fileExtension = VideoCacheUtils.getFileExtension(path);
        }
        // This call also clears canClick, so no other slot can be tapped until a callback
        // re-enables clicks.
        showUploadingState();//无论上传obs还是aws 都点击时上传转菊花
        try {
            Context wrapper = this;
            File compressedImage = new Compressor(wrapper)
                    .setQuality(compressQuality)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .compressToFile(new File(path));
            String uploadPath;
            // A missing or empty compressed file counts as a compression failure, and the original
            // path is uploaded instead.
            if (compressedImage != null && compressedImage.exists() && !TextUtils.isEmpty(compressedImage.getPath())) {
                MobclickAgent.onEvent(activity, "aws_reduce_success");
                uploadPath = compressedImage.getPath();
            } else {
                MobclickAgent.onEvent(activity, "aws_reduce_error");
                uploadPath = path;
            }
            // Upload type obs uploads directly from this class; any other value goes through
            // presenter.requestVerifyCode with the chosen file path.
            if (TextUtils.equals(AppPrefs.getInstance().getFileInfo().getUploadType(), "obs")) { //obs
                uploadToObs(uploadPath);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "2");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "aws_uodate_use_type", map);

                // uploadPath is empty only when path itself is empty, so in that case both calls
                // receive the same value.
                if (TextUtils.isEmpty(uploadPath)) {
                    presenter.requestVerifyCode(path);
                } else {
                    presenter.requestVerifyCode(uploadPath);
                }
            }

            LogUtils.info("images", selectedImages.get(0).path + "---- images new size ---" + Double.valueOf("" + VideoCacheUtils.getFileSize(compressedImage) / 1024L));
        } catch (Exception ex) {
            // Any exception in the try block, whether from compression or the final size log,
            // lands here, and the original file is handed to the presenter.
            MobclickAgent.onEvent(activity, "aws_reduce_abnormal");
            presenter.requestVerifyCode(path);//上传原图
            ex.printStackTrace();
        }

    }

    /**
     * Object key of the current direct upload, shared by uploadToObs, putObjectToObs and the
     * success handler. canClick prevents a second upload from replacing the key partway through.
     */
    private String remoteFileName = "";
    /**
     * A new client is built for each direct upload from the credentials and endpoint in the stored
     * file info.
     */
    private ObsClient obsClient;


    /**
     * Puts the file into the configured bucket under a random key on the io scheduler and reports
     * back on the main thread. On success the slot's URL becomes the domain plus the key; on error
     * the same file is retried through presenter.requestVerifyCode.
     */
    public void uploadToObs(String uri) {

        // The name is 32 hex characters from generateFileName, then a dot, then the extension, for
        // example 32 hex characters followed by .jpg.
        remoteFileName = generateFileName() + "." + fileExtension;
        LogUtils.info("OBSTest config path--> ", remoteFileName);
        obsClient = new ObsClient(
                AppPrefs.getInstance().getFileInfo().getAwsAccessKeyId(),
                AppPrefs.getInstance().getFileInfo().getAwsSecretAccessKey(),
                AppPrefs.getInstance().getFileInfo().getEndPoint());
        LogUtils.info("OBSTest fileinfo--> ", AppPrefs.getInstance().getFileInfo().getBucket());
        Observable.create((ObservableOnSubscribe<PutObjectResult>) emitter ->
        {
            // putObjectToObs emits either the result or the ObsException. Any other exception
            // thrown in this lambda also reaches onError, because Observable.create routes it
            // there.
            putObjectToObs(uri, emitter);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PutObjectResult>() {
                    @Override
                    public void onNext(PutObjectResult putObjectResult) {
                        onUploadSuccess(putObjectResult);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        uploadDisposable = d;
                    }

                    //region onUploadSuccess
                    public void onUploadSuccess(PutObjectResult result) {
                        // The object URL from the result is only logged; the stored URL is built
                        // from the configured domain and remoteFileName instead.
                        String path = result.getObjectUrl();
                        String etag = result.getObjectKey();
                        LogUtils.info("OBSTest config onNext path--> ", path);
                        LogUtils.info("OBSTest config --> ", path + " -- --" + etag);
                        MobclickAgent.onEvent(activity, "aws_upload_success");
                        LogUtils.debug("OBSTest ", remoteFileName + "成功");
                        // Stores the URL in the slot for currentSlot, which canClick has kept
                        // unchanged since the pick.
                        setPhotoPath(AppPrefs.getInstance().getFileInfo().getDomain() + remoteFileName);
                        updateSubmitButton();
                        currentProgressBar.setVisibility(View.GONE);
                        currentStatusView.setBackgroundResource(R.drawable.update_ok);
                        currentStatusView.setVisibility(View.VISIBLE);
                        // After one second the OK badge is hidden and clicks are allowed again, so
                        // taps stay blocked during the delay as well.
                        new Handler().postDelayed(() -> {
                            resetUploadState();
                        }, 1000);
                    }

                    private void resetUploadState() {
                        currentStatusView.setVisibility(View.GONE);
                        canClick = true;
                    }
                    //endregion

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.info("OBSTest ERROR--> ", e.getMessage());
                        // Falls back to the presenter route with the same file. canClick stays
                        // false here, so the slot remains locked until one of the View callbacks
                        // below clears it.
                        presenter.requestVerifyCode(uri);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.info("OBSTest onComplete--> ", "onComplete");
                        // Closes the client built in uploadToObs; an IOException from close is
                        // only printed.
                        if (obsClient != null) {
                            try {
                                obsClient.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Runs on the io thread. It puts the file into the bucket from the stored file info under
     * remoteFileName and emits the result, turning an ObsException into onError.
     */
    private void putObjectToObs(String path, ObservableEmitter<? super PutObjectResult> emitter) throws Exception {
        PutObjectResult result = null;
        try {
            result = obsClient.putObject(AppPrefs.getInstance().getFileInfo().getBucket(), remoteFileName,
                    new File(path));
            emitter.onNext(result);
        } catch (ObsException e) {
            e.printStackTrace();
            emitter.onError(e);
        }

    }

    public String generateFileName() {
        // Removing the four dashes from a random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Stores a URL in the field for currentSlot: slot 0 goes to photoPath1 and slot 8 to
     * photoPath9. Values outside 0 to 8 store nothing.
     */
    private void setPhotoPath(String path) {
        LogUtils.info("path-- :", path);
        if (currentSlot == 0) {
            photoPath1 = path;
        } else if (currentSlot == 1) {
            photoPath2 = path;
        } else if (currentSlot == 2) {
            photoPath3 = path;
        } else if (currentSlot == 3) {
            photoPath4 = path;
        } else if (currentSlot == 4) {
            photoPath5 = path;
        } else if (currentSlot == 5) {
            photoPath6 = path;
        } else if (currentSlot == 6) {
            photoPath7 = path;
        } else if (currentSlot == 7) {
            photoPath8 = path;
        } else if (currentSlot == 8) {
            photoPath9 = path;
        }
    }

    /**
     * Maps currentSlot to its image, status badge and spinner. An index outside 0 to 8 keeps the
     * previous views, and before any tap currentSlot is 0, the home slot.
     */
    private void selectSlotViews() {
        if (currentSlot == 0) {
            currentImageView = binding.imgPhotoHome;
            currentStatusView = binding.imgStatusHome;
            currentProgressBar = binding.pbUploadHome;
        } else if (currentSlot == 1) {
            currentImageView = binding.imgPhoto1;
            currentStatusView = binding.imgStatus1;
            currentProgressBar = binding.pbUpload1;
        } else if (currentSlot == 2) {
            currentImageView = binding.imgPhoto2;
            currentStatusView = binding.imgStatus2;
            currentProgressBar = binding.pbUpload2;
        } else if (currentSlot == 3) {
            currentImageView = binding.imgPhoto3;
            currentStatusView = binding.imgStatus3;
            currentProgressBar = binding.pbUpload3;
        } else if (currentSlot == 4) {
            currentImageView = binding.imgPhoto4;
            currentStatusView = binding.imgStatus4;
            currentProgressBar = binding.pbUpload4;
        } else if (currentSlot == 5) {
            currentImageView = binding.imgPhoto5;
            currentStatusView = binding.imgStatus5;
            currentProgressBar = binding.pbUpload5;
        } else if (currentSlot == 6) {
            currentImageView = binding.imgPhoto6;
            currentStatusView = binding.imgStatus6;
            currentProgressBar = binding.pbUpload6;
        } else if (currentSlot == 7) {
            currentImageView = binding.imgPhoto7;
            currentStatusView = binding.imgStatus7;
            currentProgressBar = binding.pbUpload7;
        } else if (currentSlot == 8) {
            currentImageView = binding.imgPhoto8;
            currentStatusView = binding.imgStatus8;
            currentProgressBar = binding.pbUpload8;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed with state loss allowed because the instance state may already
        // have been saved when onDestroy runs.
        if (photoMenuDialog != null) {
            photoMenuDialog.dismissAllowingStateLoss();
        }
        if (updateDisposable != null) {
            // Stops the profile-update request so its callbacks do not touch views of a destroyed
            // screen.
            RxUtils.disposeSafely(updateDisposable);
        }
        if (pendingDisposable != null) {
            RxUtils.disposeSafely(pendingDisposable);
        }
        if (uploadDialog != null) {
            uploadDialog.dismissAllowingStateLoss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    protected RegisterContract.Presenter createPresenter() {
        // Creates the presenter that handles registration and the upload route used when the
        // upload type is not obs.
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photos_activity;
    }

    @Override
    public void showLoading() {
        // Only records the register_head_country analytics event with the device country code; no
        // loading indicator is shown.
        Map<String, String> params = new HashMap<>();
        params.put("head_country", LocationUtils.getCountryCode(this));
        MobclickAgent.onEvent(this, "register_head_country", params);
    }

    @Override
    public void hideLoading() {
        // Marks the current slot as failed: the spinner is hidden, the update_error badge is shown
        // and clicks are allowed again. showEmptyView does the same.
        currentProgressBar.setVisibility(View.GONE);
        currentStatusView.setBackgroundResource(R.drawable.update_error);
        currentStatusView.setVisibility(View.VISIBLE);
        canClick = true;
    }

    @Override
    public void showErrorView() {
        // Shows only a service-error toast; it changes neither the slot state nor canClick.
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void showEmptyView() {
        currentProgressBar.setVisibility(View.GONE);
        currentStatusView.setBackgroundResource(R.drawable.update_error);
        currentStatusView.setVisibility(View.VISIBLE);
        canClick = true;
    }

    @Override
    public void onVerifyCodeResult(BaseResponse<String> response) {
        // On status 200 the returned data becomes the current slot's URL and the slot shows the OK
        // badge; hideLoadingMask removes the badge after one second and re-enables clicks. Any
        // other status marks the slot as failed at once.
        if (response.getStatus() == 200) {
            setPhotoPath(response.getData());
            updateSubmitButton();
            currentProgressBar.setVisibility(View.GONE);
            currentStatusView.setBackgroundResource(R.drawable.update_ok);
            currentStatusView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                hideLoadingMask();
            }, 1000);
        } else {
            currentProgressBar.setVisibility(View.GONE);
            currentStatusView.setBackgroundResource(R.drawable.update_error);
            currentStatusView.setVisibility(View.VISIBLE);
            canClick = true;
        }
    }

    private void hideLoadingMask() {
        // Second step of a successful upload, reached through the delayed Handler post.
        currentStatusView.setVisibility(View.GONE);
        canClick = true;
    }

    public void showUploadingState() {
        // First step of every upload: it locks onPhotoClick and swaps the slot's badge for the
        // spinner.
        canClick = false;
        currentProgressBar.setVisibility(View.VISIBLE);
        currentStatusView.setVisibility(View.GONE);
    }

    public void loadImage(String imageUrl, ImageView view) {
        // Shows an image with corner radius 8 and full disk caching, then re-evaluates the
        // Continue button once the image is ready, which matters for the modes that check
        // drawables. Both listeners return false, so Glide still delivers the image or the error
        // to the view.
        Glide.with(this)
                .load(imageUrl)
                .apply(
                        new RequestOptions()
                                .centerCrop()

                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new PhotoTransformation(), new RoundedCornerTransformation(this, 8))
                ).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                updateSubmitButton();
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(view);
    }

    @Override
    public void onRegisterResult(BaseResponse<RegisterBean> response) {
        // Status 200 stores the token and user returned by the server, tags the analytics user,
        // opens HomeActivity and closes this screen. Status 2001 shows the register_out message,
        // and every other status shows a generic registration error while leaving the screen open.
        if (response.getStatus() == 200) {
            Map<String, String> params = new HashMap<>();
            params.put("head_country", LocationUtils.getCountryCode(this));
            MobclickAgent.onEvent(this, "register_head_country", params);
            // Registrations of type 3 also record login_quick_reg_success.
            if (registerInfo.type == 3) {
                MobclickAgent.onEvent(this, "login_quick_reg_success");
            }

            AppsFlyerTracker.getInstance().trackEvent2("register_succ");
            // Links attribution tracking to the new user id before the token and user are saved.
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(response.getData().getUser().getUserId()));
            AppPrefs.getInstance().setToken(response.getData().getToken());
            LogUtils.info("register", TextUtils.isEmpty(AppPrefs.getInstance().getToken()) ? "token empty" : "token saved");
            AppPrefs.getInstance().setUserInfo(response.getData().getUser());
            FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).setUserProperty("user_new", "1");
            // The home screen is started before the rate flags are reset and this screen finishes.
            HomeActivity.start2(this);
            AppPrefs.getInstance().setShowRate(0);
            AppPrefs.getInstance().setShowRateDialog(false);
            finish();
        } else if (response.getStatus() == 2001) {
            AppsFlyerTracker.getInstance().trackEvent2("register_failed");
            ToastUtils2.show(false, getString(R.string.register_out), R.drawable.icon_new_fault);
        } else {
            AppsFlyerTracker.getInstance().trackEvent2("register_failed");
            ToastUtils2.show(false, getString(R.string.registration_error), R.drawable.icon_new_error);
        }


    }

    @Override
    public void showRegisterLoading() {
        // Records register_failed and shows the registration-error toast, plus
        // login_quick_reg_error for registration type 3.
        AppsFlyerTracker.getInstance().trackEvent2("register_failed");
        ToastUtils2.show(false, getString(R.string.registration_error), R.drawable.icon_new_fault);
        if (registerInfo.type == 3) {
            MobclickAgent.onEvent(this, "login_quick_reg_error");
        }
    }

    @Override
    public void hideRegisterLoading() {
        // Shows only the service-error toast.
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public Context getContext2() {
        // Returns the activity field, which the analytics calls above also use as their context.
        return activity;
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    /**
     * False until the audit-mode example dialog has been confirmed or dismissed once; after that,
     * pickPhotoForSlot skips the dialog for the rest of this activity's life.
     */
    private boolean gridOpened;

}
