/*
 * A fixed-height gift sender that combines several controls: a horizontal row of room members to
 * pick as recipients, a paged grid of gifts with eight per page, a quantity drop-down, a balance
 * area and a send button. State is shared across the listeners. selectedGift and selectedPosition
 * track the chosen gift and its page, giftNum holds the quantity, and each LiveMember's own
 * selected flag marks the recipients. Callers fill the panel through setGiftList, setMembers,
 * setGiftNums and setGiftBalance. A send only reaches the callback once there is a gift, a
 * quantity above zero and at least one selected member.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;
import com.cloud.im.Analytics;
import com.cloud.im.MessageManager;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.live.LiveMember;
import com.cloud.im.ui.AppResources;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IMLiveGiftPanel extends FrameLayout {
    private ViewGroup giftLayout;
    private ViewGroup giftTitleLayout;
    private ImageView giftTitleCheck;
    private RecyclerView membersRecyclerView;
    private RtlViewPager giftViewPager;
    private LinearLayout giftDots;
    private ViewGroup bottomLayout;
    private ViewGroup bottomBalanceLayout;
    private TextView bottomBalance;
    private ViewGroup bottomNumLayout;
    private TextView bottomNum;
    private ImageView bottomArrowTop;
    private TextView bottomSend;
    private View blockView;
    private ListView giftListView;

    /**
     * Number of gift pages from the last non-empty setGiftList call.
     */
    private int pageCount;
    private List<GiftFragment> gifts;

    /**
     * The gift that will be sent. setGiftList makes the first gift the default, and later taps in
     * any page replace it.
     */
    private IMLiveGiftBean selectedGift;
    /**
     * Page index of the fragment holding the current selection. It starts at 0 and lets a new pick
     * clear the highlight on another page.
     */
    private int selectedPosition;
    /**
     * Quantity to send. It defaults to 1 until setGiftNums or a list pick replaces it.
     */
    private int giftNum = 1;
    /**
     * A reused list that getSelectedMembers rebuilds on every call, so callers see its contents
     * change on the next send.
     */
    private List<LiveMember> selectedMembers;

    private GiftMembersAdapter memberAdapter;
    private NumberAdapter numAdapter;

    private LiveInputListeners.GiftSendListener giftCallback;

    private int roomType;

    public IMLiveGiftPanel(@NonNull Context context) {
        super(context);
        initView();
    }

    public IMLiveGiftPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMLiveGiftPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), AppResources.LayoutRes.im_live_input_gift_panel, null);
        // The panel is always 310dp tall, whatever size the parent offers.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(310)));
        bindViews(view);
    }

    private void bindViews(View view) {
        giftLayout = (ViewGroup) view.findViewById(AppResources.IdRes.gift_layout);
        giftTitleLayout = (ViewGroup) view.findViewById(AppResources.IdRes.gift_title_layout);
        giftTitleCheck = (ImageView) view.findViewById(AppResources.IdRes.gift_title_check);
        membersRecyclerView = (RecyclerView) view.findViewById(AppResources.IdRes.gift_members_recyclerView);
        giftViewPager = (RtlViewPager) view.findViewById(AppResources.IdRes.gift_viewpager);
        giftDots = (LinearLayout) view.findViewById(AppResources.IdRes.gift_dots);
        bottomLayout = (ViewGroup) view.findViewById(AppResources.IdRes.gift_bottom_layout);
        bottomBalanceLayout = (ViewGroup) view.findViewById(AppResources.IdRes.gift_bottom_balance_layout);
        bottomBalance = (TextView) view.findViewById(AppResources.IdRes.gift_bottom_balance);
        bottomNumLayout = (ViewGroup) view.findViewById(AppResources.IdRes.gift_bottom_num_layout);
        bottomNum = (TextView) view.findViewById(AppResources.IdRes.gift_bottom_num);
        bottomArrowTop = (ImageView) view.findViewById(AppResources.IdRes.gift_bottom_arrow_top);
        bottomSend = (TextView) view.findViewById(AppResources.IdRes.gift_bottom_send);
        blockView = (View) view.findViewById(AppResources.IdRes.gift_block_view);
        giftListView = (ListView) view.findViewById(AppResources.IdRes.gift_listView);
        gifts = new ArrayList<>();

        bottomSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftCallback != null) {
                    // Calling getSelectedMembers here rebuilds selectedMembers before the call
                    // below, so the callback gets the members selected right now. With no callback
                    // registered, nothing is checked or sent.
                    if (selectedGift == null || giftNum <= 0 || getSelectedMembers().size() <= 0) {
                        return;
                    }
                    giftCallback.onGiftSent(0, selectedGift, selectedMembers, giftNum);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        membersRecyclerView.setLayoutManager(layoutManager);
        memberAdapter = new GiftMembersAdapter(getContext());
        membersRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setListener(new MemberClickListener() {
            @Override
            public void onItemAction(View view, String action, LiveMember bean, int position) {
                // Locked members ignore taps and keep whatever selection flag they already have.
                if (bean.locked) {
                    return;
                }

                bean.selected = !bean.selected;
                memberAdapter.notifyItemChanged(position);
                // The select-all check mirrors the row: it is on only when every member is
                // selected.
                if (isAllSelected()) {
                    giftTitleCheck.setSelected(true);
                } else {
                    giftTitleCheck.setSelected(false);
                }
                // Send stays enabled only while at least one member is selected; the quantity
                // area's selected state follows the same rule.
                if (isNoneSelected()) {
                    bottomNumLayout.setSelected(false);
                    bottomSend.setEnabled(false);
                } else {
                    bottomNumLayout.setSelected(true);
                    bottomSend.setEnabled(true);
                }
            }
        });
        giftTitleCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the select-all state and copies it onto every member, locked ones
                // included, unlike a single tap.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    for (LiveMember bean : memberAdapter.getMembers()) {
                        bean.selected = true;
                    }
                } else {
                    for (LiveMember bean : memberAdapter.getMembers()) {
                        bean.selected = false;
                    }
                }
                if (isNoneSelected()) {
                    bottomNumLayout.setSelected(false);
                    bottomSend.setEnabled(false);
                } else {
                    bottomNumLayout.setSelected(true);
                    bottomSend.setEnabled(true);
                }
                memberAdapter.resetAvatars(false);

                // The analytics event name depends on whether the current user counts as host
                // under isHostRoom.
                if (isHostRoom()) {
                    Analytics.DeviceUtils.onEvent("umeng", "room_host_gift_choose_all", null);
                } else {
                    Analytics.DeviceUtils.onEvent("umeng", "room_user_gift_choose_all", null);
                }
            }
        });
        // Tapping the balance area passes the tapped view to the callback and changes no panel
        // state.
        bottomBalanceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftCallback != null) {
                    giftCallback.onGiftClick(view);
                }
            }
        });
        numAdapter = new NumberAdapter(getContext());
        giftListView.setAdapter(numAdapter);
        giftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Any pick closes the list, but the quantity and label change only when the item
                // is an Integer.
                hideNumList();
                Object num = numAdapter.getItem(pos);
                if (num instanceof Integer) {
                    giftNum = (int) num;
                    bottomNum.setText(String.valueOf(giftNum));
                }
            }
        });
        // While the quantity list is open, a touch here closes it, turns the arrow back down and
        // consumes the touch. Otherwise it returns false so the touch continues to other views.
        blockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (giftListView.getVisibility() == View.VISIBLE) {
                    hideNumList();
                    animateArrow(false);
                    return true;
                }
                return false;
            }
        });

        // Shows the default quantity of 1 and marks the quantity area active before any members
        // are loaded.
        bottomNum.setText(String.valueOf(giftNum));
        bottomNumLayout.setSelected(true);
        bottomNumLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the quantity list and turns the arrow up; the list closes through
                // blockView or an item pick.
                showNumList();
                animateArrow(true);

                if (isHostRoom()) {
                    Analytics.DeviceUtils.onEvent("umeng", "room_host_gift_choose_amount", null);
                } else {
                    Analytics.DeviceUtils.onEvent("umeng", "room_user_gift_choose_amount", null);
                }
            }
        });
    }

    /**
     * Returns true for an empty member list, so an empty room shows the select-all check as on.
     */
    private boolean isAllSelected() {
        for (LiveMember bean : memberAdapter.getMembers()) {
            if (!bean.selected) {
                return false;
            }
        }

        return true;
    }

    /**
     * Also returns true for an empty list, which leaves send disabled when no members are loaded.
     */
    private boolean isNoneSelected() {
        for (LiveMember bean : memberAdapter.getMembers()) {
            if (bean.selected) {
                return false;
            }
        }

        return true;
    }

    /**
     * Collects the members whose flag is set, in adapter order, into the shared selectedMembers
     * list, creating it on first use.
     */
    private List<LiveMember> getSelectedMembers() {
        if (selectedMembers == null) {
            selectedMembers = new ArrayList<>();
        }
        selectedMembers.clear();

        for (LiveMember bean : memberAdapter.getMembers()) {
            if (bean.selected) {
                selectedMembers.add(bean);
            }
        }

        return selectedMembers;
    }

    private void showNumList() {
        giftListView.setVisibility(View.VISIBLE);
    }

    private void hideNumList() {
        giftListView.setVisibility(View.GONE);
    }

    /**
     * Turns the arrow 180 degrees about its centre over 100ms. setFillAfter keeps the final angle,
     * so it stays up or down after the animation.
     */
    private void animateArrow(boolean isUp) {
        if (isUp) {
            RotateAnimation animation = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            bottomArrowTop.startAnimation(animation);
        } else {
            RotateAnimation animation = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            bottomArrowTop.startAnimation(animation);
        }
    }

    public void setGiftList(FragmentManager manager, List<IMLiveGiftBean> giftList) {
        if (StringUtils.isNotEmpty(giftList)) {
            // Ceiling division by the page size of 8: 20 gifts give 20 % 8 = 4, so 20 / 8 + 1 = 3
            // pages. A null or empty list leaves the panel unchanged.
            pageCount = giftList.size() % 8 == 0 ? giftList.size() / 8 : giftList.size() / 8 + 1;
            gifts.clear();
            giftDots.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                GiftFragment fragment = GiftFragment.newInstance(i, new GiftClickListener() {
                    @Override
                    public void onGiftSelected(int pageIndex, View view, String id, IMLiveGiftBean gift, int position) {
                        // Clear the selection left on a different page
                        if (selectedPosition != pageIndex && selectedPosition < gifts.size()) {
                            // The size check matters after a reload with fewer pages. If
                            // selectedPosition was 2 and only 2 pages remain, no fragment is
                            // touched.
                            gifts.get(selectedPosition).clearSelection();
                        }
                        selectedPosition = pageIndex;
                        selectedGift = gift;
                    }
                });
                // The end index is capped at the list size. With 20 gifts, page 2 gets gifts 16 to
                // 19.
                fragment.setGifts(giftList.subList(i * 8, (i + 1) * 8 > giftList.size() ? giftList.size() : (i + 1) * 8));
                gifts.add(fragment);

                ImageView dot = new ImageView(getContext());
                dot.setImageResource(AppResources.DrawableRes.im_live_input_gift_dot_selector);
                dot.setSelected(i == 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ScreenUtil.dpToPx(4), (int) ScreenUtil.dpToPx(8));
                params.setMargins((int) ScreenUtil.dpToPx(2), 0, 0, 0);
                giftDots.addView(dot, params);
            }

            GiftPagerAdapter adapter = new GiftPagerAdapter(manager);
            giftViewPager.setAdapter(adapter);
            giftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // In RTL layouts the dots are indexed in reverse order
                    if (ScreenUtil.isRtl()) {
                        // In RTL the page order and the dot order are reversed. With 3 dots, page
                        // 0 maps to dot 3 - 1 - 0 = 2.
                        position = giftDots.getChildCount() - 1 - position;
                    }

                    // This range check skips the update when there are no dots or when the mapped
                    // index falls outside them.
                    if (position >= 0 && position < giftDots.getChildCount()) {
                        for (int i = 0; i < giftDots.getChildCount(); i++) {
                            giftDots.getChildAt(i).setSelected(i == position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (giftList.size() > 0) {
                // The first gift becomes the pending selection, so send can work before the user
                // taps any gift.
                selectedGift = giftList.get(0);
            }
        }
    }

    /**
     * A null member list leaves the adapter and buttons unchanged, but the select-all check's
     * visibility is still applied.
     */
    public void setMembers(List<LiveMember> members, boolean showTitle) {
        if (members != null) {
            memberAdapter.setMembers(members);
            // Members may arrive with flags already set; this syncs the send button to that state.
            if (isNoneSelected()) {
                bottomNumLayout.setSelected(false);
                bottomSend.setEnabled(false);
            } else {
                bottomNumLayout.setSelected(true);
                bottomSend.setEnabled(true);
            }
        }
        giftTitleCheck.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setGiftNums(List<Integer> nums) {
        if (nums != null) {
            // An empty list updates the adapter but keeps the current quantity.
            numAdapter.setNumbers(nums);
            if (nums.size() > 0) {
                // The default quantity becomes the last entry of the list, and the label is
                // refreshed to show it.
                giftNum = nums.get(nums.size() - 1);
                bottomNum.setText(String.valueOf(giftNum));
            }
        }
    }

    public void setGiftBalance(int balance) {
        bottomBalance.setText(String.valueOf(balance));
    }

    /**
     * 是否是房主直播间
     */
    private boolean isHostRoom() {
        UserInfo user = MessageManager.getInstance().getUserInfo();
        if (user != null) {
            // Only a logged-in user whose type equals 5 counts; with no user this returns false.
            return MessageManager.getInstance().getUserInfo().getUserType() == 5;
        }
        return false;
    }

    public void setGiftCallback(LiveInputListeners.GiftSendListener callback) {
        this.giftCallback = callback;
    }

    /**
     * Serves the fragments straight from the gifts list, so the page count always matches
     * setGiftList's last non-empty call.
     */
    private class GiftPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Stores the room type as given.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

}
