/*
 * Checks RupiahFormatter and CountdownFormatter directly, using the Robolectric application for
 * their resources. An amount is formatted only when it is plain digits that the formatter accepts,
 * and any other text comes back as given. Each countdown target is the current time plus whole
 * seconds and 900 ms, so the time that passes before formatting does not drop a second.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.session2.CountdownFormatter;
import app.session2.RupiahFormatter;

/** The amounts and the expiry countdown that the tax bills and payment codes show. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFormattingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlyPlainDigitsBecomeRupiah() {
        RupiahFormatter formatter = new RupiahFormatter(app);

        assertEquals("Rp1.500.000", formatter.formatIfNumeric("1500000"));
        assertEquals("-", formatter.formatIfNumeric("-"));
        assertEquals("150000.00", formatter.formatIfNumeric("150000.00"));
        // Twenty plain digits are still returned unformatted.
        assertEquals("99999999999999999999", formatter.formatIfNumeric("99999999999999999999"));
        assertNull(formatter.formatIfNumeric(null));
    }

    @Test
    public void countdownShowsDaysOnlyFromOneFullDayAndExpiredOncePast() {
        long now = System.currentTimeMillis();
        CountdownFormatter compact = new CountdownFormatter(app);

        // 90061 seconds is 1 day, 1 hour, 1 minute and 1 second.
        assertEquals("1 hari 01:01:01", compact.formatRemaining(new Date(now + 90061_000L + 900)));
        // 86399 seconds is one second short of a day, so no day part shows.
        assertEquals("23:59:59", compact.formatRemaining(new Date(now + 86399_000L + 900)));
        // 7205 seconds is 2 hours, 0 minutes and 5 seconds. The false argument gives the form with
        // words.
        assertEquals("2 jam 0 menit 5 detik", new CountdownFormatter(app, false).formatRemaining(new Date(now + 7205_000L + 900)));
        assertEquals("Kedaluwarsa", compact.formatRemaining(new Date(now - 2000)));
    }
}
