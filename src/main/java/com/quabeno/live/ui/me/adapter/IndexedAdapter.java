/*
 * Binds LanguageItem rows and groups them into sections keyed by the character code of each
 * title's first character. A row shows its title header only when it is the first row of its
 * section. onCreateDefViewHolder and convert send work to the protected createItemHolder and
 * bindItem, which a subclass can override. Every title must be non-empty, because its first
 * character is always read.
 */
package com.quabeno.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemTranslateLanguageBinding;
import com.quabeno.live.ui.me.bean.LanguageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

public class IndexedAdapter extends BaseQuickAdapter implements
        SectionIndexer {

    public IndexedAdapter() {
        // Starts without a layout id; rows are built in onCreateDefViewHolder below instead.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((IndexedViewHolder) helper, (LanguageItem) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected IndexedViewHolder createItemHolder(ViewGroup parent,
                                                 int viewType) {
        return new IndexedViewHolder(
                ItemTranslateLanguageBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent,
                        false));
    }

    protected void bindItem(IndexedViewHolder holder, LanguageItem item) {
        holder.showItem(item);
    }

    @Override
    public int getSectionForPosition(int position) {
        LanguageItem languageItem = (LanguageItem) getData().get(position);
        // Uses the first character as written, so "English" gives section 69 ('E').
        return languageItem.title.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased first character equals section,
        // or -1 if there is none.
        for (int i = 0; i < getItemCount(); i++) {
            LanguageItem languageItem = (LanguageItem) getData().get(i);
            String index = languageItem.title
                    .toUpperCase(Locale.CHINESE).charAt(0)
                    + "";
            int firstChar = index.charAt(0);// 首字母

            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Not static, so each holder can call the enclosing adapter's section methods.
     */
    class IndexedViewHolder extends BindingViewHolder {
        public IndexedViewHolder(
                ItemTranslateLanguageBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            showItem((LanguageItem) item);
        }

        /**
         * For titles "Dansk" and "Deutsch" at rows 0 and 1, both rows are in section 68 and
         * getPositionForSection(68) returns 0, so row 0 shows the header and row 1 hides it.
         */
        public void showItem(LanguageItem item) {
            super.setItem(item);
            int section = getSectionForPosition(getLayoutPosition());
            // 若当前位置等于section的起始位置，则该item显示title
            if (getLayoutPosition() == getPositionForSection(section)) {
                ((ItemTranslateLanguageBinding) binding).container
                        .setVisibility(View.VISIBLE);
                ((ItemTranslateLanguageBinding) binding).tvTitle
                        .setText(item.title);
            } else {
                ((ItemTranslateLanguageBinding) binding).container
                        .setVisibility(View.GONE);
            }

            ((ItemTranslateLanguageBinding) binding).tvSubtitle
                    .setText(item.subtitle);
            ((ItemTranslateLanguageBinding) binding).imgIcon
                    .setSelected(item.selected);
        }
    }
}
