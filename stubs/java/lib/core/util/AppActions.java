/*
 * Stand-in for the lib.core helpers' AppActions: feedback by e-mail and the app's store page, with
 * plain Android intents.
 */

package lib.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class AppActions {

    private AppActions() {
    }

    /**
     * An e-mail with the app's name as its subject.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()));
        context.startActivity(intent);
    }

    /**
     * The store page of packageName, or of the app itself when it is null: the store app's link,
     * or the web page where there is no store app.
     */
    public static void rateApp(AppCompatActivity activity, String packageName) {
        String id = packageName != null ? packageName : activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
