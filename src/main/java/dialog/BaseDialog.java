package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's plain dialog, themed by the style its callers pass.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
