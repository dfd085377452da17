/*
 * Thin static wrappers that read values from the app's Resources. All of them except
 * getResourceUri go through the application context; getResourceUri uses the context it is given.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * @desc 资源工具类
 */
public class ResourceUtil {

    /**
     * 获取资源中的color值
     *
     * @param context
     * @param colorResource
     * @return
     */
    public static int getColorById(Context context, int colorResource) {
        return context.getApplicationContext().getResources().getColor(colorResource);
    }

    /**
     * 将字符串颜色转化为颜色值
     *
     * @param color
     * @return
     */
    public static int parseColorString(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color, and
        // throws IllegalArgumentException for anything it cannot parse.
        return Color.parseColor(color);
    }

    /**
     * 获取资源中dimen.xml中的值
     *
     * @param context
     * @param resourceId
     * @return
     */
    public static int getDimensionPixelSizeById(Context context, int resourceId) {
        // Returns the dimension converted to whole pixels, rounded so that a non-zero size never
        // becomes 0.
        return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获取资源中的Drawable值
     *
     * @param context
     * @param drawableResource
     * @return
     */
    public static Drawable getDrawableById(Context context, int drawableResource) {
        return context.getApplicationContext().getResources().getDrawable(drawableResource);
    }

    /**
     * 获取资源中的整型数组
     *
     * @param context
     * @param arrayResourceId
     * @return
     */
    public static int[] getIntArrayById(Context context, int arrayResourceId) {
        return context.getApplicationContext().getResources().getIntArray(arrayResourceId);
    }

    /**
     * 获取资源路径
     *
     * @param context
     * @param id
     * @return
     */
    public static String getResourceUri(Context context, int id) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(id)
                + '/' + resources.getResourceTypeName(id)
                + '/' + resources.getResourceEntryName(id);
    }

    /**
     * 获取资源中String值
     *
     * @param context
     * @param stringResourceId
     * @return
     */
    public static String getStringById(Context context, int stringResourceId) {
        return context.getApplicationContext().getResources().getString(stringResourceId);
    }
}
