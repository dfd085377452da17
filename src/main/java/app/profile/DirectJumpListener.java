/*
 * Callback for an activity that receives the data string of a direct-jump response, plus a key
 * constant.
 */
package app.profile;

public interface DirectJumpListener {
    String DIRECT_JUMP = "direct_jump";

    void onDirectJump(String data);
}
