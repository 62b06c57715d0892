/*
 * Walks one order through the order records screen against the test back end. An order created
 * through the API shows as pending, its continue button opens a pay link in the web view, and its
 * feedback button opens the feedback form. The form's screenshot slot is fed a generated PNG as if
 * from the picker, which uploads it to the server. A feedback type is picked from a popup, and
 * submit stays off until the description has text. The last request the server received is then
 * checked field by field; the back end and the signed-in user come from the base class.
 */
package com.quabeno.live.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.imagepicker.bean.ImageItem;
import com.quabeno.live.imagepicker.ui.ImageGridActivity;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A pending order is paid again through a new link; its feedback, with a text and a screenshot from the picker, is uploaded and
 * submitted; without a text it cannot be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFeedbackJobTest extends SignedInServerTestBase {

    @Test
    public void feedbackWithTextAndAScreenshotIsSubmitted() throws Exception {
        // Creates the only order of this fresh back end, which is why the pay link below names
        // order id 1.
        ApiClient.getApi().pCreateOrder(nonce(), 1L, "vip_month", 12, "vip", 0).blockingFirst();
        OrderRecordsActivity.start(RuntimeEnvironment.getApplication());
        // The app's start only records an intent; ShowApp.start then builds the records screen
        // from it.
        Activity orders = ShowApp.start(ShowApp.waitForNextStarted());
        // The list loads asynchronously, so row 0 is read only once at least one row is laid out.
        ShowApp.waitUntil(() -> ((RecyclerView) orders.findViewById(R.id.recycle_view)).getChildCount() > 0);
        View row = ((RecyclerView) orders.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals(orders.getString(R.string.tv_payement_pending), ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // Paying again opens a new pay link of the order in the web view.
        ShowApp.tap(row.findViewById(R.id.tv_continue));
        Intent web = ShowApp.waitForNextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected link is rooted at the test server's URL, with the order id as its query.
        assertEquals(server.url() + "checkout?orderId=1", web.getStringExtra("url"));

        ShowApp.tap(row.findViewById(R.id.tv_feedback));
        Activity feedback = ShowApp.start(ShowApp.waitForNextStarted());
        // The fields open empty, their words as hints.
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_email)).getText().toString());

        // The screenshot slot opens the picker; its result is handed back as the picker would.
        int files = server.state.files.size();
        ShowApp.tap(feedback.findViewById(R.id.rl_img_home));
        // The picker is started for a result; its intent is taken from the shadow rather than
        // launched.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(new ImageItem(screenshot().getPath()));
        // Delivers the chosen item the way the picker would return it, with its result code and
        // item list.
        shadowOf(feedback).receiveResult(pick, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, chosen));
        ShowApp.waitUntil(() -> server.state.files.size() > files);
        assertEquals(files + 1, server.state.files.size());
        // The slot holds the screenshot's address once its upload is answered.
        View uploading = MeJobs.bound(feedback, "progressHome");
        // The progress view is looked up by field name; it hides when the upload is answered, so
        // waiting for GONE puts the rest after the upload.
        ShowApp.waitUntil(() -> uploading.getVisibility() == View.GONE);

        ShowApp.tap(feedback.findViewById(R.id.ll_feedback_type));
        // The type list shows in a popup window, outside the activity's view tree, so it is
        // reached through the application's shadow.
        ShowApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_item);
        // Rows must be laid out with a height before a tap can hit them.
        ShowApp.waitUntil(() -> types.getChildCount() > 0 && types.getChildAt(0).getHeight() > 0);
        ShowApp.tap(types.getChildAt(0));
        ((EditText) feedback.findViewById(R.id.et_email)).setText("ann@example.com");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("");
        // With an email set but the description emptied, submit is off; the next lines check that
        // typing text turns it on.
        View submit = feedback.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("Paid but no VIP");
        assertTrue(submit.isEnabled());
        ShowApp.tap(submit);
        // Finishing shows the server has answered; the toast and the last request are read only
        // after that.
        ShowApp.waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.submit_succe), toastText());
        assertTrue(feedback.isFinishing());
        assertEquals("/api/v1/orderFeedback/add", server.lastRequest.path);
        assertEquals("Paid but no VIP", server.lastRequest.field("description"));
        // The type sent is the text of the first popup row, the one tapped above.
        assertEquals(feedback.getString(R.string.feedback_window_text_1), server.lastRequest.field("type"));
        // The voucher is the address the upload returned, so it lies on the test server.
        assertTrue(server.lastRequest.field("voucher").startsWith(server.url()));
    }

    /** A noisy 300x300 picture, large enough for the app's 10 KB lower bound. */
    private static File screenshot() throws Exception {
        // 300 by 300 random pixels give 90,000 colours that PNG cannot compress away, keeping the
        // file above the bound; seed 1 makes the file identical on every run.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
