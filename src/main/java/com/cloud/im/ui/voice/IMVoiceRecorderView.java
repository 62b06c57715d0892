/*
 * A hold-to-talk recording panel driven by a record button's touch events through handleTouch.
 * Pressing starts the VoiceRecorder, holds a screen-dim wake lock and starts a one-second timer.
 * Dragging above the button switches the hints to cancel. Releasing either cancels or finishes the
 * recording and reports the file path and length to a RecordCallback. The timer handler counts
 * seconds and, at 60, ends the recording through stopOnTimeout with the stored listener. The
 * timeOver, released and finished flags are shared by the touch path and the timer so that each
 * recording is reported in a consistent way.
 */
package com.cloud.im.ui.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cloud.im.ui.AppResources;
import com.cloud.im.utils.ImLog;
import com.cloud.im.ui.widget.input.IMInputView;

import java.util.Locale;

public class IMVoiceRecorderView extends RelativeLayout {
	private Context context;
	private ImageView micImage;
	private Drawable micDrawable;
	private TextView timerView;
	private TextView recordingHint;
	private VoiceRecorder recorder;
	private PowerManager.WakeLock wakeLock;

	//时长信息
	private int seconds=0;
	/**
	 * Set by stopOnTimeout, so a later ACTION_UP returns early and the timer stops rescheduling.
	 */
	private boolean timeOver;
	/**
	 * Set on ACTION_UP, which stops the timer handler from scheduling another tick.
	 */
	private boolean released;
	/**
	 * Set by stopRecording, so that stopOnTimeout then reports an empty path with length 0.
	 */
	private boolean finished;

	//回调接口（用户接收录音开始、结束）
	private RecordCallback listener;


	public IMVoiceRecorderView(Context context) {
		super(context);
		init(context);
	}

	public IMVoiceRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IMVoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(AppResources.LayoutRes.im_input_voice_recorder_view, this);

		micImage = (ImageView) findViewById(AppResources.IdRes.mic_image);
		timerView= (TextView) findViewById(AppResources.IdRes.timer);
		recordingHint = (TextView) findViewById(AppResources.IdRes.recording_hint);

		// The level of this drawable is driven by levelHandler, which the recorder feeds.
		micDrawable = micImage.getDrawable();
		timerView.setText(String.format(Locale.ENGLISH, "%d\"", seconds));
		// levelHandler is an instance field initializer, so it has already run and is non-null
		// when the constructor calls init.
		recorder = new VoiceRecorder(levelHandler);

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Acquired in startRecording; released on cancel, on finish, on a failed start and on
		// detach.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myApp:recordingWakeLock");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops pending timer ticks so the handler does not touch views or the recorder after
		// detach.
		if (timerHandler != null) {
			timerHandler.removeCallbacksAndMessages(null);
		}
		if (recorder != null) {
			recorder.release();
		}
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * 处理录音触摸事件
	 * @param v 录音按钮View
	 * @param recordBtn 录音按钮（用于更改文字提示）
	 * @param event 触摸事件
	 * @param finishRecorderCallback 录音结果回调
	 */
	public boolean handleTouch(View v,TextView recordBtn, MotionEvent event, RecordCallback finishRecorderCallback) {
		// Returns true for down, up and move to keep receiving the gesture. Any other action, such
		// as cancel, discards the recording and returns false.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(finishRecorderCallback!=null){
				finishRecorderCallback.onRecordStart();
			}
			IMInputView.recording=true;
			listener=finishRecorderCallback;
			//1.改变控件状态
			//时长清零
			seconds=0;
			timerView.setText(String.format(Locale.ENGLISH,"%d\"", seconds));
			timeOver=false;
			released=false;
			finished=false;
			try {
				// Stops any voice message that is playing before the microphone starts.
				if (VoicePlayer.playing) {
					VoicePlayer.currentPlayer.stopVoice();
				}
				v.setPressed(true);
				recordBtn.setText(AppResources.StringRes.release_to_send);
				startRecording();
				// Clears earlier ticks so only one one-second chain runs; the first tick makes the
				// display read 1".
				timerHandler.removeCallbacksAndMessages(null);
				timerHandler.sendEmptyMessageDelayed(0, 1000);
			} catch (Exception e) {
				v.setPressed(false);
				recordBtn.setText(AppResources.StringRes.hold_to_talk);
			}
			return true;
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			recordBtn.setText(AppResources.StringRes.hold_to_talk);
			released=true;
			// Event coordinates are relative to the button, so a negative y means release above
			// its top edge. This cancels the recording and reports length 0.
			if (event.getY() < 0) {
				stopRecording();
				if(finishRecorderCallback!=null){
					finishRecorderCallback.onRecordFinish(getVoiceFilePath(),0);
				}
			} else {
				// The timeout already finished this recording and reported it.
				if(timeOver){
					return true;
				}
				//停止录音，上层发送录音文件
				int length=0;
				try {
					length = finishRecording();
					ImLog.log("im voice","stop length:"+length);
					// A non-positive length from recorder.stop counts as too short. The callback
					// in finally still gets the path, but with length 0.
					if(length<=0){
						length=0;
						Toast.makeText(context, AppResources.StringRes.recording_time_too_short, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					length=0;
				} finally {
					// Runs even if finishRecording throws, so the caller is always told the
					// recording ended.
					if(finishRecorderCallback!=null) {
						finishRecorderCallback.onRecordFinish(getVoiceFilePath(), length);
					}
				}
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// Same above-the-button test as on release, used here only to update the hints.
			if (event.getY() < 0) {
				recordBtn.setText(AppResources.StringRes.release_to_cancel);
				recordingHint.setText(context.getString(AppResources.StringRes.release_to_cancel));
				recordingHint.setTextColor(Color.parseColor("#FD5068"));
			} else {
				recordBtn.setText(AppResources.StringRes.release_to_send);
				recordingHint.setText(context.getString(AppResources.StringRes.slide_up_to_cancel));
				recordingHint.setTextColor(Color.parseColor("#FFFFFF"));
			}
			return true;
		default:
			stopRecording();
			return false;
		}
	}

	//录音超时后停止，并通知发送录音文件
	public void stopOnTimeout(RecordCallback finishRecorderCallback) {
		// A cancelled recording has nothing to send, so an empty path with length 0 is reported.
		if(finished && finishRecorderCallback!=null){
			finishRecorderCallback.onRecordFinish("",0);
			return;
		}
		// Set before finishing so a pending ACTION_UP and the timer both stop acting on this
		// recording.
		timeOver=true;
		int length=0;
		try {
			length = finishRecording();
			ImLog.log("im voice","time over length:"+length);
			if(length<=0){
				length=0;
				Toast.makeText(context, AppResources.StringRes.recording_time_too_short, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			length=0;
		} finally {
			if(finishRecorderCallback!=null) {
				finishRecorderCallback.onRecordFinish(getVoiceFilePath(), length);
			}
		}
	}

	//开始语音录制
	public void startRecording() {
		try {
			// On any failure below, the lock is released, the recorder is cancelled and the panel
			// is hidden again.
			wakeLock.acquire();
			//复位界面
			setVisibility(View.VISIBLE);
			recordingHint.setText(context.getString(AppResources.StringRes.slide_up_to_cancel));
			recordingHint.setBackgroundColor(Color.TRANSPARENT);
			this.recorder.start();//开始录音
		} catch (Exception e) {
			e.printStackTrace();
			if (wakeLock.isHeld()){
				wakeLock.release();
			}
			if (recorder!= null){
				recorder.cancel();
			}
			setVisibility(View.GONE);
			Toast.makeText(context, AppResources.StringRes.recording_failed, Toast.LENGTH_SHORT).show();
		}
	}

	//取消语音录制
	public void stopRecording() {
		if (wakeLock.isHeld()){
			wakeLock.release();
		}
		try {
			// The recorder is cancelled and the panel hidden only while a recording is in
			// progress.
			if (recorder.isRecording()) {
				recorder.cancel(); //停止录制
				setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// Resets the count to 0; the immediate message then makes the handler increment it to
			// 1 and redraw.
			seconds=0;
			finished=true;
			timerHandler.sendEmptyMessage(0);
		}
	}

	//结束语音录制
	public int finishRecording() {
		setVisibility(View.GONE);
		if (wakeLock.isHeld()){
			wakeLock.release();
		}
		// The value recorder.stop returns is the length that callers report.
		return recorder.stop();
	}

	@SuppressLint("HandlerLeak")
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			seconds++;
			if(seconds<60) {
				if(!timeOver && !released) {
					timerHandler.sendEmptyMessageDelayed(0, 1000);
				}
			}
			timerView.setVisibility(View.VISIBLE);
			timerView.setText(String.format(Locale.ENGLISH, "%d\"", seconds));
			if(seconds>=60){
				stopOnTimeout(listener);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler levelHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			micDrawable.setLevel(msg.what);
		}
	};

	public String getVoiceFilePath() {
		// Directory and file name are joined directly, with no separator inserted.
		return recorder.getVoiceDir() + recorder.getVoiceFileName();
	}

	public String getVoiceFileName(){
		return recorder.getVoiceFileName();
	}
}
