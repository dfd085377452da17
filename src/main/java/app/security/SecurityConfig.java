package app.security;

/**
 * How strictly apps marked with a security level are guarded: 0 not at all, 1 password only,
 * 2 password and fingerprint.
 */
public class SecurityConfig {

    private static final SecurityConfig instance = new SecurityConfig();
    public int intOpen;

    public static SecurityConfig getInstance() {
        return instance;
    }
}
