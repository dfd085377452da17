package floating;

/**
 * Holder type of the embedded page's floating-button helper; the page shows no floating button
 * itself (WebviewActivity asks the hover module for it by reflection).
 */
public class FloatingHelper {
}
