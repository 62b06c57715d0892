/*
 * Previews a recorded or remote video with a play/pause button, elapsed and total time labels, and
 * a seek bar that a one-second repeating runnable keeps in step. The status and upload flag from
 * the start intent decide whether a done button or a re-record button is shown. Confirming the
 * upload dialog sends the file to object storage on an IO thread, and if that errors it falls back
 * to a multipart upload to the app server. Both paths end in reportVideoUrl, whose success closes
 * the progress dialog, posts EventBus events and finishes the activity.
 */
package com.quabeno.live.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.register.bean.UploadResultBean;
import com.quabeno.live.ui.register.progress.UploadProgressObserver;
import com.quabeno.live.ui.register.progress.ProgressRequestBody;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils;
import com.cloud.im.util.DurationFormatter;
import com.cloud.im.util.ImLog;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class VideoPreviewActivity extends AppCompatActivity {

  /**
   * Builds the intent with the three extras that onCreate reads back under the same keys, so
   * renaming a key here means renaming it there too.
   */
  public static void start(Context context, String filePath, int videoStatus, boolean isToUpload) {
    Intent starter = new Intent(context, VideoPreviewActivity.class);
    starter.putExtra("filepath", filePath);
    starter.putExtra("video_status", videoStatus);
    starter.putExtra("is_to_upload", isToUpload);
    context.startActivity(starter);
  }

  private VideoView videoView;
  private SeekBar seekBar;
  private ImageView playButton;
  private TextView progressTime, totalTime;
  private ProgressBar progressBar;
  private String filePath;
  private TextView doneButton;
  private ImageView reUploadButton;
  private TextView videoFailedText, videoVerifyText;

  private Disposable uploadDisposable;
  private ProgressDialog progressDialog;
  private CustomDialog uploadDialog;
  /**
   * Playback position in milliseconds, saved on pause and used as the seek target when playback
   * restarts; onCompletion and onError2 reset it to 0.
   */
  private int playPosition;
  /**
   * Chooses which buttons and labels onCreate shows (0 to 3 are handled), but only when isToUpload
   * is false.
   */
  private int videoStatus;
  private boolean isToUpload;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing false makes setImmersiveMode add the light-status-bar flag, which gives dark status
    // bar icons over the transparent bar.
    setImmersiveMode(false);
    setContentView(R.layout.activity_video_preview);
    findViewById(R.id.back).setOnClickListener(this::onBackClick);
    videoView = (VideoView) findViewById(R.id.videoView);
    seekBar = (SeekBar) findViewById(R.id.seekBar);
    playButton = (ImageView) findViewById(R.id.play);
    progressTime = (TextView) findViewById(R.id.progress_time);
    totalTime = (TextView) findViewById(R.id.total_time);
    doneButton = (TextView) findViewById(R.id.done);
    reUploadButton = (ImageView) findViewById(R.id.reUpload);
    videoFailedText = (TextView) findViewById(R.id.video_failed);
    videoVerifyText = (TextView) findViewById(R.id.video_verify);


    progressBar = (ProgressBar) findViewById(R.id.progress);
    filePath = getIntent().getStringExtra("filepath");
    // The start helper never sets this extra, so without it the value is 0 and the first play from
    // the button seeks to the beginning.
    playPosition = getIntent().getIntExtra("position", 0);

    videoStatus = getIntent().getIntExtra("video_status", 0);
    isToUpload = getIntent().getBooleanExtra("is_to_upload", false);

    doneButton.setOnClickListener(this::onDoneClick);
    reUploadButton.setOnClickListener(this::onReUploadClick);

    // When isToUpload is true the switch is skipped and the visibilities from the layout stay as
    // they are; an unknown status also changes nothing.
    if (!isToUpload) {
      switch (videoStatus) {
        case 0:
          // Only status 0 hides the loading spinner here; in the other cases it stays until
          // onPrepared hides it.
          progressBar.setVisibility(View.GONE);
          doneButton.setVisibility(View.GONE);
          reUploadButton.setVisibility(View.VISIBLE);
          videoVerifyText.setVisibility(View.VISIBLE);
          break;
        case 1:
          doneButton.setVisibility(View.GONE);
          reUploadButton.setVisibility(View.VISIBLE);
          videoVerifyText.setVisibility(View.VISIBLE);
          break;
        case 2:
          doneButton.setVisibility(View.GONE);
          reUploadButton.setVisibility(View.VISIBLE);
          break;
        case 3:
          doneButton.setVisibility(View.GONE);
          reUploadButton.setVisibility(View.VISIBLE);
          videoFailedText.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }
    }

    playButton.setOnClickListener(this::onPlayClick);
    // Remote http(s) paths are passed through the IM client's proxy URL before playback, while
    // anything else, including a local file path, is parsed directly as a URI.
    if (!TextUtils.isEmpty(filePath) && filePath.startsWith("http")) {
      String proxyUrl = SocialApplication.getImClient().getProxyUrl(filePath);
      videoView.setVideoURI(Uri.parse(proxyUrl));
    } else {
      videoView.setVideoURI(Uri.parse(filePath));
    }

    // Playback is requested right away, and the prepared listener set below fills in the seek bar
    // range and total time once the media is ready.
    videoView.start();
    videoView.setOnCompletionListener(this::onCompletion);
    videoView.setOnErrorListener(this::onError2);
    videoView.setOnPreparedListener(this::onPrepared);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Seeks only when the user drags the bar, so the progressUpdater's own setProgress calls
        // don't trigger seeks back to where playback already is.
        if (b) {
          videoView.seekTo(i);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    // Created once and reused by both upload paths; it is not cancelable, so it stays up until a
    // success or failure callback dismisses it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.uploading));
    progressDialog.setCancelable(false);
  }

  private void onBackClick(View v){
    AppsFlyerTracker.getInstance().trackEvent2("host_record_preview_return");
    finish();
  }

  private void onDoneClick(View v){
    showUploadDialog();
  }

  private void onReUploadClick(View v){
    reRecord();
  }

  private void onPlayClick(View v){
    // The selected state of the button doubles as the playing flag, so it must stay in step with
    // the player, which updatePlayState ensures.
    if (!playButton.isSelected()) {
      videoView.seekTo(playPosition);
      videoView.start();//开始播放
      // Removing pending callbacks before posting keeps only one updater chain running, even after
      // repeated taps.
      seekBar.removeCallbacks(progressUpdater);
      seekBar.postDelayed(progressUpdater, 1000);
      updatePlayState(true);
    } else {
      // The position is stored before pausing so the next play or onResume continues from the same
      // spot.
      playPosition = videoView.getCurrentPosition();
      videoView.pause();
      updatePlayState(false);
    }
  }

  private void onCompletion(MediaPlayer mp) {
    playPosition = 0;
    updatePlayState(false);
    // Setting progress to the full duration leaves the bar at its end, because the updater stops
    // reposting once the video is no longer playing.
    seekBar.setProgress(videoView.getDuration());
  }

  private boolean onError2(MediaPlayer mp, int what, int extra) {
    playPosition = 0;
    updatePlayState(false);
    progressTime.setText(DurationFormatter.format(0));
    // Returning false tells MediaPlayer the error was not handled, so the completion listener also
    // runs afterwards.
    return false;
  }

  private void onPrepared(MediaPlayer mp) {
    mp.setLooping(false);
    // The seek bar range is the duration in milliseconds, so progress values and seekTo positions
    // use the same unit; for a 15-second clip the max is 15000.
    seekBar.setMax(videoView.getDuration());
    seekBar.removeCallbacks(progressUpdater);
    seekBar.postDelayed(progressUpdater, 1000);

    progressBar.setVisibility(View.GONE);
    totalTime.setText(DurationFormatter.format(videoView.getDuration()));
  }

  private void updatePlayState(boolean isPlaying) {
    if (isPlaying) {
      playButton.setSelected(true);
      playButton.setImageResource(R.drawable.video_record_pause2);
    } else {
      playButton.setSelected(false);
      playButton.setImageResource(R.drawable.video_record_play);
      // Pausing stops the updater chain here, so the bar and time label freeze at the last
      // reported position.
      seekBar.removeCallbacks(progressUpdater);
    }
  }

  private void reRecord() {
    AppsFlyerTracker.getInstance().trackEvent2("host_rerecord_video");
    VideoRecordActivity.start(VideoPreviewActivity.this);
    // Finishing this screen after starting the recorder keeps the old preview from staying on the
    // back stack.
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Together with onResume, this keeps the position when the activity leaves and returns to the
    // foreground.
    playPosition = videoView.getCurrentPosition();
    videoView.pause();
    updatePlayState(false);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Playback always resumes on return, even if it was paused before the activity went into the
    // background.
    videoView.seekTo(playPosition);
    videoView.start();//开始播放
    seekBar.removeCallbacks(progressUpdater);
    seekBar.postDelayed(progressUpdater, 1000);
    updatePlayState(true);
  }

  /**
   * Updates the bar and elapsed label from the current position, then posts itself again after one
   * second only while the video is playing, so the chain ends by itself when playback stops.
   */
  private Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      if (seekBar != null) {
        seekBar.setProgress(videoView.getCurrentPosition());
        progressTime.setText(DurationFormatter.format(videoView.getCurrentPosition()));
      }
      if (videoView.isPlaying()) {
        seekBar.postDelayed(progressUpdater, 1000);
      }
    }
  };

  private void showUploadDialog() {
    AppsFlyerTracker.getInstance().trackEvent2("host_record_preview_done");
    // The dialog's buttons are wired below; only the confirm button starts an upload, and cancel
    // or close just dismiss it.
    uploadDialog = CustomDialog.newInstance(getSupportFragmentManager(), true, false,
        getString(R.string.upload_video), getString(R.string.upload_video_tips),
        getString(R.string.confirm), getString(R.string.cancel), true, false);
    uploadDialog.setDefaultClickListener();
    uploadDialog.setCancelListener(this::onUploadCancel);
    uploadDialog.setCloseListener(this::onUploadDismiss);
    uploadDialog.setOkListener(this::onUploadConfirm);
  }

  private void onUploadCancel(View v){
    uploadDialog.dismiss();
  }

  private void onUploadDismiss(View v){
    uploadDialog.dismiss();
  }

  private void onUploadConfirm(View v){
    uploadDialog.dismiss();
    uploadToObs(filePath);
  }

  public void uploadToObs(String videoPath) {
    progressDialog.show();
    // Access key, secret and endpoint are read from the stored file info on every upload, so a new
    // client is built for each attempt.
    final ObsClient obsClient = new ObsClient(AppPrefs.getInstance().getFileInfo().getAwsAccessKeyId(),
        AppPrefs.getInstance().getFileInfo().getAwsSecretAccessKey(),
        AppPrefs.getInstance().getFileInfo().getEndPoint());

    // generateFileName gives a UUID without hyphens, 36 characters minus 4, so the key is 32 hex
    // characters plus ".mp4", 36 in all.
    String fileName = generateFileName() + ".mp4";
    ImLog.d("video record", " hwOBS fileName :" + fileName +" videobucket : " + AppPrefs.getInstance().getFileInfo().getBucket());
    ImLog.d("video record", " hwOBS fileInfo :" + AppPrefs.getInstance().getFileInfo());
    // subscribeOn moves the blocking putObject onto an IO thread, and observeOn sends the
    // callbacks back to the main thread so they can touch the dialog and views.
    Observable.create((ObservableOnSubscribe<PutObjectResult>) emitter -> uploadFile(obsClient, fileName, videoPath, emitter))
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new Observer<PutObjectResult>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(PutObjectResult putObjectResult) {
            onPutSuccess(putObjectResult);
          }

          @Override
          public void onError(Throwable e) {
            // RxJava's create routes any exception from uploadFile here as well, not just the
            // ObsException it passes to onError itself.
            ImLog.d("video record", " hwOBS onError:" + e.getMessage());
            // Fall back to uploading through the app server
            uploadVideo2(videoPath);
          }

          @Override
          public void onComplete() {
            ImLog.d("video record", " hwOBS onComplete:");
            // The client is closed only after a successful put; onComplete runs after onNext, so
            // the report request has already been started.
            try {
              obsClient.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          public void onPutSuccess(PutObjectResult putObjectResult) {
            ImLog.d("video record", " hwOBS onSuccess objectUrl:" + putObjectResult.getObjectUrl());
            // The reported URL is built from the configured domain plus the object key, not from
            // the object URL the put result returns.
            ImLog.d("video record", " hwOBS onSuccess url:" + AppPrefs.getInstance().getFileInfo().getDomain() + fileName);
            reportVideoUrl(AppPrefs.getInstance().getFileInfo().getDomain() + fileName);
          }

        });
  }

  private static void uploadFile(ObsClient obsClient, String objectKey, String path,
      ObservableEmitter<PutObjectResult> emitter) throws Exception {
    try {
      // putObject blocks until the whole file is sent, which is why this runs on the IO thread set
      // by the caller.
      emitter.onNext(obsClient.putObject(AppPrefs.getInstance().getFileInfo().getBucket(), objectKey, new File(path)));
      emitter.onComplete();
    } catch (ObsException e) {
      e.printStackTrace();
      emitter.onError(e);
    }
  }

  public void uploadVideo2(String mFile) {
    // With an empty path nothing is sent and no callback runs, so the progress dialog shown
    // earlier stays up.
    if (TextUtils.isEmpty(mFile)) {
      return;
    }
    File file = new File(mFile);
    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

    UploadProgressObserver<UploadResultBean> requestObserver = createProgressObserver();
    // Wraps the file body so byte progress is reported to the observer, which only logs it.
    ProgressRequestBody progressBody = new ProgressRequestBody<>(body, requestObserver);
    String fileName = file.getName();
    try {
      // URL-encodes the file name for the multipart header, for example "my clip.mp4" becomes
      // "my+clip.mp4"; if encoding fails, the raw name from above is kept.
      fileName = URLEncoder.encode(file.getName(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    MultipartBody.Part part =
        MultipartBody.Part.createFormData("file", fileName, progressBody);
    RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
    // The disposable is stored so onUploadFailure can dispose of it; the timestamp and nonce come
    // from the same params object built with the user token.
    uploadDisposable = ApiClient.getService(params)
        .uploadVideo(params.timestamp, params.nonce, part)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUploadResponse, this::onUploadFailure);
  }

  private void onUploadResponse(BaseResponse response) throws Exception {
    // The response data is taken to be the uploaded video URL and is passed on without checking
    // the response status.
    reportVideoUrl((String) response.getData());
  }

  private void onUploadFailure(Throwable throwable) throws Exception {
    progressDialog.dismiss();
    RxUtils.disposeSafely(uploadDisposable);
    LogUtils.e("onFailure", throwable.getMessage());
  }

  private UploadProgressObserver<UploadResultBean> createProgressObserver() {
    return new UploadProgressObserver<UploadResultBean>() {
      @Override
      public void onSuccess(UploadResultBean response) {
        LogUtils.e("RxProgressObserver", response.getMessage());
      }

      @Override
      public void onFailure(Throwable e) {
        LogUtils.e("onFailure", e.getMessage());
      }

      @Override
      public void onProgress(int progress) {
        LogUtils.d("onProgress", progress);
      }
    };
  }

  @SuppressLint("CheckResult")
  private void reportVideoUrl(String videoUrl) {
    // Each report carries a fresh random UUID and the current time in milliseconds together with
    // the URL.
    ApiClient.getInstance().videoRecordUrl(UUID.randomUUID().toString(),
        System.currentTimeMillis(), videoUrl)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReportSuccess, this::onReportFailure);
  }

  private void onReportSuccess(BaseResponse response) throws Exception {
    progressDialog.dismiss();

    // The guide flags change only once: start-guide is cleared and show-guide set, after the guide
    // removal event has been posted.
    if (AppPrefs.getInstance().isStartGuide()) {
      EventBus.getDefault().post("EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE");
      AppPrefs.getInstance().setStartGuide(false);
      AppPrefs.getInstance().setShowGuide(true);
    }

    // This event is posted on every successful report, just before the activity closes.
    EventBus.getDefault().post("EVENT_SHOW_AUTH_DIALOG");
    finish();
  }

  private void onReportFailure(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    progressDialog.dismiss();
    // Uses the application context, so the toast does not depend on this activity staying alive.
    ToastUtils
        .show(SocialApplication.getContext(), "Upload failed", Toast.LENGTH_SHORT);
  }

  public String generateFileName() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  private void setImmersiveMode(boolean fullScreenImmersive) {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    // On Lollipop and later, the translucent flag set above is cleared again and the same effect
    // comes from the layout flags and a transparent status bar color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window w = getWindow();
      w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      w.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要重新设置状态栏、导航栏颜色
      w.setStatusBarColor(Color.TRANSPARENT);//透明
      w.setNavigationBarColor(Color.BLACK);
    }

    // Reading the current flags keeps the layout bits set above, so only the light-status-bar bit
    // is changed here.
    int oldUI = getWindow().getDecorView().getSystemUiVisibility();
    // Dark status bar icons unless the flag is set
    int newUI = fullScreenImmersive ? oldUI & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : oldUI | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    getWindow().getDecorView().setSystemUiVisibility(newUI);
  }
}
