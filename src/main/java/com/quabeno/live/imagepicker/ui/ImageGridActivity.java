/*
 * Lists image file paths from the media store, newest first, in an in-memory list. It then shows
 * them as a three-column grid of square cells built in code. Each bound cell asks the
 * ImagePicker's shared loader to draw its file. A tap finishes the activity with that path wrapped
 * in an ImageItem list. The path list is filled once in onCreate, before the adapter is attached,
 * and does not change afterwards.
 */
package com.quabeno.live.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.imagepicker.ImagePicker;
import com.quabeno.live.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of the device's pictures (newest first). Tapping one returns it with result
 * code 1004 under "extra_result_items"; back returns nothing.
 */
public class ImageGridActivity extends Activity {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final int COLUMNS = 3;

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPaths();
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.setAdapter(new GridAdapter());
        setContentView(grid);
    }

    private void loadPaths() {
        // The query runs on the main thread during onCreate, and try-with-resources closes the
        // cursor. Only the DATA column is requested, so each row's path is at index 0.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no readable media store: the grid stays empty
        }
    }

    private void onPicked(String path) {
        // An ArrayList is used because it is Serializable, which lets putExtra store it; it always
        // holds exactly one item.
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(path));
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell side is the screen width split evenly by the column count: on a
            // 1080-pixel-wide screen each cell is 360 by 360 pixels.
            int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String path = paths.get(position);
            ImageView view = (ImageView) holder.itemView;
            // The loader gets the cell's own layout size, so the decoded image matches the slot.
            int size = view.getLayoutParams().width;
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, view, size, size);
            }
            // The listener is set again on every bind, so a recycled view returns the path it
            // currently shows.
            view.setOnClickListener(v -> onPicked(path));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
