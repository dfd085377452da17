package com.caldanor.icity.base.location;

/**
 * The last allowed location attempt failed; the cause is that attempt's error.
 */
public class LocationRetryFailedException extends Exception {
    public LocationRetryFailedException(Throwable cause) {
        super(cause);
    }
}
