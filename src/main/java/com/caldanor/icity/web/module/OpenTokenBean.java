/*
 * Holds a single openToken string with a getter, a setter and a toString that prints it unquoted,
 * or null when unset.
 */
package com.caldanor.icity.web.module;

import androidx.annotation.Keep;

@Keep
public class OpenTokenBean {
    private String openToken;

    public String getOpenToken() {
        return openToken;
    }

    public void setOpenToken(String openToken) {
        this.openToken = openToken;
    }

    @Override
    public String toString() {
        return "OpenTokenBean{" +
                "openToken=" + openToken +
                '}';
    }
}
