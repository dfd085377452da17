package cn.incredit.zsyx;

import org.junit.After;
import org.junit.Before;

/** Tests of a logged-in user's screens: a fresh app with 13800000001 logged in; late answers show nothing. */
public abstract class LoggedIn {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.storeLogin("13800000001", "Passw0rd!");
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }
}
