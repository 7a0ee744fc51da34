package adapter;

import android.content.Context;

import java.util.List;

import ui.spinner.TypefaceAdapter;

/**
 * Spinner adapter of the region choices (province, city, district, village) of the profile form.
 */
public class RegionOptionAdapter extends TypefaceAdapter {

    public RegionOptionAdapter(Context context, List<?> options) {
        super(context, options);
    }
}
