/*
 * Contract for an adapter add-on that reports header and footer counts, creates, binds and
 * decorates views, and accepts RecyclerView.AdapterDataObserver registrations; each implementation
 * decides what every call returns.
 */
package com.quabeno.live.widget.tiger.extras;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterExtras {

    int getHeaderCount();

    int getFooterCount();

    View bindExtraView(int position, View view, ViewGroup parent);

    View createView(View view, ViewGroup group);

    View decorateView(View view);

    /**
     * The observers are RecyclerView.AdapterDataObserver instances, registered and removed in pairs.
     */
    void addObserver(RecyclerView.AdapterDataObserver observer);

    void removeObserver(RecyclerView.AdapterDataObserver observer);
}
