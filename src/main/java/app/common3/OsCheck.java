/*
 * Reports whether the device runs Android 5.0 (Lollipop) or later, and logs the current and
 * minimum SDK levels.
 */
package app.common3;

import android.os.Build;

public final class OsCheck {

	public static boolean isOsSupported() {
		boolean supported;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			supported = false;
		
		} else {
			supported = true;
		}
		
		final int sdk = Build.VERSION.SDK_INT;
		AppLogs.LOG.debug("current os: {}, minimum os: {}",
		        sdk, Build.VERSION_CODES.LOLLIPOP);
		return supported;
	}
}
