/*
 * Concrete binding for the web page screen with no variables. It maps the inflated tree into eight
 * slots, hands slots 1 to 7 to the base class as typed views and keeps the root for itself. The
 * binding is marked dirty at construction, and executeBindings clears the mark without touching
 * any view.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the generated binding for layout/activity_webview.xml: no
 * variables.
 */
public class WebViewBinding extends WebViewBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id to slot table read by mapBindings; slots 1 to 7 follow the base constructor's parameter
     * order, so R.id.web_view at 7 becomes the WebView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_image, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.full_screen_layout, 3);
        sViewsWithIds.put(R.id.load_progress_bar, 4);
        sViewsWithIds.put(R.id.load_progress_layout, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids above; this count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run at construction, so a layout whose view at one of these ids has another
        // type fails here with ClassCastException rather than later.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.webkit.WebView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
