/*
 * Two shared integer constants: a timeout in milliseconds and a retry count.
 */
package app.constants;

public class Config {

    public static final int TIMEOUT_MS = 1000;

    public static final int RETRY_COUNT = 1;

}
