/*
 * Spinner adapter that draws each item's toString in a shared typeface, using one row layout for
 * both the closed view and the dropdown. Dropdown rows register the adapter as their touch
 * listener and carry their item as the tag, so a touch sets the touched flag while the event still
 * goes on to normal handling.
 */
package ui.spinner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public class TypefaceAdapter extends ArrayAdapter<Object> implements View.OnTouchListener {
    /**
     * For subclasses; it passes a null context to the superclass and leaves items, context and
     * typeface null.
     */
    protected TypefaceAdapter() { super(null, 0); }

    public TypefaceAdapter(Context context, List<?> items) {
        // The superclass and this class each get their own copy of the items; getCount and both
        // view methods read only the local one.
        super(context, 0, new ArrayList<Object>(items));
        this.context = context;
        this.items = new ArrayList<Object>(items);
        this.typeface = Typeface.DEFAULT;
    }

    private List<Object> items;
    private Context context;
    private Typeface typeface;
    /**
     * Package-private; set by any dropdown row touch and never reset in this class.
     */
    boolean touched;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup root) {
        // A recycled row is reused when given; otherwise one is inflated without attaching, and
        // the parent only supplies layout params.
        if(view == null)
            view = LayoutInflater.from(context).inflate(LayoutIds.spinnerItem, root, false);

        Object object = items.get(position);
        String item = object.toString();

        TextView label = view.findViewById(ViewIds.itemText);
        label.setTypeface(typeface);
        label.setText(item);

        View row = view.findViewById(ViewIds.itemRow);
        row.setOnTouchListener(this);
        // The item itself is stored as the tag, so code handling the row can recover it.
        row.setTag(object);

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup root) {
        if(view == null)
            view = LayoutInflater.from(context).inflate(LayoutIds.spinnerItem, root, false);

        // Unlike the dropdown, this row gets no touch listener or tag, so touching the closed
        // spinner leaves touched unchanged.
        String item = items.get(position).toString();

        TextView label = view.findViewById(ViewIds.itemText);
        label.setTypeface(typeface);
        label.setText(item);

        return view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touched = true;
        // Returning false leaves the event unconsumed, so normal selection of the row still
        // happens.
        return false;
    }
}
