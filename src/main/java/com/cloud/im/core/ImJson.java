/*
 * GSON writes any MessageExtension subtype as its own fields plus a "@t" simple-name tag. It reads
 * the extension back by loading that name from the newmsg model package. LiveMsg extData gets the
 * same tagging by hand, resolved against the live model package, where any class is accepted. A
 * missing or unknown tag, or one that names a class of the wrong type, reads back as null instead
 * of throwing.
 */
package com.cloud.im.core;

import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

/**
 * JSON of IM messages for the socket and the database. An extension is written with its class's
 * simple name under "@t", so it reads back as the same class of its model package.
 */
public final class ImJson {

    /**
     * Serializes and parses the concrete class's own fields once the tag has chosen the class.
     */
    private static final Gson PLAIN = new Gson();

    public static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(MessageExtension.class, (JsonSerializer<MessageExtension>) (src, type, ctx) -> typed(src))
            .registerTypeHierarchyAdapter(MessageExtension.class, (JsonDeserializer<MessageExtension>) (json, type, ctx) ->
                    (MessageExtension) untyped(json, "com.cloud.im.model.newmsg.", MessageExtension.class))
            .create();

    private ImJson() {
    }

    public static JsonObject toJson(ChatMessage message) {
        return GSON.toJsonTree(message).getAsJsonObject();
    }

    public static ChatMessage chatMessage(JsonElement json) {
        return GSON.fromJson(json, ChatMessage.class);
    }

    public static JsonObject toJson(LiveMsg msg) {
        JsonObject json = GSON.toJsonTree(msg).getAsJsonObject();
        // extData is replaced after the tree is built, so that it carries its "@t" tag.
        if (msg.extData != null) {
            json.add("extData", typed(msg.extData));
        }
        return json;
    }

    public static LiveMsg liveMsg(JsonObject json) {
        LiveMsg msg = GSON.fromJson(json, LiveMsg.class);
        // Without an extData key, the field keeps whatever GSON.fromJson set.
        if (json.has("extData")) {
            msg.extData = untyped(json.get("extData"), "com.cloud.im.model.live.", Object.class);
        }
        return msg;
    }

    /** An extension's fields (written without the adapter, which would call itself) and its "@t". */
    private static JsonElement typed(Object src) {
        JsonObject json = PLAIN.toJsonTree(src).getAsJsonObject();
        // Only the simple name is written, so reading works only for a class that sits directly in
        // the package passed to untyped: a tag "X" loads pkg + "X".
        json.addProperty("@t", src.getClass().getSimpleName());
        return json;
    }

    /** The extension that typed wrote, if its class is in pkg and of the base type; else null. */
    private static Object untyped(JsonElement json, String pkg, Class<?> base) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("@t")) {
            return null;
        }
        String name = json.getAsJsonObject().get("@t").getAsString();
        try {
            Class<?> cls = Class.forName(pkg + name);
            // The base check stops a tag from naming an unrelated class in the package; with base
            // Object, any class found there is accepted.
            return base.isAssignableFrom(cls) ? PLAIN.fromJson(json, cls) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
