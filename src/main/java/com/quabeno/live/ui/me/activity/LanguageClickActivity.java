/*
 * Lets the user pick the app language from a list sorted by initial letter, with a search box and
 * a side letter bar for quick jumps. The full list is built once from AppPrefs.LANGUAGE_NAMES, and
 * each item remembers its position there. Searching swaps the adapter between that list and a
 * filtered copy. Tapping an item opens a LanguageDialog: its secondary action dismisses it, while
 * its primary action stores the index and a matching language code, resets the ad network and
 * restarts the home screen.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.SearchLanguageBinding;
import com.quabeno.live.ui.dialog.LanguageDialog;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.adapter.IndexedAdapter;
import com.quabeno.live.ui.me.bean.LanguageComparator;
import com.quabeno.live.ui.me.bean.LanguageInitialHelper;
import com.quabeno.live.ui.me.bean.LanguageItem;
import com.quabeno.live.util.LocaleUtils;
import com.quabeno.live.util.LanguageSettings;
import com.quabeno.live.widget.SlideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LanguageClickActivity extends BaseActivity<SearchLanguageBinding> implements
        TextWatcher ,SlideBar.OnLetterChangedListener {
    private LinearLayoutManager layoutManager;
    private IndexedAdapter adapter;
    /**
     * The unfiltered, sorted list; it stays null if getLanguageList returns nothing, and
     * afterTextChanged restores it when the search box is cleared.
     */
    private List<LanguageItem> languages;
    /**
     * Index into AppPrefs.LANGUAGE_NAMES, not an adapter position; it is -1 until a language is
     * chosen, which applyLanguage rejects.
     */
    private int selectedIndex = -1;

    private LanguageItem selectedItem;

    private LanguageDialog dialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageClickActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language_translate_activity;
    }

    @Override
    protected void initView() {
        binding.titleText.setText(R.string.app_language);
        binding.clearTextImage.setOnClickListener(this::onClearClick);
        binding.searchEdit.addTextChangedListener(this);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        // Updates the letter bar only when the first visible row changes, not on every scroll
        // pixel; lastFirstVisible starts at 0, matching the letter that loadLanguages sets.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastFirstVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (lastFirstVisible != firstVisibleItem) {
                    lastFirstVisible = firstVisibleItem;
                    updateLetterIndex(firstVisibleItem);
                }
            }
        });
        binding.backImage.setOnClickListener(this::onBackClick);
        setTransparentStatusBar();
        updateSecureFlag();
    }

    private void onClearClick(View view) {
        binding.searchEdit.setText("");
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Sets up the list and its click handler, then fills it; the adapter must exist before
     * loadLanguages calls setNewData.
     */
    private void updateSecureFlag() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexedAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        loadLanguages();
    }

    /**
     * Reads the item from the adapter's current data, so a tap on a filtered list gives the item
     * shown there. The item is captured by the primary listener, and nothing is applied until that
     * button is pressed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LanguageItem item = (LanguageItem) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        dialog = LanguageDialog.newInstance(getSupportFragmentManager());
        dialog.setDefaultClickListener();
        dialog.setSecondaryListener(this::onDialogDismiss);
        dialog.setPrimaryListener((View.OnClickListener) v -> onLanguageSelected(item, v));
    }

    private void onDialogDismiss(View view) {
        dialog.dismissAllowingStateLoss();
    }

    private void onLanguageSelected(LanguageItem item, View v) {
        setSelectedItem(item);
        // The index comes from the item itself, so it still names the right language after sorting
        // or filtering.
        selectedIndex= item.index;
        applyLanguage();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Jumps to the first row of the touched letter's section; -1 is treated as no such section
        // and leaves the list where it is.
        int itemPosition = adapter.getPositionForSection(s.charAt(0));
        if (itemPosition != -1) {
            layoutManager.scrollToPositionWithOffset(itemPosition, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any change scrolls back to the top and points the letter bar at row 0. A non-empty query
     * shows only matching names, and an empty one brings back the full list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String filterStr = binding.searchEdit.getText().toString();
        if ("".equals(filterStr)) {
            binding.clearTextImage.setVisibility(View.INVISIBLE);
        } else {
            binding.clearTextImage.setVisibility(View.VISIBLE);
        }

        if (filterStr.length() > 0) {
            List<LanguageItem> filterDataList = filterLanguages(languages, filterStr);
            adapter.setNewData(filterDataList);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateLetterIndex(0);
        } else {
            adapter.setNewData(languages);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateLetterIndex(0);
        }
    }

    private void loadLanguages() {
        List<LanguageItem> all = getLanguageList(this);
        // An empty result leaves languages and the adapter untouched.
        if (all.size() > 0) {
            languages = all;
            adapter.setNewData(all);
            adapter.notifyDataSetChanged();
            updateLetterIndex(0);
        }
    }


    public List<LanguageItem> getLanguageList(@NonNull Context c) {
        LanguageInitialHelper helper = new LanguageInitialHelper(c);
        List<LanguageItem> list = new ArrayList<>();
        // The stored selection is compared with each name's position in LANGUAGE_NAMES, so the
        // selected flag lands on the right item before sorting reorders the list.
        int select = LanguageSettings.getInstance(this).getLanguageSelect();
        for (int i = 0; i < AppPrefs.LANGUAGE_NAMES.size(); i++) {
            String languageName = AppPrefs.LANGUAGE_NAMES.get(i);
            LanguageItem item = new LanguageItem("", languageName, helper.getInitial(languageName),
                    i);
            if (select == i) {
                item.selected = true;
            }
            list.add(item);
        }
        // Sorted after indexing, so list order and item index differ; code that needs the language
        // must use item.index.
        Collections.sort(list, new LanguageComparator());
        return list;
    }

    /**
     * Case-insensitive substring match on the name, with both sides lower-cased under
     * Locale.CHINESE; for example "an" matches any name containing "an" or "AN". A null source
     * list or no matches gives an empty list, items with a null name are skipped, and the contains
     * check keeps an item from being added twice.
     */
    public List<LanguageItem> filterLanguages(List<LanguageItem> all, String filterStr) {
        List<LanguageItem> filterDataList = new ArrayList<>();
        if (all != null) {
            for (LanguageItem a : all) {
                if (a.name != null && a.name.toLowerCase(Locale.CHINESE).contains(filterStr.toLowerCase(Locale.CHINESE)) && !filterDataList.contains(a)) {
                    filterDataList.add(a);
                }
            }
        }
        return filterDataList;
    }

    /**
     * Positions outside the adapter's range are ignored. A null row clears the letter bar's
     * choice; otherwise the bar highlights the first character of that row's name.
     */
    private void updateLetterIndex(int itemPosition) {
        if (itemPosition >= 0 && itemPosition < adapter.getItemCount()) {
            LanguageItem item = (LanguageItem) adapter.getItem(itemPosition);
            if (item == null) {
                binding.sideBar.setChooseIndex(null);
                return;
            }
            binding.sideBar.setChooseIndex(String.valueOf(item.name.charAt(0)));
        }
    }

    public void setSelectedItem(LanguageItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Returns early when no language has been picked or the index falls outside LANGUAGE_NAMES.
     * Index 10 is not reported to analytics, but every valid index is still applied.
     */
    private void applyLanguage() {
        if (selectedItem == null) {
            return;
        }
        if (selectedIndex < 0 || selectedIndex >= AppPrefs.LANGUAGE_NAMES.size()) {
            return;
        }
        HashMap umDate = new HashMap();
        if (selectedIndex != 10) {
            umDate.put("select_language", AppPrefs.LANGUAGE_NAMES.get(selectedIndex));
            MobclickAgent.onEvent(SocialApplication.getInstance(), "language_item_select", umDate);
        }
        LocaleUtils.setLanguageIndex(this, selectedIndex);
        LanguageSettings.getInstance(this).setSystemCountry(getLanguageCode(selectedIndex));
        // The ad network is reset and the home screen started only after the new index and code
        // are stored.
        AdManager2.resetAdNetwork();
        HomeActivity.start2(this);
    }

    /**
     * Maps an index in LANGUAGE_NAMES to a language code: for example 1 and 2 both give "in" and 3
     * gives "ar", while any index outside 0 to 9 falls back to "en", like index 0.
     */
    private String getLanguageCode(int index) {
        String lan;
        switch (index) {
            case 0:
                lan = "en";
                break;
            case 1:
            case 2:
                lan = "in";
                break;
            case 3:
                lan = "ar";
                break;
            case 4:
                lan = "id";
                break;
            case 5:
                lan = "tr";
                break;
            case 6:
                lan = "vi";
                break;
            case 7:
                lan = "tw";
                break;
            case 8:
                lan = "pt";
                break;
            case 9:
                lan = "es";
                break;
            default:
                lan = "en";
                break;
        }
        return lan;
    }
}
