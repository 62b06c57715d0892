package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.MsgPictureEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a chat, paged; it opens on the tapped one, growing from the size of its
 * thumbnail on the side of the bubble (end side for sent, start side for received). A tap closes it.
 */
public class IMImagePagerActivity extends AppCompatActivity {

    static final String EXTRA_PATHS = "paths";
    static final String EXTRA_URLS = "urls";
    static final String EXTRA_INDEX = "index";
    static final String EXTRA_SIZE = "size";
    static final String EXTRA_SENT = "sent";

    /** The size in pixels of the thumbnail that was tapped. */
    public static class ImageSize implements Serializable {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void launch(Activity activity, List<MsgPictureEntity> pictures, int index, ImageSize size,
                              ChatDirection direction) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (MsgPictureEntity p : pictures) {
            paths.add(p.localPath);
            urls.add(p.fileId);
        }
        Intent intent = new Intent(activity, IMImagePagerActivity.class)
                .putStringArrayListExtra(EXTRA_PATHS, paths)
                .putStringArrayListExtra(EXTRA_URLS, urls)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_SIZE, size)
                .putExtra(EXTRA_SENT, direction == ChatDirection.SEND);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (paths == null || urls == null || paths.isEmpty()) {
            finish();
            return;
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = imageView(IMImagePagerActivity.this, paths.get(position), urls.get(position));
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(paths.size() - 1, getIntent().getIntExtra(EXTRA_INDEX, 0))));
        setContentView(pager);
        enter(pager, getIntent());
    }

    /** An image view showing the local file when there is one, else the remote picture; a tap finishes. */
    static ImageView imageView(Activity activity, String path, String url) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> activity.finish());
        Object source = ImageCache.getInstance().isCached(path) ? path : url;
        Glide.with(activity).load(source).into(image);
        return image;
    }

    /** Grows the view from the thumbnail size, pivoting on the bubble's side. */
    static void enter(View view, Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_SIZE);
        Context context = view.getContext();
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        if (!(extra instanceof ImageSize) || screenW <= 0 || screenH <= 0) {
            return;
        }
        ImageSize size = (ImageSize) extra;
        boolean end = intent.getBooleanExtra(EXTRA_SENT, false)
                != (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        view.setPivotX(end ? screenW : 0);
        view.setPivotY(screenH / 2f);
        view.setScaleX(Math.min(1f, size.width / (float) screenW));
        view.setScaleY(Math.min(1f, size.height / (float) screenH));
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
