package com.quabeno.live.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A toast-like dialog (icon and message) that closes itself after two seconds, so the screen
 * can act on its dismissal (e.g. close once the user has seen "report sent").
 */
public class ToastDialog extends DialogFragment {
    /** The tag it is shown under, by which its screen finds it again. */
    public static final String TAG = "ToastDialog";
    private static final long SHOW_MILLIS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;
    private FragmentManager manager;
    private DialogInterface.OnDismissListener onDismissListener;

    /** The message and icon are kept in the arguments, so a dialog made again with its screen shows them too. */
    public static ToastDialog create(FragmentManager manager, boolean isLong, CharSequence message, int iconRes) {
        ToastDialog dialog = new ToastDialog();
        dialog.manager = manager;
        Bundle args = new Bundle();
        args.putBoolean("isLong", isLong);
        args.putCharSequence("message", message);
        args.putInt("iconRes", iconRes);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show() {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        int iconRes = requireArguments().getInt("iconRes");
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            root.addView(icon);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(requireArguments().getCharSequence("message"));
        root.addView(text);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(autoDismiss, requireArguments().getBoolean("isLong") ? SHOW_MILLIS * 2 : SHOW_MILLIS);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        handler.removeCallbacks(autoDismiss);
        super.onDismiss(dialog);
        // A turn of the device takes the dialog down with its screen; that is no dismissal.
        if (onDismissListener != null && !requireActivity().isChangingConfigurations()) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
