package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.MsgImageEntity;

/**
 * Full-screen view of one private photo (a sent one, or a received one that is unlocked), opened
 * like {@link IMImagePagerActivity}; a tap closes it.
 */
public class IMImagePreviewActivity extends AppCompatActivity {

    public static void launch(Activity activity, MsgImageEntity picture, IMImagePagerActivity.ImageSize size,
                              ChatDirection direction) {
        Intent intent = new Intent(activity, IMImagePreviewActivity.class)
                .putExtra(IMImagePagerActivity.EXTRA_PATHS, picture.localPath)
                .putExtra(IMImagePagerActivity.EXTRA_URLS, picture.fileId)
                .putExtra(IMImagePagerActivity.EXTRA_SIZE, size)
                .putExtra(IMImagePagerActivity.EXTRA_SENT, direction == ChatDirection.SEND);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = IMImagePagerActivity.imageView(this,
                getIntent().getStringExtra(IMImagePagerActivity.EXTRA_PATHS),
                getIntent().getStringExtra(IMImagePagerActivity.EXTRA_URLS));
        image.setBackgroundColor(Color.BLACK);
        setContentView(image);
        IMImagePagerActivity.enter(image, getIntent());
    }
}
