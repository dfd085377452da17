// Stand-in for the Samsung Pass SDK (a device service, not served by any registry here): the
// error an identify request ends with, and its type.
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException {
    public final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
