/*
 * Pins a fresh CrashConfig's defaults: one report, a 3000 ms minimum interval, enabled, showing
 * details and restart, and logging on restart. It does not track activities and has no error
 * drawable, restart activity or listener. It also checks that the error activity can be set and
 * then cleared with null.
 */
package app.crash;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CrashConfigTest {

    @Test
    public void defaultsAndTheErrorActivity() {
        CrashConfig config = new CrashConfig();
        assertEquals(1, config.getMaxReports());
        assertEquals(3000, config.getMinIntervalMs());
        assertTrue(config.isEnabled() && config.isShowDetails() && config.isShowRestart() && config.isLogOnRestart());
        assertFalse(config.isTrackActivities());
        assertNull(config.getErrorDrawable());
        assertNull(config.getRestartActivity());
        assertNull(config.getListener());

        config.setErrorActivity(Activity.class);
        assertEquals(Activity.class, config.getErrorActivity());
        config.setErrorActivity(null);
        assertNull(config.getErrorActivity());
    }
}
