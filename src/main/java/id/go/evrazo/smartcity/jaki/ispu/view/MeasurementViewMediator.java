/*
 * Binds one pollutant row. The label gets the measurement's name, and the value gets its number as
 * text, colored with its assessment's color string, which Color.parseColor must accept.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import android.graphics.Color;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.ispu.model.IspuMeasurement;

public class MeasurementViewMediator {
    private TextView labelView;
    private TextView valueView;

    public MeasurementViewMediator(TextView labelView, TextView valueView) {
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public void apply(IspuMeasurement item) {
        labelView.setText(item.getName());
        valueView.setText(String.valueOf(item.getValue()));
        valueView.setTextColor(Color.parseColor(item.getAssessment().getColorIndicator()));
    }
}
