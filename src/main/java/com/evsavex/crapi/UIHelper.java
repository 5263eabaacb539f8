package com.evsavex.crapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Helpers shared by the library's screens.
 */
final class UIHelper {

    /** The plain background of the library's screens. */
    static Drawable createBackground(Context context) {
        return new ColorDrawable(context.getColor(R.color.cr_background));
    }

    /** Shows the errors that CRAPI holds, if any, once. */
    static void showErrors(Activity activity) {
        String errors = CRAPI.getInstance(activity).takeErrors();
        if (errors != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(errors)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    private UIHelper() {}
}
