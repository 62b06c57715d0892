/*
 * Abstract binding that only holds view references for a photo upload page and has no binding
 * logic of its own. A concrete subclass finds the views in the inflated tree and hands them, in
 * one fixed order, to the constructor, which stores each in a public final field. Callers then
 * reach the nine photo slots, the header and the text buttons through these fields directly, so
 * every one of them must be set before the binding is used.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the photo upload page (photos_activity): the main photo and eight more, each with its
 * status icon, upload progress and review label.
 */
public abstract class UpdateProgressBindingBase extends ViewDataBinding {
    /**
     * Image view stored as imgBack; like every field in this class it is set once by the
     * constructor and never reassigned.
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * Photo view of the Home slot. Each photo slot pairs a photo ImageView with the same-suffix
     * status icon, progress bar, container layout and audit text, so code that handles slot 3 uses
     * imgPhoto3, imgStatus3, pbUpload3, rlImg3 and tvAudit3 together.
     */
    @NonNull
    public final ImageView imgPhotoHome;

    /**
     * Photo views of the numbered slots 1 to 8, in the same numbering as their status, progress,
     * container and audit fields.
     */
    @NonNull
    public final ImageView imgPhoto1;

    @NonNull
    public final ImageView imgPhoto2;

    @NonNull
    public final ImageView imgPhoto3;

    @NonNull
    public final ImageView imgPhoto4;

    @NonNull
    public final ImageView imgPhoto5;

    @NonNull
    public final ImageView imgPhoto6;

    @NonNull
    public final ImageView imgPhoto7;

    @NonNull
    public final ImageView imgPhoto8;

    /**
     * Status icon of the Home slot; imgStatus1 to imgStatus8 follow for the numbered slots.
     */
    @NonNull
    public final ImageView imgStatusHome;

    @NonNull
    public final ImageView imgStatus1;

    @NonNull
    public final ImageView imgStatus2;

    @NonNull
    public final ImageView imgStatus3;

    @NonNull
    public final ImageView imgStatus4;

    @NonNull
    public final ImageView imgStatus5;

    @NonNull
    public final ImageView imgStatus6;

    @NonNull
    public final ImageView imgStatus7;

    @NonNull
    public final ImageView imgStatus8;

    /**
     * Header container typed as a LinearLayout; it belongs to no photo slot.
     */
    @NonNull
    public final LinearLayout registerHeader;

    /**
     * One progress bar per slot, Home first and then 1 to 8, so a slot's upload progress goes to
     * the bar with the same suffix.
     */
    @NonNull
    public final ProgressBar pbUploadHome;

    @NonNull
    public final ProgressBar pbUpload1;

    @NonNull
    public final ProgressBar pbUpload2;

    @NonNull
    public final ProgressBar pbUpload3;

    @NonNull
    public final ProgressBar pbUpload4;

    @NonNull
    public final ProgressBar pbUpload5;

    @NonNull
    public final ProgressBar pbUpload6;

    @NonNull
    public final ProgressBar pbUpload7;

    @NonNull
    public final ProgressBar pbUpload8;

    /**
     * Containers of slots 1 to 8; the Home slot's container, rlImgHome, is declared after them, so
     * here field order does not follow slot order.
     */
    @NonNull
    public final RelativeLayout rlImg1;

    @NonNull
    public final RelativeLayout rlImg2;

    @NonNull
    public final RelativeLayout rlImg3;

    @NonNull
    public final RelativeLayout rlImg4;

    @NonNull
    public final RelativeLayout rlImg5;

    @NonNull
    public final RelativeLayout rlImg6;

    @NonNull
    public final RelativeLayout rlImg7;

    @NonNull
    public final RelativeLayout rlImg8;

    @NonNull
    public final RelativeLayout rlImgHome;

    /**
     * tvContinueBtn sits between the containers and the audit labels in the constructor's
     * parameter list, so a subclass must pass its argument in exactly that position.
     */
    @NonNull
    public final TextView tvContinueBtn;

    /**
     * Audit label of the Home slot, followed by one label for each numbered slot.
     */
    @NonNull
    public final TextView tvAuditHome;

    @NonNull
    public final TextView tvAudit1;

    @NonNull
    public final TextView tvAudit2;

    @NonNull
    public final TextView tvAudit3;

    @NonNull
    public final TextView tvAudit4;

    @NonNull
    public final TextView tvAudit5;

    @NonNull
    public final TextView tvAudit6;

    @NonNull
    public final TextView tvAudit7;

    @NonNull
    public final TextView tvAudit8;

    /**
     * tvSkipBtn, tvText and tvTitle come last in the parameter list and sit outside any photo
     * slot.
     */
    @NonNull
    public final TextView tvSkipBtn;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes 51 views in a fixed positional order: the back image, nine photos, nine status icons,
     * the header, nine progress bars, eight numbered containers and then rlImgHome, the continue
     * button, nine audit labels, the skip button, text and title. Many neighbours share a type, so
     * swapping two same-typed arguments still compiles but wires the wrong view to the field.
     */
    protected UpdateProgressBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBack,
            ImageView imgPhotoHome,
            ImageView imgPhoto1,
            ImageView imgPhoto2,
            ImageView imgPhoto3,
            ImageView imgPhoto4,
            ImageView imgPhoto5,
            ImageView imgPhoto6,
            ImageView imgPhoto7,
            ImageView imgPhoto8,
            ImageView imgStatusHome,
            ImageView imgStatus1,
            ImageView imgStatus2,
            ImageView imgStatus3,
            ImageView imgStatus4,
            ImageView imgStatus5,
            ImageView imgStatus6,
            ImageView imgStatus7,
            ImageView imgStatus8,
            LinearLayout registerHeader,
            ProgressBar pbUploadHome,
            ProgressBar pbUpload1,
            ProgressBar pbUpload2,
            ProgressBar pbUpload3,
            ProgressBar pbUpload4,
            ProgressBar pbUpload5,
            ProgressBar pbUpload6,
            ProgressBar pbUpload7,
            ProgressBar pbUpload8,
            RelativeLayout rlImg1,
            RelativeLayout rlImg2,
            RelativeLayout rlImg3,
            RelativeLayout rlImg4,
            RelativeLayout rlImg5,
            RelativeLayout rlImg6,
            RelativeLayout rlImg7,
            RelativeLayout rlImg8,
            RelativeLayout rlImgHome,
            TextView tvContinueBtn,
            TextView tvAuditHome,
            TextView tvAudit1,
            TextView tvAudit2,
            TextView tvAudit3,
            TextView tvAudit4,
            TextView tvAudit5,
            TextView tvAudit6,
            TextView tvAudit7,
            TextView tvAudit8,
            TextView tvSkipBtn,
            TextView tvText,
            TextView tvTitle) {
        // The superclass receives the component, root and local field count first; the view fields
        // are then each assigned exactly once, as final fields require.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgPhotoHome = imgPhotoHome;
        this.imgPhoto1 = imgPhoto1;
        this.imgPhoto2 = imgPhoto2;
        this.imgPhoto3 = imgPhoto3;
        this.imgPhoto4 = imgPhoto4;
        this.imgPhoto5 = imgPhoto5;
        this.imgPhoto6 = imgPhoto6;
        this.imgPhoto7 = imgPhoto7;
        this.imgPhoto8 = imgPhoto8;
        this.imgStatusHome = imgStatusHome;
        this.imgStatus1 = imgStatus1;
        this.imgStatus2 = imgStatus2;
        this.imgStatus3 = imgStatus3;
        this.imgStatus4 = imgStatus4;
        this.imgStatus5 = imgStatus5;
        this.imgStatus6 = imgStatus6;
        this.imgStatus7 = imgStatus7;
        this.imgStatus8 = imgStatus8;
        this.registerHeader = registerHeader;
        this.pbUploadHome = pbUploadHome;
        this.pbUpload1 = pbUpload1;
        this.pbUpload2 = pbUpload2;
        this.pbUpload3 = pbUpload3;
        this.pbUpload4 = pbUpload4;
        this.pbUpload5 = pbUpload5;
        this.pbUpload6 = pbUpload6;
        this.pbUpload7 = pbUpload7;
        this.pbUpload8 = pbUpload8;
        this.rlImg1 = rlImg1;
        this.rlImg2 = rlImg2;
        this.rlImg3 = rlImg3;
        this.rlImg4 = rlImg4;
        this.rlImg5 = rlImg5;
        this.rlImg6 = rlImg6;
        this.rlImg7 = rlImg7;
        this.rlImg8 = rlImg8;
        this.rlImgHome = rlImgHome;
        this.tvContinueBtn = tvContinueBtn;
        this.tvAuditHome = tvAuditHome;
        this.tvAudit1 = tvAudit1;
        this.tvAudit2 = tvAudit2;
        this.tvAudit3 = tvAudit3;
        this.tvAudit4 = tvAudit4;
        this.tvAudit5 = tvAudit5;
        this.tvAudit6 = tvAudit6;
        this.tvAudit7 = tvAudit7;
        this.tvAudit8 = tvAudit8;
        this.tvSkipBtn = tvSkipBtn;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
