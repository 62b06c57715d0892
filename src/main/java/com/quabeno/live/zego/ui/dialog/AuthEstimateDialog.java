/*
 * Dialog fragment that lets the user rate a finished chat with one to five stars, pick tags that
 * match that rating, and send the rating with an optional text to the server. Arguments stored by
 * newInstance fill the header (avatar, country image, name, duration), and onViewCreated wires the
 * star, close and edit buttons and loads the tags for the default rating of 4. Each star click
 * clears the picked tags and reloads the tag list from one of three bundled asset JSON files; tag
 * clicks toggle positions in selectedPositions and enable submit only while at least one is
 * picked. The comment text arrives through an EventBus EvaluateEvent, and submit joins the picked
 * tag ids and posts them with the rating; success and failure both close the dialog.
 */
package com.quabeno.live.zego.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AuthEstimateBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.ResultListResponse;
import com.quabeno.live.ui.me.activity.MeEditextActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.GsonUtils;
import com.quabeno.live.util.InputValidator;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.zego.SelectAdapter;
import com.quabeno.live.zego.ui.event.EvaluateEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import androidx.fragment.app.FragmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthEstimateDialog extends BaseDialogFragment<AuthEstimateBinding> {

    private String userId;
    private String avatarUrl;
    private String name;
    private String countryUrl;
    private String duration;

    /**
     * Ranges from 1 to 5; the starting 4 matches the four lit stars set in onViewCreated.
     */
    private int rating = 4;

    private InputStream jsonStream;
    /**
     * Index 0 serves ratings 1 and 2, index 1 serves rating 3, index 2 serves ratings 4 and 5.
     */
    private String[] assetFiles = {"message_json_1", "message_json_2", "message_json_3"}; // 文件夹中的文件名列表

    private SelectAdapter tagAdapter;
    /**
     * Rebuilt on each submit as the comma-joined ids of the picked tags.
     */
    private StringBuffer selectedTags;

    private List<ResultListResponse.ResultItem> options = new ArrayList<>();
    /**
     * Positions into options, in the order they were picked; cleared on every star click because
     * the list they point into is replaced.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * The pending submit request, disposed in dismiss and onRequestError.
     */
    private Disposable subscription;


    /**
     * The arguments are stored under the keys onViewCreated reads back; the fragment manager is
     * kept so showDialog can show the dialog later.
     */
    public static AuthEstimateDialog newInstance(FragmentManager fm, String userId,
                                                 String avatarUrl, String name,
                                                 String country, String duration) {
        AuthEstimateDialog dialog = new AuthEstimateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("HEAD", avatarUrl);
        bundle.putString("NAME", name);
        bundle.putString("COUNTRY", country);
        bundle.putString("TIME", duration);
        bundle.putString("USERID", userId);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fm);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered so onEvent can receive the comment text; dismiss unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        Bundle args = getArguments();
        if (args != null) {
            avatarUrl = args.getString("HEAD");
            name = args.getString("NAME");
            countryUrl = args.getString("COUNTRY");
            duration = args.getString("TIME");
            userId = args.getString("USERID");
        }
        binding.rate0.setOnClickListener(this::onRateClick);
        binding.rate1.setOnClickListener(this::onRateClick);
        binding.rate2.setOnClickListener(this::onRateClick);
        binding.rate3.setOnClickListener(this::onRateClick);
        binding.rate4.setOnClickListener(this::onRateClick);
        // The close icon shares onRateClick, whose img_close case dismisses the dialog.
        binding.imgClose.setOnClickListener(this::onRateClick);
        binding.editButton.setOnClickListener(this::onRateClick);

        // Four lit stars match the default rating of 4.
        binding.rate0.setSelected(true);
        binding.rate1.setSelected(true);
        binding.rate2.setSelected(true);
        binding.rate3.setSelected(true);
        binding.rate4.setSelected(false);

        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Replaces the onRateClick listener set on editButton above, since a view holds only one
        // click listener, so edit clicks go only to onEditClick.
        binding.editButton.setOnClickListener(this::onEditClick);

        Glide.with(this).load(avatarUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(binding.avatarImage);
        Glide.with(this).load(countryUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp(2)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.countryImage);
        binding.nameText.setText(name);
        binding.durationText.setText(String.format(getString(R.string.duration_s), duration));

        // Order matters: loadOptions fills options, setupTagList then creates tagAdapter, and only
        // then can the list be handed to the adapter.
        loadOptions(rating);
        setupTagList();
        tagAdapter.setNewData(options);
    }

    private void onSubmitClick(View view) {
        // The picked ids are joined with commas and no trailing separator; for example, picks
        // whose ids are 3 and 7 give "3,7".
        selectedTags = new StringBuffer();
        if (!TextUtils.isEmpty(selectedTags)) {
            selectedTags.delete(0, selectedTags.length()); //本地标签，多选tag
        }
        for (int i = 0; i < getSelectedTags().size(); i++) {
            if (selectedTags.length() > 0) {
                selectedTags.append(",");
                selectedTags.append(getSelectedTags().get(i).trim());
            } else {
                selectedTags.append(getSelectedTags().get(i).trim());
            }
        }
        // Must follow the join, because sendEvaluation reads selectedTags.
        sendEvaluation();
        LogUtils.debug("string Buffer : ", selectedTags.toString().trim());
    }

    private void onEditClick(View view) {
        // The stored description is cleared before the editor opens.
        AppPrefs.getInstance().setDescription("");
        MeEditextActivity.start(getContext(), 1);
    }

    private void setupTagList() {
        // Initialize the adapter and set it to the RecyclerView
        tagAdapter = new SelectAdapter();
        // Overriding canScrollVertically() to return false stops this layout manager from scrolling vertically, so
        // the tags wrap in place.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(SocialApplication.getAppContext(), 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 2 is the Flexbox constant for centered content, so each row of tags is centered.
        flexboxLayoutManager.setJustifyContent(2);
        binding.tagList.setLayoutManager(flexboxLayoutManager);
        tagAdapter.bindToRecyclerView(binding.tagList);
        tagAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onTagClick(adapter, view, position));
        // toggleSelection changes selectedPositions and then calls notifyDataSetChanged so the
        // adapter redraws the marks.
        tagAdapter.setSelectedPositions(selectedPositions);
    }

    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        toggleSelection(position);
        // Submit is enabled and restyled only while at least one tag is picked.
        if (selectedPositions.size() > 0) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.voice_bg));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.auth_dialog_btn_n));
        }
    }

    private void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // Boxing the position makes remove delete that value; remove(int) would delete the
            // element at that index instead.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the rating to an asset file, reads the whole stream into a string and parses it into
     * ResultListResponse, whose result list replaces options; for example, rating 3 opens
     * "message_json_2". An open error is only printed, and a rating outside 1 to 5 opens nothing,
     * so both cases parse whatever jsonStream already held.
     */
    private void loadOptions(int rating) {
        if (options != null && options.size() > 0) {
            options.clear();
        }
        switch (rating) {
            case 1:
            case 2:
                try {
                    jsonStream = getContext().getAssets().open(assetFiles[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    jsonStream = getContext().getAssets().open(assetFiles[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 5:
                try {
                    jsonStream = getContext().getAssets().open(assetFiles[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        if (options != null && options.size() > 0) {
            options.clear();
        }
        String typeJson = InputValidator.readStream(jsonStream);
        LogUtils.debug("typeJson : ", typeJson);
        new Gson();
        // options becomes a new list object, so callers must pass it to tagAdapter with setNewData
        // afterwards, as onViewCreated and onRateClick do.
        options = GsonUtils.fromJson(typeJson, ResultListResponse.class).getResult();
        LogUtils.debug("resultBeanList : ", options.toString());

    }


    private void onRateClick(View view) {
        // Old picks are dropped because their positions point into the list about to be replaced,
        // and submit is disabled until a new tag is picked.
        if (selectedPositions != null && selectedPositions.size() > 0) {
            selectedPositions.clear();
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.auth_dialog_btn_n));
        }
        // Clicking star i lights stars 0 through i and sets rating to i + 1; for example, rate_2
        // lights three stars and sets rating 3.
        switch (view.getId()) {
            case R.id.rate_0:
                rating = 1;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(false);
                binding.rate2.setSelected(false);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_1:
                rating = 2;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(false);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_2:
                rating = 3;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_3:
                rating = 4;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(true);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_4:
                rating = 5;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(true);
                binding.rate4.setSelected(true);
                break;
            // After dismiss the method still continues past the switch and reloads the options.
            case R.id.img_close:
                dismiss();
                break;
        }
        // Runs on every click, including a click on the star already chosen.
        loadOptions(rating);
        tagAdapter.setNewData(options);
        tagAdapter.notifyDataSetChanged();


    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_auth_estimate;
    }

    public AuthEstimateDialog showDialog() {
        showSafely(fragmentManager);
        return this;
    }

    /**
     * Converts picked positions to option ids in pick order; for example, picking position 2 and
     * then 0 gives the id of option 2 first.
     */
    public List<String> getSelectedTags() {
        List<String> tags = new ArrayList<>();
        for (int position : selectedPositions) {
            tags.add(options.get(position).getId() + "");
        }
        return tags;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        RxUtils.disposeSafely(subscription);
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        // Empty text shows the placeholder and the default prompt; otherwise the received text
        // replaces it.
        if (TextUtils.isEmpty(event.getText())) {
            binding.placeholder.setVisibility(View.VISIBLE);
            binding.evaluateInput.setText(getString(R.string.evaluate_the_chat));
        } else {
            binding.placeholder.setVisibility(View.GONE);
            binding.evaluateInput.setText(event.getText());
        }
    }

    private void sendEvaluation() { //发送评价内容
        // Sends the user id, the rating as a string, the joined tag ids, the comment text, a new
        // random UUID and the current time in milliseconds; the request runs on the io scheduler
        // and its result is handled on the main thread.
        subscription = ApiClient.getService().messageAdd(userId, String.valueOf(rating), selectedTags.toString().trim(),
                binding.evaluateInput.getText().toString(), java.util.UUID.randomUUID().toString(),
                (long) System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResponse, throwable -> onRequestError(throwable));
    }

    /**
     * Any response, whatever its content, shows the success toast and closes the dialog.
     */
    private void handleResponse(BaseResponse<String> response) throws Exception {
        ToastUtils2.showToast(false, getString(R.string.auth_message_log), R.drawable.icon_new_correct);
        dismiss();
    }

    /**
     * Errors are printed and the dialog closes.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        dismiss();
        RxUtils.disposeSafely(subscription);
    }


}
