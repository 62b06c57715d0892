/*
 * Hosts small screens built on the app's bases in an empty FragmentActivity and drives them
 * through their life cycle to check the rules the bases keep. A presenter page records what its
 * presenter shows and the String events it gets, a lazy page records the order of its callbacks,
 * and a dialog is shown twice and dismissed once. Each test builds its own host, so no state
 * passes between them apart from the default event bus.
 */
package com.quabeno.live.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules of the screen bases: a presenter's view is attached before initView and detached on
 * destroy (a late answer then touches nothing), String events reach only live screens, lazy
 * fragments report first/each visibility, and a dialog is added once and tells its dismissal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreenRulesTest {

    /**
     * One call the presenter can make on its view.
     */
    interface ShowView extends BaseContract.ContextView {
        void show(String text);
    }

    /**
     * answer stands for any answer a presenter gets from the back end, early or late.
     */
    static class ShowPresenter extends BasePresenter<ShowView> {
        /** The shape of every presenter answer: only an attached view is touched. */
        void answer(String text) {
            // view is the base presenter's field; null once the view is detached.
            if (view != null) {
                view.show(text);
            }
        }
    }

    /**
     * Records each presenter answer it shows and each String event it receives.
     */
    public static class Page extends BaseMvpFragment<ShowPresenter, ViewDataBinding> implements ShowView {
        final List<String> shown = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        boolean presenterReadyInInitView;

        /**
         * The base asks for the presenter here and attaches this page to it.
         */
        @Override
        protected BaseContract.Presenter createPresenter() {
            return new ShowPresenter();
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        /**
         * Builds an empty FrameLayout in code, so the test needs no layout resource.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView(View view) {
            // Notes at initView time whether the presenter exists and already has this page as its
            // view.
            presenterReadyInInitView = presenter != null && presenter.view == this;
        }

        @Override
        public void show(String text) {
            shown.add(text);
        }

        /**
         * The base's hook for String events posted on the default bus.
         */
        @Override
        public void onMessageEvent(String event) {
            events.add(event);
        }
    }

    public static class Host extends FragmentActivity {
    }

    @Test
    public void presenterServesOnlyALiveScreen() {
        // setup brings the host to resumed, so an added fragment runs up to resumed at once.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Page page = new Page();
        // commitNow runs the page's creation, initView included, before the next line reads it.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        ShowPresenter presenter = page.presenter;
        assertTrue(page.presenterReadyInInitView);
        assertSame(controller.get(), presenter.getContext());

        presenter.answer("first");
        EventBus.getDefault().post("EVENT_A");
        // Destroying the host destroys the page too, which detaches the presenter and stops its
        // events.
        controller.pause().stop().destroy();
        presenter.answer("late");
        EventBus.getDefault().post("EVENT_B");

        // Only the answer before destroy reached the page; "late" found no view.
        assertEquals(List.of("first"), page.shown);
        assertEquals(List.of("EVENT_A"), page.events);
        assertNull(presenter.getContext());
    }

    /**
     * Records the order in which the base calls its callbacks.
     */
    public static class LazyPage extends BaseLazyFragment<ViewDataBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView(View view) {
            calls.add("initView");
        }

        @Override
        protected void onFirstVisible() {
            calls.add("first");
        }

        @Override
        protected void onFragmentVisible() {
            calls.add("visible");
        }

        @Override
        protected void onFragmentInvisible() {
            calls.add("invisible");
        }
    }

    @Test
    public void lazyFragmentReportsFirstAndEachVisibility() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        LazyPage page = new LazyPage();
        // Adding it to a resumed host gives first, initView and visible, in that order.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        // Hiding gives invisible, and showing again gives visible with no second first.
        controller.get().getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().show(page).commitNow();
        // Pausing the host gives a last invisible.
        controller.pause();

        assertEquals(List.of("first", "initView", "visible", "invisible", "visible", "invisible"), page.calls);
    }

    public static class Sheet extends BaseDialogFragment<ViewDataBinding> {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void dialogShowsOnceAndTellsItsDismissal() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Sheet sheet = new Sheet();
        // The dialog needs the manager before show.
        sheet.setFragmentManager(manager);
        int[] dismissed = new int[1];
        sheet.setOnDismissListener(dialog -> dismissed[0]++);

        sheet.show();
        // The second show while the first is still pending adds nothing, so one fragment stays
        // after the pending work runs.
        sheet.show();
        manager.executePendingTransactions();
        assertEquals(1, manager.getFragments().size());
        assertTrue(sheet.isShowing());

        // Dismissing removes the fragment and calls the listener once.
        sheet.dismiss();
        manager.executePendingTransactions();
        assertEquals(1, dismissed[0]);
        assertEquals(0, manager.getFragments().size());
    }
}
