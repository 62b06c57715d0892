/*
 * Chat input bar that inflates one layout holding four panels (text and voice entry, a blocked
 * notice, a list of answers to a question, and a gift picker) and shows one at a time through
 * setInputType. User actions in each panel are passed to listener interfaces set from outside, and
 * while a listener is unset its events are dropped. The gift picker splits a gift list into
 * fragment pages of eight, with a row of dots. It keeps the selected gift, its page and index, the
 * chosen count, and a gift type that drives the title, the count picker and each page's pay type.
 * The voice area only records after setRecorderView installs a touch handler that asks for
 * microphone permission and reports the recorded file.
 */
package com.cloud.im.ui.widget.input;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.utils.ImLog;
import com.cloud.im.utils.PermissionUtils;
import com.cloud.im.utils.ScreenUtil;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.AnswerMessage;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.AvatarTransformation;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.voice.RecordCallback;
import com.cloud.im.ui.widget.IMGuideLayout;

import java.util.ArrayList;
import java.util.List;

public class IMInputView extends FrameLayout {

    /**
     * Looked up lazily by hideKeyboard and reused afterwards.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Starts as COMMON. setInputType returns early for the current type, so asking a fresh view
     * for COMMON changes nothing on screen.
     */
    private IMInputType inputType = IMInputType.COMMON;
    private AnswerAdapter answerAdapter;
    /**
     * Stored by setAnswerData and handed back unchanged with every tapped answer.
     */
    private ChatMessage question;
    private String questionId;
    /**
     * True while the hold-to-talk area replaces the text field. Only the switcher button toggles
     * it.
     */
    private boolean voiceMode;
    private ValueAnimator animator;
    /**
     * Holds 0, 1 or 2, as set through setGiftType. It picks the title text, whether the count
     * picker shows, and the pay type given to each gift page.
     */
    private int giftType;
    /**
     * Cached by setUserInfo so that refreshGiftTitle can redraw the receiver's avatar and nick
     * after the global-gift look replaced them. Both stay empty until a non-empty value arrives.
     */
    private String avatarUrl = "";
    private String nick = "";
    /**
     * The current gift. It defaults to the first gift passed to setGiftList and is replaced on
     * every item tap; the send button does nothing while it is null.
     */
    private IMGiftBean selectedGift;
    /**
     * Count sent with the gift. It starts at 1 and is overwritten by setGiftNums with the last
     * list entry, and by picks in the count list.
     */
    private int giftNum = 1;
    /**
     * Page and index of the last tapped gift. giftPage also decides which page's highlight is
     * cleared when a gift on another page is tapped.
     */
    private int giftPage;
    private int giftPos;
    private int giftPageCount;
    /**
     * One fragment per eight gifts, rebuilt by setGiftList and served directly by
     * GiftPagerAdapter.
     */
    private List<GiftFragment> giftPages;
    private CountPopupAdapter giftNumAdapter;
    private IMGuideLayout guideLayout;

    /**
     * Enables the gift guide; it is checked only when the first gift page reports an attached
     * item.
     */
    private boolean guide;
    private boolean vip;
    /**
     * Each listener is optional, because every forwarding site checks for null. setAllCallback
     * fills the first four of these but not giftCallback.
     */
    private InputCallbacks.InputTextListener inputCallback;
    private InputCallbacks.ChatInputListener menuCallback;
    private InputCallbacks.BlockerListener blockCallback;
    private InputCallbacks.MessageActionListener answerCallback;
    private InputCallbacks.GiftPanelListener giftCallback;

    public IMInputView(Context context) {
        super(context);
        initView(context);
    }

    public IMInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IMInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, then added with MATCH_PARENT width (-1) and WRAP_CONTENT
        // height (-2). The bind steps run after this because they look up views in the inflated
        // tree. bindGiftViews calls setGiftNums, which needs giftNumAdapter to be built earlier in
        // that same method.
        View view = inflate(context, AppResources.LayoutRes.im_input_view, null);
        addView(view, new ViewGroup.LayoutParams(-1, -2));
        bindViews(view);
        bindBlockViews(view);
        bindAnswerViews(view);
        bindGiftViews(view);
    }

    private void bindViews(View view) {
        commonLayout = view.findViewById(AppResources.IdRes.common_layout);
        inputSpeakerLayout = view.findViewById(AppResources.IdRes.input_speaker_layout);
        switcher = view.findViewById(AppResources.IdRes.switcher);
        inputLayout = view.findViewById(AppResources.IdRes.input_layout);
        inputText = view.findViewById(AppResources.IdRes.input);
        sendButton = view.findViewById(AppResources.IdRes.send);
        speakerLayout = view.findViewById(AppResources.IdRes.speaker_layout);
        speaker = view.findViewById(AppResources.IdRes.speaker);
        menuLayout = view.findViewById(AppResources.IdRes.menu_layout);
        menuCamera = view.findViewById(AppResources.IdRes.menu_camera);
        menuPicture = view.findViewById(AppResources.IdRes.menu_picture);
        menuQuickMsg = view.findViewById(AppResources.IdRes.menu_quick_msg);
        menuQuickSpace = view.findViewById(AppResources.IdRes.menu_quick_space);
        menuVideoCall = view.findViewById(AppResources.IdRes.menu_video_call);
        menuVoiceCall = view.findViewById(AppResources.IdRes.menu_voice_call);
        menuGift = view.findViewById(AppResources.IdRes.menu_gift);
        menuGiftSpace = view.findViewById(AppResources.IdRes.menu_gift_space);
        panelLayout = view.findViewById(AppResources.IdRes.panel_layout);
        // Toggles between text and hold-to-talk modes. Entering voice mode hides the keyboard;
        // leaving it only shows the field again and does not raise the keyboard.
        switcher.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!voiceMode) {
                    switcher.setImageResource(AppResources.DrawableRes.im_input_keyboard);
                    inputLayout.setVisibility(GONE);
                    speakerLayout.setVisibility(VISIBLE);
                    voiceMode = true;
                    hideKeyboard();
                }
                else {
                    switcher.setImageResource(AppResources.DrawableRes.im_input_voice);
                    inputLayout.setVisibility(VISIBLE);
                    speakerLayout.setVisibility(GONE);
                    voiceMode = false;
                }
            }
        });
        // Focus changes and taps both tell inputCallback whether typing is active; hideKeyboard
        // reports false the same way.
        inputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (inputCallback != null) {
                    inputCallback.setInputEnabled(hasFocus);
                }
            }
        });
        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    inputCallback.setInputEnabled(true);
                }
            }
        });
        // Reports the text after each change but skips empty text, so clearing the field (as the
        // send button does) is never reported.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    inputCallback.onText(s.toString());
                }
            }
        });
        // Hands the current text to onHint and then clears the field. With no inputCallback set,
        // nothing is sent and the text stays.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    inputCallback.onHint(inputText.getText().toString());
                    inputText.setText("");
                }
            }
        });
        // Each menu icon forwards a tap to the ChatInputListener method called in its handler:
        // camera to onSend, picture to onEmoji, quick message to onVoice, video call to onMore,
        // voice call to onKeyboard, and gift to onInputChanged.
        menuCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onSend();
                }
            }
        });
        menuPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onEmoji();
                }
            }
        });
        menuQuickMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onVoice();
                }
            }
        });
        menuVideoCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onMore();
                }
            }
        });
        menuVoiceCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onKeyboard();
                }
            }
        });
        menuGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onInputChanged();
                }
            }
        });
        // Placeholder handler until setRecorderView replaces it. It consumes press, move and
        // release so the hold-to-talk area swallows those gestures; any other action, such as
        // cancel, is not consumed.
        speakerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN : return true;
                    case MotionEvent.ACTION_UP : return true;
                    case MotionEvent.ACTION_MOVE : return true;
                }
                return false;
            }
        });
    }

    private void bindBlockViews(View view) {
        blockLayout = view.findViewById(AppResources.IdRes.block_layout);
        blockGuide = view.findViewById(AppResources.IdRes.block_guide);
        blocker = view.findViewById(AppResources.IdRes.blocker);
        // Taps on the blocked notice go to blockCallback.onClickBlocker.
        blocker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blockCallback != null) {
                    blockCallback.onClickBlocker();
                }
            }
        });
    }

    private void bindAnswerViews(View view) {
        answerLayout = view.findViewById(AppResources.IdRes.answer_layout);
        answerList = view.findViewById(AppResources.IdRes.answerList);
        answerList.setLayoutManager(new LinearLayoutManager(getContext()));
        answerAdapter = new AnswerAdapter(getContext());
        answerList.setAdapter(answerAdapter);
        // A tapped answer is reported with the question and id from the last setAnswerData call;
        // the position and the id argument are not passed on.
        answerAdapter.setListener(new AnswerClickListener() {
            @Override
            public void onItemClick(View view, String id, AnswerMessage item, int posi) {
                if (answerCallback != null) {
                    answerCallback.onMessageAction(question, questionId, item);
                }
            }
        });
    }

    private void bindGiftViews(View view) {
        giftLayout = view.findViewById(AppResources.IdRes.gift_layout);
        giftTitleLayout = view.findViewById(AppResources.IdRes.gift_title_layout);
        giftTitleGlobal = view.findViewById(AppResources.IdRes.gift_title_global);
        giftTitleAvatar = view.findViewById(AppResources.IdRes.gift_title_avatar);
        giftTitleNick = view.findViewById(AppResources.IdRes.gift_title_nick);
        giftTitleDesc = view.findViewById(AppResources.IdRes.gift_title_desc);
        giftViewPager = view.findViewById(AppResources.IdRes.gift_viewpager);
        giftDots = view.findViewById(AppResources.IdRes.gift_dots);
        giftBottomLayout = view.findViewById(AppResources.IdRes.gift_bottom_layout);
        giftBottomBalanceLayout = view.findViewById(AppResources.IdRes.gift_bottom_balance_layout);
        giftBottomBalance = view.findViewById(AppResources.IdRes.gift_bottom_balance);
        giftBottomNumLayout = view.findViewById(AppResources.IdRes.gift_bottom_num_layout);
        giftBottomNum = view.findViewById(AppResources.IdRes.gift_bottom_num);
        giftBottomArrowTop = view.findViewById(AppResources.IdRes.gift_bottom_arrow_top);
        giftBottomSend = view.findViewById(AppResources.IdRes.gift_bottom_send);
        giftBlockView = view.findViewById(AppResources.IdRes.gift_block_view);
        giftListView = view.findViewById(AppResources.IdRes.gift_listView);
        giftPages = new ArrayList<>();

        // 礼物面板
        giftBottomSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a callback, a selected gift and a positive count. The count is
                // written into the bean before the call, so the listener gets it both on
                // selectedGift.num and as the third argument.
                if (giftCallback != null && selectedGift != null && giftNum > 0) {
                    selectedGift.num = giftNum;
                    giftCallback.onGiftSelect(giftPage, selectedGift, giftNum);
                }
            }
        });
        // The balance area passes its own view to onGiftAttach.
        giftBottomBalanceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftCallback != null) {
                    giftCallback.onGiftAttach(v);
                }
            }
        });
        giftNumAdapter = new CountPopupAdapter(getContext());
        giftListView.setAdapter(giftNumAdapter);
        // Closes the count list. When the adapter item is an Integer, it becomes the new count and
        // is shown.
        giftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id) {
                hideGiftList();
                Object value = giftNumAdapter.getItem(position);
                if (value instanceof Integer) {
                    giftNum = (Integer) value;
                    giftBottomNum.setText(String.valueOf(giftNum));
                }
            }
        });

        // Default counts. setGiftNums makes the last entry the starting count, which is 1 for this
        // list.
        List<Integer> nums = new ArrayList<>();
        nums.add(777);
        nums.add(555);
        nums.add(77);
        nums.add(17);
        nums.add(7);
        nums.add(1);
        setGiftNums(nums);

        // While the count list is open, a touch here closes it, flips the arrow back and is
        // consumed. With the list closed it returns false, so touches pass through.
        giftBlockView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(giftListView.getVisibility() == VISIBLE) {
                    hideGiftList();
                    rotateArrow(false);
                    return true;
                }
                return false;
            }
        });

        giftBottomNum.setText(String.valueOf(giftNum));
        giftBottomNumLayout.setSelected(true);
        // Opening the count list also turns the arrow the other way.
        giftBottomNumLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftList();
                rotateArrow(true);
            }
        });
    }

    /**
     * Empty values are ignored, keeping the previous avatar and nick. The current drawable serves
     * as placeholder, so the old avatar stays until Glide delivers the new one through
     * AvatarTransformation.
     */
    public void setUserInfo(String avatar, String nick) {
        if (!TextUtils.isEmpty(avatar)) {
            this.avatarUrl = avatar;
            Glide.with(this).load(avatar)
                    .apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(giftTitleAvatar.getDrawable())
                    .transform(new AvatarTransformation(getContext())))
                    .into(giftTitleAvatar);
        }
        if (!TextUtils.isEmpty(nick)) {
            this.nick = nick;
            giftTitleNick.setText(nick);
        }
    }

    public void setGiftBalance(int balance) {
        giftBottomBalance.setText(String.valueOf(balance));
    }

    public void showGiftGuide(View view) {
        // Does nothing while a guide already shows over giftLayout. The guide highlights the given
        // view as a rounded rectangle, and a tap on the highlight dismisses it. Any dismissal
        // tells giftCallback the gift panel closed.
        if(!IMGuideLayout.isShowing(giftLayout)) {
            guideLayout = IMGuideLayout.getOrCreate(giftLayout);
            guideLayout.setClickAnyWhereDismiss(true);
            guideLayout.setBackgroundResource(AppResources.DrawableRes.im_input_gift_guide_bg);
            guideLayout.highlight(view, IMGuideLayout.Shape.ROUND_RECTANGLE, (int) ScreenUtil.dpToPx(10), 0);
            guideLayout.setGuideContent(AppResources.LayoutRes.im_input_gift_guide, Gravity.BOTTOM);
            guideLayout.setCenterAlignViews(new int[] { AppResources.IdRes.arrow });
            guideLayout.setOnHighLightClickListener(new IMGuideLayout.HighLightClickListener() {
                @Override
                public void onHighLightClick() {
                    guideLayout.dismiss();
                }
            });
            guideLayout.setOnDismissListener(new IMGuideLayout.DismissListener() {
                @Override
                public void onDismiss() {
                    if (giftCallback != null) {
                        giftCallback.onGiftPanelClose();
                    }
                }
            });
        }
    }

    /**
     * Asks one page to refresh the item at pos; a page at or beyond the page count is ignored.
     */
    public void setPageSelection(int page, int pos) {
        if (giftPages != null && giftPages.size() > page) {
            giftPages.get(page).refreshItem(pos);
        }
    }

    private void showGiftList() {
        giftListView.setVisibility(VISIBLE);
    }

    private void hideGiftList() {
        giftListView.setVisibility(GONE);
    }

    /**
     * Rotates the arrow 180 degrees about its centre in 100 ms. fillAfter keeps the end angle, so
     * the arrow stays flipped until the reverse rotation runs.
     */
    private void rotateArrow(boolean isTop) {
        if (isTop) {
            RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            giftBottomArrowTop.startAnimation(animation);
        }
        else {
            RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            giftBottomArrowTop.startAnimation(animation);
        }
    }

    /**
     * A null list is ignored. An empty list replaces the adapter values but leaves the count as it
     * was. Otherwise the last entry becomes the count.
     */
    public void setGiftNums(List<Integer> nums) {
        if (nums != null) {
            giftNumAdapter.setValues(nums);
            if (nums.size() > 0) {
                giftNum = nums.get(nums.size() - 1);
            }
        }
    }

    public void setGiftList(androidx.fragment.app.FragmentManager fm, List<IMGiftBean> gifts) {
        // When isNotEmpty rejects the list, the existing pages, dots and selection stay as they
        // were.
        if (StringUtils.isNotEmpty(gifts)) {
            // Eight gifts per page, rounding up: 17 gifts give 17 % 8 = 1, so 17 / 8 + 1 = 3
            // pages, while 16 gives exactly 2.
            giftPageCount = (gifts.size() % 8 == 0) ? gifts.size() / 8 :  gifts.size() / 8 + 1;
            // Old pages and dots are dropped before rebuilding, so the page list and the dot row
            // keep the same length.
            giftPages.clear();
            giftDots.removeAllViews();
            for (int i = 0; i < giftPageCount; i ++) {
                GiftFragment fragment = GiftFragment.newInstance(i, new GiftSelectListener() {
                    @Override
                    public void onItemSelect(int page, View view, String url, IMGiftBean bean, int position) {
                        // A tap on another page first clears the highlight on the previously
                        // selected page. The size check keeps a giftPage left over from a longer
                        // list from indexing past the rebuilt one.
                        if (giftPage != page && giftPage < giftPages.size()) {
                            giftPages.get(giftPage).clearSelection();
                        }
                        giftPage = page;
                        giftPos = position;
                        selectedGift = bean;
                        // The page and index are stored on the bean itself, which is the object
                        // the send button later hands to the callback.
                        selectedGift.page = page;
                        selectedGift.pos = position;
                        refreshGiftTitle();
                    }
                });
                // Each page gets the current pay type and its slice of the list. With 17 gifts,
                // page 2 gets subList(16, min(24, 17)), which is a single gift.
                fragment.setPayType(giftType);
                fragment.setGifts(gifts.subList(i * 8, Math.min((i + 1) * 8 , gifts.size())));
                giftPages.add(fragment);
                // One dot per page, 10 by 4 dp with a 5 dp left margin; only the first dot starts
                // selected.
                View dotView = new View(getContext());
                dotView.setBackgroundResource(AppResources.DrawableRes.im_input_gift_dot_selector);
                dotView.setSelected(i == 0);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ScreenUtil.dpToPx(10), (int) ScreenUtil.dpToPx(4));
                lp.setMargins((int) ScreenUtil.dpToPx(5), 0, 0, 0);
                giftDots.addView(dotView, lp);
                // Only the first page watches for an attached item. It shows the gift guide only
                // when guide is set and the panel is in GIFT_ANCHOR mode.
                if (i == 0) {
                    fragment.setOnItemAttachListener(new GiftAttachListener() {
                        @Override
                        public void onAttached(View view) {
                            if (guide && inputType == IMInputType.GIFT_ANCHOR) {
                                showGiftGuide(view);
                            }
                        }
                    });
                }
            }
            // The adapter reads giftPages whenever it is asked. An offscreen limit equal to the
            // page count lets the pager keep every page alive instead of destroying distant ones.
            giftViewPager.setAdapter(new GiftPagerAdapter(fm));
            giftViewPager.setOffscreenPageLimit(giftPageCount);
            giftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageScrollStateChanged(int i) {}

                @Override
                public void onPageSelected(int i) {
                    // Maps the pager index to a dot for right-to-left layouts: with 3 dots, page 0
                    // selects dot 3 - 1 - 0 = 2. Out-of-range results leave the dots unchanged.
                    if (ScreenUtil.isRtl()) i = giftDots.getChildCount() - 1 - i;
                    if (i >= 0 && i < giftDots.getChildCount()) {
                        for (int j = 0; j < giftDots.getChildCount(); j ++) {
                            giftDots.getChildAt(j).setSelected(j == i);
                        }
                    }
                }
            });
            // Preselects the first gift, so the title and the send button have a gift before any
            // tap.
            if (gifts.size() > 0) {
                selectedGift = gifts.get(0);
            }
            refreshGiftTitle();
        }
    }

    private void refreshGiftTitle() {
        // With no selected gift the title is left as it is. Types 0 and 2 show the global-gift
        // look when getGlobal() is 1, and otherwise the receiver. Type 1 always shows the receiver
        // with the request text. The receiver look redraws from the cached avatarUrl and nick,
        // which restores the nick that the global look replaced.
        if (selectedGift != null) {
            if (giftType == 0 || giftType == 2) {
                if (selectedGift.getGlobal() == 1) {
                    giftTitleGlobal.setVisibility(VISIBLE);
                    giftTitleAvatar.setVisibility(GONE);
                    giftTitleNick.setText(AppResources.StringRes.global_gift);
                    giftTitleDesc.setText(AppResources.StringRes.input_gift_global);
                }
                else {
                    giftTitleGlobal.setVisibility(GONE);
                    giftTitleAvatar.setVisibility(VISIBLE);
                    setUserInfo(avatarUrl, nick);
                    giftTitleDesc.setText(AppResources.StringRes.input_gift_send);
                }
            }
            else {
                giftTitleGlobal.setVisibility(GONE);
                giftTitleAvatar.setVisibility(VISIBLE);
                setUserInfo(avatarUrl, nick);
                giftTitleDesc.setText(AppResources.StringRes.input_gift_request);
            }
        }
    }

    /**
     * 0 for GIFT and GIFT_UN_RECHARGE, 1 for GIFT_REQUEST, 2 for GIFT_ANCHOR
     */
    private void setGiftType(int type) {
        // Changing type jumps the pager back to the first page. Types 1 and 2 hide the count
        // picker with INVISIBLE, which keeps its space, and use another send button background.
        // Every existing page gets the new pay type.
        if (giftType != type) {
            giftViewPager.setCurrentItem(0);
        }
        // Stored before refreshGiftTitle, which reads it.
        giftType = type;
        refreshGiftTitle();
        if (giftType == 1 || giftType == 2) {
            giftBottomNumLayout.setVisibility(INVISIBLE);
            giftBottomSend.setBackgroundResource(AppResources.DrawableRes.im_input_gift_btn_bg_selector);
        }
        else {
            giftBottomNumLayout.setVisibility(VISIBLE);
            giftBottomSend.setBackgroundResource(AppResources.DrawableRes.im_input_gift_btn_bg_right_selector);
        }
        if (StringUtils.isNotEmpty(giftPages)) {
            for (GiftFragment fragment : giftPages) {
                fragment.setPayType(type);
            }
        }
    }

    /**
     * Serves fragments straight from giftPages with empty page titles, so the list must be filled
     * before the adapter is set, as setGiftList does.
     */
    private class GiftPagerAdapter extends FragmentPagerAdapter {
        public GiftPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return giftPages.size();
        }

        @Override
        public Fragment getItem(int i) {
            return giftPages.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Replaces the placeholder touch handler with real recording; a null recorder leaves the
     * placeholder in place.
     */
    public void setRecorderView(IMVoiceRecorderView recorderView) {
        if (recorderView != null) {
            speakerLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A press without record permission starts the runtime request for
                    // RECORD_AUDIO and is consumed without recording. The results are only logged,
                    // so the user must press again once permission is granted.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && !PermissionUtils.hasRecordPermission()) {
                        com.yanzhenjie.permission.AndPermission.with(getContext()).runtime().permission("android.permission.RECORD_AUDIO").onGranted(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(Object data) { onAllowed((List<String>) data); }

                            public void onAllowed(List<String> list) { ImLog.log("im voice", "record allowed"); }
                        }).onDenied(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(Object data) { onDenied((List<String>) data); }

                            public void onDenied(List<String> list) { ImLog.log("im voice", "record denied"); }
                        }).start();
                        return true;
                    }
                    // All other touches go to the recorder view. Starting a recording calls
                    // inputCallback.onClose. Finishing resets the shared recording flag, unpresses
                    // the area, restores the hold-to-talk label, and hands the file path and
                    // duration to onTextWithCount.
                    return recorderView.handleTouch(speakerLayout, speaker, event, new RecordCallback() {
                        @Override
                        public void onRecordStart() { if (inputCallback != null) inputCallback.onClose(); }

                        @Override
                        public void onRecordFinish(String path, int duration) {
                            recording = false;
                            speakerLayout.setPressed(false);
                            speaker.setText(AppResources.StringRes.hold_to_talk);
                            if (inputCallback != null) inputCallback.onTextWithCount(path, duration);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets one object as the input, menu, block and answer listener; the gift listener must still
     * be set through setGiftCallback.
     */
    public void setAllCallback(InputCallbacks.InputListenerBase callback) {
        setInputCallback(callback);
        setMenuCallback(callback);
        setBlockCallback(callback);
        setAnswerCallback(callback);
    }

    public void setInputCallback(InputCallbacks.InputTextListener inputCallback) {
        this.inputCallback = inputCallback;
    }

    public void setMenuCallback(InputCallbacks.ChatInputListener menuCallback) {
        this.menuCallback = menuCallback;
    }

    public void setBlockCallback(InputCallbacks.BlockerListener blockCallback) {
        this.blockCallback = blockCallback;
    }

    public void setAnswerCallback(InputCallbacks.MessageActionListener answerCallback) {
        this.answerCallback = answerCallback;
    }

    public void setGiftCallback(InputCallbacks.GiftPanelListener giftCallback) {
        this.giftCallback = giftCallback;
    }

    /**
     * The question and id are stored even when the items are empty. Only a non-empty list switches
     * to the answer panel and fills the adapter.
     */
    public void setAnswerData(ChatMessage question, String questionId, List<AnswerMessage> items) {
        this.question = question;
        this.questionId = questionId;
        if (StringUtils.isNotEmpty(items)) {
            setInputType(IMInputType.ANSWER);
            answerAdapter.setItems(items);
        }
    }

    public void setGuide(boolean guide) {
        this.guide = guide;
    }

    /**
     * Stores the flag and shows the gift menu entry and its spacer whatever value is passed.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
        menuGift.setVisibility(VISIBLE);
        menuGiftSpace.setVisibility(VISIBLE);
    }

    /**
     * User type 5 shows the quick message entry and its spacer; any other value hides both.
     */
    public void setUserType(int userType) {
        if (userType == 5) {
            menuQuickMsg.setVisibility(VISIBLE);
            menuQuickSpace.setVisibility(VISIBLE);
        }
        else {
            menuQuickMsg.setVisibility(GONE);
            menuQuickSpace.setVisibility(GONE);
        }
    }

    public void setInputType(IMInputType type) {
        // Returns early for the current type, so a repeat call does not hide the keyboard again,
        // reset the gift pager or dismiss the guide.
        if (inputType == type) return;
        inputType = type;
        switch (type) {
            // Each branch makes one panel visible, hides the other three and cancels any animator.
            // COMMON and BLOCK share this branch.
            case COMMON:
            case BLOCK:
                commonLayout.setVisibility(VISIBLE);
                blockLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);
                giftLayout.setVisibility(GONE);
                cancelAnimator();
                break;
            case ANSWER:
                commonLayout.setVisibility(GONE);
                blockLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
                giftLayout.setVisibility(GONE);
                hideKeyboard();
                cancelAnimator();
                break;
            // GIFT and GIFT_UN_RECHARGE both map to gift type 0. All gift branches hide the
            // keyboard. GIFT and GIFT_REQUEST also dismiss a showing gift guide; GIFT_ANCHOR, the
            // one mode that can show it, does not.
            case GIFT:
            case GIFT_UN_RECHARGE:
                commonLayout.setVisibility(GONE);
                blockLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);
                giftLayout.setVisibility(VISIBLE);
                setGiftType(0);
                hideKeyboard();
                cancelAnimator();
                dismissGiftGuide();
                break;
            case GIFT_REQUEST:
                commonLayout.setVisibility(GONE);
                blockLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);
                giftLayout.setVisibility(VISIBLE);
                setGiftType(1);
                hideKeyboard();
                cancelAnimator();
                dismissGiftGuide();
                break;
            case GIFT_ANCHOR:
                commonLayout.setVisibility(GONE);
                blockLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);
                giftLayout.setVisibility(VISIBLE);
                setGiftType(2);
                hideKeyboard();
                cancelAnimator();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any animator once the view leaves its window.
        cancelAnimator();
    }

    /**
     * Listeners are removed before cancel, so the cancel and end events that cancel fires reach no
     * listener. A null animator is skipped.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void dismissGiftGuide() {
        if (guideLayout != null) guideLayout.dismiss();
    }

    public IMInputType getInputType() {
        return inputType;
    }

    public void setBlock(ChatDirection direction) {
        // Switches to BLOCK first. Then SEND leaves the blocker and guide unselected with the
        // sent-side text, and any other direction, null included, selects both with the
        // received-side text.
        setInputType(IMInputType.BLOCK);
        if (direction == ChatDirection.SEND) {
            blocker.setSelected(false);
            blockGuide.setSelected(false);
            blocker.setText(AppResources.StringRes.block_send);
        }
        else {
            blocker.setSelected(true);
            blockGuide.setSelected(true);
            blocker.setText(AppResources.StringRes.block_receive);
        }
    }

    public void hideKeyboard() {
        // The manager is fetched once and cached. Focus is cleared and the keyboard hidden only
        // while the manager reports itself active, but inputCallback is told typing is off in
        // every case.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            inputText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
        if (inputCallback != null) {
            inputCallback.setInputEnabled(false);
        }
    }

    // common layout
    private ViewGroup commonLayout;
    private ViewGroup inputSpeakerLayout;
    private ImageView switcher;
    private ViewGroup inputLayout;
    private EditText inputText;
    private ImageView sendButton;
    private ViewGroup speakerLayout;
    private TextView speaker;
    private ViewGroup menuLayout;
    private ViewGroup panelLayout;
    private ImageView menuCamera;
    private ImageView menuPicture;
    private ImageView menuQuickMsg;
    private ImageView menuVideoCall;
    private ImageView menuVoiceCall;
    private View menuQuickSpace;
    private ImageView menuGift;
    private View menuGiftSpace;

    // block layout
    private ViewGroup blockLayout;
    private ImageView blockGuide;
    private TextView blocker;

    // answer layout
    private ViewGroup answerLayout;
    private RecyclerView answerList;

    // gift layout
    private ViewGroup giftLayout;
    private ViewGroup giftTitleLayout;
    private ImageView giftTitleGlobal;
    private ImageView giftTitleAvatar;
    private TextView giftTitleNick;
    private TextView giftTitleDesc;
    private RtlViewPager giftViewPager;
    private LinearLayout giftDots;
    private ViewGroup giftBottomLayout;
    private ViewGroup giftBottomBalanceLayout;
    private TextView giftBottomBalance;
    private ViewGroup giftBottomNumLayout;
    private TextView giftBottomNum;
    private ImageView giftBottomArrowTop;
    private TextView giftBottomSend;
    private View giftBlockView;
    private ListView giftListView;

    /**
     * Static, so shared by every instance of this view; the only write in this class resets it to
     * false when a recording finishes.
     */
    public static boolean recording;

    public enum IMInputType {
        COMMON, // base
        BLOCK, // is blocked
        ANSWER, // need answer
        GIFT,
        GIFT_UN_RECHARGE,
        GIFT_REQUEST,
        GIFT_ANCHOR,
    }
}
