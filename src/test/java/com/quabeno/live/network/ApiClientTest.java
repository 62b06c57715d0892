/*
 * Checks ApiClient end to end against a freshly started BackendServer whose URL is set as the API,
 * upload and event host. Each call goes through the real Retrofit, interceptor and parsing code.
 * The test then inspects the parsed bean and server.lastRequest, which records the headers and
 * form fields the server last received. The token in AppPrefs starts out empty, so calls are
 * anonymous until a test stores the token returned by registration. Calls are made with
 * blockingFirst, so each result is ready on the next line.
 */
package com.quabeno.live.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quabeno.live.base.common.util.ResponseUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.network.interception.SignatureInterceptor;
import com.quabeno.live.network.request.AuthToken;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.network.util.AesCipher;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.register.bean.RegisterBean;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiClient against the back-end replacement: sign-in, registration, uploads, events, errors. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Nulled by the dead-server test after it stops the server, so tearDown does not stop it
     * twice.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        AppPrefs prefs = AppPrefs.getInstance();
        // All three hosts point at the same local server, so uploads and events are answered and
        // recorded there too.
        prefs.setApiUrl(server.url());
        prefs.setUploadUrl(server.url());
        prefs.setEventUrl(server.url());
        // Clearing the token keeps one test's sign-in out of the next; the 401 test depends on
        // this.
        prefs.setToken("");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void registersSignsInAndEditsTheProfileWithSignedCalls() {
        // Before the device is registered, the login answers 2000, not 200.
        BaseResponse<RegisterBean> login = ApiClient.getService().requestLogin("device-1", 3, "n1", 1L).blockingFirst();
        assertEquals(2000, login.getStatus());

        BaseResponse<RegisterBean> reg = ApiClient.getApi().requestRegister("device-1", 3, "", "1", "", "",
                "Ann", "25", "2", "http://img/a.jpg", "Google", "n2", 2L).blockingFirst();
        assertEquals(200, reg.getStatus());
        // lastRequest now holds the registration call, since it was the last one made.
        BackendServer.Request seen = server.lastRequest;
        assertEquals("com.quabeno.live", seen.header("package"));
        assertEquals("2", seen.header("apiVersion"));
        assertEquals("1", seen.header("platform"));
        // The replacement answers 401 unless this matches what was sent.
        assertNotNull(seen.header("Authentication"));
        assertEquals("Ann", seen.field("userName"));

        // Once the token is stored, later calls carry it in the token header, as checked at 465.
        AppPrefs.getInstance().setToken(reg.getData().getToken());
        UserInfo me = ApiClient.getInstance().userInfo("n3", 3L).blockingFirst().getData();
        assertEquals(reg.getData().getUser().getUserId(), me.getUserId());
        assertEquals("Ann", me.getNickname());
        assertEquals(25, me.getAge());
        assertEquals("http://img/a.jpg", me.getAvatar());
        assertEquals(reg.getData().getToken(), server.lastRequest.header("token"));

        // Only the fifth argument is set, to "12"; the server rejects this with 400.
        assertEquals(400, ApiClient.getService().updateInfo(null, null, null, null, "12", "n4", 4L).blockingFirst().getStatus());
        assertEquals(200, ApiClient.getService().updateInfo("ann@example.com", null, "Ann B", null, null, "n5", 5L)
                .blockingFirst().getStatus());
        // Reading the profile again proves the accepted update was saved on the server.
        me = ApiClient.getService().userInfo("n6", 6L).blockingFirst().getData();
        assertEquals("Ann B", me.getNickname());
        assertEquals("ann@example.com", me.getEmail());

        // After registration, the same device's login succeeds with 200, and registering it again
        // gives 2001.
        assertEquals(200, ApiClient.getService().requestLogin("device-1", 3, "n7", 7L).blockingFirst().getStatus());
        assertEquals(2001, ApiClient.getService().requestRegister("device-1", 3, "", "1", "", "",
                "Ann", "25", "2", "", "Google", "n8", 8L).blockingFirst().getStatus());
    }

    @Test
    public void signedGetAndConfigParseIntoTheBeans() {
        PaymentConfigResponse payment = ApiClient.getService().paymentConfig("n", 1L, 2).blockingFirst().getData();
        assertEquals(2, payment.getConfigs().size());
        // The payment config call is sent as GET, yet still parses into the bean.
        assertEquals("GET", server.lastRequest.method);
        BaseResponse<ConfigInfoResponse> config = ApiClient.getService().configInfo("n", 2L).blockingFirst();
        assertTrue(ResponseUtils.isValid(config));
        assertEquals(100, config.getData().getGemsLimit());
    }

    @Test
    public void uploadsGoToTheUploadHostAndTheFileIsServed() throws IOException {
        // RequestParams is created from the current, empty token; its timestamp and nonce are
        // passed both to getService and to the call.
        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        BaseResponse<String> answer = ApiClient.getService(params).uploadImg(params.timestamp, params.nonce, part).blockingFirst();
        assertEquals(200, answer.getStatus());
        // The upload answers with the file's URL, and fetching it returns the same three bytes, so
        // the upload host both stored and serves it.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(answer.getData()).build()).execute().body().bytes();
        assertArrayEquals(new byte[]{1, 2, 3}, served);
    }

    @Test
    public void eventsReachTheReportHost() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"events\":[{\"eventName\":\"page\"}]}");
        // The event body is sent as raw JSON through the client's own service, and the server
        // records one event.
        assertEquals(200, ApiClient.getClient().getService().sendEvent(body).blockingFirst().getStatus());
        assertEquals(1, server.state.events.size());
    }

    @Test
    public void theSignatureCoversTheEncryptedDataThatIsSent() throws IOException {
        // A client built here with only the SignatureInterceptor and a 16-character key, separate
        // from ApiClient.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor(new AuthToken("0123456789abcdef"))).build();
        Request request = new Request.Builder().url(server.url() + "api/v1/config/info")
                .post(new FormBody.Builder().add("data", "secret").add("nonce", "n").build()).build();
        String body = client.newCall(request).execute().body().string();
        // A 200 means the server accepted the Authentication header, so the signature was computed
        // over what was actually sent.
        assertTrue(body, body.contains("\"status\":200"));
        // The data field arrives as AesCipher.encryptSafe of the plain value, so the interceptor
        // encrypts before signing and sending.
        assertEquals(AesCipher.encryptSafe("secret", "0123456789abcdef"), server.lastRequest.field("data"));
    }

    @Test
    public void errorAnswersAndADeadServerTakeTheErrorPath() {
        // With the empty token from setUp, the user call answers 401, which ResponseUtils.isValid
        // rejects.
        BaseResponse<UserInfo> answer = ApiClient.getService().userInfo("n", 1L).blockingFirst();
        assertEquals(401, answer.getStatus());
        assertFalse(ResponseUtils.isValid(answer));

        server.stop();
        // Setting the server to null stops tearDown from calling stop a second time.
        server = null;
        TestObserver<BaseResponse<ConfigInfoResponse>> observer = ApiClient.getService().configInfo("n", 2L).test();
        // The call fails with a connection error, which reaches the observer as an IOException
        // rather than a response; the wait is capped at 10 seconds.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertError(IOException.class);
    }
}
