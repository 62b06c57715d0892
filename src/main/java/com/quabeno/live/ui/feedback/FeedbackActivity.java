/*
 * Runs a feedback form where the user picks a feedback type from a drop-down, writes up to 300
 * characters, enters an email and may attach up to three images before submitting to the
 * presenter. Each image slot (0 home, 1 and 2) is chosen by a tap that sets selectedSlot;
 * bindSlotViews then points the current* views at that slot. A picked image is size-checked,
 * shown, compressed and uploaded, and the presenter's callbacks write the returned path back into
 * the slot recorded when the upload began. On submit, the non-empty slot paths are joined with
 * commas and sent with the type, text, email and order id.
 */
package com.quabeno.live.ui.feedback;

import id.zelory.compressor.Compressor;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.databinding.FeedbackActivityBinding;
import com.quabeno.live.glide.GlideImageLoader;
import com.quabeno.live.glide.ImageTransformation;
import com.quabeno.live.imagepicker.ImagePicker;
import com.quabeno.live.imagepicker.bean.ImageItem;
import com.quabeno.live.imagepicker.ui.ImageGridActivity;
import com.quabeno.live.imagepicker.view.CropImageView;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.feedback.contract.FeedbackContract;
import com.quabeno.live.ui.feedback.presenter.FeedbackPresenter;
import com.quabeno.live.ui.register.dialog.DeletePhotosDialog;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.VideoCacheUtils;
import com.quabeno.live.widget.ToastHelper;
import com.cloud.im.ui.image.RoundedCornerTransformation;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseMvpActivity implements FeedbackContract.View2 {
    /**
     * Adapter and popup are rebuilt on every showPopup call, so these only hold the most recent
     * drop-down.
     */
    ArrayAdapter dropDownAdapter;
    PopupWindow dropDownPopup;
    ListView itemListView;
    /**
     * Server paths returned by image uploads, one per slot; null before any upload and "" after
     * the user deletes that slot's image.
     */
    String homeImagePath;
    String image1Path;
    String image2Path;
    /**
     * Slot the user last tapped: 0 home, 1 and 2 for the other images; any other value leaves the
     * current* views unchanged.
     */
    int selectedSlot;
    private String remarkText;
    /**
     * Views of the tapped slot, set by bindSlotViews; they stay null until a slot is tapped, and
     * showUploadProgress relies on them being set.
     */
    ImageView currentImageView;
    ImageView currentStatusView;
    ProgressBar currentProgressBar;
    /**
     * Snapshot of slot and views taken when an upload starts, so a late callback updates that slot
     * even if the user has tapped another slot meanwhile.
     */
    int uploadSlot;
    ImageView uploadStatusView;
    ProgressBar uploadProgressBar;
    DeletePhotosDialog loadingDialog;
    /**
     * Last result from the image grid, passed back to it as "IMAGES" on the next pick; only
     * element 0 is used.
     */
    List<ImageItem> selectedImages;
    String orderId;
    ImagePicker imagePicker;

    /**
     * Launches the form with the order id under the "orderID" extra, which initView reads back; a
     * null id is passed to the presenter unchanged.
     */
    public static void start(Context context, String orderID) {
        context.startActivity(new Intent(context, FeedbackActivity.class).putExtra("orderID", orderID));
    }

    /**
     * Reads the order id, then wires the watchers and clicks before the first updateSubmitButton
     * call, so the button starts in the state the empty form implies.
     */
    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderID");
        setTransparentStatusBar();
        initRemarkWatcher();
        initClickListeners();
        configImagePicker();
        updateSubmitButton();
        ((FeedbackActivityBinding) binding).etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The email hint is hidden whenever the field has any text; updateSubmitButton
                // then treats a hidden hint as "email entered", without checking its format.
                if (!TextUtils.isEmpty(((FeedbackActivityBinding) binding).etEmail.getText().toString())) {
                    ((FeedbackActivityBinding) binding).tvEmailHint.setVisibility(View.GONE);
                } else {
                    ((FeedbackActivityBinding) binding).tvEmailHint.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        });
    }

    /**
     * Configures the shared ImagePicker for single selection with a rectangular crop; the settings
     * live on a singleton, so other screens using getInstance see them too.
     */
    private void configImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Crop frame spans the screen width at a 9:16 ratio, e.g. 1080 px wide gives 1080 * 16 / 9
        // = 1920 px high, while the saved output is 360 x 640.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 16 / 9f);
        imagePicker.setFocusWidth(screenWidth);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutputWidth(360);
        imagePicker.setOutputHeight(640);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setShowCamera(true);
    }

    /**
     * The type label starts in the hint colour; it switches to the text colour only once an item
     * is picked from the popup.
     */
    private void initClickListeners() {
        ((FeedbackActivityBinding) binding).tvFeedbackType.setTextColor(getResources().getColor(R.color.colorRegisterEdtHintColor));
        ((FeedbackActivityBinding) binding).llFeedbackType.setOnClickListener((v) -> {
            // The arrow turns up as the popup opens; the popup's dismiss listener turns it back
            // down.
            rotateArrowUp();
            showPopup();
            updateSubmitButton();
        });
        ((FeedbackActivityBinding) binding).rlImgHome.setOnClickListener(this::onViewClick);
        ((FeedbackActivityBinding) binding).rlImg1.setOnClickListener(this::onViewClick);
        ((FeedbackActivityBinding) binding).rlImg2.setOnClickListener(this::onViewClick);
        ((FeedbackActivityBinding) binding).imgBack.setOnClickListener(this::onViewClick);
        ((FeedbackActivityBinding) binding).tvSubmit.setOnClickListener(this::onViewClick);
    }

    /**
     * One handler serves all clickable views, dispatching by view id.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String email = ((FeedbackActivityBinding) binding).etEmail.getText().toString();
                String fmt =".+@.+\\.[a-z]+";
                Pattern p = Pattern.compile(fmt);
                Matcher m = p.matcher(email);
                if (m.matches()){
                    LogUtils.log("Test","--------Valid Email--------");
                    submitFeedback();
                } else {
                    LogUtils.log("Test","--------Invalid Email------");
                    ToastUtils2.showToast(false,getString(R.string.email_error),R.drawable.icon_new_fault);
                }
                break;
            case R.id.rl_img_home:
                // Each image tile records its slot before chooseImage, which reads selectedSlot
                // through bindSlotViews.
                selectedSlot = 0;
                chooseImage();
                break;
            case R.id.rl_img1:
                selectedSlot = 1;
                chooseImage();
                break;
            case R.id.rl_img2:
                selectedSlot = 2;
                chooseImage();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Joins the three slot paths, skipping null and empty ones; e.g. home "x", image1 "" and
     * image2 "z" give "x,z", and no uploads give "".
     */
    public void submitFeedback() {
        List<String> strings = new ArrayList<>();
        strings.add(homeImagePath);
        strings.add(image1Path);
        strings.add(image2Path);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strings.size(); i++) {
            if (!TextUtils.isEmpty(strings.get(i))) {

                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer.append(strings.get(i));
                } else {
                    stringBuffer.append(strings.get(i));
                }
            }
        }
        ((FeedbackContract.Presenter) presenter).submitFeedback(
                ((FeedbackActivityBinding) binding).tvFeedbackType.getText().toString(),
                ((FeedbackActivityBinding) binding).etContent.getText().toString(),
                stringBuffer.toString(),
                ((FeedbackActivityBinding) binding).etEmail.getText().toString(),orderId);
    }

    /**
     * A slot already showing an image offers deletion instead of a new pick; an empty slot opens
     * the image grid with request code 100, which onActivityResult expects.
     */
    private void chooseImage() {
        bindSlotViews();
        if (currentImageView.getDrawable() != null) {
            List<String> strings = new ArrayList<>();
            strings.add(homeImagePath);
            strings.add(image1Path);
            strings.add(image2Path);
            // The joined paths and count are only logged here; the branch's effect is the delete
            // dialog.
            StringBuffer stringBuffer = new StringBuffer();
            int length = 0;
            for (int i = 0; i < strings.size(); i++) {
                if (!TextUtils.isEmpty(strings.get(i))) {

                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                        stringBuffer.append(strings.get(i));
                        length++;
                    } else {
                        length++;
                        stringBuffer.append(strings.get(i));
                    }
                }
            }
            LogUtils.log("stringBuffer -- ", stringBuffer.toString() + "--length--" + length);
            loadingDialog = DeletePhotosDialog.newInstance(getSupportFragmentManager());
            loadingDialog.showDialog();
            // Confirming the dialog clears the slot in selectedSlot, which is still the tapped one
            // because nothing changes it while the dialog is up.
            loadingDialog.setConfirmListener(this::onDeleteImage);
        } else {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("IMAGES", (Serializable) selectedImages);
            startActivityForResult(intent, 100);
        }
    }

    private void onDeleteImage(View v) {
        clearSelectedImage();
    }

    /**
     * Removes the image and sets the slot's path to "", so submitFeedback skips it; the cleared
     * drawable lets the next tap on this slot open the picker again.
     */
    private void clearSelectedImage() {
        if (selectedSlot == 0) {
            ((FeedbackActivityBinding) binding).imgHome.setImageDrawable(null);
            ((FeedbackActivityBinding) binding).imgHome.refreshDrawableState();
            homeImagePath = "";
        } else if (selectedSlot == 1) {
            ((FeedbackActivityBinding) binding).img1.setImageDrawable(null);
            ((FeedbackActivityBinding) binding).img1.refreshDrawableState();
            image1Path = "";
        } else if (selectedSlot == 2) {
            ((FeedbackActivityBinding) binding).img2.setImageDrawable(null);
            ((FeedbackActivityBinding) binding).img2.refreshDrawableState();
            image2Path = "";
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Must run before showUploadProgress or onActivityResult use the current* views, since those
     * are null until the first tap.
     */
    private void bindSlotViews() {
        if (selectedSlot == 0) {
            currentImageView = ((FeedbackActivityBinding) binding).imgHome;
            currentStatusView = ((FeedbackActivityBinding) binding).imgHomeStatus;
            currentProgressBar = ((FeedbackActivityBinding) binding).progressHome;
        } else if (selectedSlot == 1) {
            currentImageView = ((FeedbackActivityBinding) binding).img1;
            currentStatusView = ((FeedbackActivityBinding) binding).img1Status;
            currentProgressBar = ((FeedbackActivityBinding) binding).progress1;
        } else if (selectedSlot == 2) {
            currentImageView = ((FeedbackActivityBinding) binding).img2;
            currentStatusView = ((FeedbackActivityBinding) binding).img2Status;
            currentProgressBar = ((FeedbackActivityBinding) binding).progress2;
        }
    }

    /**
     * Builds a new five-item list and popup on each tap, sized to the width of the type row and
     * shown 5 px below it.
     */
    private void showPopup() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.feedback_window_text_1));
        items.add(getString(R.string.feedback_window_text_2));
        items.add(getString(R.string.feedback_window_text_3));
        items.add(getString(R.string.feedback_window_text_4));
        items.add(getString(R.string.feedback_window_text_5));
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.faceback_popuwindow, null);
        itemListView = (ListView) myView.findViewById(R.id.list_item);
        dropDownAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        itemListView.setAdapter(dropDownAdapter);
        dropDownPopup = new PopupWindow(myView, ((FeedbackActivityBinding) binding).llFeedbackType.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        dropDownPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_about_me));
        // With a background set and focus enabled, a touch outside the popup dismisses it, and the
        // dismiss listener then rotates the arrow back.
        dropDownPopup.setFocusable(true);
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrowDown();
            }
        });
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the chosen label into the type field; this changes its text so
                // updateSubmitButton's comparison with enter_your_first_name no longer matches.
                String item = itemListView.getAdapter().getItem(position).toString();
                ((FeedbackActivityBinding) binding).tvFeedbackType.setTextColor(getResources().getColor(R.color.colorRegisterEdtTextColor));
                ((FeedbackActivityBinding) binding).tvFeedbackType.setText(item);
                dropDownPopup.dismiss();
            }
        });
        dropDownPopup.showAsDropDown(((FeedbackActivityBinding) binding).llFeedbackType, 0, 5);
    }


    private void rotateArrowUp() {
        // Turns the arrow 180 degrees about its centre in 100 ms; fillAfter keeps it at the final
        // angle instead of snapping back.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(100);
        ((FeedbackActivityBinding) binding).imgArrow.startAnimation(rotate);
    }

    private void rotateArrowDown() {
        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(100);
        ((FeedbackActivityBinding) binding).imgArrow.startAnimation(rotate);
    }

    /**
     * Returns a new FeedbackPresenter; the casts of presenter to FeedbackContract.Presenter
     * elsewhere rely on this type.
     */
    @Override
    protected FeedbackContract.Presenter updateSecureFlag() {
        return new FeedbackPresenter();
    }

    private void initRemarkWatcher() {
        ((FeedbackActivityBinding) binding).etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Enforces the 300-character limit: e.g. pasting to 305 characters shows a toast,
            // keeps the first 300, and moves the cursor from 305 down to 300.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRemarkText(s.toString());
                Editable addressEdt = ((FeedbackActivityBinding) binding).etContent.getText();
                int len = addressEdt.length();
                ((FeedbackActivityBinding) binding).tvCount.setText(String.valueOf(len));
                if (len > 300) {
                    ToastHelper.show(getString(R.string.out_limit));
                    int selEndIndex = Selection.getSelectionEnd(addressEdt);
                    String str = addressEdt.toString();
                    String newStr = str.substring(0, 300);
                    ((FeedbackActivityBinding) binding).etContent.setText(newStr);
                    // The Editable is fetched again because setText replaces the old one, and the
                    // selection must be set on the new one.
                    addressEdt = ((FeedbackActivityBinding) binding).etContent.getText();
                    Editable newEditable = addressEdt;
                    int newLen = newEditable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = newEditable.length();
                    }
                    Selection.setSelection(newEditable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so its result overrides the enabled state
                // setRemarkText sets from the text alone.
                updateSubmitButton();
            }
        });
    }

    private void setRemarkText(String s) {
        // Enables submit whenever the text is non-empty; afterTextChanged then applies the full
        // email, text and type rule.
        remarkText = s;
        ((FeedbackActivityBinding) binding).tvSubmit.setEnabled(!TextUtils.isEmpty(remarkText));
    }

    /**
     * Handles only results from the image grid, which reports success as result code 1004 with
     * request code 100; any other 1004 result, or one without data, shows the no-photo toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Check whether the photo size meets the requirements
                File file = new File(selectedImages.get(0).path);
                LogUtils.log("file path--", file.getPath());
                long fileSize = 0;
                try {
                    // If reading the size fails, fileSize stays 0, so the image is rejected as too
                    // small.
                    fileSize = VideoCacheUtils.getFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.logObject("fileSize", fileSize);
                // Accepts files from 10 KB (10240 bytes) up to 5 MB (5242880 bytes); e.g. an 8 KB
                // file gets the too-small toast and is neither shown nor uploaded.
                if (fileSize < 10 * 1024) {
                    ToastUtils2.showToast(false,getString(R.string.upload_bitmap_size_text),R.drawable.icon_new_fault);
                } else if (fileSize > 5 * 1024 * 1024) {
                    ToastUtils2.showToast(false,getString(R.string.upload_bitmap_size_text_max),R.drawable.icon_new_fault);
                } else {
                    LogUtils.log("images",selectedImages.get(0).path + "---- images size ---" + String.valueOf(fileSize));
                    // The local file is shown at once; the upload result only changes the status
                    // icon and the stored path.
                    loadImage(selectedImages.get(0).path, currentImageView);
                    compressAndUpload(selectedImages.get(0).path);
                }
            } else {
                ToastUtils2.showToast(false,getString(R.string.no_photo_date),R.drawable.icon_new_fault);
            }
        }
    }


    /**
     * Takes the slot snapshot before anything else, so later taps cannot redirect this upload's
     * callbacks to another slot.
     */
    private void compressAndUpload(String pathStr) {
        uploadSlot = selectedSlot;
        uploadStatusView = currentStatusView;
        uploadProgressBar = currentProgressBar;
        showUploadProgress();
        try {
            // Re-encodes as WEBP at quality 50; if no output file comes back, or compression
            // throws, the original file is uploaded instead.
            File outfile = new Compressor(this).setQuality(50).setCompressFormat(Bitmap.CompressFormat.WEBP).compressToFile(new File(pathStr));
            String path = pathStr;
            if (outfile != null && outfile.exists() && !TextUtils.isEmpty(outfile.getPath())) {
                path = outfile.getPath();
                MobclickAgent.onEvent(activity,"aws_reduce_success");
            }else{
                MobclickAgent.onEvent(activity,"aws_reduce_error");
            }
            ((FeedbackContract.Presenter) presenter).uploadImage(path);
            LogUtils.log("images",selectedImages.get(0).path + "---- images new size ---" + Double.valueOf(""+VideoCacheUtils.getFileSize(outfile)/1024));
        } catch (Exception e) {
            ((FeedbackContract.Presenter) presenter).uploadImage(pathStr);
            e.printStackTrace();
        }
    }
    /**
     * Stores a returned path in the slot of the upload, not the slot the user has tapped most
     * recently.
     */
    private void setImagePath(String data){
        if (uploadSlot == 0) {
            homeImagePath = data;
        } else if (uploadSlot == 1) {
            image1Path = data;
        } else if (uploadSlot == 2) {
            image2Path = data;
        }
    }

    /**
     * An empty upload response is shown the same way as an error.
     */
    @Override
    public void showUploadEmpty() {
        markUploadFailed();
    }

    @Override
    public void showUploadError() {
        markUploadFailed();
    }

    /** Marks the slot of the upload that failed; before any upload, the selected one. */
    private void markUploadFailed() {
        // Falls back to the tapped slot's views when no upload has started yet.
        ProgressBar bar = uploadProgressBar != null ? uploadProgressBar : currentProgressBar;
        ImageView status = uploadStatusView != null ? uploadStatusView : currentStatusView;
        bar.setVisibility(View.GONE);
        status.setBackgroundResource(R.drawable.update_error);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadSuccess(BaseResponse<String> result) {
        // Only status 200 stores the path; any other status marks the slot failed and leaves its
        // previous path unchanged.
        if (result.getStatus() == 200) {
            setImagePath(result.getData());
            uploadProgressBar.setVisibility(View.GONE);
            uploadStatusView.setBackgroundResource(R.drawable.update_ok);
            uploadStatusView.setVisibility(View.VISIBLE);
            // The success tick stays visible for 1000 ms before hideSuccessIcon hides it.
            new Handler().postDelayed(() -> hideSuccessIcon(), 1000);
        } else {
            uploadProgressBar.setVisibility(View.GONE);
            uploadStatusView.setBackgroundResource(R.drawable.update_error);
            uploadStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the status view of the latest upload, which may belong to a newer upload than the one
     * that posted this.
     */
    private void hideSuccessIcon() {
        uploadStatusView.setVisibility(View.GONE);
    }

    /**
     * Enables submit only when the email hint is hidden, the text is non-empty and the type label
     * differs from the enter_your_first_name string; otherwise the button is disabled and gets the
     * other background.
     */
    private void updateSubmitButton() {
        if (((FeedbackActivityBinding) binding).tvEmailHint.getVisibility() == View.GONE && !TextUtils.isEmpty(((FeedbackActivityBinding) binding).etContent.getText().toString())
                && !TextUtils.equals(((FeedbackActivityBinding) binding).tvFeedbackType.getText().toString(), getString(R.string.enter_your_first_name))) {
            ((FeedbackActivityBinding) binding).tvSubmit.setBackgroundResource(R.drawable.login_register_btn_s);
            ((FeedbackActivityBinding) binding).tvSubmit.setEnabled(true);
        } else {
            ((FeedbackActivityBinding) binding).tvSubmit.setBackgroundResource(R.drawable.login_register_btn_n);
            ((FeedbackActivityBinding) binding).tvSubmit.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSubmitEmpty() {

    }

    /**
     * Display upload progress bar
     */
    public void showUploadProgress() {
        // Shows the spinner on the tapped slot and hides its earlier status icon.
        currentProgressBar.setVisibility(View.VISIBLE);
        currentStatusView.setVisibility(View.GONE);
    }

    /**
     * Submit result callback
     */
    @Override
    public void onFeedbackSuccess(BaseResponse<String> result) {
        // Only status 200 closes the screen; any other status keeps the form open with its data so
        // the user can retry.
        if(result.getStatus() == 200){
            ToastUtils2.showToast(false,getString(R.string.submit_succe),R.drawable.icon_new_correct);
            MobclickAgent.onEvent(this,"feedback_submit_success");
            finish();
        }else{
            ToastUtils2.showToast(false,getString(R.string.failed_submit_feedback),R.drawable.icon_new_fault);
            MobclickAgent.onEvent(this,"feedback_submit_error");
        }
    }

    /**
     * Submit error callback
     */
    @Override
    public void showSubmitError() {
        ToastUtils2.showToast(false,getString(R.string.failed_submit_feedback),R.drawable.icon_new_fault);
    }

    /**
     * A dialog still attached when the activity goes away is dismissed; the state-loss variant
     * avoids failing once state has been saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_activity;
    }

    /**
     * Returns the activity field inherited from the base class.
     */
    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Loads into the given view with centre crop, ImageTransformation and a rounded-corner
     * transform of radius 10; the drawable it sets is what chooseImage later checks to offer
     * deletion.
     */
    public void loadImage(String url, ImageView iv) {
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new Transformation[]{new ImageTransformation(), new RoundedCornerTransformation(this, 10)})).listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks leaves Glide's normal handling in place.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv);
    }

}
