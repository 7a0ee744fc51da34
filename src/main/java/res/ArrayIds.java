package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Array resources by the names their code uses, read from the generated R class.
 */
public final class ArrayIds {

	// The twelve month names in calendar order.
	public static int months = R.array.months;
}
