package com.cloud.im.ui.widget.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.ui.AppResources;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends Fragment {


    private RecyclerView recyclerView;

    private GiftAdapter adapter;

    private int page;


    private List<IMGiftBean> gifts;

    private int payType;
    private GiftSelectListener selectListener;
    private GiftAttachListener attachListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            page = bundle.getInt("page");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.im_input_gift_fragment, container, false);
        recyclerView = view.findViewById(AppResources.IdRes.recycleView);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GiftAdapter(getActivity(), page, payType);
        recyclerView.setAdapter(adapter);
        adapter.setGifts(gifts);

        adapter.setOnItemSelectListener(new GiftSelectListener() {
            @Override
            public void onItemSelect(int mode, View view, String action, IMGiftBean item, int position) {

                if ("ACTION_CLICK_ITEM".equals(action)) {
                    if (selectListener != null) {
                        selectListener.onItemSelect(mode, view, action, item, position);
                    }
                }
            }
        });

        adapter.setOnItemAttachListener(new GiftAttachListener() {
            @Override
            public void onAttached(View view) {
                if (attachListener != null) {
                    attachListener.onAttached(view);
                }
            }
        });
        return view;
    }

    /**
     * 取消掉以选中的
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    public void setGifts(List<IMGiftBean> gifts) {
        if(StringUtils.isEmpty(gifts)){
            return ;
        }
        if(this.gifts == null){
            this.gifts = new ArrayList<>();
        }
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    /**
     * 改变礼物类型
     *
     * @param payType
     */
    public void setPayType(int payType) {
        this.payType = payType;
        if (adapter != null) {
            adapter.setPayType(payType);
        }
    }

    public void refreshItem(int position) {
        if (adapter != null) {
            adapter.refreshItem(position);
        }
    }

    public static GiftFragment newInstance(int page, GiftSelectListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        GiftFragment fragment = new GiftFragment();
        fragment.setOnItemSelectListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnItemSelectListener(GiftSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemAttachListener(GiftAttachListener listener) {
        this.attachListener = listener;
    }

}
