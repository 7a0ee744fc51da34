package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;

import java.util.List;

/** Adapter untuk dropdown hubungan dengan wajib pajak. **/
public class RelationArrayAdapter extends ArrayAdapter<SyrefenDownloaderRelation>{
    /**
     * Resource ids are 0 because getView inflates the platform one-line dropdown layout itself.
     */
    public RelationArrayAdapter(final Context context, final List<SyrefenDownloaderRelation> items) {
        super(context, 0, 0, items);
    }

    @Override
    public @NonNull View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View item = convertView;
        // Inflate only when nothing is recycled; a reused row keeps its layout and just gets the
        // relation's label.
        if (null == item) {
            item = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        // Get the data item for this position
        final SyrefenDownloaderRelation relation = getItem(position);
        // Lookup view for data population
        final TextView view = item.findViewById(android.R.id.text1);
        // Populate the data into the template view using the data object
        view.setText(relation.getLabel());
        // Return the completed view to render on screen
        return item;
    }
}
