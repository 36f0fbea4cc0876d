/*
 * Sets an activity's title from a string resource or a plain string; the toolbar itself is left as
 * it is.
 */
package com.talrivio.almoslim.likoulimoslim.other;

import android.app.Activity;

public class ActivityUtils {
    public static void setupToolbar(Activity activity, int titleRes) {
        activity.setTitle(titleRes);
    }

    public static void setupToolbar(Activity activity, String title) {
        activity.setTitle(title);
    }
}
