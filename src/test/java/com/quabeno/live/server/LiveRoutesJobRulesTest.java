/*
 * Checks the server replacement's call, streaming, video and voice-room rules, using plain form
 * posts with a token header, the way the app sends them. setUp creates two accounts on a fresh
 * server: a VIP caller with 500 balance and a host. Each test changes their balances and fields
 * directly on the shared BackendState objects, then reads them back after the calls. The
 * ring-panel test routes call signals between two ImPeer clients through an ImRelay built on
 * LiveRoutes, so that the server sees starts, accepts and ends.
 */
package com.quabeno.live.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeno.live.ImPeer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The back-end rules that calls, ratings, streaming, host video and voice rooms rest on,
 * asked of the server replacement as the app asks it: form posts with the user's token.
 */
@RunWith(RobolectricTestRunner.class) // the IM peers wait on the main looper
public class LiveRoutesJobRulesTest {
    private BackendServer server;
    /**
     * The caller and host are live BackendState objects, so assertions on their balance fields see
     * what the server charged.
     */
    private BackendState.User caller;
    private BackendState.User host;
    private String callerToken;
    private String hostToken;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        caller = server.state.createAccount(3, "caller");
        caller.userName = "Cal";
        // With VIP status and 500 balance, the caller can start paid calls; several tests count
        // down from this 500.
        caller.vipStatus = 1;
        caller.balance = 500;
        callerToken = server.state.issueToken(caller);
        host = server.state.createAccount(3, "host");
        host.userName = "Hana";
        // Only userType HOST may stream or set the call price; the caller keeps its default type.
        host.userType = LiveRoutes.HOST;
        hostToken = server.state.issueToken(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void job26_videoCallIsChargedByStartedMinuteAndRated() throws Exception {
        assertTrue(account(callerToken, host).get("isEnableCall").getAsBoolean());
        // 61 seconds is two started minutes, so the charge is 2 × PRICES[0], paid by the caller
        // and credited to the host's diamonds.
        assertEquals(MeRoutes.PRICES[0] * 2, LiveRoutes.of(server).endCall(caller.userId, host.userId, 61));
        assertEquals(500 - MeRoutes.PRICES[0] * 2, caller.balance);
        assertEquals(MeRoutes.PRICES[0] * 2, host.diamondBalance);
        // Ending the same call again charges nothing and returns -1.
        assertEquals(-1, LiveRoutes.of(server).endCall(caller.userId, host.userId, 61));
        // A rating of 6 stars is rejected, and 5 stars with a label is accepted.
        assertEquals(400, post(callerToken, "/api/v1/mediacallEvaluate/add", "userId", host.userId, "star", 6).get("status").getAsInt());
        assertEquals(200, post(callerToken, "/api/v1/mediacallEvaluate/add", "userId", host.userId, "star", 5, "label", "kind").get("status").getAsInt());
    }

    /**
     * The host's ring panel shows what the caller is charged: the host's own price, whichever side
     * asks. A host with no gems answering the call that rings from its caller is judged on the
     * caller, who pays; after a declined call, the host's call back is its own, judged on and paid by the host.
     */
    @Test
    public void job26_28_aVideoCallIsPricedByItsHostAndPaidByItsCaller() throws Exception {
        host.chatPrice = 80;
        // The relay maps each peer's token to its user id through the server state, so its signals
        // reach LiveRoutes for the right users.
        try (ImRelay relay = new ImRelay(token -> server.state.userOfToken(token).userId, LiveRoutes.of(server));
             ImPeer callerIm = new ImPeer(relay.url(), callerToken); ImPeer hostIm = new ImPeer(relay.url(), hostToken)) {
            assertEquals(80, account(callerToken, host).get("price").getAsInt());
            callerIm.sendCall(host.userId, "start", "call", 2, null);
            assertEquals("start", hostIm.next("call").get("op").getAsString());
            // Asked by the host about the caller during the ring, the answer carries the host's
            // own price of 80, and the call is allowed.
            JsonObject answer = account(hostToken, caller);
            assertEquals(80, answer.get("hostPrice").getAsInt());
            assertTrue(answer.get("isEnableCall").getAsBoolean());
            hostIm.sendCall(caller.userId, "accept", "call", 2, null);
            assertEquals("accept", callerIm.next("call").get("op").getAsString());
            callerIm.sendCall(host.userId, "end", "call", 2, null);
            assertEquals("end", hostIm.next("call").get("op").getAsString());
            // The accepted and ended call costs the caller one price of 80: 500 − 80 = 420.
            assertEquals(500 - 80, caller.balance);

            account(callerToken, host);
            callerIm.sendCall(host.userId, "start", "call", 2, null);
            assertEquals("start", hostIm.next("call").get("op").getAsString());
            // The host declines with hangup instead of accepting.
            hostIm.sendCall(caller.userId, "hangup", "call", 2, null);
            assertEquals("hangup", callerIm.next("call").get("op").getAsString());
            // After the declined call, the host's check on the caller is judged on the host
            // itself, which has no VIP status or balance, so the call is not allowed.
            assertFalse(account(hostToken, caller).get("isEnableCall").getAsBoolean());
            host.vipStatus = 1;
            host.balance = 100;
            // Giving the host VIP status and 100 balance makes the host's own call back allowed.
            assertTrue(account(hostToken, caller).get("isEnableCall").getAsBoolean());
            hostIm.sendCall(caller.userId, "start", "call", 2, null);
            assertEquals("start", callerIm.next("call").get("op").getAsString());
            assertTrue(account(callerToken, host).get("isEnableCall").getAsBoolean());
            callerIm.sendCall(host.userId, "accept", "call", 2, null);
            assertEquals("accept", hostIm.next("call").get("op").getAsString());
            hostIm.sendCall(caller.userId, "end", "call", 2, null);
            assertEquals("end", callerIm.next("call").get("op").getAsString());
            // The call back is paid by the host at its price, 100 − 80 = 20, and the caller stays
            // at 420.
            assertEquals(100 - 80, host.balance);
            assertEquals(500 - 80, caller.balance);
        }
    }

    /**
     * Asks account info about the given user for media type 2 and returns the result object.
     */
    private JsonObject account(String token, BackendState.User of) throws Exception {
        return post(token, "/api/v1/users/account/info", "userId", of.userId, "mediaType", 2).getAsJsonObject("result");
    }

    @Test
    public void job27_voiceCallNeedsVipAndOneMinuteOfBalance() throws Exception {
        // One below VOICE_PRICE is less than a minute of voice, so the voice call (mediaType 1) is
        // refused even for the VIP caller.
        caller.balance = LiveRoutes.VOICE_PRICE - 1;
        JsonObject info = post(callerToken, "/api/v1/users/account/info", "userId", host.userId, "mediaType", 1);
        assertTrue(!info.getAsJsonObject("result").get("isEnableCall").getAsBoolean());
    }

    @Test
    public void job28_onlyHostsStreamAndEndTheirStream() throws Exception {
        // The caller is not a host, so starting a stream gives 403.
        assertEquals(403, post(callerToken, "/api/v1/streaming/start").get("status").getAsInt());
        long streamId = post(hostToken, "/api/v1/streaming/start").getAsJsonObject("result").get("streamId").getAsLong();
        // Another user cannot end the host's stream, which answers 404; only its host ends it,
        // with 200.
        assertEquals(404, post(callerToken, "/api/v1/streaming/end", "streamId", streamId).get("status").getAsInt());
        assertEquals(200, post(hostToken, "/api/v1/streaming/end", "streamId", streamId).get("status").getAsInt());
    }

    @Test
    public void job29_onlyAnUploadedClipIsTakenForReview() throws Exception {
        // A URL that is not a file stored on this server is refused with 400.
        assertEquals(400, post(hostToken, "/api/v1/users/video/recording", "videoUrl", "http://elsewhere/v.mp4").get("status").getAsInt());
        String name = server.state.storeFile(".mp4", "video/mp4", new byte[]{1, 2, 3});
        assertEquals(200, post(hostToken, "/api/v1/users/video/recording", "videoUrl", server.url() + "files/" + name).get("status").getAsInt());
        JsonObject video = post(hostToken, "/api/v1/users/video/info", "userId", host.userId).getAsJsonObject("result").getAsJsonObject("video");
        // The accepted clip is recorded on the host's video with status 1.
        assertEquals(1, video.get("status").getAsInt());
    }

    @Test
    public void job30_31_vipCreatesRoomWithTitleAndItIsListed() throws Exception {
        BackendState.User plain = server.state.createAccount(3, "plain");
        String plainToken = server.state.issueToken(plain);
        // A non-VIP account is refused room creation with 1005, and a blank name is refused with
        // 400.
        assertEquals(1005, post(plainToken, "/api/v1/voiceroom/create", "priceId", 1, "topicType", 1, "name", "Hi").get("status").getAsInt());
        assertEquals(400, post(callerToken, "/api/v1/voiceroom/create", "priceId", 1, "topicType", 1, "name", "  ").get("status").getAsInt());
        JsonObject created = post(callerToken, "/api/v1/voiceroom/create", "priceId", 1, "topicType", 2, "gameType", 0, "name", "Night songs", "roomType", 1);
        assertEquals(200, created.get("status").getAsInt());
        // Creating with priceId 1 took 100 from the caller's 500.
        assertEquals(400, caller.balance);
        long roomId = created.getAsJsonObject("result").get("roomId").getAsLong();
        JsonObject feed = post(plainToken, "/api/v1/voiceroom/feed", "topicType", 2, "countryCode", "", "pageIndex", 1, "pageSize", 20);
        // The plain user's feed for topic 2 lists the new room first, and prepare for its creator
        // returns the same room.
        assertEquals(roomId, feed.getAsJsonObject("result").getAsJsonArray("roomList").get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(roomId, post(callerToken, "/api/v1/voiceroom/prepare").getAsJsonObject("result").get("roomId").getAsLong());
    }

    @Test
    public void job32_seatIsTakenOnceAndLeftAndGiftsAreCharged() throws Exception {
        long roomId = post(callerToken, "/api/v1/voiceroom/create", "priceId", 1, "topicType", 1, "name", "Talk", "roomType", 1)
                .getAsJsonObject("result").get("roomId").getAsLong();
        // The host's 30 balance is enough for three of gift 1 but not for gift 2, as the 1003 then
        // 200 answers and the final 0 show.
        host.balance = 30;
        // The host asks for the room info before taking a seat.
        post(hostToken, "/api/v1/voiceroom/room/info", "roomId", roomId);
        assertEquals(200, post(hostToken, "/api/v1/voiceroom/seat/operation", "roomId", roomId, "seatId", 2, "actionType", 6).get("status").getAsInt());
        // Seat 2, already taken by the host, is refused to the caller with 1006.
        assertEquals(1006, post(callerToken, "/api/v1/voiceroom/seat/operation", "roomId", roomId, "seatId", 2, "actionType", 6).get("status").getAsInt());
        // Action 1 on seat 3 is refused to the host with 1005.
        assertEquals(1005, post(hostToken, "/api/v1/voiceroom/seat/operation", "roomId", roomId, "seatId", 3, "actionType", 1).get("status").getAsInt());
        assertEquals(1003, post(hostToken, "/api/v1/voiceroom/gift/send", "roomId", roomId, "giftId", "2", "receiver", caller.userId, "num", 1).get("status").getAsInt());
        assertEquals(200, post(hostToken, "/api/v1/voiceroom/gift/send", "roomId", roomId, "giftId", "1", "receiver", caller.userId, "num", 3).get("status").getAsInt());
        assertEquals(0, host.balance);
        // Action 7 leaves seat 2, after which the second entry of seatList reports status 0.
        assertEquals(200, post(hostToken, "/api/v1/voiceroom/seat/operation", "roomId", roomId, "seatId", 2, "actionType", 7).get("status").getAsInt());
        JsonObject seat = post(hostToken, "/api/v1/voiceroom/seat/info", "roomId", roomId).getAsJsonObject("result").getAsJsonArray("seatList").get(1).getAsJsonObject();
        assertEquals(0, seat.get("status").getAsInt());
    }

    /**
     * fields is a flat list of name, value pairs; values are URL-encoded but names are not, and an
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    private JsonObject post(String token, String path, Object... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
        }
        // The leading slash is dropped because server.url() already ends with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Rule failures such as 400 or 1005 are read from the JSON status field; an HTTP error
        // code would make getInputStream throw.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads until read returns -1; the result is decoded as UTF-8 and parsed as one JSON
            // object.
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        }
    }
}
