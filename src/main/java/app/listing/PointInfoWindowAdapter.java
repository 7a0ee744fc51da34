package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common3.TextFormatter;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import x5.c_2;

import z5.i_2;

public class PointInfoWindowAdapter implements c_2.a_2 {

    private final Context context;

    public PointInfoWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for every marker. Only c builds a view.
     */
    @Override
    public View f(i_2 marker) {
        return null;
    }

    @Override
    public View c(i_2 marker) {
        // A marker without a Point tag gets no view.
        Point point = (Point) marker.c();
        if (point == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(LayoutIds.pointInfoWindow, null, false);
        TextView nameView = view.findViewById(ViewIds.pointName);
        TextView addressView = view.findViewById(ViewIds.pointAddress);
        nameView.setText(point.getName());
        addressView.setText(point.getAddress());
        // A blank address is hidden, so the window shows the name alone.
        addressView.setVisibility(TextFormatter.isBlank(point.getAddress()) ? View.GONE : View.VISIBLE);
        return view;
    }
}
