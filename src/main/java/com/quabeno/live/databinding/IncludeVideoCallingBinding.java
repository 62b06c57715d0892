/*
 * Holds references to the views of a video-call control layout as public final fields. Each field
 * is assigned once by the single protected constructor, which first forwards the component, root
 * and local field count to ViewDataBinding. The class declares neither an inflate method nor any
 * binding logic, so an instance only comes from a subclass that supplies every view in constructor
 * order. Each field keeps its concrete type, whether a plain widget, CardView, ConstraintLayout,
 * TextureView, SVGA image view or app widget, so callers use it without casting.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cloud.im.ui.widget.IMSVGAImageView;
import com.cloud.im.ui.widget.livevideo.IMLiveVideoList;
import com.opensource.svgaplayer.SVGAImageView;
import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.MarqueeTextView;
import com.quabeno.live.zego.ui.OverLayerTopView;

/**
 * Views of the connected video call controls (include_live_connected).
 */
public abstract class IncludeVideoCallingBinding extends ViewDataBinding {
    /**
     * The nine btn fields are all ImageView. Callers attach listeners and images to them directly,
     * since nothing in this class wires them.
     */
    @NonNull
    public final ImageView btnBeauty;

    @NonNull
    public final ImageView btnGift;

    @NonNull
    public final ImageView btnKickOut;

    @NonNull
    public final ImageView btnLiveFloat;

    @NonNull
    public final ImageView btnMessage;

    @NonNull
    public final ImageView btnQuickMsg;

    @NonNull
    public final ImageView btnRequestGift;

    @NonNull
    public final ImageView btnSendGift;

    @NonNull
    public final ImageView btnVip;

    /**
     * cardSmall and clRecharge are CardView, while clDefCard and clLiveTime are ConstraintLayout
     * despite the shared prefix. Go by the declared type when casting layout parameters or adding
     * children.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardSmall;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDefCard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLiveTime;

    @NonNull
    public final androidx.cardview.widget.CardView clRecharge;

    @NonNull
    public final ImageView imgDecline;

    @NonNull
    public final CircleImageView imgHeader;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final ImageView imgSwitchCamera;

    @NonNull
    public final LinearLayout liveBeautyTips;

    /**
     * msgList is typed as IMLiveVideoList, so message-list operations go through that widget's own
     * API, not a plain RecyclerView or ListView.
     */
    @NonNull
    public final IMLiveVideoList msgList;

    @NonNull
    public final OverLayerTopView overLayerView;

    @NonNull
    public final ProgressBar progress;

    /**
     * svgLiveTime is an IMSVGAImageView while svgRechargeFree is an SVGAImageView. Code written
     * against one field's type may not compile against the other.
     */
    @NonNull
    public final IMSVGAImageView svgLiveTime;

    @NonNull
    public final SVGAImageView svgRechargeFree;

    /**
     * A TextureView's surface becomes usable only after its SurfaceTextureListener reports it
     * available, so anything rendering into textureSmall must wait for that callback.
     */
    @NonNull
    public final TextureView textureSmall;

    @NonNull
    public final TextView tvAllTime;

    @NonNull
    public final TextView tvLiveKeepFace;

    @NonNull
    public final TextView tvLiveRechargeTime;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvLiveWaitingUser;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoFaceDetect;

    @NonNull
    public final TextView tvRecharge;

    /**
     * tvRechargeContent is a MarqueeTextView, not a plain TextView, so it is declared apart from
     * the other text fields' type.
     */
    @NonNull
    public final MarqueeTextView tvRechargeContent;

    /**
     * Typed as plain View, so only View methods such as visibility apply to vLineRecharge without
     * a cast.
     */
    @NonNull
    public final View vLineRecharge;

    protected IncludeVideoCallingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBeauty,
            ImageView btnGift,
            ImageView btnKickOut,
            ImageView btnLiveFloat,
            ImageView btnMessage,
            ImageView btnQuickMsg,
            ImageView btnRequestGift,
            ImageView btnSendGift,
            ImageView btnVip,
            androidx.cardview.widget.CardView cardSmall,
            androidx.constraintlayout.widget.ConstraintLayout clDefCard,
            androidx.constraintlayout.widget.ConstraintLayout clLiveTime,
            androidx.cardview.widget.CardView clRecharge,
            ImageView imgDecline,
            CircleImageView imgHeader,
            ImageView imgLocation,
            ImageView imgSwitchCamera,
            LinearLayout liveBeautyTips,
            IMLiveVideoList msgList,
            OverLayerTopView overLayerView,
            ProgressBar progress,
            IMSVGAImageView svgLiveTime,
            SVGAImageView svgRechargeFree,
            TextureView textureSmall,
            TextView tvAllTime,
            TextView tvLiveKeepFace,
            TextView tvLiveRechargeTime,
            TextView tvLiveTime,
            TextView tvLiveWaitingUser,
            TextView tvLocation,
            TextView tvName,
            TextView tvNoFaceDetect,
            TextView tvRecharge,
            MarqueeTextView tvRechargeContent,
            View vLineRecharge) {
        // Java requires the superclass to be constructed before any field is assigned. The local
        // field count passes through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBeauty = btnBeauty;
        this.btnGift = btnGift;
        this.btnKickOut = btnKickOut;
        this.btnLiveFloat = btnLiveFloat;
        this.btnMessage = btnMessage;
        this.btnQuickMsg = btnQuickMsg;
        this.btnRequestGift = btnRequestGift;
        this.btnSendGift = btnSendGift;
        this.btnVip = btnVip;
        this.cardSmall = cardSmall;
        this.clDefCard = clDefCard;
        this.clLiveTime = clLiveTime;
        this.clRecharge = clRecharge;
        this.imgDecline = imgDecline;
        this.imgHeader = imgHeader;
        this.imgLocation = imgLocation;
        this.imgSwitchCamera = imgSwitchCamera;
        this.liveBeautyTips = liveBeautyTips;
        this.msgList = msgList;
        this.overLayerView = overLayerView;
        this.progress = progress;
        this.svgLiveTime = svgLiveTime;
        this.svgRechargeFree = svgRechargeFree;
        this.textureSmall = textureSmall;
        this.tvAllTime = tvAllTime;
        this.tvLiveKeepFace = tvLiveKeepFace;
        this.tvLiveRechargeTime = tvLiveRechargeTime;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveWaitingUser = tvLiveWaitingUser;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvNoFaceDetect = tvNoFaceDetect;
        this.tvRecharge = tvRecharge;
        this.tvRechargeContent = tvRechargeContent;
        this.vLineRecharge = vLineRecharge;
    }
}
