package app.common3;

import a10.d_2;
import a10.f_2;

public final class ThreadUtils
{
	private static final d_2 LOG = f_2.k(ThreadUtils.class);

	/**
	 * Sleeps l milliseconds. An interrupt ends the sleep early and is only logged.
	 */
	public static void sleepQuietly(final long l)
	{
		try
		{
			Thread.sleep(l);
		}
		catch (final InterruptedException iexpt)
		{
			LOG.n("interrupted", iexpt);
		}
	}

}
