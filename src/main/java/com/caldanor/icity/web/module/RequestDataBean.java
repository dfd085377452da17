package com.caldanor.icity.web.module;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;

/**
 * The answer to a page's data request: where it came from (source "cache" or "network"), whether
 * it succeeded (state "1"/"0") and the server's text (body). toString gives the same JSON as
 * JSON.toJSONString.
 */
@Keep
public class RequestDataBean {
    private String source;
    private String state;
    private String body;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
