/*
 * Inflates every layout that LayoutDataBinderMapper knows through DataBindingUtil. It then uses
 * reflection to check that each public view field and nested-binding field of the binding is
 * filled. All failures are collected and reported together in one assertion, so a single run lists
 * every broken layout. The theme is set first so that layouts using theme attributes can inflate.
 */
package com.quabeno.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.LayoutDataBinderMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of LayoutDataBinderMapper inflates through DataBindingUtil into its binding, views bound. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithViewsBound() throws Exception {
        // layoutIdToIndex is a private static SparseIntArray, so reflection reads it with a null
        // receiver; its keys are the layout ids.
        Field lookup = LayoutDataBinderMapper.class.getDeclaredField("layoutIdToIndex");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Themed attributes in the layouts resolve only after the app theme is applied.
        activity.setTheme(com.quabeno.live.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            try {
                // attachToParent is false: the parent only supplies layout params, so the views do
                // not build up in one FrameLayout across hundreds of layouts.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                // Walks from the generated binding class up through its superclasses, stopping
                // before ViewDataBinding, so fields of both the Impl class and its base are
                // checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Only public instance fields of a View or binding type count; a null
                        // value means the binding left that id unbound.
                        if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                                && (View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))
                                && field.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " unbound");
                        }
                    }
                }
            } catch (RuntimeException | Error e) {
                failures.add(name + ": " + e);
            }
        }
        // Guards against a lookup that reads as almost empty, which would make the join below
        // trivially pass.
        assertTrue(layouts.size() > 250);
        // Comparing against an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failures));
    }
}
