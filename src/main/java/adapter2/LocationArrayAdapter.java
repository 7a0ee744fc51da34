/*
 * Backs a dropdown of tax locations. Each row uses the platform one-line dropdown layout with the
 * location's label in its text1 view. A recycled convertView is reused, so only the text is reset
 * for each position.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderLocation;

import java.util.List;

/** Adapter untuk dropdown lokasi pajak. **/
public class LocationArrayAdapter extends ArrayAdapter<SyrefenDownloaderLocation> {

    public LocationArrayAdapter(final Context context, final List<SyrefenDownloaderLocation> items) {
        // The zero layout and text view ids are never read by getView, which inflates its own
        // layout and finds text1 itself.
        super(context, 0, 0, items);
    }

    @Override
    public @NonNull View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View item = convertView;
        if (null == item) {
            item = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }

        final SyrefenDownloaderLocation location = getItem(position);
        final TextView view = item.findViewById(android.R.id.text1);
        view.setText(location.getLabel());

        return item;
    }
}
