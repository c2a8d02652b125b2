/*
 * Holds crash-reporting settings as a Serializable value object. Every field gets its default
 * where it is declared, and getters read the fields. In the shown code the error activity is the
 * only field with a setter, so every other value keeps its default.
 */
package app.crash;

import android.app.Activity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash.EventListener;

import java.io.Serializable;

/**
 * Utilidade de configuração para o relatório de bugs.
 *
 */
public class CrashConfig implements Serializable {

    /**
     * Default of one for the report count; nothing shown here bounds or checks it.
     */
    private int maxReports = 1;

    private boolean enabled = true;

    private boolean showDetails = true;

    private boolean showRestart = true;
    
    private boolean logOnRestart = true;

    private boolean trackActivities = false;

    /**
     * Interval in milliseconds, 3000 by default; the name suggests a minimum gap between reports.
     */
    private int minIntervalMs = 3000;

    /**
     * Boxed so that null can mean no drawable was set, which a primitive int could not express.
     */
    private Integer errorDrawable = null;

    /**
     * Null by default, so callers reading the restart or error activity must handle a missing
     * class.
     */
    private Class<? extends Activity> restartActivity = null;

    private Class<? extends Activity> errorActivity = null;

    private EventListener listener = null;
  
   public int getMaxReports() {
        return maxReports;
    }

    public Class<? extends Activity> getRestartActivity() {
        return restartActivity;
    }

    public Integer getErrorDrawable() {
        return errorDrawable;
    }

    public EventListener getListener() {
        return listener;
    }

    public int getMinIntervalMs() {
        return minIntervalMs;
    }

    public Class<? extends Activity> getErrorActivity() {
        return errorActivity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLogOnRestart() {
        return logOnRestart;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public boolean isShowRestart() {
        return showRestart;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }
    
    public void setErrorActivity(Class<? extends Activity> errorActivity) {
        this.errorActivity = errorActivity;
    }
}
