/*
 * Builds the JSON answer sent back to the page. A CallBackBean holds type and reqid, and may hold
 * one nested CallBackDataBean. Each class's toJson builds a fresh JSONObject from its current
 * fields, and toString returns that object's text, so later setter calls show up in the next
 * toString.
 */
package com.caldanor.icity.base.jsbridge.module;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A short answer to the page: {"type":..,"reqid":..,"data":{os,level,code,description}}; toString
 * gives the JSON text (data only when set).
 */
public class CallBackBean {
    private String type;
    private String reqid;
    private CallBackDataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public CallBackDataBean getData() {
        return data;
    }

    public void setData(CallBackDataBean data) {
        this.data = data;
    }

    /**
     * Null type or reqid is written as "", so both keys are always present; the "data" key appears
     * only when data is set.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type == null ? "" : type);
            json.put("reqid", reqid == null ? "" : reqid);
            if (data != null) {
                // Nests the data bean's own JSON object. For example, type "x", no reqid and data
                // with only level 2 give {"type":"x","reqid":"","data":{"level":2}}.
                json.put("data", data.toJson());
            }
        } catch (JSONException ignore) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * The data part of the answer; its fields stay null or 0 until set.
     */
    public static class CallBackDataBean {
        private String os;
        private int level;
        private String code;
        private String description;

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * putOpt leaves out a key whose value is null, so unset os, code and description are
         * simply missing. level is an int, so it is always written, as 0 when never set.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("os", os);
                json.put("level", level);
                json.putOpt("code", code);
                json.putOpt("description", description);
            } catch (JSONException ignore) {
            }
            return json;
        }

        @Override
        public String toString() {
            return toJson().toString();
        }
    }
}
