/*
 * Plays one chat message's voice file on the voice-call stream and animates that message's icon.
 * Static fields record whether something is playing, which message id is playing and which player
 * is current, so a new tap can stop the active player. While playing, the proximity sensor
 * switches between earpiece and speakerphone. The static speakerOn carries the last chosen route
 * to the next player. The sensor and audio managers are static, taken once from the application
 * context and shared by every instance.
 */
package com.cloud.im.ui.voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.cloud.im.ui.AppResources;
import com.cloud.im.utils.ImLog;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgVoiceEntity;

import java.io.File;

/**
 * 语音的播放和停止
 */
public class VoicePlayer implements SensorEventListener {
	//全局播放路由控制参数
	public static boolean speakerOn=true;

	/**
	 * True from a successful start until stopVoice; the recorder view reads it to stop playback
	 * before recording.
	 */
	public static boolean playing=false;
	private Activity activity;
	private ChatMessage message;
	private MsgVoiceEntity voiceEntity;
    private ImageView voiceImage;
	private MediaPlayer mediaPlayer;
	
	private AnimationDrawable frameAnimation;
	public static String playingMsgId;//当前正在播放的语音消息ID
	public static VoicePlayer currentPlayer;//当前正在播放的播放器

	private static SensorManager sensorManager;
	private static Sensor proximitySensor;
	private static AudioManager audioManager;

	public VoicePlayer(Activity activity, ChatMessage msg, ImageView voiceImage) {
		this.activity = activity;
		this.message = msg;
		// Stays null when the message carries no MsgVoiceEntity, and playVoice then plays nothing.
		this.voiceEntity = msg.extensionData instanceof MsgVoiceEntity ? (MsgVoiceEntity) msg.extensionData : null;
		this.voiceImage=voiceImage;

		//初始化传感器
		if(sensorManager == null){
			sensorManager = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		}

		if(proximitySensor==null){
			proximitySensor= sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		}
		if (proximitySensor==null){
			ImLog.log("im voice","设备不支持是否靠近脸部的感知");
		}

		//开启系统听筒播放
		if(audioManager==null) {
			audioManager = ((AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
		}
		// Playback uses the voice-call stream; playFile sets communication mode so the earpiece or
		// speakerphone switch applies, and stopping restores normal mode.
		this.activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		// Applies the route last chosen by the proximity sensor.
		if(speakerOn) {
			audioManager.setSpeakerphoneOn(true);
		}else{
			audioManager.setSpeakerphoneOn(false);
		}
	}
	
	//播放语音文件
	private void playFile(String file) {
		// A missing file returns silently and leaves the playback state unchanged.
		if(!new File(file).exists()){
			return;
		}
		playingMsgId=message.msgId;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		try {
			mediaPlayer.setDataSource(file);
			mediaPlayer.prepare();
			//播放结束后关闭动画
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					ImLog.log("im voice", "onCompletion");
					// Release and null here, so that stopVoice skips its own stop and release.
					mediaPlayer.release();
					mediaPlayer = null;
					stopVoice();
				}
			});
			// These flags are set only after prepare succeeds.
			playing=true;
			currentPlayer=this;
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			// The sensor is registered before start, so the route can switch during playback.
			sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
			mediaPlayer.start();
			//播放动画
			startAnimation();
        } catch (Exception e) {
			e.printStackTrace();
        }
	}
	
	//控制语音播放(如果正在播放则停止，否则播放)
	public void playVoice() {
		ImLog.log("im voice","startPlayVoice");
		if (playing){
			if(playingMsgId!=null && playingMsgId.equals(message.msgId)){
				currentPlayer.stopVoice();
				return;
			}
			currentPlayer.stopVoice();
		}
		//如果文件存在则直接播放
		else if(StringUtils.isNotNull(voiceEntity)
				&& StringUtils.isNotEmpty(voiceEntity.localPath)){
			playFile(voiceEntity.localPath);
		}else{
			ImLog.log("im voice","file not existed");
		}
	}
	
	//停止播放
	public void stopVoice() {
		ImLog.log("im voice", "stopPlayVoice");
		// 停止语音动画
		frameAnimation.stop();
		if (message.direction == ChatDirection.RECV) {
            voiceImage.setImageResource(AppResources.DrawableRes.im_msg_voice_recv_frame_3);
		} else {
            voiceImage.setImageResource(AppResources.DrawableRes.im_msg_voice_send_frame_3);
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Undoes what playFile set up, then clears the shared playing state.
		sensorManager.unregisterListener(this);
		audioManager.setMode(AudioManager.MODE_NORMAL);
		playing=false;
		playingMsgId=null;
	}

    //开启动画效果
	private void startAnimation() {
        //设置动画
		if (message.direction == ChatDirection.RECV) {
            voiceImage.setImageResource(AppResources.DrawableRes.im_msg_voice_anim_recv);
		} else {
            voiceImage.setImageResource(AppResources.DrawableRes.im_msg_voice_anim_send);
		}
		// This cast requires the animation resources to be frame animations.
		frameAnimation = (AnimationDrawable) voiceImage.getDrawable();
		frameAnimation.start();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		//专门监听距离传感器变化，切换控制播放器音频输出路由
		if(event.sensor.getType()==Sensor.TYPE_PROXIMITY){
			// A reading of 0 means something is at the sensor, so audio goes to the earpiece; any
			// other reading turns the speaker on.
			if(event.values[0]==0){
				speakerOn=false;
				audioManager.setSpeakerphoneOn(false);
			}else{
				speakerOn=true;
				audioManager.setSpeakerphoneOn(true);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
