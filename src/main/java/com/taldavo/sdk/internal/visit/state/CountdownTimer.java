/*
 * Holds the display text for a remaining time, whether that time is under five minutes, and a
 * visibility flag set by callers.
 */
package com.taldavo.sdk.internal.visit.state;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    public static final long ONE_SECOND_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS);
    private static final long EXPIRING_THRESHOLD_MS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

    /**
     * Null until update() is first called.
     */
    private String displayText;
    private boolean visible;
    private boolean expiringSoon;

    public CountdownTimer(boolean visible) {
        this.visible = visible;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping leftover milliseconds; e.g.
     * 3,725,000 gives 3725 s, then 62 min 5 s, then 1 h 2 min 5 s and "1:02:05". Without hours
     * minutes are unpadded: 299,000 gives "4:59" and sets expiringSoon, being below 300,000.
     */
    public void update(final long timeRemaining) {
        long seconds = timeRemaining / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        long hours = minutes / 60;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder();

        if (hours > 0) {
            sb.append(hours);
            sb.append(":");
            sb.append(String.format("%02d", minutes));
        } else {
            sb.append(minutes);
        }

        sb.append(":");
        sb.append(String.format("%02d", seconds));
        displayText = sb.toString();
        expiringSoon = timeRemaining < EXPIRING_THRESHOLD_MS;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isExpiringSoon() {
        return expiringSoon;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TimerData{");
        sb.append("timeRemaining='").append(displayText).append('\'');
        sb.append(", visible=").append(visible);
        sb.append(", expiringSoon=").append(expiringSoon);
        sb.append('}');
        return sb.toString();
    }
}
