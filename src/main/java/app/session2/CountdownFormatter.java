/*
 * Formats the time left until a Date as text from string resources. It chooses a day format, a
 * compact format or a plain format, or an expiry text once the moment has passed.
 */
package app.session2;

import app.res7.TextResIds;

import android.app.Application;

import java.util.Date;

public class CountdownFormatter {

    private final Application context;
    /**
     * Used only when less than a day remains; the one-argument constructor sets it to true.
     */
    private final boolean compact;

    public CountdownFormatter(final Application context) {
        this(context, true);
    }

    public CountdownFormatter(final Application context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    public String formatRemaining(final Date expires) {

        // Integer division truncates toward zero, so a time up to 999 ms past expiry still gives 0
        // and is not yet treated as expired.
        final long remainingInSeconds = (expires.getTime() - System.currentTimeMillis()) / 1000;
        if(remainingInSeconds < 0) {
            return context.getString(TextResIds.expiredText);
        }

        long r = remainingInSeconds;
        // For example, 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second.
        final long days = r / 86400;
        r = r % 86400;
        final long hours = r / 3600;
        r = r % 3600;
        final long minute = r / 60;
        final long second = r % 60;

        String expiresInMessage;
        // The compact flag only matters when days is 0.
        if(days > 0) {
            expiresInMessage = context.getString(TextResIds.remainingDaysFormat, days, hours, minute, second);
        } else if(compact) {
            expiresInMessage = context.getString(TextResIds.remainingCompactFormat, hours, minute, second);
        } else {
            expiresInMessage = context.getString(TextResIds.remainingFormat, hours, minute, second);
        }

        return expiresInMessage;
    }
}
