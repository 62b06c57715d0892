/*
 * Builds a chat input bar: a row with a tappable edit field and menu buttons (emoji, music, gift,
 * voice, speak, share), plus emoji and gift panels supplied from outside. setInputType switches
 * between modes. COMMON shows the row, INPUT opens a fresh IMLiveEditDialog, and EMOJI and GIFT
 * slide one panel in and the other out; COMMON, EMOJI and GIFT also hide the keyboard. Menu taps
 * change small integer states, whose icons the setCurrent…State methods set, and report them
 * through MenuCallback. An inline EditText with its own tag-aware watcher and send paths reports
 * through InputCallback, and both a keyboard-hide listener and the dialog's close listener return
 * the bar to COMMON.
 */
package com.cloud.im.ui.widget.liveinput;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import com.cloud.im.util.KeyboardUtil;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.live.AtUin;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.widget.liveinput.LiveInputCallbacks.AllCallback;
import com.cloud.im.ui.widget.liveinput.LiveInputCallbacks.InputCallback;
import com.cloud.im.ui.widget.liveinput.LiveInputCallbacks.MenuCallback;

public class IMLiveInputView extends FrameLayout {

    /**
     * The modes setInputType switches between; COMMON is the starting mode.
     */
    public enum IMInputType {
        COMMON,
        INPUT,
        EMOJI,
        GIFT
    }

    private ViewGroup commonLayout, editLayout;
    private TextView editView;
    private ViewGroup menuLayout;
    private ImageView menuEmoji, menuMusic;
    private View menuMusicSpace;
    private ImageView menuGift, menuVoice, menuSpeak, menuShare;
    private ViewGroup panelLayout, emojiPanel, giftPanel;
    private Animation bottomInAnim, bottomOutAnim;

    // 输入视图
    private ViewGroup inputLayout;
    private EditText inputEdit;
    private ImageView sendButton;

    private IMInputType inputType = IMInputType.COMMON;

    private int[] location = new int[2];
    private InputCallback inputCallback;
    private MenuCallback menuCallback;

    private String lastText = "";
    /**
     * Tags for the inline field in insertion order; the watcher only ever removes the last one.
     * addEmoji does not add here; it queues on IMLiveEditDialog's static list instead.
     */
    private List<AtUin> selectedEmojis = new ArrayList<>();
    private IMLiveEditDialog editDialog;
    private boolean vip;
    private int lastLength;

    // 表情状态：0-开启，1-关闭，2-禁用
    private int emojiState = 0;
    // 麦克风状态：0-开启，1-关闭
    private int voiceState = 0;
    /**
     * 发言状态：0-开启，1-关闭，2-禁用
     */
    private int speakState = 0;
    /**
     * 记录发言上一次的状态，用于禁用时恢复为之前的状态使用
     */
    private int lastSpeakState = speakState;

    /**
     * 音乐播放状态：0-停止，1-播放
     */
    private int musicState = 0;

    public IMLiveInputView(Context context) {
        super(context);
        init(context);
    }

    public IMLiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IMLiveInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, AppResources.LayoutRes.im_live_input_view, null);
        addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Both binders must run before setInputType is used, since its COMMON, EMOJI and GIFT
        // branches touch inputLayout, which bindInputViews looks up.
        bindViews(view);
        bindInputViews(view);
    }

    private void bindViews(View view) {
        commonLayout = view.findViewById(AppResources.IdRes.common_layout);
        editLayout = view.findViewById(AppResources.IdRes.edit_layout);
        editView = view.findViewById(AppResources.IdRes.edit);
        menuLayout = view.findViewById(AppResources.IdRes.menu_layout);
        menuEmoji = view.findViewById(AppResources.IdRes.menu_emoji);
        menuMusic = view.findViewById(AppResources.IdRes.menu_music);
        menuMusicSpace = view.findViewById(AppResources.IdRes.menu_music_space);
        menuGift = view.findViewById(AppResources.IdRes.menu_gift);
        menuVoice = view.findViewById(AppResources.IdRes.menu_voice);
        menuSpeak = view.findViewById(AppResources.IdRes.menu_speak);
        menuShare = view.findViewById(AppResources.IdRes.menu_share);
        panelLayout = view.findViewById(AppResources.IdRes.panel_layout);

        // The row and the text view inside it both open the dialog; setInputType ignores the tap
        // when already in INPUT.
        editLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputType(IMInputType.INPUT);
            }
        });

        // 点击输入
        editView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputType(IMInputType.INPUT);

            }
        });

        // 点击表情
        menuEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 opens the panel; states 1 and 2 both show the forbidden toast, and
                // either way the current state is reported.
                if (emojiState == 0) {
                    setInputType(IMInputType.EMOJI);
                } else {
                    Toast.makeText(getContext(), getContext().getString(AppResources.StringRes.live_input_emoji_forbidden), Toast.LENGTH_SHORT).show();
                }
                if (menuCallback != null) {
                    menuCallback.onTabSelected(emojiState);
                }
            }
        });

        // 点击音乐
        menuMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    // Only reports the music state; the icon and spin change only when
                    // setCurrentMusicState is called.
                    menuCallback.onPageChanged(musicState);
                }
            }
        });

        // 点击礼物
        menuGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift mode is entered before onReset is reported.
                setInputType(IMInputType.GIFT);
                if (menuCallback != null) {
                    menuCallback.onReset();
                }
            }
        });

        // 点击麦克风
        menuVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1 and updates the icon before the new state is passed on.
                setCurrentVoiceState(voiceState == 0 ? 1 : 0);
                if (menuCallback != null) {
                    menuCallback.onGiftSelected(voiceState);
                }
            }
        });

        // 点击发言
        menuSpeak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiState == 2) {
                    Toast.makeText(getContext(),
                            getContext().getString(AppResources.StringRes.live_input_emoji_forbidden),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // 未禁用时切换状态
                    if (speakState != 2) {
                        // In state 2 the tap does not toggle, but the unchanged state is still
                        // reported.
                        setCurrentSpeakState(speakState == 0 ? 1 : 0);
                    }
                    if (menuCallback != null) {
                        menuCallback.onNumberSelected(speakState);
                    }
                }
            }
        });

        // 点击分享
        menuShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onRefresh();
                }
            }
        });

        // The emoji button starts in state 1, so its panel cannot open until
        // setCurrentEmojiState(0) is called.
        setCurrentEmojiState(1);
    }

    /**
     * 设置当前表情状态
     *
     * @param state 0-开启，1-关闭，2-禁用
     */
    public void setCurrentEmojiState(int state) {
        // Any value other than 0 shows the off icon, so states 1 and 2 look the same.
        emojiState = state;
        if (emojiState == 0) {
            menuEmoji.setImageResource(AppResources.DrawableRes.im_live_input_menu_emoji_on);
        } else {
            menuEmoji.setImageResource(AppResources.DrawableRes.im_live_input_menu_emoji_off);
        }
    }

    /**
     * 设置当前麦克风状态
     */
    public void setCurrentVoiceState(int state) {
        voiceState = state;
        if (voiceState == 0) {
            menuVoice.setImageResource(AppResources.DrawableRes.im_live_input_menu_voice_on);
        } else {
            menuVoice.setImageResource(AppResources.DrawableRes.im_live_input_menu_voice_off);
        }
    }

    /**
     * 设置发言状态
     */
    public void setCurrentSpeakState(int state) {
        // 禁用时记录之前的状态
        if (state == 2) {
            // Entering 2 remembers the state it replaces; the next non-2 call restores that
            // remembered state instead of the requested one, and only a later call takes effect.
            // Example: speak 1, then 2 gives speak 2 and last 1; then 0 restores speak 1; then 0
            // again sets both to 0.
            lastSpeakState = speakState;
            speakState = state;
        } else {
            // 禁用状态不允许随意切换
            if (speakState != lastSpeakState) {
                speakState = lastSpeakState;
            } else {
                lastSpeakState = state;
                speakState = state;
            }
        }

        // Any value other than 0 and 1 shows the forbidden icon.
        if (speakState == 0) {
            menuSpeak.setImageResource(AppResources.DrawableRes.im_live_input_menu_speak_on);
        } else if (speakState == 1) {
            menuSpeak.setImageResource(AppResources.DrawableRes.im_live_input_menu_speak_off);
        } else {
            menuSpeak.setImageResource(AppResources.DrawableRes.im_live_input_menu_speak_forbidden);
        }
    }

    /**
     * 获取上一次发言状态
     */
    public int getLastSpeakState() {
        // While speaking is in state 2 this is the state a later call restores; otherwise it
        // equals the current state.
        return lastSpeakState;
    }

    /**
     * 设置当前音乐状态
     */
    public void setCurrentMusicState(int state) {
        // 0 stops the spin and sets the icon upright; any other value shows the playing icon and
        // restarts the spin from 0 degrees.
        musicState = state;
        if (musicState == 0) {
            menuMusic.setImageResource(AppResources.DrawableRes.im_live_input_menu_music_start);
            stopMusicAnimation();
        } else {
            menuMusic.setImageResource(AppResources.DrawableRes.im_live_input_menu_music_playing);
            startMusicAnimation();
        }
    }

    public void addEmoji(@NotNull AtUin uin) {
        // Queues the tag in IMLiveEditDialog's static state, so it shows in the next dialog that
        // opens, not in the inline field.
        IMLiveEditDialog.addEmoji(uin);
    }

    // 是否显示音乐按钮
    public void setMusicVisible(boolean visible) {
        if (visible) {
            menuMusic.setVisibility(VISIBLE);
            menuMusicSpace.setVisibility(VISIBLE);
        } else {
            menuMusic.setVisibility(GONE);
            menuMusicSpace.setVisibility(GONE);
        }
    }

    private ValueAnimator rotateAnimator;

    /**
     * 开始旋转动画
     */
    private void startMusicAnimation() {
        // Each call builds a new animator and cancels the old one first, so only one runs.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // One full turn every 2000 ms, linear and repeating without end, so only cancel stops it.
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                if (menuMusic != null) {
                    menuMusic.setRotation(angle);
                }
            }
        });
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * 停止旋转动画
     */
    private void stopMusicAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (menuMusic != null) {
            // cancel leaves the icon at its last angle, so the rotation is reset here.
            menuMusic.setRotation(0);
        }
    }

    public void setAllCallback(AllCallback callback) {
        // The same object receives both input and menu events.
        setInputCallback(callback);
        setMenuCallback(callback);
    }

    public void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    public void setMenuCallback(MenuCallback callback) {
        this.menuCallback = callback;
    }

    /**
     * The panels are set from outside and may be null. showPanel, hidePanel and GIFT mode ignore
     * null.
     */
    public void setEmojiPanel(IMLiveEmojiPanel emojiPanel) {
        this.emojiPanel = emojiPanel;
    }

    public void setGiftPanel(IMLiveGiftPanel giftPanel) {
        this.giftPanel = giftPanel;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setInputType(IMInputType type) {
        // Asking for the current mode does nothing, so a second tap on the edit field while in
        // INPUT opens no second dialog.
        if (inputType == type) {
            return;
        }

        inputType = type;

        switch (type) {
            case COMMON:
                commonLayout.setVisibility(VISIBLE);
                inputLayout.setVisibility(GONE);
                hidePanel(emojiPanel);
                hidePanel(giftPanel);
                hideKeyboard();
                break;
            case INPUT:
                // INVISIBLE keeps the row's space in the layout while the dialog is up; the inline
                // inputLayout's visibility is left unchanged in this mode.
                commonLayout.setVisibility(INVISIBLE);
                hidePanel(emojiPanel);
                hidePanel(giftPanel);
                // 显示输入弹窗
                editDialog = new IMLiveEditDialog(getContext(), AppResources.StyleRes.IMLiveEditDialog, true);
                editDialog.setInputCallback(inputCallback);
                // The bar leaves input mode when the dialog closes, not only when a soft keyboard
                // is seen to hide: with none (a hardware keyboard) the menu row stayed hidden and
                // the edit field, already in INPUT, took no further tap.
                editDialog.setOnClosedListener(() -> setInputType(IMInputType.COMMON));
                editDialog.show();
                break;
            case EMOJI:
                commonLayout.setVisibility(INVISIBLE);
                inputLayout.setVisibility(GONE);
                showPanel(emojiPanel);
                hidePanel(giftPanel);
                hideKeyboard();
                break;
            case GIFT:
                commonLayout.setVisibility(INVISIBLE);
                inputLayout.setVisibility(GONE);
                // Setting GONE here makes the next hidePanel return at once, so the emoji panel
                // vanishes without sliding out while the gift panel slides in.
                if (emojiPanel != null) {
                    emojiPanel.setVisibility(GONE);
                }
                hidePanel(emojiPanel);
                showPanel(giftPanel);
                hideKeyboard();
                break;
        }
    }

    /**
     * 显示面板视图
     */
    private void showPanel(View panel) {
        // Null panels and panels already showing are skipped, so repeated calls do not restart the
        // animation.
        if (panel == null || panel.getVisibility() == VISIBLE) {
            return;
        }

        // Each animation is loaded once and then reused for both panels.
        if (bottomInAnim == null) {
            bottomInAnim = AnimationUtils.loadAnimation(getContext(), AppResources.AnimRes.anim_bottom_in);
        }

        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The panel is made visible before the animation starts so it slides in from below rather
        // than appearing afterwards.
        panel.setVisibility(VISIBLE);
        panel.startAnimation(bottomInAnim);
    }

    /**
     * 隐藏面板视图
     */
    private void hidePanel(View panel) {
        // Only a visible panel is animated out; it stays VISIBLE while it slides and turns GONE in
        // onAnimationEnd.
        if (panel == null || panel.getVisibility() != VISIBLE) {
            return;
        }

        if (bottomOutAnim == null) {
            bottomOutAnim = AnimationUtils.loadAnimation(getContext(), AppResources.AnimRes.anim_bottom_out);
        }

        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                panel.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        panel.startAnimation(bottomOutAnim);
    }

    public IMInputType getInputType() {
        return inputType;
    }

    private void bindInputViews(View view) {
        inputLayout = view.findViewById(AppResources.IdRes.input_layout);
        inputEdit = view.findViewById(AppResources.IdRes.input);
        sendButton = view.findViewById(AppResources.IdRes.send);

        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (inputCallback != null) {
                    // Focus changes are reported as onToggle(hasFocus); a click below also reports
                    // true even when focus does not change.
                    inputCallback.onToggle(hasFocus);
                }
            }
        });

        inputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    inputCallback.onToggle(true);
                }
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before each change for the deletion check in afterTextChanged.
                lastLength = s.length();
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果发现文本内容被删了
                if (s.length() < lastLength && selectedEmojis.size() > 0) {
                    // 获取最后一个表情项判断是否要删除表情tag
                    AtUin lastItem = selectedEmojis.get(selectedEmojis.size() - 1);
                    int tagStart = lastText.length() - lastItem.text.length();
                    // Same tag rule as IMLiveEditDialog, but nothing is saved aside: the field is
                    // reset to the text before the tag. When the deletion already reached past the
                    // tag's start, the tag is dropped and the text left as it is. Example: old
                    // text "ab" plus a 3-character tag gives tagStart 2; deleting one character
                    // leaves length 4, which is more than 2, so the field becomes "ab".
                    if (lastText.endsWith(lastItem.text) && lastText.startsWith(s.toString())) {
                        selectedEmojis.remove(lastItem);
                        if (s.length() > tagStart) {
                            String finalText = lastText.substring(0, tagStart);
                            // 重新设置文本内容
                            inputEdit.setText(finalText);
                            // Puts the cursor at the end of the kept text, or at 0 when nothing is
                            // left.
                            inputEdit.setSelection(StringUtils.isNotEmpty(finalText) ? finalText.length() : 0);
                        }
                    }
                }

                // Every non-empty change is reported, including the text written by the reset
                // above.
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    // 每次输入文本都会回调
                    inputCallback.onSendText(s.toString());
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (inputCallback != null) {
                    // Any editor action sends the text, and returning true consumes it so the
                    // IME's default action does not run.
                    inputCallback.onSendTextWithTags(inputEdit.getText().toString(), new ArrayList<>(selectedEmojis));
                    inputEdit.setText("");
                    selectedEmojis.clear();
                }
                return true;
            }
        });

        // The keyboard listener needs an Activity; in any other context the bar leaves INPUT only
        // through the dialog's close listener or an explicit setInputType.
        if (getContext() instanceof Activity) {
            KeyboardUtil.setKeyboardListener((Activity) getContext(), new KeyboardUtil.KeyboardListener() {
                @Override
                public void onKeyboardShow(int keyboardHeight) {
                }

                @Override
                public void onKeyboardHide(int keyboardHeight) {
                    // Any keyboard hide, including the dialog's own, returns the bar to COMMON
                    // after 50 ms; setInputType makes this a no-op if the dialog's close listener
                    // already did so.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setInputType(IMInputType.COMMON);
                        }
                    }, 50);
                }
            });
        }

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    // Same send path as the editor action: a copy of the tags goes out, then the
                    // field and tags are cleared, only when a callback is set.
                    inputCallback.onSendTextWithTags(inputEdit.getText().toString(), new ArrayList<>(selectedEmojis));
                    inputEdit.setText("");
                    selectedEmojis.clear();
                }
            }
        });
    }

    private InputMethodManager inputMethodManager;

    /**
     * Also reports onToggle(false), so every switch to COMMON, EMOJI or GIFT tells the input
     * callback the field lost focus.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            inputEdit.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }

        if (inputCallback != null) {
            inputCallback.onToggle(false);
        }

        inputShown = false;
    }

    private boolean inputShown;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Otherwise the endlessly repeating animator would keep running and rotating the icon
        // after the view leaves the window.
        stopMusicAnimation();
    }
}
