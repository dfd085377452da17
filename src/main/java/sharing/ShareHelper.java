package sharing;

/**
 * Holder type of the embedded page's share helper; the embedded page's share callbacks do nothing.
 */
public class ShareHelper {
}
