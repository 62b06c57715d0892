package com.cloud.im.ui.effect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.cloud.im.ui.util.SvgUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays a gift's SVGA animation file once. An SVGAImageView plays it itself; for a plain image
 * view the animation plays in an SVGA view laid over the activity's content, removed at the end.
 */
public class EffectPlayer {

    public interface Callback {
        void onFinish();

        void onError();
    }

    public static void play(FragmentActivity activity, ImageView view, String animationPath, Callback callback) {
        if (activity == null || activity.isFinishing() || view == null) {
            callback.onError();
            return;
        }
        SVGAImageView player;
        View overlay = null;
        if (view instanceof SVGAImageView) {
            player = (SVGAImageView) view;
        } else {
            View content = activity.findViewById(android.R.id.content);
            if (!(content instanceof FrameLayout)) {
                callback.onError();
                return;
            }
            player = new SVGAImageView(activity);
            ((FrameLayout) content).addView(player, new FrameLayout.LayoutParams(-1, -1));
            overlay = player;
        }
        View added = overlay;
        player.setLoops(1);
        player.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                removeOverlay(added);
                callback.onFinish();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        SvgUtils.loadFile(animationPath, player, () -> {
            removeOverlay(added);
            callback.onError();
        });
    }

    private static void removeOverlay(View overlay) {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
