/*
 * Lists the languages named by the lang_code resource array, sorted with LanguageComparator, and
 * lets the user narrow them by search text or jump to a letter with the side bar. languageList
 * holds the full list, while the adapter may show a filtered subset that holds the same item
 * objects. A tap marks one item and keeps it in selectedLanguage. That choice is written to
 * LanguageSettings only in onPause. A scroll listener keeps the side bar letter in step with the
 * first visible row.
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
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.SearchLanguageBinding;
import com.quabeno.live.ui.me.adapter.IndexedAdapter;
import com.quabeno.live.ui.me.bean.LanguageComparator;
import com.quabeno.live.ui.me.bean.LanguageInitialHelper;
import com.quabeno.live.ui.me.bean.LanguageItem;
import com.quabeno.live.util.LanguageSettings;
import com.quabeno.live.util.LocaleUtils;
import com.quabeno.live.widget.SlideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageTranslateActivity extends BaseActivity<SearchLanguageBinding>implements TextWatcher, SlideBar.OnLetterChangedListener {
    private IndexedAdapter adapter;
    private List<LanguageItem> languageList;
    private LinearLayoutManager layoutManager;
    private LanguageItem selectedLanguage;

    public static void start(Context context){
        Intent intent=new Intent(context,LanguageTranslateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language_translate_activity;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        binding.titleText.setText(R.string.translate_messages_to);
        binding.clearTextImage.setOnClickListener(this::onClearClick);
        binding.searchEdit.addTextChangedListener(this);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            // Starts at 0 and is compared on each scroll event, so the side bar is updated only
            // when the first visible row changes, not on every pixel scrolled.
            int lastPosition;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = layoutManager.findFirstVisibleItemPosition();
                if (lastPosition != position) {
                    lastPosition = position;
                    updateIndexBar(position);
                }
            }
        });
        binding.backImage.setOnClickListener(this::onBackClick);
        setTransparentStatusBar();
        initRecyclerView();
    }

    private  void onClearClick(View v){
        binding.searchEdit.setText("");
    }

    private void onBackClick(View v){
        finish();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexedAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The cast chooses the BaseQuickAdapter item-click listener type for the method reference.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        loadLanguages();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // The position refers to the adapter's current, possibly filtered, data, so the item is
        // read from the adapter and not from languageList.
        LanguageItem selectedItem = (LanguageItem) this.adapter.getItem(position);
        if(selectedItem==null)
            return;

        // Flags are set on the full list by name comparison. Filtered lists hold the same objects,
        // so after notifyDataSetChanged the filtered view also shows the new mark.
        for (int i= 0; i < languageList.size(); i++) {
            LanguageItem item= languageList.get(i);
            item.selected=selectedItem.name.equals(item.name);
        }
        this.adapter.notifyDataSetChanged();
        // Only remembered here; saveSelectedLanguage persists it when the screen pauses.
        setSelectedLanguage(selectedItem);
    }
    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the letter is used. -1 means no row falls under that letter,
        // so the list stays put. Offset 0 puts the found row at the top.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final String search = binding.searchEdit.getText().toString();
        if ("".equals(search)) {
            binding.clearTextImage.setVisibility(View.INVISIBLE);
        } else {
            binding.clearTextImage.setVisibility(View.VISIBLE);
        }

        // Both branches swap the adapter data, scroll to the top and reset the side bar to row 0.
        // A non-empty search shows the filtered subset and an empty one restores the full list.
        if (search.length() > 0) {
            List<LanguageItem> list= filterLanguages(languageList, search);
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateIndexBar(0);
        }else{
            adapter.setNewData(languageList);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateIndexBar(0);
        }
    }

    private void loadLanguages(){
        List<LanguageItem> list=getLanguageList(this);
        // If lang_code yields no codes, languageList stays null and the adapter keeps whatever it
        // had.
        if(list.size()>0){
            languageList=list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            updateIndexBar(0);
        }
    }

    public List<LanguageItem> getLanguageList(@NonNull Context context) {
        String[] codes = context.getResources().getStringArray(R.array.lang_code);
        LanguageInitialHelper helper = new LanguageInitialHelper(context);
        List<LanguageItem> list = new ArrayList<>();
        // Current translation language tag; the code equal to it, by exact string match, starts
        // out marked as selected.
        String tag= LocaleUtils.getLanguageTag(this);
        for (String code : codes) {
            Locale locale = Locale.forLanguageTag(code);
            // getDisplayName uses the default locale, so names, initials and sort order follow the
            // device language.
            String name = locale.getDisplayName();
            LanguageItem item = new LanguageItem(code, name, helper.getInitial(name));
            if (tag.equals(code)) {
                item.selected = true;
            }
            list.add(item);
        }
        Collections.sort(list, new LanguageComparator());
        return list;
    }

    public List<LanguageItem> filterLanguages(List<LanguageItem> languages, String filterStr) {
        List<LanguageItem> filterLanguageList = new ArrayList<>();
        if (languages == null) {
            return filterLanguageList;
        }

        for (LanguageItem language : languages) {
            // Case-insensitive substring match, lowercasing both sides with Chinese locale rules.
            // An item already in the result, as judged by LanguageItem.equals, is not added twice.
            if (language.name != null && language.name.toLowerCase(Locale.CHINESE).contains(filterStr.toLowerCase(Locale.CHINESE)) && !filterLanguageList.contains(language)) {
                filterLanguageList.add(language);
            }
        }
        return filterLanguageList;
    }

    private void updateIndexBar(int position) {
        // Out-of-range positions leave the side bar unchanged. An example is -1, which
        // findFirstVisibleItemPosition returns when the list is empty. The letter is the first
        // character of the display name.
        if (position >= 0 && position < adapter.getItemCount()) {
            LanguageItem language = (LanguageItem) adapter.getItem(position);
            if (language == null) {
                binding.sideBar.setChooseIndex(null);
            } else {
                String initial = String.valueOf(language.name.charAt(0));
                binding.sideBar.setChooseIndex(initial);
            }
        }
    }

    public void setSelectedLanguage(LanguageItem item){
        selectedLanguage=item;
    }

    private void saveSelectedLanguage() {
        // If no item was tapped, nothing is written and the stored translation language stays as
        // it was.
        if (selectedLanguage != null) {
            LanguageSettings languageSettings = LanguageSettings.getInstance(this);
            languageSettings.setTranslateLanguage(selectedLanguage.code);
        }
    }
    /**
     * Saving in onPause commits the choice however the screen is left, whether by the back icon,
     * the system back action or another screen covering it.
     */
    @Override
    public void onPause(){
        super.onPause();
        saveSelectedLanguage();
    }
}
