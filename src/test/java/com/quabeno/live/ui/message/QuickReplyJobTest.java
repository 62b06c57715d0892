package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.ui.me.activity.AddQuickReplyActivity;
import com.quabeno.live.ui.me.activity.EditorQuickReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: a phrase added in the quick-reply editor is listed among my quick replies. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyJobTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
        ShowApp.signIn("device-quick");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void anAddedPhraseIsListed() throws Exception {
        Activity list = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), AddQuickReplyActivity.class));
        list.findViewById(R.id.cl_add).performClick();
        Activity editor = ShowApp.start(ShowApp.waitForNextStarted(2_000));
        assertEquals(EditorQuickReplyActivity.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.edit)).setText("See you tonight?");
        editor.findViewById(R.id.tv_fz).performClick();
        ShowApp.idle(1_000);

        Activity again = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), AddQuickReplyActivity.class));
        ShowApp.idle(1_000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) SeedUsers.list(again.getWindow().getDecorView(),
                BaseQuickAdapter.class).getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("See you tonight?", ((NoticeInfo) adapter.getData().get(0)).content);
    }
}
