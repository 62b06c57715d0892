package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.b.a.picker.WheelOptions;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): inflates the
 * builder's custom layout (which holds the wheels options1..options3), hands it to the custom
 * listener, and drives the wheels through WheelOptions with the builder's settings, reporting wheel
 * changes to the OnOptionsSelectChangeListener. show() puts it in a dialog (isDialog) or adds it to
 * the decor view (by default the activity's content view); dismiss() takes it away again.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private final WheelOptions<T> wheelOptions;
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        if (options.backgroundId != 0) {
            rootView.setBackgroundColor(options.backgroundId);
        }
        contentContainer = new FrameLayout(options.context);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        // Without a gravity the wheels sit at the top of the root; the library places them at the
        // bottom and slides them in and out with animations.
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View picker = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, true);
        if (options.customListener != null) {
            options.customListener.customLayout(picker);
        }
        wheelOptions = new WheelOptions<>(picker, options.restoreItem);
        if (options.optionsSelectChangeListener != null) {
            wheelOptions.setOptionsSelectListener(options.optionsSelectChangeListener::onOptionsSelectChanged);
        }
        wheelOptions.setTextSize(options.textSizeContent);
        wheelOptions.setItemsVisibleCount(options.itemsVisibleCount);
        wheelOptions.setAlphaGradient(options.isAlphaGradient);
        wheelOptions.setLabels(options.label1, options.label2, options.label3);
        wheelOptions.setTextXOffset(options.xOffsetOne, options.xOffsetTwo, options.xOffsetThree);
        wheelOptions.setCyclic(options.cyclic1, options.cyclic2, options.cyclic3);
        wheelOptions.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelOptions.setDividerColor(options.dividerColor);
        wheelOptions.setTextColorCenter(options.textColorCenter);
        wheelOptions.setTextColorOut(options.textColorOut);
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            // Cancelable applies here only to the dialog; in the library a tap outside the content
            // also dismisses a non-dialog picker.
            dialog.setCanceledOnTouchOutside(options.cancelable);
        }
    }

    public void setPicker(List<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null);
        wheelOptions.setCurrentItems(options.option1, options.option2, options.option3);
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        // Ignored without a dialog here; the library also installs a back-key listener on the
        // non-dialog root view.
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (rootView.getParent() != null) {
            return;
        }
        ViewGroup decorView = options.decorView;
        if (decorView == null && options.context instanceof Activity) {
            decorView = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decorView != null) {
            decorView.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
