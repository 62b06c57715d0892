/*
 * Fills a sample profile card with the signed-in user's own nickname, age, location and rounded
 * avatar, and starts two SVGA animations from the assets folder. The static hi image is hidden so
 * that only its animated counterpart shows.
 */
package com.quabeno.live.ui.boost.fragments;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.ImageCardBaseBinding;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.SvgaLoader;

public class BoostExampleFragment extends BaseLazyFragment<ImageCardBaseBinding> {

    @Override
    protected void initView(View view) {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();

        // A nickname N and age 24 give "N,24", with no space after the comma. Concatenation turns
        // a null nickname into the text null.
        String name = userInfo.getNickname() + "," + userInfo.getAge();

        binding.nameText.setText(name);

        binding.locationText.setText(userInfo.getLocation());

        Glide.with(binding.headImage)
                .load(userInfo.getAvatar())
                .apply(
                        new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .transform(new RoundedCorners(DisplayUtils.dpToPx(10)))
                ).into(binding.headImage);


        SvgaLoader.loadSvgaFromAssets("boost.svga",binding.boostSvg);

        binding.hiImage.setVisibility(View.INVISIBLE);

        SvgaLoader.loadSvgaFromAssets("boost_hi.svga",binding.hiSvg);
    }





    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boost_example;
    }
}
