/*
 * Holds direct references to thirty views of a profile-editing screen as public final fields, so
 * callers read them without findViewById. A subclass locates the views and passes each one, in
 * declaration order, to the protected constructor. That constructor forwards the component, root
 * and observed-field count to ViewDataBinding, then assigns every field once. The class has no
 * variables or binding logic of its own.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the profile editor (me_editor_activity).
 */
public abstract class MeEditorBinding extends ViewDataBinding {
    /**
     * Seven ConstraintLayout fields come first, clTop followed by the six cost* containers, and
     * the constructor takes them in this same order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costAbout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costBirthday;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costEmail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costGender;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout costPersonal;

    /**
     * Six ImageViews follow, and the rest are TextViews and plain Views. Because every field is
     * final, a view cannot be replaced after construction; using a different view needs a new
     * binding.
     */
    @NonNull
    public final android.widget.ImageView imgAbout;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.ImageView imgBirthday;

    @NonNull
    public final android.widget.ImageView imgEmail;

    @NonNull
    public final android.widget.ImageView imgName;

    @NonNull
    public final android.widget.ImageView imgPersonal;

    /**
     * tvAbout through tvTags and the tvText* fields are separate TextView references. Nothing here
     * links a tv* field to its tvText* counterpart, so any pairing is left to the layout and the
     * callers.
     */
    @NonNull
    public final android.widget.TextView tvAbout;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.TextView tvEmail;

    @NonNull
    public final android.widget.TextView tvGender;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTags;

    @NonNull
    public final android.widget.TextView tvTextAbout;

    @NonNull
    public final android.widget.TextView tvTextBirthday;

    @NonNull
    public final android.widget.TextView tvTextEmail;

    @NonNull
    public final android.widget.TextView tvTextGender;

    @NonNull
    public final android.widget.TextView tvTextName;

    @NonNull
    public final android.widget.TextView tvTextPersonal;

    /**
     * Five fields typed only as View close the list. They expose only View methods unless a caller
     * casts them.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewAboutLine;

    @NonNull
    public final View viewBirthday;

    @NonNull
    public final View viewGender;

    @NonNull
    public final View viewName;

    /**
     * Parameters mirror the fields one to one. Long runs share a type, such as the seven
     * ConstraintLayouts or the twelve TextViews, so swapping two arguments still compiles and
     * silently stores the wrong view.
     */
    protected MeEditorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clTop,
            androidx.constraintlayout.widget.ConstraintLayout costAbout,
            androidx.constraintlayout.widget.ConstraintLayout costBirthday,
            androidx.constraintlayout.widget.ConstraintLayout costEmail,
            androidx.constraintlayout.widget.ConstraintLayout costGender,
            androidx.constraintlayout.widget.ConstraintLayout costName,
            androidx.constraintlayout.widget.ConstraintLayout costPersonal,
            android.widget.ImageView imgAbout,
            android.widget.ImageView imgBack,
            android.widget.ImageView imgBirthday,
            android.widget.ImageView imgEmail,
            android.widget.ImageView imgName,
            android.widget.ImageView imgPersonal,
            android.widget.TextView tvAbout,
            android.widget.TextView tvBirthday,
            android.widget.TextView tvEmail,
            android.widget.TextView tvGender,
            android.widget.TextView tvName,
            android.widget.TextView tvTags,
            android.widget.TextView tvTextAbout,
            android.widget.TextView tvTextBirthday,
            android.widget.TextView tvTextEmail,
            android.widget.TextView tvTextGender,
            android.widget.TextView tvTextName,
            android.widget.TextView tvTextPersonal,
            View view,
            View viewAboutLine,
            View viewBirthday,
            View viewGender,
            View viewName) {
        // Java requires the super call before any field is assigned. The references are then
        // stored without null checks, so @NonNull holds only if the subclass found every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.costAbout = costAbout;
        this.costBirthday = costBirthday;
        this.costEmail = costEmail;
        this.costGender = costGender;
        this.costName = costName;
        this.costPersonal = costPersonal;
        this.imgAbout = imgAbout;
        this.imgBack = imgBack;
        this.imgBirthday = imgBirthday;
        this.imgEmail = imgEmail;
        this.imgName = imgName;
        this.imgPersonal = imgPersonal;
        this.tvAbout = tvAbout;
        this.tvBirthday = tvBirthday;
        this.tvEmail = tvEmail;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvTags = tvTags;
        this.tvTextAbout = tvTextAbout;
        this.tvTextBirthday = tvTextBirthday;
        this.tvTextEmail = tvTextEmail;
        this.tvTextGender = tvTextGender;
        this.tvTextName = tvTextName;
        this.tvTextPersonal = tvTextPersonal;
        this.view = view;
        this.viewAboutLine = viewAboutLine;
        this.viewBirthday = viewBirthday;
        this.viewGender = viewGender;
        this.viewName = viewName;
    }
}
