package com.caldanor.icity.base.db;

import android.content.Context;

/**
 * Base of the app's database operation classes; initDb gets the application context before any
 * query.
 */
public class BaseDbOperate {
    public Context context;

    public void initDb(Context context) {
        this.context = context.getApplicationContext();
    }
}
