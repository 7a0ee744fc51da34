package res;

/**
 * Each value matches the hex suffix in its name, for example 0x7f130135 = 2131951925. All share
 * the 0x7f13 prefix. The fields are not final and can be reassigned.
 */
public final class StringRes {

	public static int string_7f130135 = 2131951925;

	public static int string_7f130136 = 2131951926;

	public static int string_7f13013d = 2131951933;

	public static int string_7f130142 = 2131951938;

	public static int string_7f130145 = 2131951941;

	public static int string_7f130148 = 2131951944;

	public static int string_7f13014f = 2131951951;

	public static int string_7f130151 = 2131951953;

	public static int string_7f130156 = 2131951958;

	public static int string_7f130166 = 2131951974;

	public static int string_7f130188 = 2131952008;

	public static int string_7f13018a = 2131952010;

	public static int string_7f13018d = 2131952013;

	public static int string_7f130192 = 2131952018;

	public static int string_7f130195 = 2131952021;

	public static int string_7f13019a = 2131952026;

	public static int string_7f13019c = 2131952028;

	public static int string_7f13019d = 2131952029;

	public static int string_7f1301a0 = 2131952032;

	public static int string_7f1301a2 = 2131952034;

	public static int string_7f1301a3 = 2131952035;

	public static int string_7f1301a5 = 2131952037;

	public static int string_7f1301a6 = 2131952038;

	public static int string_7f1301a7 = 2131952039;

	public static int string_7f1301a8 = 2131952040;

	public static int string_7f1301a9 = 2131952041;

	public static int string_7f1301ad = 2131952045;

	public static int string_7f1301b5 = 2131952053;

}
