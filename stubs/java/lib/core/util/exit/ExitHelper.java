/*
 * Stand-in for the lib.core helpers' ExitHelper: a dialog that asks before leaving.
 */

package lib.core.util.exit;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class ExitHelper {

    private ExitHelper() {
    }

    /**
     * Runs onExit when the user confirms; message, or a default question when it is null.
     */
    public static void confirmExit(AppCompatActivity activity, String message, Runnable onExit) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(message != null ? message : "Do you want to exit?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onExit.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
