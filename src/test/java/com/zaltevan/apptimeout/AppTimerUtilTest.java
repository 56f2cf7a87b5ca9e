/*
 * Robolectric tests for the timer's expected behaviour: setTimeOut sets it up with a context and a
 * duration in milliseconds, updateTimer makes it active, and isTimerActive should turn false once
 * the duration passes or cleanTimer runs. Some tests sleep in real time, so their results rest on
 * wall-clock delays.
 */
package com.zaltevan.apptimeout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTimerUtilTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final AppTimerUtil mTimer = AppTimerUtil.getInstance();

    @Test
    public void setTimeOutReadsStoredStamp() {
        mTimer.setTimeOut(mContext, 60000);
        mTimer.updateTimer();
        // Calling setTimeOut a second time after updateTimer must not make the timer inactive; the
        // test name ties this to a stored stamp.
        mTimer.setTimeOut(mContext, 60000);
        assertTrue(mTimer.isTimerActive());
    }

    @Test
    public void updateTimerActivatesUnstampedTimer() {
        mTimer.setTimeOut(mContext, 60000);
        assertFalse(mTimer.isTimerActive());
        mTimer.updateTimer();
        assertTrue(mTimer.isTimerActive());
    }

    @Test
    public void timerTurnsInactiveAfterTimeout() throws Exception {
        mTimer.setTimeOut(mContext, 50);
        mTimer.updateTimer();
        // Sleeping 100 ms against a 50 ms timeout leaves 50 ms of margin for the timer to expire.
        Thread.sleep(100);
        assertFalse(mTimer.isTimerActive());
    }

    @Test
    public void cleanTimerEndsActiveTimer() throws Exception {
        mTimer.setTimeOut(mContext, 60000);
        mTimer.updateTimer();
        mTimer.cleanTimer();
        Thread.sleep(5);
        assertFalse(mTimer.isTimerActive());
    }
}
