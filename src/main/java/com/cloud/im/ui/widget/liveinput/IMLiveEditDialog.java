/*
 * Shows a bottom-sheet dialog with a text field and send button, opening fully expanded with the
 * soft keyboard raised. The text and AtUin tags waiting to be sent live in static fields, so
 * addEmoji can queue a tag before any dialog exists and the next dialog opens with that text. A
 * TextWatcher drops the last tag when a deletion from the end cuts into it, and every non-empty
 * edit goes to InputCallback.onSendText. The send button hands the text and a copy of the tags to
 * onSendTextWithTags and then clears them. However the dialog closes, the dismiss listener
 * collapses the sheet, hides the keyboard and runs the closed listener.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import com.cloud.im.model.live.AtUin;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.widget.liveinput.LiveInputCallbacks.InputCallback;

public class IMLiveEditDialog extends BottomSheetDialog {

    private EditText inputEdit;
    private ImageView sendButton;
    private InputCallback inputCallback;
    private Runnable closedListener;

    private BottomSheetBehavior bottomSheetBehavior;
    private InputMethodManager inputMethodManager;
    private String lastText = "";
    private int lastLength;
    /**
     * Static, so it outlives each dialog and is shared by all of them; a new dialog's field starts
     * with this text.
     */
    private static String pendingText = "";
    private static List<AtUin> pendingEmojis = new ArrayList<>();

    public IMLiveEditDialog(@NonNull Context context, int theme, boolean isFullScreen) {
        super(context, theme);

        Window window = getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window above the keyboard so the sheet stays in view, and
            // STATE_VISIBLE asks for the keyboard when the window gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (isFullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        View view = View.inflate(context, AppResources.LayoutRes.im_live_input_edit, null);
        setContentView(view);

        inputEdit = view.findViewById(AppResources.IdRes.input);
        sendButton = view.findViewById(AppResources.IdRes.send);

        // A tap on the root layout that no child handles closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });

        inputEdit.setText(pendingText);
        inputEdit.setSelection(pendingText.length());
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before each change so afterTextChanged can compare the old
                // text with the new.
                lastLength = s.length();
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果发现文本内容被删了
                if (s.length() < lastLength && pendingEmojis.size() > 0) {
                    // 获取最后一个表情项判断是否要删除表情tag
                    AtUin lastItem = pendingEmojis.get(pendingEmojis.size() - 1);
                    int tagStart = lastText.length() - lastItem.text.length();
                    // Acts only when the old text ended with the last tag's text and the new text
                    // is a prefix of the old, i.e. characters went from the end. Example: old text
                    // "hi" plus a 4-character tag gives tagStart 2; deleting one character leaves
                    // length 5, which is more than 2, so the field is reset to "hi" and the whole
                    // tag goes. Passing endsWith also means tagStart cannot be negative.
                    if (lastText.endsWith(lastItem.text) && lastText.startsWith(s.toString())) {
                        pendingEmojis.remove(lastItem);
                        // Math.min keeps the saved text no longer than what remains, for a
                        // deletion that already reached past the tag's start.
                        pendingText = lastText.substring(0, Math.min(tagStart, s.length()));
                        // The field is rewritten only while part of the tag is still there;
                        // setText runs this watcher again with the shorter text.
                        if (s.length() > tagStart) {
                            // 重新设置文本内容
                            inputEdit.setText(pendingText);
                            inputEdit.setSelection(pendingText.length());
                        }
                    }
                }

                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    // 每次输入文本都会回调
                    inputCallback.onSendText(s.toString());
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    // The tags are copied before the static list is cleared, so the receiver keeps
                    // its own list; the static state is reset only when a callback is set, while
                    // dismiss runs either way.
                    inputCallback.onSendTextWithTags(inputEdit.getText().toString(), new ArrayList<>(pendingEmojis));
                    pendingEmojis.clear();
                    pendingText = "";
                    inputEdit.setText(pendingText);
                    hideKeyboard();
                }
                dismiss();
            }
        });
    }

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    /** Told when the dialog closes, however it closes. */
    public void setOnClosedListener(Runnable listener) {
        this.closedListener = listener;
    }

    /**
     * Changes only the static state; an open dialog does not show it, because its field reads
     * pendingText only in the constructor.
     */
    public static void addEmoji(@NotNull AtUin emoji) {
        pendingEmojis.add(emoji);
        pendingText = String.format("%s%s", pendingText, emoji.text);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupBehavior(view);
        // All closes end here: a tap on the root, back, send or a swipe to hidden, so the closed
        // listener runs on every dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                hideKeyboard();
                if (closedListener != null) {
                    closedListener.run();
                }
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 50);
    }

    @Override
    public void show() {
        super.show();
        // Without this the sheet would open at its peek height instead of fully expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setupBehavior(View view) {
        // After super.setContentView the view sits inside the sheet container, a child of a
        // CoordinatorLayout, whose layout params carry the BottomSheetBehavior; the container is
        // made transparent so only the layout's own background shows.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();

        if (bottomSheetBehavior == null) {
            return;
        }

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet down to hidden closes the dialog; the state is set back to
                // collapsed so the behavior is not left hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void showKeyboard() {
        if (inputMethodManager == null) {
            // The InputMethodManager is fetched on first use and reused after that.
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        inputEdit.requestFocus();
        inputMethodManager.showSoftInput(inputEdit, 0);
    }

    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // onToggle(false) is reported even when no input method was active.
        if (inputMethodManager.isActive()) {
            inputEdit.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }

        if (inputCallback != null) {
            inputCallback.onToggle(false);
        }
    }
}
