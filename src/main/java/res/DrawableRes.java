/*
 * Aliases for drawable resource ids: two fields hold literal ids, and the rest copy values from
 * the app's R class when DrawableRes is first loaded. The fields are public and not final, so any
 * code may reassign them.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableRes {

	public static int drawable_7f0800d3 = 2131230931;

	public static int drawable_7f0800d4 = 2131230932;

	public static int tabUnselected = R.drawable.pantaubanjir_tab_unselected;
	public static int gateSelected = R.drawable.pantaubanjir_tab_gate_selected;
	public static int observationSelected = R.drawable.pantaubanjir_tab_observation_selected;
	public static int pumpSelected = R.drawable.pantaubanjir_tab_pump_selected;
	public static int infoSelected = R.drawable.pantaubanjir_tab_info_selected;

    // Population-data (jakkependudukan) verification form.
    public static int buttonEnabled = R.drawable.kependudukan_button_enabled;
    public static int buttonDisabled = R.drawable.kependudukan_button_disabled;
    public static int photoFilled = R.drawable.kependudukan_photo_filled;
}
