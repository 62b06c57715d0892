/*
 * Screen that either creates a new audio room or edits an existing one, depending on which extra
 * the launching intent carries. initData reads the extras, then initView wires the form: room
 * name, a single-select topic list, game options, a price sheet and, in edit mode, a renew sheet
 * plus a live countdown of the room's remaining time. Each change to name, topic or price goes
 * through refreshConfirmButton. submitRoom forwards the form to the presenter, and the
 * RecordContract.View2 callbacks then open the room, open the pay screen, finish, or restart the
 * countdown. Users with role 5 never see or send a price.
 */
package com.quabeno.live.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AbstractRoomEditBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.CreateRoomResponse;
import com.quabeno.live.network.bean.PrepareRoomResponse;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.network.bean.RoomInfo;
import com.quabeno.live.network.bean.RoomInfoResponse;
import com.quabeno.live.network.bean.RoomTopicResponse;
import com.quabeno.live.ui.audio.adapter.AudioGameAdapter;
import com.quabeno.live.ui.audio.adapter.LabelAdapter;
import com.quabeno.live.ui.audio.contract.RecordContract;
import com.quabeno.live.ui.audio.dialog.RoomTimeConfirmDialog;
import com.quabeno.live.ui.audio.dialog.RoomTimeDialog;
import com.quabeno.live.ui.audio.dialog.RoomTimeDialog2;
import com.quabeno.live.ui.audio.presenter.CreateRoomPresenterImpl;
import com.quabeno.live.ui.audio.model.SelectableGame;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 创建房间
 */
public class CreateRoomActivity extends BaseMvpActivity implements RecordContract.View2 {

    /**
     * Gives the base class the presenter built by createPresenter.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createPresenter();
    }

    /**
     * Launches in create mode, where the prepared data supplies the topic list. Android rejects an
     * activity start from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void start(Context context, PrepareRoomResponse prepareRoom) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_prepare_room", prepareRoom);
        context.startActivity(intent);
    }

    /**
     * Launches in edit mode for an existing room; the presence of this extra is what makes
     * isNewRoom false in initData.
     */
    public static void startToUpdate(Context context, RoomInfoResponse updateRoom) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_update_room", updateRoom);
        context.startActivity(intent);
    }

    /**
     * Last price picked from either sheet; null means none is chosen, and submitRoom then sends
     * priceId 0.
     */
    private PriceResponse.PriceInfo selectedPrice;
    private RoomTopicResponse selectedTopic;
    private PrepareRoomResponse prepareRoom;
    private RoomInfoResponse updateRoom;
    private RoomTimeDialog2 priceSheet;
    private RoomTimeDialog optionSheet;
    private AudioGameAdapter gameAdapter;
    private LabelAdapter topicAdapter;
    private ArrayList<SelectableGame> gameItems = new ArrayList<>();
    private SelectableGame selectedGame;
    /**
     * Milliseconds left on the edited room; countdownTask lowers it by 1000 per tick and stops
     * once it is zero or below.
     */
    private long remainingTime;
    /**
     * Reused on every tick to hold remainingTime for timeFormat.
     */
    private Date currentDate = new Date();
    /**
     * Created with the activity on the main thread, so countdown ticks run there and may update
     * views.
     */
    private Handler handler = new Handler();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private boolean isNewRoom;
    private int userRole;
    /**
     * Set to true by the confirm button and to false by the renew flow; showRecordTotal reads it
     * to choose between finishing and restarting the countdown.
     */
    private boolean isFinishAfterSave;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            prepareRoom = (PrepareRoomResponse) intent.getSerializableExtra("intent_prepare_room");
            updateRoom = (RoomInfoResponse) intent.getSerializableExtra("intent_update_room");
            // Edit mode holds exactly when the update extra is present; a create launch leaves
            // updateRoom null.
            isNewRoom = updateRoom == null;
        }
    }

    @Override
    protected void initView() {
        // Formatting in UTC makes a millisecond duration print as plain hours, minutes and
        // seconds; a local zone would shift the hours by its offset.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Read once here; submitRoom, bindRoomData and refreshConfirmButton all branch on it.
        userRole = AppPrefs.getInstance().getUserInfo().getUserRole();
        setTransparentStatusBar();
        setupNameWatcher();
        setupDialogs();
        ((AbstractRoomEditBinding) binding).imgBack.setOnClickListener(this::onBackClicked);
        ((AbstractRoomEditBinding) binding).btnCreate.setOnClickListener(this::onConfirmClicked);
        ((AbstractRoomEditBinding) binding).clPrice.setOnClickListener(this::onPriceClicked);
        loadGameOptions();
        setupTopicList();
        // Must run after setupTopicList, because it fills topicAdapter, and after setupDialogs,
        // because edit mode wires the renew row to optionSheet.
        bindRoomData();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onConfirmClicked(View view) {
        // The confirm path closes the screen once showRecordTotal reports success.
        isFinishAfterSave = true;
        submitRoom();
    }

    private void onPriceClicked(View view) {
        MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_price_click");
        priceSheet.show();
    }

    private void loadGameOptions() {
        // Game 1000 is always present and preselected. The other games are added only when their
        // AppPrefs switch equals 1, so selectedGame starts as the first entry.
        gameItems.add(new SelectableGame(1000, true, ResourceUtils.getString3(R.string.tv_dice)));
        if (AppPrefs.getInstance().getCatchFishSwitch() == 1) {
            gameItems.add(new SelectableGame(1002, false, ResourceUtils.getString3(R.string.tv_guessing)));
        }
        if (AppPrefs.getInstance().getGameFruitSwitch() == 1) {
            gameItems.add(new SelectableGame(1003, false, ResourceUtils.getString3(R.string.tv_slot)));
        }
        if (AppPrefs.getInstance().getGamePlaneSwitch() == 1) {
            gameItems.add(new SelectableGame(1004, false, ResourceUtils.getString3(R.string.tv_plane)));
        }
        selectedGame = gameItems.get(0);

        new CustomLinearLayoutManager(this, 0, false);
    }

    private void setupTopicList() {
        topicAdapter = new LabelAdapter();
        ((AbstractRoomEditBinding) binding).topicRecycler.setLayoutManager(new FlexboxLayoutManager(SocialApplication.getContext(), 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        topicAdapter.bindToRecyclerView(((AbstractRoomEditBinding) binding).topicRecycler);
        topicAdapter.setOnItemClickListener(this::onTopicSelected);
    }

    /**
     * Single selection: every topic's flag is cleared and only the tapped position is marked, and
     * selectedTopic then points at it. For a position outside the list, all flags end up cleared
     * while selectedTopic keeps its old value.
     */
    private void onTopicSelected(BaseQuickAdapter adapter, View view, int position) {
        List<RoomTopicResponse> itemList = adapter.getData();
        if (itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                RoomTopicResponse entity = itemList.get(i);
                entity.setSelected(false);
                if (i == position) {
                    selectedTopic = entity;
                    entity.setSelected(true);
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("position", String.valueOf(position));
        MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_topics", map);
        // Redraws every row, since flags on other items changed too.
        adapter.notifyDataSetChanged();
        refreshConfirmButton();
    }

    private void setupDialogs() {
        // The price sheet serves create mode, and its choice is read back when it is dismissed;
        // the option sheet serves the renew flow in edit mode.
        priceSheet = RoomTimeDialog2.newInstance(getSupportFragmentManager());
        priceSheet.setOnDismissListener(this::onPriceSheetDismissed);

        optionSheet = RoomTimeDialog.newInstance(getSupportFragmentManager());
        optionSheet.setDismissListener(this::onOptionChosen);
    }

    private void onPriceSheetDismissed(DialogInterface dialog) {
        // Every dismissal reads the sheet's selection, so closing it without a choice sets
        // selectedPrice to null while tvPrice keeps its old text.
        selectedPrice = priceSheet.getSelectedItem();
        if (selectedPrice != null) {
            ((AbstractRoomEditBinding) binding).tvPrice.setText(selectedPrice.getValidTime() + " / " + selectedPrice.getDiamond());
            ((AbstractRoomEditBinding) binding).tvPrice.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("position", String.valueOf(selectedPrice.getId()));
            MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_price_choose", map);
        }
        refreshConfirmButton();
    }

    /**
     * Renew flow: the option sheet closes, a confirm dialog shows the chosen option, and
     * confirming submits at once.
     */
    private void onOptionChosen(PriceResponse.PriceInfo option) {
        optionSheet.dismiss();
        RoomTimeConfirmDialog dialog = RoomTimeConfirmDialog.newInstance(getSupportFragmentManager(), option);
        dialog.setListener(entry -> onPriceConfirmed(dialog, entry));
        dialog.showDialog();
    }

    private void onPriceConfirmed(RoomTimeConfirmDialog dialog, PriceResponse.PriceInfo selected) {
        selectedPrice = selected;
        dialog.dismiss();
        // A renewal keeps the screen open so showRecordTotal can restart the countdown with the
        // returned time.
        isFinishAfterSave = false;
        submitRoom();
    }

    private void bindRoomData() {
        // Create mode takes its topics from the prepare data; edit mode asks the presenter for
        // them below, and the answer arrives in showRecords.
        if (prepareRoom != null) {
            topicAdapter.setNewData(prepareRoom.getTopicList());
        }
        if (updateRoom != null) {
            RoomInfo room = updateRoom.getRoomInfo();
            // Edit mode swaps the price row for the renew row, relabels the button, starts the
            // countdown from the room's expire value and loads the topic list.
            if (room != null) {
                ((AbstractRoomEditBinding) binding).editRoomName.setText(room.getName());
                ((AbstractRoomEditBinding) binding).tvTitle.setText(R.string.title_editing_room);
                ((AbstractRoomEditBinding) binding).clPrice.setVisibility(View.INVISIBLE);
                ((AbstractRoomEditBinding) binding).clRenew.setVisibility(View.VISIBLE);
                ((AbstractRoomEditBinding) binding).btnCreate.setText(R.string.tv_confirm);
                remainingTime = room.getExpire();
                // Starts the first tick at once; each tick then schedules the next.
                handler.post(countdownTask);
                ((RecordContract.Presenter) this.presenter).loadRecordList();
                ((AbstractRoomEditBinding) binding).clRenew.setOnClickListener(this::onEditTimeClicked);
                selectGameItem(updateRoom.getRoomInfo().getGameType());
            }
        }
        // Role 5 gets neither the price row nor the renew row, which matches submitRoom always
        // sending priceId 0 for this role.
        if (userRole == 5) {
            ((AbstractRoomEditBinding) binding).clPrice.setVisibility(View.GONE);
            ((AbstractRoomEditBinding) binding).clRenew.setVisibility(View.GONE);
        }
    }

    private void onEditTimeClicked(View view) {
        optionSheet.showDialog();
    }

    /**
     * Single-selects the game whose id equals gameType, and does nothing if the adapter is absent
     * or gameType is not positive. If no id matches, every item ends up deselected and
     * selectedGame keeps its previous value.
     */
    private void selectGameItem(int gameType) {
        if (gameAdapter == null || gameType <= 0) {
            return;
        }
        List<SelectableGame> dataList = gameAdapter.getData();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                SelectableGame gameItem = dataList.get(i);
                gameItem.setSelected(false);
                if (gameItem.getGameId() == gameType) {
                    selectedGame = gameItem;
                    gameItem.setSelected(true);
                }
            }
        }
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Role 5 always sends priceId 0; others send 0 when no price is chosen. selectedTopic must be
     * non-null for anything to be sent.
     */
    private void submitRoom() {
        if (selectedTopic == null) {
            return;
        }
        int priceId = 0;
        if (userRole != 5 && selectedPrice != null) {
            priceId = selectedPrice.getId();
        }
        // New rooms send the user role, while edits send the room id, falling back to 0 when
        // updateRoom or its RoomInfo is missing. In both paths the name is sent untrimmed.
        if (isNewRoom) {
            ((RecordContract.Presenter) this.presenter).submitRecord(priceId, selectedTopic.getTopicType(), 0, ((AbstractRoomEditBinding) binding).editRoomName.getText().toString(), AppPrefs.getInstance().getUserInfo().getUserRole());
            MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_confirm");
        } else {
            long roomId = updateRoom != null && updateRoom.getRoomInfo() != null ? updateRoom.getRoomInfo().getId() : 0;
            ((RecordContract.Presenter) this.presenter).submitRecordByRoom(priceId, selectedTopic.getTopicType(), 0, ((AbstractRoomEditBinding) binding).editRoomName.getText().toString(), roomId);
        }
    }

    /**
     * Logs the return event on every finish, including after a successful save or after the new
     * room is opened.
     */
    @Override
    public void finish() {
        super.finish();
        MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_return");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    private void setupNameWatcher() {
        ((AbstractRoomEditBinding) binding).editRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so spaces count toward the 20 shown,
                // while refreshConfirmButton trims before checking.
                int length = s.toString().length();
                ((AbstractRoomEditBinding) binding).tvEditCount.setText(length + "/" + 20);
                ((AbstractRoomEditBinding) binding).btnCreate.setEnabled(length > 0);
                // Runs after the line above, so the button's final enabled state always comes from
                // refreshConfirmButton.
                refreshConfirmButton();
            }
        });
    }

    protected RecordContract.Presenter createPresenter() {
        return new CreateRoomPresenterImpl();
    }

    @Override
    public void showRefreshing() {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void showEmptyRecords() {
        ToastUtils2.showToast(1000);
    }

    @Override
    public void showErrorRecords() {
    }

    @Override
    public void showRecordResult(BaseResponse<CreateRoomResponse> result) {
        // Status 200 with data posts an EventBus string to refresh the audio list, opens the new
        // room with its id and type, and closes this screen. Status 1003 shows a toast and opens
        // the pay screen, and any other status is ignored.
        switch (result.getStatus()) {
            case 200:
                if (CommonUtils.isNotNull(result.getData())) {
                    EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
                    AudioRoomActivity.start(this, result.getData().getRoomId(), result.getData().getRoomType());
                    finish();
                }
                break;

            case 1003:
                ToastUtils2.showToast(1002);
                PayActivity.start(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void showRecords(BaseResponse<ArrayList<RoomTopicResponse>> result) {
        ArrayList<RoomTopicResponse> dataList = result.getData();
        // Null data leaves the list and the current selection unchanged.
        if (dataList == null) {
            return;
        }

        topicAdapter.setNewData(dataList);
        // Adopts the first topic the response marks as selected; if none is marked, selectedTopic
        // keeps its previous value.
        for (int i = 0; i < dataList.size(); i++) {
            RoomTopicResponse topic = dataList.get(i);
            if (topic.isSelected()) {
                selectedTopic = topic;
                break;
            }
        }
        refreshConfirmButton();
    }

    @Override
    public void showRecordTotal(BaseResponse<Long> total) {
        // On status 200 a user-info refresh is always posted. The confirm path finishes and
        // announces the room update. The renew path restarts the countdown only when the returned
        // time is positive.
        switch (total.getStatus()) {
            case 200:
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                if (isFinishAfterSave) {
                    finish();
                    EventBus.getDefault().post("EVENT_UPDATE_ROOM_INFO");
                } else {
                    if (total.getData() > 0) {
                        remainingTime = total.getData();
                        // Removing the pending tick first keeps a single loop running; two loops
                        // would lower remainingTime by two seconds every second.
                        handler.removeCallbacks(countdownTask);
                        handler.post(countdownTask);
                        ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_add_time_success), R.drawable.icon_new_correct);
                        // Shares the new remaining time with other EventBus subscribers.
                        EventBus.getDefault().post(new RoomTimeEvent(remainingTime));
                    }
                }
                MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_succ");
                break;

            // Status 1003 sends the user to the pay screen, the same as in showRecordResult.
            case 1003:
                ToastUtils2.showToast(1002);
                PayActivity.start(this);
                MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_nogems");
                break;

            default:
                MobclickAgent.onEvent(SocialApplication.getContext(), "live_create_room_fail");
                break;
        }
    }

    /**
     * Needs a name that is not blank after trimming and a selected topic; a name of only spaces
     * disables the button. Users other than role 5 also need a chosen price or text in tvTime, and
     * in edit mode the countdown fills tvTime, so editing can be confirmed without picking a
     * price.
     */
    private void refreshConfirmButton() {
        boolean isEnabled = !TextUtils.isEmpty(((AbstractRoomEditBinding) binding).editRoomName.getText().toString().trim()) && selectedTopic != null;
        if (userRole != 5) {
            isEnabled = isEnabled && (selectedPrice != null || !TextUtils.isEmpty(((AbstractRoomEditBinding) binding).tvTime.getText()));
        }
        ((AbstractRoomEditBinding) binding).btnCreate.setEnabled(isEnabled);
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Draws remainingTime as an optional day count plus HH:mm:ss once per second. For example,
     * 90,061,000 ms is 90,061 s, which gives day 1 and a formatted time of 01:01:01, so the text
     * is 1, the tv_days text, then 01:01:01.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // At zero or below the loop stops without rescheduling, and the label keeps the last
            // value drawn.
            if (remainingTime <= 0) {
                handler.removeCallbacks(countdownTask);
            } else {
                String dayText = "";
                try {
                    // Days are computed separately because HH wraps at 24 hours.
                    long day = Math.abs(remainingTime / 1000) / (60 * 60 * 24);
                    if (day > 0) {
                        dayText = day + " " + ResourceUtils.getString3(R.string.tv_days) + " ";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentDate.setTime(remainingTime);
                ((AbstractRoomEditBinding) binding).tvTime.setText(dayText + timeFormat.format(currentDate));
                // The next tick is scheduled before the decrement, so it draws a value one second
                // lower.
                handler.postDelayed(countdownTask, 1000);
                remainingTime -= 1000;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable no longer updates views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }
}
