/*
 * Shows one page of gifts in a four-column grid, following the same steps as the emoji page.
 * newInstance puts the page number in the arguments for onCreate, and setGifts stores a copy of
 * the gift list. onCreateView hands that list and the page to a new GiftAdapter. Clicks from the
 * adapter reach the outer listener only for ACTION_CLICK_ITEM, and clearSelection lets the owner
 * unmark this page's selected gift.
 */
package com.cloud.im.ui.widget.liveinput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.ui.R;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends Fragment {
    private int page;
    private RecyclerView recyclerView;
    private GiftAdapter giftAdapter;
    private List<IMLiveGiftBean> gifts;
    private GiftClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            page = arguments.getInt("page");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.im_live_input_gift_fragment, container, false);
        recyclerView = root.findViewById(R.id.recycleView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);

        giftAdapter = new GiftAdapter(getActivity(), page);
        recyclerView.setAdapter(giftAdapter);
        // setGifts must run before the view is created; otherwise gifts is null and the adapter's
        // setGifts leaves its list empty.
        giftAdapter.setGifts(gifts);
        giftAdapter.setListener(new GiftClickListener() {
            @Override
            public void onItemAction(int page, View v, String action, IMLiveGiftBean gift, int position) {
                if ("ACTION_CLICK_ITEM".equals(action) && listener != null) {
                    listener.onItemAction(page, v, action, gift, position);
                }
            }
        });

        return root;
    }

    public void clearSelection() {
        // Before onCreateView there is no adapter, so the call does nothing.
        if (giftAdapter != null) {
            giftAdapter.clearSelection();
        }
    }

    public void setGifts(List<IMLiveGiftBean> list) {
        // A list that StringUtils.isEmpty rejects leaves the stored gifts unchanged.
        if (StringUtils.isEmpty(list)) {
            return;
        }
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        // One owned list is reused, so later changes to the caller's list do not affect what the
        // adapter receives.
        gifts.clear();
        gifts.addAll(list);
    }

    public static GiftFragment newInstance(int page, GiftClickListener listener) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        GiftFragment fragment = new GiftFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }
}
