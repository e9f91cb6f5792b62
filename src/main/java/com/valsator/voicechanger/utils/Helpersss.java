/*
 * Static helpers run from an activity: a window tint applied only where the platform supports it,
 * and intent launchers that each handle a device with no app to receive the intent in their own
 * way.
 */
package com.valsator.voicechanger.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.valsator.voicechanger.R;

public class Helpersss {
    /** Status bar colours exist from API 21. */
    public static void setColorStatusBar(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /** Opens an e-mail draft whose subject names the app. */
    public static void feedback(Activity activity) {
        // Any failure, including no mail app, is only printed, so the caller goes on as if the
        // draft had opened.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the store app's page for the package, or the store's web page when no app takes it. */
    public static void callPlayStore(Activity activity, String packageName) {
        try {
            // The market scheme reaches an installed store app; when none resolves, startActivity
            // throws and the web listing for the same id is tried.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
