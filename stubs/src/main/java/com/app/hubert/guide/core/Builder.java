package com.app.hubert.guide.core;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide's Builder (not served by any registry): the guide's label, how many
 * times it may be shown, its pages and its listener.
 */
public class Builder {
    final Fragment fragment;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    final List<GuidePage> guidePages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    /**
     * No label is required in this stub, unlike NewbieGuide's Builder, which throws when show() is
     * called before setLabel().
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
