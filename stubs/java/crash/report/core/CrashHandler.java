package crash.report.core;

/**
 * Stand-in for the crash-report library's CrashHandler: only the listener type that CrashConfig
 * holds.
 */
public final class CrashHandler {

    public interface ErrorListener {
    }
}
