/*
 * Converts bridge messages to and from JSON text. toJson writes only the fields that are set,
 * fromJson reads every field back as a string or null, and toList accepts a queue that is either
 * one message object or an array of them, skipping what it cannot read.
 */
package com.caldanor.icity.base.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the page bridge, as the page script and BridgeWebView exchange them:
 * a call (handlerName, data, callbackId when an answer is wanted) or an answer (responseId, responseData).
 */
public class BridgeMessage {
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out keys whose value is null, so a call without a callback gives only
            // {"data":"x","handlerName":"h"}.
            json.putOpt("callbackId", callbackId);
            json.putOpt("data", data);
            json.putOpt("handlerName", handlerName);
            json.putOpt("responseData", responseData);
            json.putOpt("responseId", responseId);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }

    /**
     * A missing key and a JSON null both give null. Any other value becomes its JSON text, so a
     * numeric data of 5 becomes "5" and an object stays a JSON string.
     */
    static String text(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        Object value = json.opt(key);
        return value instanceof String ? (String) value : value.toString();
    }

    public static BridgeMessage fromJson(JSONObject json) {
        BridgeMessage message = new BridgeMessage();
        message.callbackId = text(json, "callbackId");
        message.data = text(json, "data");
        message.handlerName = text(json, "handlerName");
        message.responseData = text(json, "responseData");
        message.responseId = text(json, "responseId");
        return message;
    }

    /**
     * The page sends its queue as a JSON array of messages (or a single message object).
     */
    public static List<BridgeMessage> toList(String queue) {
        List<BridgeMessage> list = new ArrayList<>();
        // A null, empty or whitespace-only queue gives an empty list instead of a parse error.
        if (queue == null || queue.trim().isEmpty()) {
            return list;
        }
        try {
            String text = queue.trim();
            // A leading "{" marks a single message; any other text is parsed as an array.
            if (text.startsWith("{")) {
                list.add(fromJson(new JSONObject(text)));
            } else {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    // Array entries that are not objects are skipped without stopping the loop.
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        list.add(fromJson(item));
                    }
                }
            }
        } catch (JSONException ignore) {
        }
        return list;
    }
}
