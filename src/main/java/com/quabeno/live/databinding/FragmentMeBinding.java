/*
 * Holds typed, final references to the views of one inflated layout, so callers can reach them
 * without looking up ids themselves. The abstract class only stores what it is given. Its
 * protected constructor receives views that are already found and cast, forwards the binding
 * component, root and local field count to ViewDataBinding, and copies each view into the field of
 * the same name. FragmentMeBinding2 in this package is the subclass that does the lookup, so the
 * parameter order here and the argument order there must stay in step.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.NoScrollViewPager;
import com.quabeno.live.widget.ReboundScrollView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract, so it cannot be built directly: an instance comes from a subclass such as
 * FragmentMeBinding2, which supplies every view. The fields are public and final, so callers read
 * them directly and each one stays fixed for the life of the binding.
 */
public abstract class FragmentMeBinding
  extends ViewDataBinding
{
  /**
   * FragmentMeBinding2 fills this from mapped slot 3, the id cl_top; each field below likewise
   * matches one slot in that class's sViewsWithIds table.
   */
  @NonNull
  public final ConstraintLayout clTop;
  @NonNull
  public final LinearLayout consVip;
  @NonNull
  public final ConstraintLayout constHeaderIcon;
  @NonNull
  public final LinearLayout dotLayout;
  @NonNull
  public final ImageView iconCountry;
  @NonNull
  public final ImageView imgAddEmail;
  @NonNull
  public final ImageView imgAnchorTask;
  @NonNull
  public final ImageView imgAnchorTaskGo;
  @NonNull
  public final ImageView imgAudio;
  @NonNull
  public final ImageView imgAudioGo;
  @NonNull
  public final ImageView imgBeautySetting;
  @NonNull
  public final ImageView imgBeautySettingGo;
  @NonNull
  public final ImageView imgCoin;
  @NonNull
  public final ImageView imgCoinGo;
  @NonNull
  public final ImageView imgDiamond;
  @NonNull
  public final ImageView imgDot;
  /**
   * Declared as LinearLayout even though its name begins with img, so ImageView methods are not
   * available on it; the subclass casts slot 21 to LinearLayout to match.
   */
  @NonNull
  public final LinearLayout imgEdt;
  @NonNull
  public final ImageView imgFree;
  @NonNull
  public final ImageView imgFreeGo;
  @NonNull
  public final ImageView imgGame;
  @NonNull
  public final ImageView imgGameGo;
  /**
   * The only CircleImageView field, cast from slot 19; changing its type here means changing that
   * cast and the constructor parameter together.
   */
  @NonNull
  public final CircleImageView imgHeaderIcon;
  @NonNull
  public final ImageView imgKingIcon;
  @NonNull
  public final ImageView imgLucky;
  @NonNull
  public final ImageView imgLuckyGo;
  @NonNull
  public final ImageView imgNotify;
  @NonNull
  public final ImageView imgNotifyAddEmail;
  @NonNull
  public final ImageView imgNotifyGo;
  @NonNull
  public final ImageView imgOrder;
  @NonNull
  public final ImageView imgOrderGo;
  @NonNull
  public final ImageView imgPhotoIcon;
  @NonNull
  public final ImageView imgPrice;
  @NonNull
  public final ImageView imgPriceGo;
  @NonNull
  public final ImageView imgRecordIcon;
  @NonNull
  public final ImageView imgSetting;
  @NonNull
  public final ImageView imgSettingGo;
  @NonNull
  public final ImageView imgSignin;
  @NonNull
  public final ImageView imgSigninGo;
  @NonNull
  public final ImageView imgSvgVoice;
  @NonNull
  public final ImageView imgVideo;
  @NonNull
  public final ImageView imgVideoStatus;
  @NonNull
  public final ImageView imgVipGo;
  @NonNull
  public final ImageView imgVipIcon;
  @NonNull
  public final ImageView imgWalletGo;
  @NonNull
  public final ConstraintLayout layoutVipItem;
  @NonNull
  public final LinearLayout llRecordItem;
  /**
   * A ConstraintLayout cast from slot 8, not a LinearLayout as its prefix might suggest.
   */
  @NonNull
  public final ConstraintLayout llVoice;
  /**
   * Cast from slot 11, which sits among the views filled from slots 8 to 13.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RelativeLayout rlAddEmail;
  @NonNull
  public final RelativeLayout rlAnchorTask;
  @NonNull
  public final RelativeLayout rlAudio;
  @NonNull
  public final RelativeLayout rlBeautySetting;
  @NonNull
  public final RelativeLayout rlCoin;
  /**
   * Unlike the other rl fields, this one is a ConstraintLayout, cast from slot 37.
   */
  @NonNull
  public final ConstraintLayout rlDiamond;
  @NonNull
  public final RelativeLayout rlFree;
  @NonNull
  public final RelativeLayout rlGame;
  @NonNull
  public final RelativeLayout rlIcon;
  @NonNull
  public final RelativeLayout rlIconLineBg;
  @NonNull
  public final RelativeLayout rlLucky;
  @NonNull
  public final RelativeLayout rlNotify;
  @NonNull
  public final RelativeLayout rlOrder;
  @NonNull
  public final RelativeLayout rlPrice;
  @NonNull
  public final RelativeLayout rlSetting;
  @NonNull
  public final RelativeLayout rlSignin;
  @NonNull
  public final RelativeLayout rlVip;
  @NonNull
  public final RelativeLayout rlVoice;
  /**
   * The name is used as it stands; it is filled from slot 14.
   */
  @NonNull
  public final RelativeLayout rlll;
  /**
   * A ReboundScrollView from slot 2, the first slot after the plain View in slot 1.
   */
  @NonNull
  public final ReboundScrollView scrollView;
  /**
   * The SVGAImageView from the svgaplayer library, slot 12; imgSvgVoice at slot 10 is a plain
   * ImageView, so keep the two types apart when editing.
   */
  @NonNull
  public final SVGAImageView svgVoice;
  @NonNull
  public final ImageView taskLevelIv;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvAnchorTaskName;
  @NonNull
  public final TextView tvAudioName;
  @NonNull
  public final TextView tvBeautySettingName;
  @NonNull
  public final TextView tvCoinCont;
  @NonNull
  public final TextView tvCoinName;
  @NonNull
  public final TextView tvDiamondCont;
  @NonNull
  public final TextView tvDiamondName;
  @NonNull
  public final TextView tvFreeName;
  @NonNull
  public final TextView tvGameName;
  @NonNull
  public final TextView tvGemsCont;
  @NonNull
  public final TextView tvHelp;
  @NonNull
  public final TextView tvLuckyName;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNotifyAddEmail;
  @NonNull
  public final TextView tvNotifyName;
  @NonNull
  public final TextView tvOrderName;
  @NonNull
  public final TextView tvPriceCont;
  @NonNull
  public final TextView tvPriceMin;
  @NonNull
  public final TextView tvPriceName;
  @NonNull
  public final TextView tvReward;
  @NonNull
  public final TextView tvSettingName;
  @NonNull
  public final TextView tvSigninName;
  @NonNull
  public final TextView tvVipName;
  @NonNull
  public final TextView tvVipType;
  @NonNull
  public final TextView tvVoiceTime;
  @NonNull
  public final RelativeLayout videoLayout;
  /**
   * A plain View cast from slot 1, the lowest index after the root in slot 0; viewLine1 below is
   * also a plain View, from slot 36.
   */
  @NonNull
  public final View view;
  @NonNull
  public final View viewLine1;
  /**
   * A NoScrollViewPager from slot 29, typed so that callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final NoScrollViewPager viewpagerBanner;

  /**
   * rlGameBanner and tvUserId stand outside the alphabetical order of the fields above, and they
   * also come last in the constructor, matching slots 101 and 102, the last arguments
   * FragmentMeBinding2 passes.
   */
  @NonNull
  public final RelativeLayout rlGameBanner;

  @NonNull
  public final TextView tvUserId;
  
  /**
   * Views are matched to fields by position only. Many neighbouring parameters share a type, with
   * runs of ImageView, RelativeLayout and TextView, so a swap in the subclass's argument list
   * would compile and bind the wrong view. The root view in slot 0 is not among these parameters;
   * FragmentMeBinding2 keeps it in its own rootLayout.
   */
  protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout clTop, LinearLayout consVip, ConstraintLayout constHeaderIcon, LinearLayout dotLayout, ImageView iconCountry, ImageView imgAddEmail, ImageView imgAnchorTask, ImageView imgAnchorTaskGo, ImageView imgAudio, ImageView imgAudioGo, ImageView imgBeautySetting, ImageView imgBeautySettingGo, ImageView imgCoin, ImageView imgCoinGo, ImageView imgDiamond, ImageView imgDot, LinearLayout imgEdt, ImageView imgFree, ImageView imgFreeGo, ImageView imgGame, ImageView imgGameGo, CircleImageView imgHeaderIcon, ImageView imgKingIcon, ImageView imgLucky, ImageView imgLuckyGo, ImageView imgNotify, ImageView imgNotifyAddEmail, ImageView imgNotifyGo, ImageView imgOrder, ImageView imgOrderGo, ImageView imgPhotoIcon, ImageView imgPrice, ImageView imgPriceGo, ImageView imgRecordIcon, ImageView imgSetting, ImageView imgSettingGo, ImageView imgSignin, ImageView imgSigninGo, ImageView imgSvgVoice, ImageView imgVideo, ImageView imgVideoStatus, ImageView imgVipGo, ImageView imgVipIcon, ImageView imgWalletGo, ConstraintLayout layoutVipItem, LinearLayout llRecordItem, ConstraintLayout llVoice, ProgressBar progressBar, RelativeLayout rlAddEmail, RelativeLayout rlAnchorTask, RelativeLayout rlAudio, RelativeLayout rlBeautySetting, RelativeLayout rlCoin, ConstraintLayout rlDiamond, RelativeLayout rlFree, RelativeLayout rlGame, RelativeLayout rlIcon, RelativeLayout rlIconLineBg, RelativeLayout rlLucky, RelativeLayout rlNotify, RelativeLayout rlOrder, RelativeLayout rlPrice, RelativeLayout rlSetting, RelativeLayout rlSignin, RelativeLayout rlVip, RelativeLayout rlVoice, RelativeLayout rlll, ReboundScrollView scrollView, SVGAImageView svgVoice, ImageView taskLevelIv, TextView tvAge, TextView tvAnchorTaskName, TextView tvAudioName, TextView tvBeautySettingName, TextView tvCoinCont, TextView tvCoinName, TextView tvDiamondCont, TextView tvDiamondName, TextView tvFreeName, TextView tvGameName, TextView tvGemsCont, TextView tvHelp, TextView tvLuckyName, TextView tvName, TextView tvNotifyAddEmail, TextView tvNotifyName, TextView tvOrderName, TextView tvPriceCont, TextView tvPriceMin, TextView tvPriceName, TextView tvReward, TextView tvSettingName, TextView tvSigninName, TextView tvVipName, TextView tvVipType, TextView tvVoiceTime, RelativeLayout videoLayout, View view, View viewLine1, NoScrollViewPager viewpagerBanner, RelativeLayout rlGameBanner, TextView tvUserId)
  {
    // Java requires the super call first. FragmentMeBinding2 passes 0 for localFieldCount, and its
    // onFieldChange always returns false.
    super(bindingComponent, root, localFieldCount);
    // Each assignment stores the reference, so the field and the view in the inflated tree are the
    // same object, and changes made through the field show on screen.
    this.clTop = clTop;
    this.consVip = consVip;
    this.constHeaderIcon = constHeaderIcon;
    this.dotLayout = dotLayout;
    this.iconCountry = iconCountry;
    this.imgAddEmail = imgAddEmail;
    this.imgAnchorTask = imgAnchorTask;
    this.imgAnchorTaskGo = imgAnchorTaskGo;
    this.imgAudio = imgAudio;
    this.imgAudioGo = imgAudioGo;
    this.imgBeautySetting = imgBeautySetting;
    this.imgBeautySettingGo = imgBeautySettingGo;
    this.imgCoin = imgCoin;
    this.imgCoinGo = imgCoinGo;
    this.imgDiamond = imgDiamond;
    this.imgDot = imgDot;
    // imgEdt receives a LinearLayout here, matching its declared type rather than the ImageView
    // type of its img neighbours.
    this.imgEdt = imgEdt;
    this.imgFree = imgFree;
    this.imgFreeGo = imgFreeGo;
    this.imgGame = imgGame;
    this.imgGameGo = imgGameGo;
    // The one CircleImageView argument; the cast that produces it is made in the subclass, not
    // here.
    this.imgHeaderIcon = imgHeaderIcon;
    this.imgKingIcon = imgKingIcon;
    this.imgLucky = imgLucky;
    this.imgLuckyGo = imgLuckyGo;
    this.imgNotify = imgNotify;
    this.imgNotifyAddEmail = imgNotifyAddEmail;
    this.imgNotifyGo = imgNotifyGo;
    this.imgOrder = imgOrder;
    this.imgOrderGo = imgOrderGo;
    this.imgPhotoIcon = imgPhotoIcon;
    this.imgPrice = imgPrice;
    this.imgPriceGo = imgPriceGo;
    this.imgRecordIcon = imgRecordIcon;
    this.imgSetting = imgSetting;
    this.imgSettingGo = imgSettingGo;
    this.imgSignin = imgSignin;
    this.imgSigninGo = imgSigninGo;
    this.imgSvgVoice = imgSvgVoice;
    this.imgVideo = imgVideo;
    this.imgVideoStatus = imgVideoStatus;
    this.imgVipGo = imgVipGo;
    this.imgVipIcon = imgVipIcon;
    this.imgWalletGo = imgWalletGo;
    this.layoutVipItem = layoutVipItem;
    this.llRecordItem = llRecordItem;
    this.llVoice = llVoice;
    // The ProgressBar comes between llVoice and rlAddEmail in both the parameter list and the
    // subclass's argument list.
    this.progressBar = progressBar;
    this.rlAddEmail = rlAddEmail;
    this.rlAnchorTask = rlAnchorTask;
    this.rlAudio = rlAudio;
    this.rlBeautySetting = rlBeautySetting;
    this.rlCoin = rlCoin;
    this.rlDiamond = rlDiamond;
    this.rlFree = rlFree;
    this.rlGame = rlGame;
    this.rlIcon = rlIcon;
    this.rlIconLineBg = rlIconLineBg;
    this.rlLucky = rlLucky;
    this.rlNotify = rlNotify;
    this.rlOrder = rlOrder;
    this.rlPrice = rlPrice;
    this.rlSetting = rlSetting;
    this.rlSignin = rlSignin;
    this.rlVip = rlVip;
    this.rlVoice = rlVoice;
    this.rlll = rlll;
    // A ReboundScrollView arrives here, so the subclass cast of slot 2 must keep that exact class.
    this.scrollView = scrollView;
    this.svgVoice = svgVoice;
    this.taskLevelIv = taskLevelIv;
    this.tvAge = tvAge;
    this.tvAnchorTaskName = tvAnchorTaskName;
    this.tvAudioName = tvAudioName;
    this.tvBeautySettingName = tvBeautySettingName;
    this.tvCoinCont = tvCoinCont;
    this.tvCoinName = tvCoinName;
    this.tvDiamondCont = tvDiamondCont;
    this.tvDiamondName = tvDiamondName;
    this.tvFreeName = tvFreeName;
    this.tvGameName = tvGameName;
    this.tvGemsCont = tvGemsCont;
    this.tvHelp = tvHelp;
    this.tvLuckyName = tvLuckyName;
    this.tvName = tvName;
    this.tvNotifyAddEmail = tvNotifyAddEmail;
    this.tvNotifyName = tvNotifyName;
    this.tvOrderName = tvOrderName;
    this.tvPriceCont = tvPriceCont;
    this.tvPriceMin = tvPriceMin;
    this.tvPriceName = tvPriceName;
    this.tvReward = tvReward;
    this.tvSettingName = tvSettingName;
    this.tvSigninName = tvSigninName;
    this.tvVipName = tvVipName;
    this.tvVipType = tvVipType;
    this.tvVoiceTime = tvVoiceTime;
    this.videoLayout = videoLayout;
    this.view = view;
    this.viewLine1 = viewLine1;
    // viewpagerBanner is the last field in alphabetical order; the two assignments after it fill
    // the out-of-order fields.
    this.viewpagerBanner = viewpagerBanner;
    // These last two take the final constructor arguments, slots 101 and 102 in
    // FragmentMeBinding2.
    this.rlGameBanner = rlGameBanner;
    this.tvUserId = tvUserId;
  }
}
