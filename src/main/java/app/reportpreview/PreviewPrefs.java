/*
 * Stores the report preview's intro flags in a private SharedPreferences file named
 * report_preview. Both getters default to true, so a flag that was never saved reads as already
 * shown. The setters write with apply, which saves in the background.
 */
package app.reportpreview;

import android.content.Context;
import android.content.SharedPreferences;

public class PreviewPrefs {

    private Context context;

    public PreviewPrefs(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("report_preview", Context.MODE_PRIVATE);
    }

    public boolean getIntroShown() {
        return getPrefs().getBoolean("report_preview.is_intro_shown", true);
    }


    public boolean getIntroVideoShown() {
        return getPrefs().getBoolean("report_preview.is_intro_video.shown", true);
    }


    public void setIntroShown(boolean shown) {
        getPrefs().edit().putBoolean("report_preview.is_intro_shown", shown).apply();
    }

    public void setIntroVideoShown(boolean shown) {
        getPrefs().edit().putBoolean("report_preview.is_intro_video.shown", shown).apply();
    }
}
