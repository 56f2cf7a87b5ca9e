package com.zaltevan.apptimeout;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class for control of inactivity
 * singleton
 */
public class AppTimerUtil {
    public static final String ACTIVE_TIMEOUT = "ACTIVE_TIMEOUT";

    private static AppTimerUtil sAppTimerUtil;

    private SharedPreferences mShp;


    private SharedPreferences.Editor mEditor;
    private long mTimeOut;

    public static AppTimerUtil getInstance() {
        if (sAppTimerUtil == null) {
            sAppTimerUtil = new AppTimerUtil();
        }

        return sAppTimerUtil;
    }

    private AppTimerUtil() {
    }

    /**
     * Set app inactivity time
     *
     * @param context    from activity or app
     * @param appTimeOut time for inactivity
     */
    public void setTimeOut(Context context, long appTimeOut) {
        mTimeOut = appTimeOut;

        // setTimeOut must run before any other method, since mShp and mEditor stay null until
        // here.
        mShp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        mEditor = mShp.edit();
    }

    /**
     * Check inactivity
     * @return true if app timer is active, false if inactive
     */
    public boolean isTimerActive() {
        long activeTime = getActiveTime();

        // Elapsed ms since the stored stamp, inclusive of mTimeOut; with the -1 default the
        // difference is huge, so an unset timer reads inactive unless mTimeOut is that large.
        return System.currentTimeMillis() - activeTime <= mTimeOut;
    }

    /**
     * Update inactivity timer
     */
    public void updateTimer() {
        mEditor.putLong(ACTIVE_TIMEOUT, System.currentTimeMillis());
        // commit writes synchronously, so the new stamp is stored before returning.
        mEditor.commit();
    }

    /**
     * Clean inactivity timer
     */
    public void cleanTimer() {
        // Stamps the time so that exactly mTimeOut ms have already elapsed, e.g. now=10000,
        // timeout=3000 stores 7000; isTimerActive stays true for that same millisecond only, then
        // turns false.
        mEditor.putLong(ACTIVE_TIMEOUT, System.currentTimeMillis() - mTimeOut);
        mEditor.commit();
    }


    private long getActiveTime() {
        return mShp.getLong(ACTIVE_TIMEOUT, -1L);
    }
}
