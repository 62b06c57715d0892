/*
 * Turns an already inflated layout root into its typed binding object. A static table gives each
 * of 273 layout resource ids a positive index from 1 to 273, and getDataBinder looks the id up and
 * insists that the root view carries a tag. It then routes the index, in blocks of 50, to one of
 * six private helpers. Each helper switches on the index and compares the view's tag with the one
 * tag string accepted for that layout, then either constructs the matching binding class over the
 * view or throws IllegalArgumentException naming the layout and the tag it received. getLayoutId
 * runs the other way, from a tag back to a layout id, and collectDependencies supplies one more
 * mapper from the androidx base adapters library; the table is written only in the static
 * initializer and only read afterwards.
 */
package com.quabeno.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.databinding.ScanningBinding;
import com.quabeno.live.databinding.IntegralBinding;
import com.quabeno.live.databinding.TopBarBindingImpl;
import com.quabeno.live.databinding.LiveCallBinding;
import com.quabeno.live.databinding.LiveRefreshBindingImpl;
import com.quabeno.live.databinding.LiveRoomBinding3;
import com.quabeno.live.databinding.ExchangeDialogBindingImpl;
import com.quabeno.live.databinding.BoostDialogBindingImpl;
import com.quabeno.live.databinding.ItemBoostBindingImpl;
import com.quabeno.live.databinding.VideoPlayerBinding;
import com.quabeno.live.databinding.RoomEditBinding;
import com.quabeno.live.databinding.TabPagerBinding5;
import com.quabeno.live.databinding.LiveRoomBinding5;
import com.quabeno.live.databinding.PlayerViewBindingImpl;
import com.quabeno.live.databinding.LiveMatchBindingImpl;
import com.quabeno.live.databinding.RefreshListBindingImpl;
import com.quabeno.live.databinding.HomeTabsBindingImpl;
import com.quabeno.live.databinding.LimitedTimeDialogBindingImpl;
import com.quabeno.live.databinding.LiveRoomBindingImpl;
import com.quabeno.live.databinding.PricePanelBindingImpl;
import com.quabeno.live.databinding.MeetDialogBinding;
import com.quabeno.live.databinding.EmptyContentBinding;
import com.quabeno.live.databinding.FilterSheetBinding;
import com.quabeno.live.databinding.RecyclerPageBinding;
import com.quabeno.live.databinding.RecyclerTitlePageBinding;
import com.quabeno.live.databinding.EditSearchBinding;
import com.quabeno.live.databinding.RefreshRecyclerBinding;
import com.quabeno.live.databinding.LiveVideoBinding;
import com.quabeno.live.databinding.HelpBinding;
import com.quabeno.live.databinding.PayDialogBinding;
import com.quabeno.live.databinding.PayDialogAltBinding;
import com.quabeno.live.databinding.PaymentMethodBinding;
import com.quabeno.live.databinding.GemsBinding;
import com.quabeno.live.databinding.WebViewBinding;
import com.quabeno.live.databinding.SignInItemBinding;
import com.quabeno.live.databinding.ReportTasksBinding;
import com.quabeno.live.databinding.TimeLineBinding;
import com.quabeno.live.databinding.AddQuickTextBinding;
import com.quabeno.live.databinding.QuickReplyItemBindingImpl;
import com.quabeno.live.databinding.ConfirmDialogBinding;
import com.quabeno.live.databinding.LiveHomeBinding;
import com.quabeno.live.databinding.BannerBinding;
import com.quabeno.live.databinding.ListPageBinding;
import com.quabeno.live.databinding.NewsItemBinding;
import com.quabeno.live.databinding.LiveHomeFragmentBinding;
import com.quabeno.live.databinding.ConfirmDialogBinding2;
import com.quabeno.live.databinding.AuthStatusBinding;
import com.quabeno.live.databinding.AliveTypeItemBinding;
import com.quabeno.live.databinding.BannerHomeFullBinding;
import com.quabeno.live.databinding.FrameContainerBinding;
import com.quabeno.live.databinding.RankListBinding;
import com.quabeno.live.databinding.TabViewPagerBinding2;
import com.quabeno.live.databinding.RootBinding;
import com.quabeno.live.databinding.RefreshListBinding2;
import com.quabeno.live.databinding.ProfileHeaderBinding;
import com.quabeno.live.databinding.WalletBinding;
import com.quabeno.live.databinding.TaskCenterBinding;
import com.quabeno.live.databinding.CoinListItemBinding;
import com.quabeno.live.databinding.TimePickerDialogBindingImpl;
import com.quabeno.live.databinding.ConfirmDialogBindingImpl;
import com.quabeno.live.databinding.AlertDialogBindingImpl;
import com.quabeno.live.databinding.SheetDialogBindingImpl;
import com.quabeno.live.databinding.PhotoItemBindingImpl;
import com.quabeno.live.databinding.ReviewDetailBindingImpl;
import com.quabeno.live.databinding.MultiContentItemBindingImpl;
import com.quabeno.live.databinding.LoadingBindingImpl;
import com.quabeno.live.databinding.RecyclerListBindingImpl;
import com.quabeno.live.databinding.LiveDialogBindingImpl;
import com.quabeno.live.databinding.RecyclerTitleBindingImpl;
import com.quabeno.live.databinding.InputBindingImpl;
import com.quabeno.live.databinding.GiftItemBindingImpl;
import com.quabeno.live.databinding.CloseListBindingImpl;
import com.quabeno.live.databinding.CoinListBindingImpl;
import com.quabeno.live.databinding.LuckyPanelBindingImpl;
import com.quabeno.live.databinding.RewardBindingImpl;
import com.quabeno.live.databinding.RefreshBindingImpl;
import com.quabeno.live.databinding.SubscriptionDialogBindingImpl;
import com.quabeno.live.databinding.CardSummaryBindingImpl;
import com.quabeno.live.databinding.CardTitleDialogBindingImpl;
import com.quabeno.live.databinding.VBgDialogBindingImpl;
import com.quabeno.live.databinding.VideoDialogBindingImpl;
import com.quabeno.live.databinding.RecyclerDialogBindingImpl;
import com.quabeno.live.databinding.SvgDialogBindingImpl;
import com.quabeno.live.databinding.SvgaDialogBindingImpl;
import com.quabeno.live.databinding.PermissionDialogBindingImpl;
import com.quabeno.live.databinding.RefreshRecyclerBindingImpl;
import com.quabeno.live.databinding.ReportDialogBindingImpl;
import com.quabeno.live.databinding.ViolationTypeBindingImpl;
import com.quabeno.live.databinding.BalanceRecordBindingImpl;
import com.quabeno.live.databinding.WithdrawDialogBindingImpl;
import com.quabeno.live.databinding.ConfirmDialogBindingImpl2;
import com.quabeno.live.databinding.RecyclerDialogBindingImpl2;
import com.quabeno.live.databinding.SigninRewardDialogBindingImpl;
import com.quabeno.live.databinding.SubscriptionDialogBindingImpl2;
import com.quabeno.live.databinding.PayDialogBindingImpl;
import com.quabeno.live.databinding.PayDialogV2BindingImpl;
import com.quabeno.live.databinding.PaymentMethodDialogBindingImpl;
import com.quabeno.live.databinding.TaskLevelDialogBinding;
import com.quabeno.live.databinding.UserCardBinding;
import com.quabeno.live.databinding.SubmitFormBinding;
import com.quabeno.live.databinding.SubmitFormAltBinding;
import com.quabeno.live.databinding.PaymentEmailFormBinding;
import com.quabeno.live.databinding.EmailLoginBinding;
import com.quabeno.live.databinding.NameEditBinding;
import com.quabeno.live.databinding.RecyclerRefreshBinding;
import com.quabeno.live.databinding.BeforeAfterBinding;
import com.quabeno.live.databinding.BoostHiBinding;
import com.quabeno.live.databinding.SimpleContainerBinding;
import com.quabeno.live.databinding.BalanceChartBinding;
import com.quabeno.live.databinding.SignInSwitchBinding;
import com.quabeno.live.databinding.SignInDaysBinding;
import com.quabeno.live.databinding.LiveProfileBinding;
import com.quabeno.live.databinding.ItemLiveCardBindingImpl;
import com.quabeno.live.databinding.FragmentVipTabBindingImpl;
import com.quabeno.live.databinding.RecyclerRefreshBindingImpl;
import com.quabeno.live.databinding.NoticeBarBindingImpl;
import com.quabeno.live.databinding.RefreshRecyclerBindingImpl2;
import com.quabeno.live.databinding.FragmentMeBinding2;
import com.quabeno.live.databinding.ToolbarTabPagerBinding;
import com.quabeno.live.databinding.FrameRecyclerDetailBinding;
import com.quabeno.live.databinding.FrameRecyclerBinding;
import com.quabeno.live.databinding.MultiStateRecyclerBinding;
import com.quabeno.live.databinding.MultiStateRefreshBinding;
import com.quabeno.live.databinding.TabLayoutPagerBinding;
import com.quabeno.live.databinding.RefreshRecyclerBinding4;
import com.quabeno.live.databinding.RefreshRecyclerSiblingBinding;
import com.quabeno.live.databinding.RefreshRecyclerOtherBinding;
import com.quabeno.live.databinding.RecyclerOnlyBinding;
import com.quabeno.live.databinding.DiamondExchangeBinding;
import com.quabeno.live.databinding.PayBindingImpl;
import com.quabeno.live.databinding.WalletBindingImpl;
import com.quabeno.live.databinding.GetCoinListItemBindingImpl;
import com.quabeno.live.databinding.GiftListBindingImpl;
import com.quabeno.live.databinding.GiftRecordsItemBindingImpl;
import com.quabeno.live.databinding.GiftRecordsListItemBindingImpl;
import com.quabeno.live.databinding.GiftRecordsUserItemBindingImpl;
import com.quabeno.live.databinding.GiftTabBindingImpl;
import com.quabeno.live.databinding.RecyclerListBindingImpl2;
import com.quabeno.live.databinding.RecyclerListWithTitleBindingImpl;
import com.quabeno.live.databinding.LinearContainerBindingImpl;
import com.quabeno.live.databinding.RefreshRecyclerBindingImpl3;
import com.quabeno.live.databinding.LiveSeatBindingImpl;
import com.quabeno.live.databinding.VisitorListBindingImpl;
import com.quabeno.live.databinding.RecyclerMoreBindingImpl;
import com.quabeno.live.databinding.NationItemBindingImpl;
import com.quabeno.live.databinding.LikeRankBindingImpl;
import com.quabeno.live.databinding.RankListBindingImpl;
import com.quabeno.live.databinding.TabPagerBindingImpl;
import com.quabeno.live.databinding.PlainBindingImpl;
import com.quabeno.live.databinding.RewardPopupBinding;
import com.quabeno.live.databinding.NineLuckyActionBindingImpl;
import com.quabeno.live.databinding.TopRefreshListBinding;
import com.quabeno.live.databinding.MultiStateQuickCallBinding;
import com.quabeno.live.databinding.ConversationPageBinding;
import com.quabeno.live.databinding.CleanPanelBinding;
import com.quabeno.live.databinding.GiftDialogBinding;
import com.quabeno.live.databinding.GiftDialogBinding2;
import com.quabeno.live.databinding.UserCardBinding2;
import com.quabeno.live.databinding.SvgaGiftBinding;
import com.quabeno.live.databinding.RefreshRecyclerBinding7;
import com.quabeno.live.databinding.PrivacySendBinding;
import com.quabeno.live.databinding.CheckDialogBinding;
import com.quabeno.live.databinding.RewardDialogBinding;
import com.quabeno.live.databinding.RecyclerRefreshBinding3;
import com.quabeno.live.databinding.RefreshRecyclerBindingImpl4;
import com.quabeno.live.databinding.RecommendTitleBindingImpl;
import com.quabeno.live.databinding.LiveVideoBindingImpl;
import com.quabeno.live.databinding.MusicPlayerBindingImpl;
import com.quabeno.live.databinding.CallingBindingImpl;
import com.quabeno.live.databinding.FreeCallBindingImpl;
import com.quabeno.live.databinding.CallAcceptBindingImpl;
import com.quabeno.live.databinding.LiveCallBindingImpl;
import com.quabeno.live.databinding.AnchorDialogBindingImpl;
import com.quabeno.live.databinding.UserItemBindingImpl;
import com.quabeno.live.databinding.CardItemBindingImpl;
import com.quabeno.live.databinding.AnchorPileBindingImpl;
import com.quabeno.live.databinding.AnchorTaskDefaultBindingImpl;
import com.quabeno.live.databinding.AnchorTaskTitleBindingImpl;
import com.quabeno.live.databinding.ItemLiveRoomBindingImpl;
import com.quabeno.live.databinding.ItemCountryBindingImpl;
import com.quabeno.live.databinding.ItemDailyTaskBindingImpl;
import com.quabeno.live.databinding.ItemDefOrderBindingImpl;
import com.quabeno.live.databinding.ItemDetailsGiftBindingImpl;
import com.quabeno.live.databinding.ItemDetailsScoreBindingImpl;
import com.quabeno.live.databinding.ItemDetailsTagBindingImpl;
import com.quabeno.live.databinding.TagItemBinding;
import com.quabeno.live.databinding.IconTitleRecyclerBinding;
import com.quabeno.live.databinding.PayDialogBindingImpl2;
import com.quabeno.live.databinding.PayDialog11BindingImpl;
import com.quabeno.live.databinding.PayDialog12BindingImpl;
import com.quabeno.live.databinding.PayDialog2BindingImpl;
import com.quabeno.live.databinding.PayDialog21BindingImpl;
import com.quabeno.live.databinding.PayDialog22BindingImpl;
import com.quabeno.live.databinding.PayDialog23BindingImpl;
import com.quabeno.live.databinding.ImageTextBindingImpl;
import com.quabeno.live.databinding.SubscriptionDialog2BindingImpl;
import com.quabeno.live.databinding.SubscriptionNewBindingImpl;
import com.quabeno.live.databinding.PlanItemBindingImpl;
import com.quabeno.live.databinding.SubscriptionPay2BindingImpl;
import com.quabeno.live.databinding.ExchangeItemBindingImpl;
import com.quabeno.live.databinding.FollowItemBindingImpl;
import com.quabeno.live.databinding.InfoItemBindingImpl;
import com.quabeno.live.databinding.TitleContentBindingImpl;
import com.quabeno.live.databinding.IconTextBindingImpl;
import com.quabeno.live.databinding.GiftFootBindingImpl;
import com.quabeno.live.databinding.UserCardBindingImpl;
import com.quabeno.live.databinding.LiveCardItemBindingImpl;
import com.quabeno.live.databinding.HomeDefaultItemBindingImpl;
import com.quabeno.live.databinding.HomeImageItemBindingImpl;
import com.quabeno.live.databinding.ImRecommendItemBindingImpl;
import com.quabeno.live.databinding.NewCountBindingImpl;
import com.quabeno.live.databinding.GemsSaleItemBinding;
import com.quabeno.live.databinding.LimitedSelectItemBinding;
import com.quabeno.live.databinding.LocationCardBinding;
import com.quabeno.live.databinding.MusicAddItemBinding;
import com.quabeno.live.databinding.MusicSelectItemBinding;
import com.quabeno.live.databinding.NativeGameItemBinding;
import com.quabeno.live.databinding.NewCountryItemBinding;
import com.quabeno.live.databinding.PayChannelItemBinding;
import com.quabeno.live.databinding.ItemQuickMessageBindingImpl;
import com.quabeno.live.databinding.ItemQuickMessageEditBindingImpl;
import com.quabeno.live.databinding.ItemRankingListBindingImpl;
import com.quabeno.live.databinding.ItemRoomOnlineBindingImpl;
import com.quabeno.live.databinding.ItemRoomOnlineUserBindingImpl;
import com.quabeno.live.databinding.ItemRoomPriceBindingImpl;
import com.quabeno.live.databinding.ItemRoomRecordsBindingImpl;
import com.quabeno.live.databinding.ItemTagBindingImpl;
import com.quabeno.live.databinding.ItemSeatBindingImpl;
import com.quabeno.live.databinding.ItemIconBlurBindingImpl;
import com.quabeno.live.databinding.ItemSelectUsersBindingImpl;
import com.quabeno.live.databinding.ItemCoverBindingImpl;
import com.quabeno.live.databinding.ItemRankBindingImpl;
import com.quabeno.live.databinding.ItemLocationBindingImpl;
import com.quabeno.live.databinding.ItemIndexCheckBindingImpl;
import com.quabeno.live.databinding.ImageButtonsBindingImpl;
import com.quabeno.live.databinding.RecyclerPageBindingImpl;
import com.quabeno.live.databinding.ItemTitleBindingImpl;
import com.quabeno.live.databinding.TranslateSettingsBindingImpl;
import com.quabeno.live.databinding.SearchLanguageBindingImpl;
import com.quabeno.live.databinding.MainTabBindingImpl;
import com.quabeno.live.databinding.LoginBindingImpl;
import com.quabeno.live.databinding.TermsPolicyBinding;
import com.quabeno.live.databinding.ProfileBinding;
import com.quabeno.live.databinding.NotifySettingsBinding;
import com.quabeno.live.databinding.UpdateProgressBinding;
import com.quabeno.live.databinding.ConfirmDialogBinding5;
import com.quabeno.live.databinding.RatingDialogBinding;
import com.quabeno.live.databinding.InviteCardBinding;
import com.quabeno.live.databinding.TopBannerBinding;
import com.quabeno.live.databinding.GiftPanelBinding;
import com.quabeno.live.databinding.CheckDialogBinding2;
import com.quabeno.live.databinding.TabPagerBinding3;
import com.quabeno.live.databinding.TabPageBinding;
import com.quabeno.live.databinding.RankTripleBinding;
import com.quabeno.live.databinding.RankListItemBinding;
import com.quabeno.live.databinding.RateDialogBinding;
import com.quabeno.live.databinding.BirthdayPageBinding;
import com.quabeno.live.databinding.GenderSelectBinding;
import com.quabeno.live.databinding.SettingsBinding;
import com.quabeno.live.databinding.TabSendBinding;
import com.quabeno.live.databinding.SvgaPagerBinding;
import com.quabeno.live.databinding.VipGuideBindingImpl;
import com.quabeno.live.databinding.IconBindingImpl;
import com.quabeno.live.databinding.ImageTextBindingImpl2;
import com.quabeno.live.databinding.TextureCardBindingImpl;
import com.quabeno.live.databinding.TimerVoiceBindingImpl;
import com.quabeno.live.databinding.LiveSurfaceBindingImpl;
import com.quabeno.live.databinding.TitleTimeBindingImpl;
import com.quabeno.live.databinding.RefreshRecyclerBindingImpl5;
import com.quabeno.live.databinding.BannerBinding2;
import com.quabeno.live.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Lookup from an R.layout resource id to a dense index. SparseIntArray.get returns 0 for a key
     * that was never put, so 0 doubles as "not registered here" and every stored index must stay
     * positive; getDataBinder and getLayoutId both test for a value greater than 0. The
     * constructor argument only presizes storage, and it equals the 273 entries the static block
     * adds, so filling it never has to regrow the arrays. The keys are resource ids whose numeric
     * values are assigned outside this class, so nothing here depends on their order or size.
     */
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(273);

    static {
        // Indexes are handed out consecutively from 1, and the helpers switch on these values, not
        // on resource ids. A layout added to the table needs a matching case in the helper whose
        // block of 50 contains its index. Without that case, index 274 for example gives (274 - 1)
        // / 50 = 5 and reaches the default of bindRankAndVoiceLayouts, so getDataBinder returns
        // null instead of a binding.
        layoutIdToIndex.put(R.layout.activity_add_music, 1);
        layoutIdToIndex.put(R.layout.activity_anchor_task, 2);
        layoutIdToIndex.put(R.layout.activity_anchor_task_rules, 3);
        layoutIdToIndex.put(R.layout.activity_audio_call, 4);
        layoutIdToIndex.put(R.layout.activity_audio_list, 5);
        layoutIdToIndex.put(R.layout.activity_audio_room, 6);
        layoutIdToIndex.put(R.layout.activity_audio_room_diamonds, 7);
        layoutIdToIndex.put(R.layout.activity_boost, 8);
        layoutIdToIndex.put(R.layout.activity_boost_cancel, 9);
        layoutIdToIndex.put(R.layout.activity_call, 10);
        layoutIdToIndex.put(R.layout.activity_create_room, 11);
        layoutIdToIndex.put(R.layout.activity_daily_signin, 12);
        layoutIdToIndex.put(R.layout.activity_details, 13);
        layoutIdToIndex.put(R.layout.activity_details_photos, 14);
        layoutIdToIndex.put(R.layout.activity_fact_match, 15);
        layoutIdToIndex.put(R.layout.activity_follow_me, 16);
        layoutIdToIndex.put(R.layout.activity_home, 17);
        layoutIdToIndex.put(R.layout.activity_limited_gems, 18);
        // activity_live at 19 and item_home_full at 209 fall in different blocks, (19 - 1) / 50 =
        // 0 and (209 - 1) / 50 = 4, yet the two helpers that receive them construct the same
        // class, LiveRoomBindingImpl.
        layoutIdToIndex.put(R.layout.activity_live, 19);
        layoutIdToIndex.put(R.layout.activity_live_pricing, 20);
        layoutIdToIndex.put(R.layout.activity_location, 21);
        layoutIdToIndex.put(R.layout.activity_main, 22);
        layoutIdToIndex.put(R.layout.activity_multiple_choice, 23);
        layoutIdToIndex.put(R.layout.activity_order_records, 24);
        layoutIdToIndex.put(R.layout.activity_records, 25);
        layoutIdToIndex.put(R.layout.activity_report_details, 26);
        layoutIdToIndex.put(R.layout.activity_see_me, 27);
        layoutIdToIndex.put(R.layout.activity_snap_verify, 28);
        layoutIdToIndex.put(R.layout.activity_wallet, 29);
        layoutIdToIndex.put(R.layout.activity_wallet1, 30);
        layoutIdToIndex.put(R.layout.activity_wallet2, 31);
        layoutIdToIndex.put(R.layout.activity_wallet3, 32);
        layoutIdToIndex.put(R.layout.activity_wallet_bck, 33);
        layoutIdToIndex.put(R.layout.activity_webview, 34);
        layoutIdToIndex.put(R.layout.adapter_item_signin, 35);
        layoutIdToIndex.put(R.layout.adapter_item_task_banner, 36);
        layoutIdToIndex.put(R.layout.adapter_item_task_level, 37);
        layoutIdToIndex.put(R.layout.add_quick_reply_activty, 38);
        layoutIdToIndex.put(R.layout.add_quick_reply_item, 39);
        layoutIdToIndex.put(R.layout.ads_reward_dialog, 40);
        layoutIdToIndex.put(R.layout.anchor_plaza_fragment, 41);
        layoutIdToIndex.put(R.layout.anchor_voice_head_item, 42);
        layoutIdToIndex.put(R.layout.announcement_activity, 43);
        layoutIdToIndex.put(R.layout.announcement_item, 44);
        layoutIdToIndex.put(R.layout.audio_fragment, 45);
        layoutIdToIndex.put(R.layout.audit_dialog, 46);
        layoutIdToIndex.put(R.layout.audit_photo_exsample_activity, 47);
        layoutIdToIndex.put(R.layout.auth_estimate_item_recycler, 48);
        layoutIdToIndex.put(R.layout.banner_home_full, 49);
        // Index 50 closes the first block because the dispatcher subtracts one before dividing:
        // (50 - 1) / 50 = 0, so base_activity_container is handled by bindActivityLayouts together
        // with indexes 1 to 49.
        layoutIdToIndex.put(R.layout.base_activity_container, 50);
        // Index 51 opens the second block: (51 - 1) / 50 = 1, so charmers_daily_fragment and
        // everything through index 100 go to bindCharmerAndDialogLayouts.
        layoutIdToIndex.put(R.layout.charmers_daily_fragment, 51);
        layoutIdToIndex.put(R.layout.charmers_rank_fragment, 52);
        layoutIdToIndex.put(R.layout.charmers_weekly_fragment, 53);
        layoutIdToIndex.put(R.layout.close_chat_fragment, 54);
        layoutIdToIndex.put(R.layout.close_chat_item, 55);
        layoutIdToIndex.put(R.layout.coin_activity_head, 56);
        layoutIdToIndex.put(R.layout.coin_date_activity, 57);
        layoutIdToIndex.put(R.layout.coin_list_item, 58);
        layoutIdToIndex.put(R.layout.custeme_banned_dialog, 59);
        layoutIdToIndex.put(R.layout.custeme_dialog, 60);
        layoutIdToIndex.put(R.layout.custeme_dialog_bottom, 61);
        layoutIdToIndex.put(R.layout.custeme_language_dialog, 62);
        layoutIdToIndex.put(R.layout.details_photo_item, 63);
        layoutIdToIndex.put(R.layout.dialog_auth_estimate, 64);
        layoutIdToIndex.put(R.layout.dialog_common, 65);
        layoutIdToIndex.put(R.layout.dialog_common_loading, 66);
        layoutIdToIndex.put(R.layout.dialog_country, 67);
        layoutIdToIndex.put(R.layout.dialog_game_info, 68);
        layoutIdToIndex.put(R.layout.dialog_game_selector, 69);
        layoutIdToIndex.put(R.layout.dialog_gift, 70);
        layoutIdToIndex.put(R.layout.dialog_gift_animation, 71);
        layoutIdToIndex.put(R.layout.dialog_limited_gems, 72);
        layoutIdToIndex.put(R.layout.dialog_music_select, 73);
        layoutIdToIndex.put(R.layout.dialog_nine_lucky_panel, 74);
        layoutIdToIndex.put(R.layout.dialog_nine_lucky_panel_reward, 75);
        layoutIdToIndex.put(R.layout.dialog_online_user, 76);
        // dialog_pay, dialog_pay2, dialog_pay21, dialog_pay22 and dialog_pay23 take 77 to 81 and
        // share one helper. Each has its own tag and its own binding class, so a root tagged for
        // one of them is rejected by the case of any other.
        layoutIdToIndex.put(R.layout.dialog_pay, 77);
        layoutIdToIndex.put(R.layout.dialog_pay2, 78);
        layoutIdToIndex.put(R.layout.dialog_pay21, 79);
        layoutIdToIndex.put(R.layout.dialog_pay22, 80);
        layoutIdToIndex.put(R.layout.dialog_pay23, 81);
        layoutIdToIndex.put(R.layout.dialog_pay_channel, 82);
        layoutIdToIndex.put(R.layout.dialog_pay_guide, 83);
        layoutIdToIndex.put(R.layout.dialog_pay_keep, 84);
        layoutIdToIndex.put(R.layout.dialog_permission, 85);
        layoutIdToIndex.put(R.layout.dialog_records_dialog, 86);
        layoutIdToIndex.put(R.layout.dialog_report, 87);
        layoutIdToIndex.put(R.layout.dialog_report_select, 88);
        layoutIdToIndex.put(R.layout.dialog_room_time, 89);
        layoutIdToIndex.put(R.layout.dialog_room_time_confirm, 90);
        layoutIdToIndex.put(R.layout.dialog_set_down_confirm, 91);
        layoutIdToIndex.put(R.layout.dialog_sic_bo_record, 92);
        layoutIdToIndex.put(R.layout.dialog_signin_reward, 93);
        layoutIdToIndex.put(R.layout.dialog_subscription, 94);
        layoutIdToIndex.put(R.layout.dialog_subscription1, 95);
        layoutIdToIndex.put(R.layout.dialog_subscription2, 96);
        layoutIdToIndex.put(R.layout.dialog_subscription3, 97);
        layoutIdToIndex.put(R.layout.dialog_task_lelvel, 98);
        layoutIdToIndex.put(R.layout.dialog_user_details, 99);
        // Index 100 is still block 1, since (100 - 1) / 50 = 1; editext_activity is the last
        // layout bindCharmerAndDialogLayouts handles.
        layoutIdToIndex.put(R.layout.editext_activity, 100);
        // Index 101 moves to block 2: (101 - 1) / 50 = 2, so editor_quick_reply_activity is
        // resolved by bindFragmentAndGiftLayouts even though its neighbour at 100 is not.
        layoutIdToIndex.put(R.layout.editor_quick_reply_activity, 101);
        layoutIdToIndex.put(R.layout.feedback_activity, 102);
        layoutIdToIndex.put(R.layout.first_email_activity, 103);
        layoutIdToIndex.put(R.layout.first_name_activity, 104);
        layoutIdToIndex.put(R.layout.fragment_audio_daily, 105);
        layoutIdToIndex.put(R.layout.fragment_boost_compare, 106);
        layoutIdToIndex.put(R.layout.fragment_boost_example, 107);
        layoutIdToIndex.put(R.layout.fragment_boost_im, 108);
        layoutIdToIndex.put(R.layout.fragment_coin_detail, 109);
        layoutIdToIndex.put(R.layout.fragment_daily_rewards, 110);
        layoutIdToIndex.put(R.layout.fragment_daily_signin, 111);
        layoutIdToIndex.put(R.layout.fragment_dream_video_preview, 112);
        layoutIdToIndex.put(R.layout.fragment_heart_beat, 113);
        layoutIdToIndex.put(R.layout.fragment_home, 114);
        layoutIdToIndex.put(R.layout.fragment_hot, 115);
        layoutIdToIndex.put(R.layout.fragment_hot_tab, 116);
        layoutIdToIndex.put(R.layout.fragment_location, 117);
        layoutIdToIndex.put(R.layout.fragment_me, 118);
        layoutIdToIndex.put(R.layout.fragment_message, 119);
        layoutIdToIndex.put(R.layout.fragment_pay, 120);
        layoutIdToIndex.put(R.layout.fragment_pay2, 121);
        layoutIdToIndex.put(R.layout.fragment_quick_message, 122);
        layoutIdToIndex.put(R.layout.fragment_select_users, 123);
        layoutIdToIndex.put(R.layout.fragment_square, 124);
        layoutIdToIndex.put(R.layout.fragment_square_no_vip, 125);
        layoutIdToIndex.put(R.layout.fragment_square_online, 126);
        layoutIdToIndex.put(R.layout.fragment_square_vip, 127);
        layoutIdToIndex.put(R.layout.fragment_subscription, 128);
        layoutIdToIndex.put(R.layout.fragment_wallets_diamonds, 129);
        layoutIdToIndex.put(R.layout.fragment_wallets_gem, 130);
        layoutIdToIndex.put(R.layout.get_coin_activity, 131);
        layoutIdToIndex.put(R.layout.get_coin_list_item, 132);
        layoutIdToIndex.put(R.layout.gift_records_activity, 133);
        layoutIdToIndex.put(R.layout.gift_records_item, 134);
        layoutIdToIndex.put(R.layout.gift_records_list_item, 135);
        layoutIdToIndex.put(R.layout.gift_records_list_user_item, 136);
        layoutIdToIndex.put(R.layout.gift_tab_activity, 137);
        layoutIdToIndex.put(R.layout.gift_to_give_fragment, 138);
        layoutIdToIndex.put(R.layout.gift_user_records_activity, 139);
        layoutIdToIndex.put(R.layout.god_gril_head, 140);
        layoutIdToIndex.put(R.layout.god_gril_list_fragment, 141);
        layoutIdToIndex.put(R.layout.guide_view, 142);
        layoutIdToIndex.put(R.layout.header_like, 143);
        layoutIdToIndex.put(R.layout.header_nation, 144);
        layoutIdToIndex.put(R.layout.header_nation_item, 145);
        layoutIdToIndex.put(R.layout.header_see_me, 146);
        layoutIdToIndex.put(R.layout.heros_daily_framgment, 147);
        layoutIdToIndex.put(R.layout.heros_rank_fragment, 148);
        layoutIdToIndex.put(R.layout.heros_weekly_fragment, 149);
        // Index 150 ends block 2, (150 - 1) / 50 = 2. holder_nine_lucky_panel and
        // holder_nine_lucky_panel_action, at 151, are therefore resolved by two different helpers.
        layoutIdToIndex.put(R.layout.holder_nine_lucky_panel, 150);
        // Index 151 opens block 3, (151 - 1) / 50 = 3, which bindImAndItemLayouts covers through
        // index 200.
        layoutIdToIndex.put(R.layout.holder_nine_lucky_panel_action, 151);
        layoutIdToIndex.put(R.layout.home_new_location, 152);
        layoutIdToIndex.put(R.layout.hot_anchor_plaza_layout, 153);
        layoutIdToIndex.put(R.layout.im_conv_list_fragment, 154);
        layoutIdToIndex.put(R.layout.im_dialog_conv_menu, 155);
        layoutIdToIndex.put(R.layout.im_gift_dialog, 156);
        layoutIdToIndex.put(R.layout.im_gift_request_dialog, 157);
        layoutIdToIndex.put(R.layout.im_invite_dialog, 158);
        layoutIdToIndex.put(R.layout.im_invite_live_video_dialog, 159);
        layoutIdToIndex.put(R.layout.im_like_list_fragment, 160);
        layoutIdToIndex.put(R.layout.im_privacy_pic_send_dialog, 161);
        layoutIdToIndex.put(R.layout.im_privacy_pic_unlock_dialog, 162);
        layoutIdToIndex.put(R.layout.im_video_reward_dialog, 163);
        layoutIdToIndex.put(R.layout.include_full_default, 164);
        layoutIdToIndex.put(R.layout.include_home_default, 165);
        layoutIdToIndex.put(R.layout.include_im_recommend, 166);
        layoutIdToIndex.put(R.layout.include_live_connected, 167);
        layoutIdToIndex.put(R.layout.include_native_music, 168);
        layoutIdToIndex.put(R.layout.include_video_calling, 169);
        layoutIdToIndex.put(R.layout.include_video_connected, 170);
        layoutIdToIndex.put(R.layout.include_video_passive_calling, 171);
        layoutIdToIndex.put(R.layout.include_voice_connected, 172);
        layoutIdToIndex.put(R.layout.item_anchor_dialog, 173);
        layoutIdToIndex.put(R.layout.item_anchor_onlien_layout, 174);
        layoutIdToIndex.put(R.layout.item_anchor_plaza_layout, 175);
        layoutIdToIndex.put(R.layout.item_anchor_rich_layout, 176);
        layoutIdToIndex.put(R.layout.item_anchor_task_default, 177);
        layoutIdToIndex.put(R.layout.item_anchor_task_title, 178);
        layoutIdToIndex.put(R.layout.item_audio_adapter_layout, 179);
        layoutIdToIndex.put(R.layout.item_country, 180);
        layoutIdToIndex.put(R.layout.item_daily_task, 181);
        layoutIdToIndex.put(R.layout.item_def_order, 182);
        layoutIdToIndex.put(R.layout.item_details_gift, 183);
        layoutIdToIndex.put(R.layout.item_details_socre, 184);
        layoutIdToIndex.put(R.layout.item_details_tag, 185);
        layoutIdToIndex.put(R.layout.item_details_tag_linear, 186);
        layoutIdToIndex.put(R.layout.item_details_tags, 187);
        layoutIdToIndex.put(R.layout.item_dialog_pay, 188);
        layoutIdToIndex.put(R.layout.item_dialog_pay11, 189);
        layoutIdToIndex.put(R.layout.item_dialog_pay12, 190);
        layoutIdToIndex.put(R.layout.item_dialog_pay2, 191);
        layoutIdToIndex.put(R.layout.item_dialog_pay21, 192);
        layoutIdToIndex.put(R.layout.item_dialog_pay22, 193);
        layoutIdToIndex.put(R.layout.item_dialog_pay23, 194);
        layoutIdToIndex.put(R.layout.item_dialog_subscription, 195);
        layoutIdToIndex.put(R.layout.item_dialog_subscription2, 196);
        layoutIdToIndex.put(R.layout.item_dialog_subscription_new, 197);
        layoutIdToIndex.put(R.layout.item_dialog_subscription_pay, 198);
        layoutIdToIndex.put(R.layout.item_dialog_subscription_pay2, 199);
        // Index 200 ends block 3, (200 - 1) / 50 = 3; item_exchange is the last case in
        // bindImAndItemLayouts.
        layoutIdToIndex.put(R.layout.item_exchange, 200);
        // Index 201 opens block 4, (201 - 1) / 50 = 4, covered by bindItemAndPayLayouts through
        // index 250.
        layoutIdToIndex.put(R.layout.item_follow, 201);
        layoutIdToIndex.put(R.layout.item_game_info, 202);
        layoutIdToIndex.put(R.layout.item_game_info_slot, 203);
        layoutIdToIndex.put(R.layout.item_game_selector, 204);
        layoutIdToIndex.put(R.layout.item_gift_foot, 205);
        layoutIdToIndex.put(R.layout.item_god_girl_layout, 206);
        layoutIdToIndex.put(R.layout.item_god_girl_live_layout, 207);
        layoutIdToIndex.put(R.layout.item_home_default, 208);
        layoutIdToIndex.put(R.layout.item_home_full, 209);
        layoutIdToIndex.put(R.layout.item_home_image, 210);
        layoutIdToIndex.put(R.layout.item_im_recommend, 211);
        layoutIdToIndex.put(R.layout.item_like_header, 212);
        layoutIdToIndex.put(R.layout.item_limited_gems, 213);
        layoutIdToIndex.put(R.layout.item_limited_select, 214);
        layoutIdToIndex.put(R.layout.item_location, 215);
        layoutIdToIndex.put(R.layout.item_music_add, 216);
        layoutIdToIndex.put(R.layout.item_music_select, 217);
        layoutIdToIndex.put(R.layout.item_native_game, 218);
        layoutIdToIndex.put(R.layout.item_new_country, 219);
        layoutIdToIndex.put(R.layout.item_pay_channel, 220);
        layoutIdToIndex.put(R.layout.item_quick_message, 221);
        layoutIdToIndex.put(R.layout.item_quick_message_edit, 222);
        layoutIdToIndex.put(R.layout.item_ranking_list, 223);
        layoutIdToIndex.put(R.layout.item_room_online, 224);
        layoutIdToIndex.put(R.layout.item_room_online_user, 225);
        layoutIdToIndex.put(R.layout.item_room_price, 226);
        layoutIdToIndex.put(R.layout.item_room_records, 227);
        layoutIdToIndex.put(R.layout.item_room_topic_tag, 228);
        layoutIdToIndex.put(R.layout.item_seat, 229);
        layoutIdToIndex.put(R.layout.item_see_header, 230);
        layoutIdToIndex.put(R.layout.item_select_users, 231);
        layoutIdToIndex.put(R.layout.item_short_video_feed_layout, 232);
        layoutIdToIndex.put(R.layout.item_sic_bo_record, 233);
        layoutIdToIndex.put(R.layout.item_square, 234);
        layoutIdToIndex.put(R.layout.item_translate_language, 235);
        layoutIdToIndex.put(R.layout.keep_close_dialog, 236);
        layoutIdToIndex.put(R.layout.language_click_activity, 237);
        layoutIdToIndex.put(R.layout.language_item, 238);
        layoutIdToIndex.put(R.layout.language_setting_activity, 239);
        layoutIdToIndex.put(R.layout.language_translate_activity, 240);
        layoutIdToIndex.put(R.layout.live_fragment, 241);
        layoutIdToIndex.put(R.layout.login_activity, 242);
        layoutIdToIndex.put(R.layout.main_account_common_terms, 243);
        layoutIdToIndex.put(R.layout.me_editor_activity, 244);
        layoutIdToIndex.put(R.layout.message_off_activity, 245);
        layoutIdToIndex.put(R.layout.photos_activity, 246);
        layoutIdToIndex.put(R.layout.photos_del_dialog, 247);
        layoutIdToIndex.put(R.layout.photos_exsample_dialog, 248);
        layoutIdToIndex.put(R.layout.popup_room_call, 249);
        // Index 250 ends block 4, (250 - 1) / 50 = 4; popup_room_seat is the last case in
        // bindItemAndPayLayouts.
        layoutIdToIndex.put(R.layout.popup_room_seat, 250);
        // Index 251 opens block 5, (251 - 1) / 50 = 5. It is the last block a helper serves, and
        // it holds only 23 layouts, 251 to 273.
        layoutIdToIndex.put(R.layout.public_anchor_dialog, 251);
        layoutIdToIndex.put(R.layout.public_check_dialog, 252);
        // quick_message_dialog at 253 and room_contribtion_dialog at 260 both lead to
        // TabPagerBinding3 in bindRankAndVoiceLayouts. They differ only in the tag each case
        // accepts.
        layoutIdToIndex.put(R.layout.quick_message_dialog, 253);
        layoutIdToIndex.put(R.layout.rank_activity, 254);
        layoutIdToIndex.put(R.layout.rank_heard, 255);
        layoutIdToIndex.put(R.layout.rank_list_item, 256);
        layoutIdToIndex.put(R.layout.rate_home_dialog, 257);
        layoutIdToIndex.put(R.layout.register_birthday_activiy, 258);
        layoutIdToIndex.put(R.layout.register_gender_activity, 259);
        layoutIdToIndex.put(R.layout.room_contribtion_dialog, 260);
        layoutIdToIndex.put(R.layout.setting_activity, 261);
        layoutIdToIndex.put(R.layout.share_select_users_dialog, 262);
        layoutIdToIndex.put(R.layout.short_vedio_plary_fragment, 263);
        layoutIdToIndex.put(R.layout.short_video_feed_fragment, 264);
        layoutIdToIndex.put(R.layout.splash_activity, 265);
        layoutIdToIndex.put(R.layout.splash_banner_activity, 266);
        layoutIdToIndex.put(R.layout.video_float_layout, 267);
        layoutIdToIndex.put(R.layout.view_anchor_task, 268);
        layoutIdToIndex.put(R.layout.view_heart_beat_card, 269);
        layoutIdToIndex.put(R.layout.view_limited_time, 270);
        layoutIdToIndex.put(R.layout.voice_fragment, 271);
        layoutIdToIndex.put(R.layout.voice_head_item, 272);
        // 273 is the largest index and matches the capacity given to the array above. (273 - 1) /
        // 50 = 5, so the dispatcher's own default is never reached with this table.
        layoutIdToIndex.put(R.layout.web_view_manager, 273);
    }

    /**
     * Resolves indexes 1 to 50. The DataBindingComponent and the root View are passed unchanged
     * into the chosen binding's constructor, i is the table index, and obj is the root's tag. Each
     * case accepts exactly one tag of the form "layout/<name>_0" for its own layout. String.equals
     * on the literal returns false for null or non-String values, so any such tag ends in the
     * IllegalArgumentException. An index outside 1 to 50 falls to default and yields null.
     */
    private final ViewDataBinding bindActivityLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        // The switch uses the dense table index, so renumbering an entry in the static block
        // without moving its case here sends that layout to another binding class or to default.
        switch (i) {
            case 1:
                // equals is called on the literal, not on obj, so even a null obj would compare
                // false rather than raise NullPointerException. getDataBinder has already rejected
                // null tags before this point.
                if ("layout/activity_add_music_0".equals(obj)) {
                    // The binding class is not derived from the layout name: activity_add_music
                    // maps to ScanningBinding, and this case is the only place that link exists.
                    // The root view handed in is the one the caller already inflated.
                    return new ScanningBinding(data, dataBinding);
                }
                // Reached only when the index matched but the tag did not, for example a root
                // tagged "layout/activity_add_music_1". String concatenation uses String.valueOf,
                // so a non-String tag is printed by its toString in the message.
                throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + obj);
            case 2:
                if ("layout/activity_anchor_task_0".equals(obj)) {
                    return new IntegralBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_anchor_task is invalid. Received: " + obj);
            case 3:
                if ("layout/activity_anchor_task_rules_0".equals(obj)) {
                    return new TopBarBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_anchor_task_rules is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_audio_call_0".equals(obj)) {
                    // activity_audio_call builds LiveCallBinding, while include_voice_connected at
                    // 172 builds the separate LiveCallBindingImpl. Trace each layout through its
                    // own case, not by the similar class names.
                    return new LiveCallBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + obj);
            case 5:
                if ("layout/activity_audio_list_0".equals(obj)) {
                    return new LiveRefreshBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + obj);
            case 6:
                if ("layout/activity_audio_room_0".equals(obj)) {
                    // activity_audio_room gets LiveRoomBinding3 and activity_details at 13 gets
                    // LiveRoomBinding5. Neither is the LiveRoomBindingImpl used for indexes 19 and
                    // 209.
                    return new LiveRoomBinding3(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + obj);
            case 7:
                if ("layout/activity_audio_room_diamonds_0".equals(obj)) {
                    return new ExchangeDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_audio_room_diamonds is invalid. Received: " + obj);
            case 8:
                if ("layout/activity_boost_0".equals(obj)) {
                    // activity_boost and activity_boost_cancel, 8 and 9, build
                    // BoostDialogBindingImpl and ItemBoostBindingImpl. The boost fragments at 106
                    // to 108 use three further classes in bindFragmentAndGiftLayouts.
                    return new BoostDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + obj);
            case 9:
                if ("layout/activity_boost_cancel_0".equals(obj)) {
                    return new ItemBoostBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_boost_cancel is invalid. Received: " + obj);
            case 10:
                if ("layout/activity_call_0".equals(obj)) {
                    return new VideoPlayerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + obj);
            case 11:
                if ("layout/activity_create_room_0".equals(obj)) {
                    return new RoomEditBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + obj);
            case 12:
                if ("layout/activity_daily_signin_0".equals(obj)) {
                    // The sign-in layouts each get a distinct class: activity_daily_signin here,
                    // adapter_item_signin at 35, dialog_signin_reward at 93 and
                    // fragment_daily_signin at 111.
                    return new TabPagerBinding5(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_daily_signin is invalid. Received: " + obj);
            case 13:
                if ("layout/activity_details_0".equals(obj)) {
                    return new LiveRoomBinding5(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + obj);
            case 14:
                if ("layout/activity_details_photos_0".equals(obj)) {
                    return new PlayerViewBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_details_photos is invalid. Received: " + obj);
            case 15:
                if ("layout/activity_fact_match_0".equals(obj)) {
                    return new LiveMatchBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_fact_match is invalid. Received: " + obj);
            case 16:
                if ("layout/activity_follow_me_0".equals(obj)) {
                    return new RefreshListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + obj);
            case 17:
                if ("layout/activity_home_0".equals(obj)) {
                    return new HomeTabsBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + obj);
            case 18:
                if ("layout/activity_limited_gems_0".equals(obj)) {
                    return new LimitedTimeDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_limited_gems is invalid. Received: " + obj);
            case 19:
                if ("layout/activity_live_0".equals(obj)) {
                    // LiveRoomBindingImpl is constructed here and again for item_home_full at
                    // index 209, so a change to that class's constructor reaches roots of both
                    // layouts.
                    return new LiveRoomBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + obj);
            case 20:
                if ("layout/activity_live_pricing_0".equals(obj)) {
                    return new PricePanelBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_live_pricing is invalid. Received: " + obj);
            case 21:
                if ("layout/activity_location_0".equals(obj)) {
                    return new MeetDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + obj);
            case 22:
                if ("layout/activity_main_0".equals(obj)) {
                    // activity_main is tied to EmptyContentBinding only through this case;
                    // renaming either the layout or the class needs this case updated to match.
                    return new EmptyContentBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + obj);
            case 23:
                if ("layout/activity_multiple_choice_0".equals(obj)) {
                    return new FilterSheetBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_multiple_choice is invalid. Received: " + obj);
            case 24:
                if ("layout/activity_order_records_0".equals(obj)) {
                    // activity_order_records uses RecyclerPageBinding, while
                    // language_click_activity at 237 uses RecyclerPageBindingImpl; the two are
                    // separate classes despite the shared stem.
                    return new RecyclerPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_order_records is invalid. Received: " + obj);
            case 25:
                if ("layout/activity_records_0".equals(obj)) {
                    return new RecyclerTitlePageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + obj);
            case 26:
                if ("layout/activity_report_details_0".equals(obj)) {
                    return new EditSearchBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + obj);
            case 27:
                if ("layout/activity_see_me_0".equals(obj)) {
                    // Refresh-and-recycler classes are spread over many layouts. The plain
                    // RefreshRecyclerBinding is used only here; the numbered and Impl variants at
                    // 86, 117, 125, 141, 160, 165 and 271 each appear in exactly one case.
                    return new RefreshRecyclerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_see_me is invalid. Received: " + obj);
            case 28:
                if ("layout/activity_snap_verify_0".equals(obj)) {
                    // activity_snap_verify builds LiveVideoBinding, distinct from
                    // LiveVideoBindingImpl used for include_live_connected at 167.
                    return new LiveVideoBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_snap_verify is invalid. Received: " + obj);
            case 29:
                if ("layout/activity_wallet_0".equals(obj)) {
                    return new HelpBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + obj);
            case 30:
                // activity_wallet, activity_wallet1, activity_wallet2, activity_wallet3 and
                // activity_wallet_bck hold 29 to 33. Because the comparison is exact, a root
                // tagged "layout/activity_wallet_0" is rejected by this case even though the names
                // share a prefix.
                if ("layout/activity_wallet1_0".equals(obj)) {
                    return new PayDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_wallet1 is invalid. Received: " + obj);
            case 31:
                if ("layout/activity_wallet2_0".equals(obj)) {
                    return new PayDialogAltBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + obj);
            case 32:
                if ("layout/activity_wallet3_0".equals(obj)) {
                    return new PaymentMethodBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_wallet3 is invalid. Received: " + obj);
            case 33:
                if ("layout/activity_wallet_bck_0".equals(obj)) {
                    return new GemsBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_bck is invalid. Received: " + obj);
            case 34:
                if ("layout/activity_webview_0".equals(obj)) {
                    // activity_webview maps to WebViewBinding, and web_view_manager at 273 maps to
                    // WebPageBinding in the last helper. These are two separate paths for the two
                    // layouts.
                    return new WebViewBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + obj);
            case 35:
                if ("layout/adapter_item_signin_0".equals(obj)) {
                    return new SignInItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for adapter_item_signin is invalid. Received: " + obj);
            case 36:
                if ("layout/adapter_item_task_banner_0".equals(obj)) {
                    return new ReportTasksBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for adapter_item_task_banner is invalid. Received: " + obj);
            case 37:
                if ("layout/adapter_item_task_level_0".equals(obj)) {
                    return new TimeLineBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for adapter_item_task_level is invalid. Received: " + obj);
            case 38:
                if ("layout/add_quick_reply_activty_0".equals(obj)) {
                    return new AddQuickTextBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for add_quick_reply_activty is invalid. Received: " + obj);
            case 39:
                if ("layout/add_quick_reply_item_0".equals(obj)) {
                    return new QuickReplyItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for add_quick_reply_item is invalid. Received: " + obj);
            case 40:
                if ("layout/ads_reward_dialog_0".equals(obj)) {
                    // The confirm-dialog classes are spread out: ConfirmDialogBinding here,
                    // ConfirmDialogBinding2 at 46, ConfirmDialogBindingImpl at 60,
                    // ConfirmDialogBindingImpl2 at 91 and ConfirmDialogBinding5 at 247, one layout
                    // each.
                    return new ConfirmDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + obj);
            case 41:
                if ("layout/anchor_plaza_fragment_0".equals(obj)) {
                    return new LiveHomeBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for anchor_plaza_fragment is invalid. Received: " + obj);
            case 42:
                if ("layout/anchor_voice_head_item_0".equals(obj)) {
                    // anchor_voice_head_item builds BannerBinding, and voice_head_item at 272
                    // builds BannerBinding2, so the two head items resolve to different classes in
                    // different blocks.
                    return new BannerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for anchor_voice_head_item is invalid. Received: " + obj);
            case 43:
                if ("layout/announcement_activity_0".equals(obj)) {
                    return new ListPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for announcement_activity is invalid. Received: " + obj);
            case 44:
                if ("layout/announcement_item_0".equals(obj)) {
                    return new NewsItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + obj);
            case 45:
                if ("layout/audio_fragment_0".equals(obj)) {
                    return new LiveHomeFragmentBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for audio_fragment is invalid. Received: " + obj);
            case 46:
                if ("layout/audit_dialog_0".equals(obj)) {
                    return new ConfirmDialogBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for audit_dialog is invalid. Received: " + obj);
            case 47:
                if ("layout/audit_photo_exsample_activity_0".equals(obj)) {
                    return new AuthStatusBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for audit_photo_exsample_activity is invalid. Received: " + obj);
            case 48:
                if ("layout/auth_estimate_item_recycler_0".equals(obj)) {
                    return new AliveTypeItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for auth_estimate_item_recycler is invalid. Received: " + obj);
            case 49:
                if ("layout/banner_home_full_0".equals(obj)) {
                    // banner_home_full is the only layout mapped to BannerHomeFullBinding, and it
                    // is one of the few whose binding class name follows the layout name.
                    return new BannerHomeFullBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + obj);
            case 50:
                if ("layout/base_activity_container_0".equals(obj)) {
                    // Last case of this helper. If index 51 were passed in directly it would reach
                    // default and return null, which is why the dispatcher must send it to the
                    // next helper.
                    return new FrameContainerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + obj);
            // Returns null for any index outside 1 to 50. getDataBinder calls this method only
            // when (index - 1) / 50 is 0, so no such index arrives through that path.
            default:
                return null;
        }
    }

    /**
     * Resolves indexes 51 to 100 under the same rules as bindActivityLayouts: a tag match
     * constructs the binding, a mismatch throws IllegalArgumentException, and an index outside the
     * block returns null. getDataBinder picks this method when (index - 1) / 50 equals 1. For
     * dialog_pay at 77 that quotient is 76 / 50 = 1.
     */
    private final ViewDataBinding bindCharmerAndDialogLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        switch (i) {
            case 51:
                if ("layout/charmers_daily_fragment_0".equals(obj)) {
                    // charmers_daily_fragment, charmers_rank_fragment and
                    // charmers_weekly_fragment, 51 to 53, get RankListBinding,
                    // TabViewPagerBinding2 and RootBinding. The heros_ counterparts at 147 to 149
                    // use three other classes in bindFragmentAndGiftLayouts.
                    return new RankListBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for charmers_daily_fragment is invalid. Received: " + obj);
            case 52:
                if ("layout/charmers_rank_fragment_0".equals(obj)) {
                    return new TabViewPagerBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for charmers_rank_fragment is invalid. Received: " + obj);
            case 53:
                if ("layout/charmers_weekly_fragment_0".equals(obj)) {
                    return new RootBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + obj);
            case 54:
                if ("layout/close_chat_fragment_0".equals(obj)) {
                    return new RefreshListBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + obj);
            case 55:
                if ("layout/close_chat_item_0".equals(obj)) {
                    return new ProfileHeaderBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + obj);
            case 56:
                if ("layout/coin_activity_head_0".equals(obj)) {
                    // coin_activity_head builds WalletBinding, whereas get_coin_activity at 131
                    // builds WalletBindingImpl; the two wallet classes sit in different helpers.
                    return new WalletBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + obj);
            case 57:
                if ("layout/coin_date_activity_0".equals(obj)) {
                    return new TaskCenterBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + obj);
            case 58:
                if ("layout/coin_list_item_0".equals(obj)) {
                    // coin_list_item gets CoinListItemBinding, while get_coin_list_item at 132
                    // gets GetCoinListItemBindingImpl and dialog_music_select at 73 gets
                    // CoinListBindingImpl.
                    return new CoinListItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + obj);
            case 59:
                if ("layout/custeme_banned_dialog_0".equals(obj)) {
                    return new TimePickerDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for custeme_banned_dialog is invalid. Received: " + obj);
            case 60:
                if ("layout/custeme_dialog_0".equals(obj)) {
                    return new ConfirmDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for custeme_dialog is invalid. Received: " + obj);
            case 61:
                if ("layout/custeme_dialog_bottom_0".equals(obj)) {
                    return new AlertDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for custeme_dialog_bottom is invalid. Received: " + obj);
            case 62:
                if ("layout/custeme_language_dialog_0".equals(obj)) {
                    return new SheetDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for custeme_language_dialog is invalid. Received: " + obj);
            case 63:
                if ("layout/details_photo_item_0".equals(obj)) {
                    return new PhotoItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for details_photo_item is invalid. Received: " + obj);
            case 64:
                if ("layout/dialog_auth_estimate_0".equals(obj)) {
                    return new ReviewDetailBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + obj);
            case 65:
                // dialog_common and dialog_common_loading share a prefix, but each case accepts
                // only its own full tag. So "layout/dialog_common_loading_0" matches case 66 and
                // is rejected by case 65.
                if ("layout/dialog_common_0".equals(obj)) {
                    return new MultiContentItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + obj);
            case 66:
                if ("layout/dialog_common_loading_0".equals(obj)) {
                    return new LoadingBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + obj);
            case 67:
                if ("layout/dialog_country_0".equals(obj)) {
                    // dialog_country resolves to RecyclerListBindingImpl, and
                    // gift_to_give_fragment at 138 to RecyclerListBindingImpl2. The country items
                    // at 180 and 219 have classes of their own.
                    return new RecyclerListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + obj);
            case 68:
                if ("layout/dialog_game_info_0".equals(obj)) {
                    return new LiveDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + obj);
            case 69:
                if ("layout/dialog_game_selector_0".equals(obj)) {
                    return new RecyclerTitleBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_game_selector is invalid. Received: " + obj);
            case 70:
                if ("layout/dialog_gift_0".equals(obj)) {
                    // dialog_gift builds InputBindingImpl and dialog_gift_animation builds
                    // GiftItemBindingImpl. The im_ gift dialogs at 156 and 157 use
                    // GiftDialogBinding and GiftDialogBinding2.
                    return new InputBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + obj);
            case 71:
                if ("layout/dialog_gift_animation_0".equals(obj)) {
                    return new GiftItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_gift_animation is invalid. Received: " + obj);
            case 72:
                if ("layout/dialog_limited_gems_0".equals(obj)) {
                    return new CloseListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_limited_gems is invalid. Received: " + obj);
            case 73:
                if ("layout/dialog_music_select_0".equals(obj)) {
                    return new CoinListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_music_select is invalid. Received: " + obj);
            case 74:
                if ("layout/dialog_nine_lucky_panel_0".equals(obj)) {
                    // The nine-lucky panel layouts spread over three blocks: 74 and 75 are handled
                    // here, holder_nine_lucky_panel at 150 in bindFragmentAndGiftLayouts and
                    // holder_nine_lucky_panel_action at 151 in bindImAndItemLayouts.
                    return new LuckyPanelBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel is invalid. Received: " + obj);
            case 75:
                if ("layout/dialog_nine_lucky_panel_reward_0".equals(obj)) {
                    return new RewardBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel_reward is invalid. Received: " + obj);
            case 76:
                if ("layout/dialog_online_user_0".equals(obj)) {
                    return new RefreshBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_online_user is invalid. Received: " + obj);
            case 77:
                if ("layout/dialog_pay_0".equals(obj)) {
                    // Class and layout names cross here: dialog_pay builds
                    // SubscriptionDialogBindingImpl, while dialog_subscription1 at 95 builds
                    // PayDialogBindingImpl. A layout's binding must be read from its case.
                    return new SubscriptionDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + obj);
            case 78:
                if ("layout/dialog_pay2_0".equals(obj)) {
                    return new CardSummaryBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay2 is invalid. Received: " + obj);
            case 79:
                if ("layout/dialog_pay21_0".equals(obj)) {
                    return new CardTitleDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay21 is invalid. Received: " + obj);
            case 80:
                if ("layout/dialog_pay22_0".equals(obj)) {
                    return new VBgDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay22 is invalid. Received: " + obj);
            case 81:
                if ("layout/dialog_pay23_0".equals(obj)) {
                    return new VideoDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay23 is invalid. Received: " + obj);
            case 82:
                if ("layout/dialog_pay_channel_0".equals(obj)) {
                    // dialog_pay_channel uses RecyclerDialogBindingImpl and dialog_sic_bo_record
                    // at 92 uses RecyclerDialogBindingImpl2. item_pay_channel at 220 has its own
                    // PayChannelItemBinding.
                    return new RecyclerDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_channel is invalid. Received: " + obj);
            case 83:
                if ("layout/dialog_pay_guide_0".equals(obj)) {
                    return new SvgDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_guide is invalid. Received: " + obj);
            case 84:
                if ("layout/dialog_pay_keep_0".equals(obj)) {
                    return new SvgaDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + obj);
            case 85:
                if ("layout/dialog_permission_0".equals(obj)) {
                    return new PermissionDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + obj);
            case 86:
                if ("layout/dialog_records_dialog_0".equals(obj)) {
                    return new RefreshRecyclerBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_records_dialog is invalid. Received: " + obj);
            case 87:
                if ("layout/dialog_report_0".equals(obj)) {
                    return new ReportDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + obj);
            case 88:
                if ("layout/dialog_report_select_0".equals(obj)) {
                    return new ViolationTypeBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_report_select is invalid. Received: " + obj);
            case 89:
                if ("layout/dialog_room_time_0".equals(obj)) {
                    return new BalanceRecordBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_room_time is invalid. Received: " + obj);
            case 90:
                if ("layout/dialog_room_time_confirm_0".equals(obj)) {
                    return new WithdrawDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_room_time_confirm is invalid. Received: " + obj);
            case 91:
                if ("layout/dialog_set_down_confirm_0".equals(obj)) {
                    return new ConfirmDialogBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_set_down_confirm is invalid. Received: " + obj);
            case 92:
                if ("layout/dialog_sic_bo_record_0".equals(obj)) {
                    return new RecyclerDialogBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_sic_bo_record is invalid. Received: " + obj);
            case 93:
                if ("layout/dialog_signin_reward_0".equals(obj)) {
                    return new SigninRewardDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_signin_reward is invalid. Received: " + obj);
            case 94:
                if ("layout/dialog_subscription_0".equals(obj)) {
                    // dialog_subscription, dialog_subscription1, dialog_subscription2 and
                    // dialog_subscription3 take 94 to 97, each with a distinct binding class. A
                    // root inflated from one cannot pass another's tag check.
                    return new SubscriptionDialogBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + obj);
            case 95:
                if ("layout/dialog_subscription1_0".equals(obj)) {
                    return new PayDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_subscription1 is invalid. Received: " + obj);
            case 96:
                if ("layout/dialog_subscription2_0".equals(obj)) {
                    return new PayDialogV2BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_subscription2 is invalid. Received: " + obj);
            case 97:
                if ("layout/dialog_subscription3_0".equals(obj)) {
                    return new PaymentMethodDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_subscription3 is invalid. Received: " + obj);
            case 98:
                if ("layout/dialog_task_lelvel_0".equals(obj)) {
                    // dialog_task_lelvel keeps that spelling in both the tag literal and the
                    // layout name, and the two must agree character for character. getLayoutId
                    // also turns the tag back into an R.layout field name.
                    return new TaskLevelDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_task_lelvel is invalid. Received: " + obj);
            case 99:
                if ("layout/dialog_user_details_0".equals(obj)) {
                    // dialog_user_details is the only layout bound to UserCardBinding.
                    // UserCardBinding2 belongs to im_invite_dialog at 158 and UserCardBindingImpl
                    // to item_god_girl_layout at 206.
                    return new UserCardBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for dialog_user_details is invalid. Received: " + obj);
            case 100:
                if ("layout/editext_activity_0".equals(obj)) {
                    // Last case of this block. editext_activity at 100 and
                    // editor_quick_reply_activity at 101 are neighbours in the table but fall in
                    // different helpers, because (100 - 1) / 50 = 1 and (101 - 1) / 50 = 2.
                    return new SubmitFormBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for editext_activity is invalid. Received: " + obj);
            default:
                // Returns null for indexes outside 51 to 100. Through getDataBinder only indexes
                // whose quotient is 1 arrive here, so this branch is not taken on that path.
                return null;
        }
    }

    /**
     * Resolves indexes 101 to 150 under the same tag-matching rules as the other helpers.
     * getDataBinder picks it when (index - 1) / 50 equals 2; for example fragment_me at 118 gives
     * 117 / 50 = 2.
     */
    private final ViewDataBinding bindFragmentAndGiftLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        switch (i) {
            case 101:
                if ("layout/editor_quick_reply_activity_0".equals(obj)) {
                    // editor_quick_reply_activity builds SubmitFormAltBinding and editext_activity
                    // at 100 builds SubmitFormBinding. The quick-reply layouts at 38 and 39 use
                    // AddQuickTextBinding and QuickReplyItemBindingImpl.
                    return new SubmitFormAltBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for editor_quick_reply_activity is invalid. Received: " + obj);
            case 102:
                if ("layout/feedback_activity_0".equals(obj)) {
                    return new PaymentEmailFormBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + obj);
            case 103:
                if ("layout/first_email_activity_0".equals(obj)) {
                    return new EmailLoginBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for first_email_activity is invalid. Received: " + obj);
            case 104:
                if ("layout/first_name_activity_0".equals(obj)) {
                    return new NameEditBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for first_name_activity is invalid. Received: " + obj);
            case 105:
                if ("layout/fragment_audio_daily_0".equals(obj)) {
                    // fragment_audio_daily uses RecyclerRefreshBinding, fragment_hot at 115
                    // RecyclerRefreshBindingImpl and include_full_default at 164
                    // RecyclerRefreshBinding3, three classes for three layouts.
                    return new RecyclerRefreshBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + obj);
            case 106:
                if ("layout/fragment_boost_compare_0".equals(obj)) {
                    // The three boost fragments, 106 to 108, resolve to BeforeAfterBinding,
                    // BoostHiBinding and SimpleContainerBinding, each accepting only its own
                    // fragment_boost_ tag.
                    return new BeforeAfterBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_compare is invalid. Received: " + obj);
            case 107:
                if ("layout/fragment_boost_example_0".equals(obj)) {
                    return new BoostHiBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_example is invalid. Received: " + obj);
            case 108:
                if ("layout/fragment_boost_im_0".equals(obj)) {
                    return new SimpleContainerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_im is invalid. Received: " + obj);
            case 109:
                if ("layout/fragment_coin_detail_0".equals(obj)) {
                    return new BalanceChartBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + obj);
            case 110:
                if ("layout/fragment_daily_rewards_0".equals(obj)) {
                    return new SignInSwitchBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_rewards is invalid. Received: " + obj);
            case 111:
                if ("layout/fragment_daily_signin_0".equals(obj)) {
                    // fragment_daily_signin builds SignInDaysBinding, distinct from the
                    // TabPagerBinding5 built for activity_daily_signin at 12 in the first helper.
                    return new SignInDaysBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_signin is invalid. Received: " + obj);
            case 112:
                if ("layout/fragment_dream_video_preview_0".equals(obj)) {
                    return new LiveProfileBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_dream_video_preview is invalid. Received: " + obj);
            case 113:
                if ("layout/fragment_heart_beat_0".equals(obj)) {
                    // fragment_heart_beat builds ItemLiveCardBindingImpl, while
                    // view_heart_beat_card at 269 builds LiveSurfaceBindingImpl in the last
                    // helper.
                    return new ItemLiveCardBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_beat is invalid. Received: " + obj);
            case 114:
                if ("layout/fragment_home_0".equals(obj)) {
                    return new FragmentVipTabBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case 115:
                if ("layout/fragment_hot_0".equals(obj)) {
                    return new RecyclerRefreshBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + obj);
            case 116:
                if ("layout/fragment_hot_tab_0".equals(obj)) {
                    return new NoticeBarBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_tab is invalid. Received: " + obj);
            case 117:
                if ("layout/fragment_location_0".equals(obj)) {
                    return new RefreshRecyclerBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + obj);
            case 118:
                if ("layout/fragment_me_0".equals(obj)) {
                    return new FragmentMeBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + obj);
            case 119:
                if ("layout/fragment_message_0".equals(obj)) {
                    return new ToolbarTabPagerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + obj);
            case 120:
                if ("layout/fragment_pay_0".equals(obj)) {
                    // fragment_pay and fragment_pay2 resolve to FrameRecyclerDetailBinding and
                    // FrameRecyclerBinding. Their tags differ only by the "2", and exact
                    // comparison keeps them apart.
                    return new FrameRecyclerDetailBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + obj);
            case 121:
                if ("layout/fragment_pay2_0".equals(obj)) {
                    return new FrameRecyclerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_pay2 is invalid. Received: " + obj);
            case 122:
                if ("layout/fragment_quick_message_0".equals(obj)) {
                    return new MultiStateRecyclerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_message is invalid. Received: " + obj);
            case 123:
                if ("layout/fragment_select_users_0".equals(obj)) {
                    return new MultiStateRefreshBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_select_users is invalid. Received: " + obj);
            case 124:
                if ("layout/fragment_square_0".equals(obj)) {
                    // The four square fragments, 124 to 127, each get their own class. item_square
                    // at 234 builds ItemLocationBindingImpl, and item_location at 215 builds
                    // LocationCardBinding.
                    return new TabLayoutPagerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + obj);
            case 125:
                if ("layout/fragment_square_no_vip_0".equals(obj)) {
                    return new RefreshRecyclerBinding4(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_square_no_vip is invalid. Received: " + obj);
            case 126:
                if ("layout/fragment_square_online_0".equals(obj)) {
                    return new RefreshRecyclerSiblingBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_square_online is invalid. Received: " + obj);
            case 127:
                if ("layout/fragment_square_vip_0".equals(obj)) {
                    return new RefreshRecyclerOtherBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_square_vip is invalid. Received: " + obj);
            case 128:
                if ("layout/fragment_subscription_0".equals(obj)) {
                    return new RecyclerOnlyBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + obj);
            case 129:
                if ("layout/fragment_wallets_diamonds_0".equals(obj)) {
                    return new DiamondExchangeBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_wallets_diamonds is invalid. Received: " + obj);
            case 130:
                if ("layout/fragment_wallets_gem_0".equals(obj)) {
                    // fragment_wallets_diamonds and fragment_wallets_gem, 129 and 130, build
                    // DiamondExchangeBinding and PayBindingImpl. Neither shares a class with the
                    // activity_wallet family at 29 to 33.
                    return new PayBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for fragment_wallets_gem is invalid. Received: " + obj);
            case 131:
                if ("layout/get_coin_activity_0".equals(obj)) {
                    // get_coin_activity builds WalletBindingImpl, not the WalletBinding used for
                    // coin_activity_head at 56.
                    return new WalletBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for get_coin_activity is invalid. Received: " + obj);
            case 132:
                if ("layout/get_coin_list_item_0".equals(obj)) {
                    return new GetCoinListItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for get_coin_list_item is invalid. Received: " + obj);
            case 133:
                if ("layout/gift_records_activity_0".equals(obj)) {
                    // The gift record layouts, 133 to 137, each map to a class whose name follows
                    // the layout. gift_user_records_activity at 139 instead builds
                    // RecyclerListWithTitleBindingImpl.
                    return new GiftListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_records_activity is invalid. Received: " + obj);
            case 134:
                if ("layout/gift_records_item_0".equals(obj)) {
                    return new GiftRecordsItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_records_item is invalid. Received: " + obj);
            case 135:
                if ("layout/gift_records_list_item_0".equals(obj)) {
                    return new GiftRecordsListItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_records_list_item is invalid. Received: " + obj);
            case 136:
                if ("layout/gift_records_list_user_item_0".equals(obj)) {
                    return new GiftRecordsUserItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_records_list_user_item is invalid. Received: " + obj);
            case 137:
                if ("layout/gift_tab_activity_0".equals(obj)) {
                    return new GiftTabBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_tab_activity is invalid. Received: " + obj);
            case 138:
                if ("layout/gift_to_give_fragment_0".equals(obj)) {
                    return new RecyclerListBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_to_give_fragment is invalid. Received: " + obj);
            case 139:
                if ("layout/gift_user_records_activity_0".equals(obj)) {
                    return new RecyclerListWithTitleBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for gift_user_records_activity is invalid. Received: " + obj);
            case 140:
                if ("layout/god_gril_head_0".equals(obj)) {
                    // god_gril_head and god_gril_list_fragment keep that spelling in their tags.
                    // item_god_girl_layout and item_god_girl_live_layout at 206 and 207 spell it
                    // differently, and each tag must match its own resource name exactly.
                    return new LinearContainerBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for god_gril_head is invalid. Received: " + obj);
            case 141:
                if ("layout/god_gril_list_fragment_0".equals(obj)) {
                    return new RefreshRecyclerBindingImpl3(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for god_gril_list_fragment is invalid. Received: " + obj);
            case 142:
                if ("layout/guide_view_0".equals(obj)) {
                    return new LiveSeatBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + obj);
            case 143:
                if ("layout/header_like_0".equals(obj)) {
                    return new VisitorListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for header_like is invalid. Received: " + obj);
            case 144:
                if ("layout/header_nation_0".equals(obj)) {
                    return new RecyclerMoreBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for header_nation is invalid. Received: " + obj);
            case 145:
                if ("layout/header_nation_item_0".equals(obj)) {
                    return new NationItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for header_nation_item is invalid. Received: " + obj);
            case 146:
                if ("layout/header_see_me_0".equals(obj)) {
                    return new LikeRankBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for header_see_me is invalid. Received: " + obj);
            case 147:
                if ("layout/heros_daily_framgment_0".equals(obj)) {
                    // heros_daily_framgment builds RankListBindingImpl, while
                    // charmers_daily_fragment at 51 builds RankListBinding. The tag literal keeps
                    // the framgment spelling of the resource name.
                    return new RankListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for heros_daily_framgment is invalid. Received: " + obj);
            case 148:
                if ("layout/heros_rank_fragment_0".equals(obj)) {
                    return new TabPagerBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for heros_rank_fragment is invalid. Received: " + obj);
            case 149:
                if ("layout/heros_weekly_fragment_0".equals(obj)) {
                    return new PlainBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for heros_weekly_fragment is invalid. Received: " + obj);
            case 150:
                if ("layout/holder_nine_lucky_panel_0".equals(obj)) {
                    // Last case of this helper. holder_nine_lucky_panel builds RewardPopupBinding;
                    // the action holder at 151 is resolved by the next helper.
                    return new RewardPopupBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for holder_nine_lucky_panel is invalid. Received: " + obj);
            default:
                // Returns null for indexes outside 101 to 150, which getDataBinder never routes
                // here because it divides (index - 1) by 50 first.
                return null;
        }
    }

    /**
     * Resolves indexes 151 to 200 with the same rules as the other helpers. getDataBinder chooses
     * it when (index - 1) / 50 equals 3; for example include_video_calling at 169 gives 168 / 50 =
     * 3.
     */
    private final ViewDataBinding bindImAndItemLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        switch (i) {
            case 151:
                if ("layout/holder_nine_lucky_panel_action_0".equals(obj)) {
                    // holder_nine_lucky_panel_action sits at 151, one past its sibling at 150.
                    // (151 - 1) / 50 = 3, so it is resolved here and not in
                    // bindFragmentAndGiftLayouts.
                    return new NineLuckyActionBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for holder_nine_lucky_panel_action is invalid. Received: " + obj);
            case 152:
                if ("layout/home_new_location_0".equals(obj)) {
                    return new TopRefreshListBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + obj);
            case 153:
                if ("layout/hot_anchor_plaza_layout_0".equals(obj)) {
                    return new MultiStateQuickCallBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for hot_anchor_plaza_layout is invalid. Received: " + obj);
            case 154:
                if ("layout/im_conv_list_fragment_0".equals(obj)) {
                    return new ConversationPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + obj);
            case 155:
                if ("layout/im_dialog_conv_menu_0".equals(obj)) {
                    return new CleanPanelBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + obj);
            case 156:
                if ("layout/im_gift_dialog_0".equals(obj)) {
                    // im_gift_dialog and im_gift_request_dialog build GiftDialogBinding and
                    // GiftDialogBinding2, while dialog_gift at 70 builds InputBindingImpl. Each
                    // accepts only its own tag.
                    return new GiftDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + obj);
            case 157:
                if ("layout/im_gift_request_dialog_0".equals(obj)) {
                    return new GiftDialogBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + obj);
            case 158:
                if ("layout/im_invite_dialog_0".equals(obj)) {
                    return new UserCardBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_invite_dialog is invalid. Received: " + obj);
            case 159:
                if ("layout/im_invite_live_video_dialog_0".equals(obj)) {
                    return new SvgaGiftBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_invite_live_video_dialog is invalid. Received: " + obj);
            case 160:
                if ("layout/im_like_list_fragment_0".equals(obj)) {
                    return new RefreshRecyclerBinding7(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_like_list_fragment is invalid. Received: " + obj);
            case 161:
                if ("layout/im_privacy_pic_send_dialog_0".equals(obj)) {
                    // im_privacy_pic_send_dialog and im_privacy_pic_unlock_dialog build
                    // PrivacySendBinding and CheckDialogBinding. public_check_dialog at 252 builds
                    // the separate CheckDialogBinding2.
                    return new PrivacySendBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_privacy_pic_send_dialog is invalid. Received: " + obj);
            case 162:
                if ("layout/im_privacy_pic_unlock_dialog_0".equals(obj)) {
                    return new CheckDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_privacy_pic_unlock_dialog is invalid. Received: " + obj);
            case 163:
                if ("layout/im_video_reward_dialog_0".equals(obj)) {
                    return new RewardDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for im_video_reward_dialog is invalid. Received: " + obj);
            case 164:
                if ("layout/include_full_default_0".equals(obj)) {
                    return new RecyclerRefreshBinding3(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_full_default is invalid. Received: " + obj);
            case 165:
                if ("layout/include_home_default_0".equals(obj)) {
                    return new RefreshRecyclerBindingImpl4(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_home_default is invalid. Received: " + obj);
            case 166:
                if ("layout/include_im_recommend_0".equals(obj)) {
                    return new RecommendTitleBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_im_recommend is invalid. Received: " + obj);
            case 167:
                if ("layout/include_live_connected_0".equals(obj)) {
                    // include_live_connected builds LiveVideoBindingImpl, distinct from
                    // LiveVideoBinding built for activity_snap_verify at 28.
                    return new LiveVideoBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_live_connected is invalid. Received: " + obj);
            case 168:
                if ("layout/include_native_music_0".equals(obj)) {
                    return new MusicPlayerBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_native_music is invalid. Received: " + obj);
            case 169:
                if ("layout/include_video_calling_0".equals(obj)) {
                    // The include_ call-state layouts, 169 to 172, map to CallingBindingImpl,
                    // FreeCallBindingImpl, CallAcceptBindingImpl and LiveCallBindingImpl.
                    // LiveCallBinding at index 4 is a separate class.
                    return new CallingBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_video_calling is invalid. Received: " + obj);
            case 170:
                if ("layout/include_video_connected_0".equals(obj)) {
                    return new FreeCallBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_video_connected is invalid. Received: " + obj);
            case 171:
                if ("layout/include_video_passive_calling_0".equals(obj)) {
                    return new CallAcceptBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_video_passive_calling is invalid. Received: " + obj);
            case 172:
                if ("layout/include_voice_connected_0".equals(obj)) {
                    return new LiveCallBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + obj);
            case 173:
                if ("layout/item_anchor_dialog_0".equals(obj)) {
                    // The anchor item layouts, 173 to 178, build six separate classes. The anchor
                    // task views also appear at 2, 3 and 268, each with its own binding.
                    return new AnchorDialogBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + obj);
            case 174:
                if ("layout/item_anchor_onlien_layout_0".equals(obj)) {
                    return new UserItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_onlien_layout is invalid. Received: " + obj);
            case 175:
                if ("layout/item_anchor_plaza_layout_0".equals(obj)) {
                    return new CardItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_plaza_layout is invalid. Received: " + obj);
            case 176:
                if ("layout/item_anchor_rich_layout_0".equals(obj)) {
                    return new AnchorPileBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_rich_layout is invalid. Received: " + obj);
            case 177:
                if ("layout/item_anchor_task_default_0".equals(obj)) {
                    return new AnchorTaskDefaultBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_task_default is invalid. Received: " + obj);
            case 178:
                if ("layout/item_anchor_task_title_0".equals(obj)) {
                    return new AnchorTaskTitleBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_anchor_task_title is invalid. Received: " + obj);
            case 179:
                if ("layout/item_audio_adapter_layout_0".equals(obj)) {
                    return new ItemLiveRoomBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_audio_adapter_layout is invalid. Received: " + obj);
            case 180:
                if ("layout/item_country_0".equals(obj)) {
                    return new ItemCountryBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + obj);
            case 181:
                if ("layout/item_daily_task_0".equals(obj)) {
                    return new ItemDailyTaskBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + obj);
            case 182:
                if ("layout/item_def_order_0".equals(obj)) {
                    return new ItemDefOrderBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_def_order is invalid. Received: " + obj);
            case 183:
                if ("layout/item_details_gift_0".equals(obj)) {
                    return new ItemDetailsGiftBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_details_gift is invalid. Received: " + obj);
            case 184:
                if ("layout/item_details_socre_0".equals(obj)) {
                    return new ItemDetailsScoreBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_details_socre is invalid. Received: " + obj);
            case 185:
                if ("layout/item_details_tag_0".equals(obj)) {
                    return new ItemDetailsTagBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_details_tag is invalid. Received: " + obj);
            case 186:
                if ("layout/item_details_tag_linear_0".equals(obj)) {
                    // item_details_tag and item_details_tag_linear differ only by a suffix, and
                    // exact tag comparison routes them to ItemDetailsTagBindingImpl and
                    // TagItemBinding respectively.
                    return new TagItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_details_tag_linear is invalid. Received: " + obj);
            case 187:
                if ("layout/item_details_tags_0".equals(obj)) {
                    return new IconTitleRecyclerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_details_tags is invalid. Received: " + obj);
            case 188:
                if ("layout/item_dialog_pay_0".equals(obj)) {
                    // The item_dialog_pay family, 188 to 194, builds seven distinct classes. The
                    // first is PayDialogBindingImpl2, not the PayDialogBindingImpl built for
                    // dialog_subscription1 at 95.
                    return new PayDialogBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay is invalid. Received: " + obj);
            case 189:
                if ("layout/item_dialog_pay11_0".equals(obj)) {
                    return new PayDialog11BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay11 is invalid. Received: " + obj);
            case 190:
                if ("layout/item_dialog_pay12_0".equals(obj)) {
                    return new PayDialog12BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay12 is invalid. Received: " + obj);
            case 191:
                if ("layout/item_dialog_pay2_0".equals(obj)) {
                    return new PayDialog2BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay2 is invalid. Received: " + obj);
            case 192:
                if ("layout/item_dialog_pay21_0".equals(obj)) {
                    return new PayDialog21BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay21 is invalid. Received: " + obj);
            case 193:
                if ("layout/item_dialog_pay22_0".equals(obj)) {
                    return new PayDialog22BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay22 is invalid. Received: " + obj);
            case 194:
                if ("layout/item_dialog_pay23_0".equals(obj)) {
                    return new PayDialog23BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay23 is invalid. Received: " + obj);
            case 195:
                if ("layout/item_dialog_subscription_0".equals(obj)) {
                    // The item_dialog_subscription layouts, 195 to 199, map to
                    // ImageTextBindingImpl, SubscriptionDialog2BindingImpl,
                    // SubscriptionNewBindingImpl, PlanItemBindingImpl and
                    // SubscriptionPay2BindingImpl. ImageTextBindingImpl2 belongs to
                    // splash_banner_activity at 266.
                    return new ImageTextBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription is invalid. Received: " + obj);
            case 196:
                if ("layout/item_dialog_subscription2_0".equals(obj)) {
                    return new SubscriptionDialog2BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription2 is invalid. Received: " + obj);
            case 197:
                if ("layout/item_dialog_subscription_new_0".equals(obj)) {
                    return new SubscriptionNewBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription_new is invalid. Received: " + obj);
            case 198:
                if ("layout/item_dialog_subscription_pay_0".equals(obj)) {
                    return new PlanItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription_pay is invalid. Received: " + obj);
            case 199:
                if ("layout/item_dialog_subscription_pay2_0".equals(obj)) {
                    return new SubscriptionPay2BindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription_pay2 is invalid. Received: " + obj);
            case 200:
                if ("layout/item_exchange_0".equals(obj)) {
                    // Last case of this helper. item_exchange at 200 gives (200 - 1) / 50 = 3,
                    // while item_follow at 201 gives 4 and goes to bindItemAndPayLayouts.
                    return new ExchangeItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + obj);
            default:
                // Returns null for indexes outside 151 to 200. getDataBinder never sends such an
                // index here, since the quotient already picked this block.
                return null;
        }
    }

    /**
     * Resolves indexes 201 to 250 with the same tag-matching rules. getDataBinder chooses it when
     * (index - 1) / 50 equals 4; for example item_seat at 229 gives 228 / 50 = 4, and the tag
     * "layout/item_seat_0" yields a new ItemSeatBindingImpl.
     */
    private final ViewDataBinding bindItemAndPayLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        switch (i) {
            case 201:
                if ("layout/item_follow_0".equals(obj)) {
                    return new FollowItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + obj);
            case 202:
                if ("layout/item_game_info_0".equals(obj)) {
                    // item_game_info, item_game_info_slot and item_game_selector build
                    // InfoItemBindingImpl, TitleContentBindingImpl and IconTextBindingImpl. The
                    // dialogs that use the same names, at 68 and 69, resolve in
                    // bindCharmerAndDialogLayouts.
                    return new InfoItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + obj);
            case 203:
                if ("layout/item_game_info_slot_0".equals(obj)) {
                    return new TitleContentBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_game_info_slot is invalid. Received: " + obj);
            case 204:
                if ("layout/item_game_selector_0".equals(obj)) {
                    return new IconTextBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_game_selector is invalid. Received: " + obj);
            case 205:
                if ("layout/item_gift_foot_0".equals(obj)) {
                    return new GiftFootBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + obj);
            case 206:
                if ("layout/item_god_girl_layout_0".equals(obj)) {
                    // item_god_girl_layout builds UserCardBindingImpl, the third user-card class
                    // after UserCardBinding at 99 and UserCardBinding2 at 158.
                    return new UserCardBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_god_girl_layout is invalid. Received: " + obj);
            case 207:
                if ("layout/item_god_girl_live_layout_0".equals(obj)) {
                    return new LiveCardItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_god_girl_live_layout is invalid. Received: " + obj);
            case 208:
                if ("layout/item_home_default_0".equals(obj)) {
                    return new HomeDefaultItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_home_default is invalid. Received: " + obj);
            case 209:
                if ("layout/item_home_full_0".equals(obj)) {
                    // Second use of LiveRoomBindingImpl, which activity_live at 19 also builds.
                    // The class is therefore constructed over roots of two layouts, and the tag
                    // check here is the only thing that ties this case to item_home_full.
                    return new LiveRoomBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_home_full is invalid. Received: " + obj);
            case 210:
                if ("layout/item_home_image_0".equals(obj)) {
                    return new HomeImageItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_home_image is invalid. Received: " + obj);
            case 211:
                if ("layout/item_im_recommend_0".equals(obj)) {
                    // item_im_recommend builds ImRecommendItemBindingImpl, and
                    // include_im_recommend at 166 builds RecommendTitleBindingImpl in the previous
                    // helper.
                    return new ImRecommendItemBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_im_recommend is invalid. Received: " + obj);
            case 212:
                if ("layout/item_like_header_0".equals(obj)) {
                    return new NewCountBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_like_header is invalid. Received: " + obj);
            case 213:
                if ("layout/item_limited_gems_0".equals(obj)) {
                    // The limited-offer layouts each get one class: activity_limited_gems at 18,
                    // dialog_limited_gems at 72, item_limited_gems and item_limited_select here,
                    // and view_limited_time at 270.
                    return new GemsSaleItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_limited_gems is invalid. Received: " + obj);
            case 214:
                if ("layout/item_limited_select_0".equals(obj)) {
                    return new LimitedSelectItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + obj);
            case 215:
                if ("layout/item_location_0".equals(obj)) {
                    return new LocationCardBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + obj);
            case 216:
                if ("layout/item_music_add_0".equals(obj)) {
                    // item_music_add and item_music_select build MusicAddItemBinding and
                    // MusicSelectItemBinding. activity_add_music at 1 and include_native_music at
                    // 168 use ScanningBinding and MusicPlayerBindingImpl.
                    return new MusicAddItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_music_add is invalid. Received: " + obj);
            case 217:
                if ("layout/item_music_select_0".equals(obj)) {
                    return new MusicSelectItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_music_select is invalid. Received: " + obj);
            case 218:
                if ("layout/item_native_game_0".equals(obj)) {
                    return new NativeGameItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_native_game is invalid. Received: " + obj);
            case 219:
                if ("layout/item_new_country_0".equals(obj)) {
                    return new NewCountryItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + obj);
            case 220:
                if ("layout/item_pay_channel_0".equals(obj)) {
                    return new PayChannelItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + obj);
            case 221:
                if ("layout/item_quick_message_0".equals(obj)) {
                    // The quick message items here, 221 and 222, have their own classes.
                    // fragment_quick_message at 122 and quick_message_dialog at 253 resolve in
                    // other helpers.
                    return new ItemQuickMessageBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + obj);
            case 222:
                if ("layout/item_quick_message_edit_0".equals(obj)) {
                    return new ItemQuickMessageEditBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_quick_message_edit is invalid. Received: " + obj);
            case 223:
                if ("layout/item_ranking_list_0".equals(obj)) {
                    return new ItemRankingListBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + obj);
            case 224:
                if ("layout/item_room_online_0".equals(obj)) {
                    // The room item layouts, 224 to 227, build one class each. dialog_online_user
                    // at 76 is resolved separately and builds RefreshBindingImpl.
                    return new ItemRoomOnlineBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + obj);
            case 225:
                if ("layout/item_room_online_user_0".equals(obj)) {
                    return new ItemRoomOnlineUserBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_room_online_user is invalid. Received: " + obj);
            case 226:
                if ("layout/item_room_price_0".equals(obj)) {
                    return new ItemRoomPriceBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_room_price is invalid. Received: " + obj);
            case 227:
                if ("layout/item_room_records_0".equals(obj)) {
                    return new ItemRoomRecordsBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_room_records is invalid. Received: " + obj);
            case 228:
                if ("layout/item_room_topic_tag_0".equals(obj)) {
                    return new ItemTagBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_room_topic_tag is invalid. Received: " + obj);
            case 229:
                if ("layout/item_seat_0".equals(obj)) {
                    return new ItemSeatBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + obj);
            case 230:
                if ("layout/item_see_header_0".equals(obj)) {
                    return new ItemIconBlurBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_see_header is invalid. Received: " + obj);
            case 231:
                if ("layout/item_select_users_0".equals(obj)) {
                    return new ItemSelectUsersBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_select_users is invalid. Received: " + obj);
            case 232:
                if ("layout/item_short_video_feed_layout_0".equals(obj)) {
                    // item_short_video_feed_layout builds ItemCoverBindingImpl. The short video
                    // fragments at 263 and 264 are resolved in bindRankAndVoiceLayouts with
                    // SvgaPagerBinding and VipGuideBindingImpl.
                    return new ItemCoverBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_short_video_feed_layout is invalid. Received: " + obj);
            case 233:
                if ("layout/item_sic_bo_record_0".equals(obj)) {
                    return new ItemRankBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_sic_bo_record is invalid. Received: " + obj);
            case 234:
                if ("layout/item_square_0".equals(obj)) {
                    return new ItemLocationBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + obj);
            case 235:
                if ("layout/item_translate_language_0".equals(obj)) {
                    return new ItemIndexCheckBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + obj);
            case 236:
                if ("layout/keep_close_dialog_0".equals(obj)) {
                    return new ImageButtonsBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + obj);
            case 237:
                if ("layout/language_click_activity_0".equals(obj)) {
                    // language_click_activity builds RecyclerPageBindingImpl, not the
                    // RecyclerPageBinding used for activity_order_records at 24.
                    return new RecyclerPageBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for language_click_activity is invalid. Received: " + obj);
            case 238:
                if ("layout/language_item_0".equals(obj)) {
                    return new ItemTitleBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + obj);
            case 239:
                if ("layout/language_setting_activity_0".equals(obj)) {
                    // language_setting_activity and language_translate_activity, 239 and 240,
                    // build TranslateSettingsBindingImpl and SearchLanguageBindingImpl;
                    // language_item at 238 builds ItemTitleBindingImpl.
                    return new TranslateSettingsBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for language_setting_activity is invalid. Received: " + obj);
            case 240:
                if ("layout/language_translate_activity_0".equals(obj)) {
                    return new SearchLanguageBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for language_translate_activity is invalid. Received: " + obj);
            case 241:
                if ("layout/live_fragment_0".equals(obj)) {
                    return new MainTabBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + obj);
            case 242:
                if ("layout/login_activity_0".equals(obj)) {
                    return new LoginBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + obj);
            case 243:
                if ("layout/main_account_common_terms_0".equals(obj)) {
                    return new TermsPolicyBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for main_account_common_terms is invalid. Received: " + obj);
            case 244:
                if ("layout/me_editor_activity_0".equals(obj)) {
                    return new ProfileBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for me_editor_activity is invalid. Received: " + obj);
            case 245:
                if ("layout/message_off_activity_0".equals(obj)) {
                    return new NotifySettingsBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for message_off_activity is invalid. Received: " + obj);
            case 246:
                if ("layout/photos_activity_0".equals(obj)) {
                    // The photos layouts, 246 to 248, build UpdateProgressBinding,
                    // ConfirmDialogBinding5 and RatingDialogBinding. details_photo_item at 63 and
                    // activity_details_photos at 14 resolve in earlier helpers.
                    return new UpdateProgressBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + obj);
            case 247:
                if ("layout/photos_del_dialog_0".equals(obj)) {
                    return new ConfirmDialogBinding5(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + obj);
            case 248:
                if ("layout/photos_exsample_dialog_0".equals(obj)) {
                    return new RatingDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for photos_exsample_dialog is invalid. Received: " + obj);
            case 249:
                if ("layout/popup_room_call_0".equals(obj)) {
                    return new InviteCardBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for popup_room_call is invalid. Received: " + obj);
            case 250:
                if ("layout/popup_room_seat_0".equals(obj)) {
                    // Last case of this helper: popup_room_seat at 250 gives (250 - 1) / 50 = 4,
                    // and public_anchor_dialog at 251 gives 5.
                    return new TopBannerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for popup_room_seat is invalid. Received: " + obj);
            default:
                // Returns null for indexes outside 201 to 250, which do not reach this method
                // through getDataBinder.
                return null;
        }
    }

    /**
     * Resolves indexes 251 to 273, the only partly filled block, under the same tag-matching
     * rules. getDataBinder chooses it when (index - 1) / 50 equals 5; both 251 and 273 give that
     * quotient.
     */
    private final ViewDataBinding bindRankAndVoiceLayouts(DataBindingComponent data, View dataBinding, int i, Object obj) {
        switch (i) {
            case 251:
                if ("layout/public_anchor_dialog_0".equals(obj)) {
                    return new GiftPanelBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for public_anchor_dialog is invalid. Received: " + obj);
            case 252:
                if ("layout/public_check_dialog_0".equals(obj)) {
                    return new CheckDialogBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for public_check_dialog is invalid. Received: " + obj);
            case 253:
                if ("layout/quick_message_dialog_0".equals(obj)) {
                    // TabPagerBinding3 is built here for quick_message_dialog and again at 260 for
                    // room_contribtion_dialog. The class is shared, but each case still requires
                    // its own layout's tag.
                    return new TabPagerBinding3(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for quick_message_dialog is invalid. Received: " + obj);
            case 254:
                if ("layout/rank_activity_0".equals(obj)) {
                    // The rank layouts, 254 to 256, build TabPageBinding, RankTripleBinding and
                    // RankListItemBinding. item_ranking_list at 223 uses
                    // ItemRankingListBindingImpl in the previous helper.
                    return new TabPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + obj);
            case 255:
                if ("layout/rank_heard_0".equals(obj)) {
                    return new RankTripleBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for rank_heard is invalid. Received: " + obj);
            case 256:
                if ("layout/rank_list_item_0".equals(obj)) {
                    return new RankListItemBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + obj);
            case 257:
                if ("layout/rate_home_dialog_0".equals(obj)) {
                    return new RateDialogBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for rate_home_dialog is invalid. Received: " + obj);
            case 258:
                if ("layout/register_birthday_activiy_0".equals(obj)) {
                    // register_birthday_activiy keeps that spelling in its tag literal, and it
                    // must stay identical to the resource name for getLayoutId's reflective lookup
                    // to find the field.
                    return new BirthdayPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for register_birthday_activiy is invalid. Received: " + obj);
            case 259:
                if ("layout/register_gender_activity_0".equals(obj)) {
                    return new GenderSelectBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for register_gender_activity is invalid. Received: " + obj);
            case 260:
                if ("layout/room_contribtion_dialog_0".equals(obj)) {
                    // Second use of TabPagerBinding3, after quick_message_dialog at 253. A root
                    // tagged for either layout produces an instance of the same class.
                    return new TabPagerBinding3(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for room_contribtion_dialog is invalid. Received: " + obj);
            case 261:
                if ("layout/setting_activity_0".equals(obj)) {
                    return new SettingsBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + obj);
            case 262:
                if ("layout/share_select_users_dialog_0".equals(obj)) {
                    return new TabSendBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for share_select_users_dialog is invalid. Received: " + obj);
            case 263:
                if ("layout/short_vedio_plary_fragment_0".equals(obj)) {
                    return new SvgaPagerBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for short_vedio_plary_fragment is invalid. Received: " + obj);
            case 264:
                if ("layout/short_video_feed_fragment_0".equals(obj)) {
                    return new VipGuideBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for short_video_feed_fragment is invalid. Received: " + obj);
            case 265:
                if ("layout/splash_activity_0".equals(obj)) {
                    // splash_activity and splash_banner_activity build IconBindingImpl and
                    // ImageTextBindingImpl2, the latter distinct from ImageTextBindingImpl at 195.
                    return new IconBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + obj);
            case 266:
                if ("layout/splash_banner_activity_0".equals(obj)) {
                    return new ImageTextBindingImpl2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for splash_banner_activity is invalid. Received: " + obj);
            case 267:
                if ("layout/video_float_layout_0".equals(obj)) {
                    return new TextureCardBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for video_float_layout is invalid. Received: " + obj);
            case 268:
                if ("layout/view_anchor_task_0".equals(obj)) {
                    // view_anchor_task builds TimerVoiceBindingImpl. The anchor task activities at
                    // 2 and 3 build IntegralBinding and TopBarBindingImpl in the first helper.
                    return new TimerVoiceBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for view_anchor_task is invalid. Received: " + obj);
            case 269:
                if ("layout/view_heart_beat_card_0".equals(obj)) {
                    return new LiveSurfaceBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for view_heart_beat_card is invalid. Received: " + obj);
            case 270:
                if ("layout/view_limited_time_0".equals(obj)) {
                    return new TitleTimeBindingImpl(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for view_limited_time is invalid. Received: " + obj);
            case 271:
                if ("layout/voice_fragment_0".equals(obj)) {
                    return new RefreshRecyclerBindingImpl5(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for voice_fragment is invalid. Received: " + obj);
            case 272:
                if ("layout/voice_head_item_0".equals(obj)) {
                    return new BannerBinding2(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for voice_head_item is invalid. Received: " + obj);
            case 273:
                if ("layout/web_view_manager_0".equals(obj)) {
                    // web_view_manager is index 273, the last entry in the table. (273 - 1) / 50 =
                    // 5, so the highest registered index still lands in this helper.
                    return new WebPageBinding(data, dataBinding);
                }
                throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + obj);
            // Indexes 274 to 300 would also divide to 5 and arrive here, returning null rather
            // than a binding or an exception.
            default:
                return null;
        }
    }

    /**
     * Resolves a binding for a single inflated root. The layout id is turned into an index, and 0
     * means the id is not registered, in which case null comes back without the view being read.
     * For a registered layout a missing tag throws RuntimeException, and a wrong tag surfaces as
     * IllegalArgumentException from the helper. Otherwise the binding built by the helper is
     * returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Set on every path that does not throw, either to a helper's result or to null, before
        // the single return at the end.
        ViewDataBinding viewBinding;
        // Any id may be passed, including ids not in the table. SparseIntArray.get returns 0 for
        // those, which the next test treats as unregistered.
        int index = layoutIdToIndex.get(i);
        // Only values from 1 to 273 are stored, so any positive result means the layout has a case
        // in one of the helpers.
        if (index > 0) {
            // The tag is read only after the layout is known to be registered, so roots of other
            // layouts are never required to carry one.
            Object tag = view.getTag();
            if (tag != null) {
                // Layouts are split into groups of 50 per helper method
                switch ((index - 1) / 50) {
                    // Subtracting one before the integer division keeps 50 in block 0 and 51 in
                    // block 1: (50 - 1) / 50 = 0 and (51 - 1) / 50 = 1. Without the subtraction,
                    // 50 would go to the second helper and fall to its default.
                    case 0:
                        viewBinding = bindActivityLayouts(component, view, index, tag);
                        break;
                    // Block 1, indexes 51 to 100.
                    case 1:
                        viewBinding = bindCharmerAndDialogLayouts(component, view, index, tag);
                        break;
                    // Block 2, indexes 101 to 150.
                    case 2:
                        viewBinding = bindFragmentAndGiftLayouts(component, view, index, tag);
                        break;
                    // Block 3, indexes 151 to 200.
                    case 3:
                        viewBinding = bindImAndItemLayouts(component, view, index, tag);
                        break;
                    // Block 4, indexes 201 to 250.
                    case 4:
                        viewBinding = bindItemAndPayLayouts(component, view, index, tag);
                        break;
                    // Block 5, indexes 251 to 273; indexes up to 300 would also land here.
                    case 5:
                        viewBinding = bindRankAndVoiceLayouts(component, view, index, tag);
                        break;
                    // With indexes capped at 273 the quotient is at most 5. Reaching this branch
                    // would need index 301 or higher, and it returns null rather than throwing.
                    default:
                        viewBinding = null;
                        break;
                }
            } else {
                // Thrown before any helper runs. Without this check a null tag would reach a
                // helper, fail its equals comparison and raise IllegalArgumentException instead of
                // this message.
                throw new RuntimeException("view must have a tag");
            }
        } else {
            // An unregistered layout id produces null rather than an error; null signals that this
            // table does not cover the id.
            viewBinding = null;
        }
        return viewBinding;
    }

    /**
     * Multi-root variant that never constructs a binding. It reads only views[0], and only when
     * the array is non-null, non-empty and the layout id is registered. In that case a non-null
     * tag returns null and a null tag throws RuntimeException. A null array, an empty array or an
     * unregistered id also return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        if (views != null) {
            // The length test comes first and && short-circuits, so views[0] is never read from an
            // empty array and no ArrayIndexOutOfBoundsException can arise.
            if (!(views.length == 0) && layoutIdToIndex.get(i) > 0) {
                if (views[0].getTag() != null) {
                    return null;
                }
                // Same exception type and message as the single-view overload, so an untagged root
                // fails the same way through either entry point.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root tag of the form "layout/<name>_0" to its layout id, or 0 when the tag names no
     * layout in the table above.
     */
    @Override
    public int getLayoutId(String tag) {
        // All three guards run before any reflection. A null tag, a missing "layout/" prefix or a
        // missing "_0" suffix returns 0 at once; "layout/item_seat_1", for example, fails the
        // suffix test.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Cuts the 7-character prefix and the 2-character suffix to get the field name.
            // "layout/item_seat_0" has length 18, so substring(7, 16) yields "item_seat".
            // getInt(null) reads the static field of R.layout, which holds that layout's resource
            // id.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists on R.layout but has no entry in the table still gives 0. Only
            // the 273 registered layouts come back with their id.
            return layoutIdToIndex.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** No layout here declares variables, so the only id is 0, "_all". */
    @Override
    public String convertBrIdToString(int localId) {
        // Worked cases: convertBrIdToString(0) returns "_all", and any other id, such as 5,
        // returns null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Builds a new one-element list on every call, holding a fresh mapper instance from
     * androidx.databinding.library.baseAdapters. The initial capacity of 1 matches that single
     * entry, and the caller receives a list it can modify without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        // The dependency is a separate class with its own tables; nothing from layoutIdToIndex is
        // passed to it or shared with it.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
