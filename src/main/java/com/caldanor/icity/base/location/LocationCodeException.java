package com.caldanor.icity.base.location;

/**
 * The location client answered with an error code.
 */
public class LocationCodeException extends Exception {
    public final int code;

    public LocationCodeException(int code, String info) {
        super("location error " + code + ": " + info);
        this.code = code;
    }
}
