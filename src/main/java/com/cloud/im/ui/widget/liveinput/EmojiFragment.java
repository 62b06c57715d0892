/*
 * Shows one page of emoji keys in a five-column grid and relays item clicks to a caller's
 * listener. newInstance stores the page number in the arguments, and onCreate reads it back.
 * setEmojis fills a private list that onCreateView hands to a new EmojiAdapter, so the list must
 * be set before the view is created. The adapter's click callback is wrapped so that only
 * ACTION_CLICK_ITEM actions reach the outer listener, and only when one is set.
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

import com.cloud.im.ui.R;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends Fragment {
    private int page;
    private RecyclerView recyclerView;
    private EmojiAdapter emojiAdapter;
    private List<String> emojis;
    private EmojiClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a fragment created without a page
            // argument acts as the first page.
            page = arguments.getInt("page");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.im_live_input_emoji_fragment, container, false);
        recyclerView = root.findViewById(R.id.recycleView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);
        // The page read in onCreate is available here because the fragment lifecycle runs onCreate
        // before onCreateView.
        emojiAdapter = new EmojiAdapter(getActivity(), page);
        recyclerView.setAdapter(emojiAdapter);

        // emojis is still null here unless setEmojis ran before this view was created.
        emojiAdapter.setEmojis(emojis);
        emojiAdapter.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onItemAction(int page, View v, String action, String emojiKey, int position) {
                if ("ACTION_CLICK_ITEM".equals(action) && listener != null) {
                    listener.onItemAction(page, v, action, emojiKey, position);
                }
            }
        });

        return root;
    }

    public void setEmojis(List<String> list) {
        // A list that StringUtils.isEmpty rejects leaves the earlier contents in place rather than
        // clearing them.
        if (StringUtils.isEmpty(list)) {
            return;
        }
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        // The entries are copied into a list this fragment owns, so later structural changes to
        // the caller's list do not reach it.
        emojis.clear();
        emojis.addAll(list);
    }

    public static EmojiFragment newInstance(int page, EmojiClickListener listener) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        EmojiFragment fragment = new EmojiFragment();
        // Only the page goes into the arguments Bundle; the listener is kept in a plain field.
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(EmojiClickListener listener) {
        this.listener = listener;
    }
}
