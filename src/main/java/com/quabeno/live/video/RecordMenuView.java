/*
 * Bottom menu of the video recorder. It owns the shutter, save and delete buttons, and takes the
 * progress layout and the close, back and upload views from its host. setRecordMode hands all of
 * them to a RecordController, which then drives the shutter. This view handles the save and delete
 * clicks; delete goes through a confirmation dialog, removes the last segment and resets the
 * buttons from the remaining duration. The progress layout, extra views and interceptor must be
 * set before setRecordMode, because the controller only receives them when it is constructed.
 */
package com.quabeno.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quabeno.live.R;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.ui.dialog.CustomDialog;

public class RecordMenuView extends RelativeLayout implements View.OnClickListener {
    private RecordProgressLayout progressLayout;
    private ImageView shutterBtn;
    private ImageView saveBtn;
    private ImageView deleteBtn;
    private boolean recording = false;

    private RecorderProvider bottomCallback;
    private RecordController recordController;
    private RecordingCheck interceptor;

    private ImageView backBtn,closeBtn;
    private ViewGroup uploadBtn;
    private CustomDialog deleteDialog;
    public RecordMenuView(Context context) {
        super(context);
    }

    public RecordMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shutterBtn = findViewById(R.id.shutter_btn);
        saveBtn = findViewById(R.id.video_save);
        deleteBtn = findViewById(R.id.video_delete);
        // Save and delete start hidden; deleteVideo sets their visibility again from the remaining
        // duration.
        saveBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);

        saveBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    public void setRecordProgressBarLayout(RecordProgressLayout layout) {
        this.progressLayout = layout;
    }
    public void setCloseBtn(ImageView closeBtn){this.closeBtn = closeBtn;}
    public void setBackBtn(ImageView backBtn){
        this.backBtn = backBtn;
    }
    public void setUploadBtn(ViewGroup uploadBtn){
        this.uploadBtn = uploadBtn;
    }
    public void setBottomViewCallBack(RecorderProvider bottomCallback) {
        this.bottomCallback = bottomCallback;

        // The session is passed on at once only if a controller already exists; otherwise
        // setRecordMode picks it up, so these two calls work in either order.
        if (this.bottomCallback != null && this.recordController != null) {
            this.recordController.setSession(this.bottomCallback.getSession());
        }
    }
    public void setRecordInterceptor(RecordingCheck interceptor) {
        this.interceptor = interceptor;
    }
    /**
     * Needs setRecordProgressBarLayout to have been called first; INVISIBLE keeps the layout's
     * space while hidden.
     */
    public void setProgressVisible(boolean visible) {
        if(visible){
            progressLayout.setVisibility(View.VISIBLE);
        }else{
            progressLayout.setVisibility(View.INVISIBLE);
        }

    }
    public void setRecordMode(boolean record) {
        this.recording = record;

        // Without a progress layout no controller is built, and recordController stays as it was;
        // while it is null, pause and resume do nothing. Each call builds a new controller that
        // captures the current button references and interceptor.
        if (null != progressLayout) {
            recordController = new RecordController(progressLayout,
                    shutterBtn, saveBtn, deleteBtn,closeBtn,backBtn, uploadBtn);
            recordController.setRecordingCheck(interceptor);

            if (null != bottomCallback) {
                recordController.setSession(bottomCallback.getSession());
            }

            // Hold-to-record uses touch events, tap-to-record uses clicks
            if (this.recording) {
                // The unused listener is cleared, so switching modes never leaves both handlers on
                // the shutter.
                shutterBtn.setOnTouchListener(recordController);
                shutterBtn.setOnClickListener(null);
            } else {
                shutterBtn.setOnTouchListener(null);
                shutterBtn.setOnClickListener(recordController);
            }
        }

    }

    public void pauseRecording() {
        if (recordController != null) {
            recordController.pause();
        }
    }

    public void resumeRecording() {
        if (recordController != null) {
            recordController.resume();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveBtn) {
            AppsFlyerTracker.getInstance().trackEvent2("host_record_video_next_step");
            recordController.saveVideo();
            // Hiding save after the tap removes the button, so the same recording cannot be saved
            // twice from it.
            saveBtn.setVisibility(View.GONE);
        } else if (v == deleteBtn) {
            if (getContext() instanceof AppCompatActivity) {
                // The dialog is built only when the context is an AppCompatActivity, which
                // supplies the fragment manager. Cancel and close both just dismiss it, and OK
                // runs deleteVideo.
                deleteDialog = CustomDialog.newInstance(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                        true,
                        false,
                        getContext().getString(R.string.delete_video),
                        getContext().getString(R.string.delete_video_tips),
                        getContext().getString(R.string.confirm),
                        getContext().getString(R.string.cancel),
                        true
                );
                deleteDialog.setDefaultClickListener();
                deleteDialog.setCancelListener(this::onDeleteDialogDismiss);
                deleteDialog.setCloseListener(this::onDeleteDialogCancel);
                deleteDialog.setOkListener(this::deleteVideo);
            }
        }
    }

    private void onDeleteDialogDismiss(View v) {
        deleteDialog.dismiss();
    }

    private void onDeleteDialogCancel(View v) {
        deleteDialog.dismiss();
    }

    private void deleteVideo(View v){
        AppsFlyerTracker.getInstance().trackEvent2("host_record_video_delete");
        deleteDialog.dismiss();
        // After the last segment is removed, the remaining duration sets the layout. Above zero
        // keeps delete and close. Zero returns to the start state, with back and upload shown and
        // progress hidden.
        recordController.deleteLastSegment();
        int duration = recordController.getDuration();

        if (duration > 0) {
            deleteBtn.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
            closeBtn.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            uploadBtn.setVisibility(View.VISIBLE);
        }

        // Save appears only while the remaining duration is over 5000; for example, 3000 left
        // keeps delete visible but hides save.
        if (duration > 5000.0F) {
            saveBtn.setVisibility(View.VISIBLE);
        } else {
            saveBtn.setVisibility(View.GONE);
        }
    }

}
