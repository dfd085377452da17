/*
 * Operations for pushing native results to a web page: reminder state, base64 image lists, raw
 * JSON and a reset.
 */
package app.web;

import java.util.List;

public interface WebMessageSender {

    void sendRemind(String isNoticeOpen);

    void sendCutAvatar(List<String> base64s);

    void sendImages(List<String> base64s);

    void reset();

    void sendRaw(String json);
}
