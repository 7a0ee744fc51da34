package app.res9;

/**
 * Android resource ids, which must match the packaged resource table exactly.
 */
public final class DimenIds
{
	public static int dimenId1 = 2131165424;
}
