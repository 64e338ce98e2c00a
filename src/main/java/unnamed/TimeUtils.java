/*
 * Supplies a server-aligned clock and a check for whether two millisecond times fall in the same
 * daily slot.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * Both bases hold the Integer.MIN_VALUE sentinel until set. Only when both are set is server
     * time extrapolated from elapsedRealtime; otherwise the device clock is returned.
     */
    public static long serverTimeBase = Integer.MIN_VALUE;
    public static long elapsedTimeBase = Integer.MIN_VALUE;

    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static long currentServerTimeMillis() {
        return serverTimeBase != Integer.MIN_VALUE && elapsedTimeBase != Integer.MIN_VALUE
                ? serverTimeBase + (SystemClock.elapsedRealtime() - elapsedTimeBase) : System.currentTimeMillis();
    }

    public static boolean isSameTimeSlot(long lastTime, long currentTime) {
        long lastHour = (lastTime % DAY_MILLIS) / HOUR_MILLIS;
        long currentHour = (currentTime % DAY_MILLIS) / HOUR_MILLIS;
        lastTime = (lastTime / DAY_MILLIS) * DAY_MILLIS;
        currentTime = (currentTime / DAY_MILLIS) * DAY_MILLIS;

        // Slots run from hour 16 of one UTC epoch day to hour 16 of the next. So 17:00 on day D
        // counts as D+1, as does 10:00 on D+1, and the two match.
        if (lastHour >= 16) {
            lastTime += DAY_MILLIS;
        }

        if (currentHour >= 16) {
            currentTime += DAY_MILLIS;
        }
        return currentTime == lastTime;
    }
}
