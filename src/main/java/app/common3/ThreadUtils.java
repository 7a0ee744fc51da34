/*
 * Sleeps the calling thread for the given milliseconds and logs an interruption instead of
 * throwing it.
 */
package app.common3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadUtils
{
	private static final Logger LOG = LoggerFactory.getLogger(ThreadUtils.class);

	public static void sleepQuietly(final long l)
	{
		try
		{
			Thread.sleep(l);
		}
		catch (final InterruptedException iexpt)
		{
			LOG.warn("interrupted", iexpt);
		}
	}

}
