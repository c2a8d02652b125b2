/*
 * Stand-in for the crash-report library's CrashHandler: only the listener type that CrashConfig
 * holds.
 */

package crash.report.core;

public final class CrashHandler {

    public interface ErrorListener {
    }
}
