/*
 * Partial AdapterExtras that keeps registered data observers in a lazily created linked list and
 * returns null from createView, leaving counts, binding and decoration to subclasses.
 */
package com.quabeno.live.widget.tiger.extras;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class AdapterExtrasBase implements AdapterExtras {

    /**
     * Stays null until the first addObserver call; duplicate registrations are kept, and each
     * removeObserver call drops only the first matching entry.
     */
    private List<RecyclerView.AdapterDataObserver> observers;

    public AdapterExtrasBase() {
    }

    @Override
    public void addObserver(RecyclerView.AdapterDataObserver observer) {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        observers.add(observer);
    }

    @Override
    public void removeObserver(RecyclerView.AdapterDataObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    @Override
    public View createView(View view, ViewGroup parent) {
        // A null return means no view is created at this level; subclasses override this to supply
        // one.
        return null;
    }
}
