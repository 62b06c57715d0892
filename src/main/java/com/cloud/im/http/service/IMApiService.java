/*
 * Sends IM server requests as JSON objects with an "op" field through MessageManager.request, and
 * turns each reply into the shared callback form. A null reply counts as a failure with code -1
 * and "not connected"; any other reply is a success. Callers get one of the two callbacks per
 * request.
 */
package com.cloud.im.http.service;

import com.cloud.im.MessageManager;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMOnlineBean;
import com.google.gson.JsonObject;

/**
 * Requests to the IM server over the IM connection ("req" frames answered by "rsp").
 */
public class IMApiService {

    /**
     * One shared instance, created when the class loads; the class holds no state of its own.
     */
    private static final IMApiService INSTANCE = new IMApiService();

    public static IMApiService getInstance() {
        return INSTANCE;
    }

    /** Whether the user is connected to the IM now. */
    public void requestIsOnline(long uin, IMHttpCallback<IMOnlineBean> callback) {
        JsonObject req = new JsonObject();
        req.addProperty("op", "online");
        req.addProperty("uin", uin);
        // The reply handler gets null when there is no answer, which is reported as failure code
        // -1 with an empty body.
        MessageManager.getInstance().request(req, rsp -> {
            if (rsp == null) {
                callback.onFailed(-1, "not connected", "");
                return;
            }
            IMHttpEntity<IMOnlineBean> entity = new IMHttpEntity<>();
            // The reply must carry a boolean "online" field; its value becomes the bean.
            entity.bean = new IMOnlineBean(rsp.get("online").getAsBoolean());
            callback.onSuccess(entity);
        });
    }

    /** Reports the answer picked for a question of the chat with convId. */
    public void requestQuestionReport(long convId, String questionId, String answerId, String scriptMessageId,
                                      IMHttpCallback<Object> callback) {
        JsonObject req = new JsonObject();
        req.addProperty("op", "answer");
        req.addProperty("convId", convId);
        req.addProperty("questionId", questionId);
        req.addProperty("answerId", answerId);
        req.addProperty("scriptMessageId", scriptMessageId);
        MessageManager.getInstance().request(req, rsp -> {
            if (rsp == null) {
                callback.onFailed(-1, "not connected", "");
            } else {
                // Any non-null reply counts as success, and the entity's bean stays null.
                callback.onSuccess(new IMHttpEntity<>());
            }
        });
    }
}
