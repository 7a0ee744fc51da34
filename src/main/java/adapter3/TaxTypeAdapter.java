/*
 * Supplies TaxType rows to a spinner-style widget. getView builds the closed view and
 * getDropDownView builds each dropdown row, each from its own layout. A new view gets a
 * TaxTypeViewHolder tag holding its label TextView, and a recycled view reuses that tag. bindView
 * reads the holder back and writes the type's label, so every view it receives must carry that
 * tag.
 */
package adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;

import java.util.List;

import app.res7.StringResIds;
import app.res7.ViewIds;

public class TaxTypeAdapter extends ArrayAdapter<TaxType> {

    private final List<TaxType> taxTypes;

    public TaxTypeAdapter(Context context,
                          List<TaxType> taxTypes) {
        // Passing 0 as layout and text id is possible because both view methods are overridden and
        // never call the superclass inflation.
        super(context, 0, 0, taxTypes);
        this.taxTypes = taxTypes;
    }

    @Override
    public View getDropDownView(int position,
                                View view,
                                ViewGroup parent) {
        // Only a null view is inflated and tagged. A non-null view is reused as is and must
        // already carry the holder tag that bindView casts.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int resid = StringResIds.tax_type_dropdown_item;
            view = inflater.inflate(resid, parent, false);

            TaxTypeViewHolder viewHolder = new TaxTypeViewHolder();
            viewHolder.label = view.findViewById(ViewIds.label_text);

            view.setTag(viewHolder);
        }

        TaxType taxType = taxTypes.get(position);
        bindView(view, taxType);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            TaxTypeViewHolder viewHolder = new TaxTypeViewHolder();

            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            int resid = StringResIds.tax_type_item;
            view = inflater.inflate(resid, parent, false);

            viewHolder.label = view.findViewById(ViewIds.label_text);
            view.setTag(viewHolder);
        }

        TaxType taxType = taxTypes.get(position);
        bindView(view, taxType);

        return view;
    }

    /**
     * Casts the view tag without a check, so a view without a TaxTypeViewHolder tag fails here.
     */
    public void bindView(View view, TaxType taxType) {
        TaxTypeViewHolder viewHolder = (TaxTypeViewHolder) view.getTag();

        String name = taxType.getLabel();
        viewHolder.label.setText(name);
    }

    static class TaxTypeViewHolder {

        TextView label;
    }
}
