/*
 * Adapts a list of TaxType to rows that each show the item's label, built from the platform's
 * one-line dropdown layout.
 */
package app.tax2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.List;

public class TaxTypeAdapter extends ArrayAdapter<TaxType> {

    public TaxTypeAdapter(Context context, List<TaxType> list) {
        super(context, 0, 0, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Inflation happens only when no row is offered for reuse; attachToRoot is false because
        // the parent view places the returned row itself.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }

        TaxType item = getItem(i);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(item.getLabel());

        return view;
    }
}
