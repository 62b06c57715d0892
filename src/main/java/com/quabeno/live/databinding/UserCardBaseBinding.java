/*
 * Abstract binding that keeps references to the views of a user detail card: the avatar, the name,
 * country and rank icons, action buttons and two layout groups. A concrete subclass locates these
 * views after inflation and passes them to the constructor, which stores them in public final
 * fields that callers read directly. The class has no binding logic of its own.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.quabeno.live.widget.CircleImageView;

/**
 * Hand-written in the shape of the class data binding generates for layout/dialog_user_details.xml
 * (screen), with the views its callers use.
 */
public abstract class UserCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionGroup;

    /**
     * Typed as the app's own CircleImageView, so a subclass must cast the mapped view to that
     * widget rather than to a plain ImageView.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView banButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView contributeText;

    @NonNull
    public final ImageView countryIcon;

    /**
     * Typed as the svgaplayer library's SVGAImageView, so the layout must declare that widget at
     * this view or the subclass cast fails.
     */
    @NonNull
    public final SVGAImageView followSvga;

    @NonNull
    public final ImageView giftButton;

    @NonNull
    public final ImageView hiButton;

    /**
     * Held as a plain View, so callers get only generic View operations such as visibility on it
     * without a cast.
     */
    @NonNull
    public final View hostBadge;

    @NonNull
    public final TextView kickButton;

    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final TextView mentionButton;

    @NonNull
    public final TextView moreInfoButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final LinearLayout seatGroup;

    @NonNull
    public final TextView sitButton;

    /**
     * Takes the eighteen views in alphabetical order of their field names, which is also their
     * declaration order. Several adjacent parameters share a type, so a swapped argument compiles
     * but binds the wrong view.
     */
    protected UserCardBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionGroup, CircleImageView avatarImage, TextView banButton,
            TextView confirmButton, TextView contributeText, ImageView countryIcon,
            SVGAImageView followSvga, ImageView giftButton, ImageView hiButton, View hostBadge,
            TextView kickButton, ImageView likeButton, TextView mentionButton,
            TextView moreInfoButton, TextView nameText, ImageView rankIcon, LinearLayout seatGroup,
            TextView sitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroup = actionGroup;
        this.avatarImage = avatarImage;
        this.banButton = banButton;
        this.confirmButton = confirmButton;
        this.contributeText = contributeText;
        this.countryIcon = countryIcon;
        this.followSvga = followSvga;
        this.giftButton = giftButton;
        this.hiButton = hiButton;
        this.hostBadge = hostBadge;
        this.kickButton = kickButton;
        this.likeButton = likeButton;
        this.mentionButton = mentionButton;
        this.moreInfoButton = moreInfoButton;
        this.nameText = nameText;
        this.rankIcon = rankIcon;
        this.seatGroup = seatGroup;
        this.sitButton = sitButton;
    }
}
