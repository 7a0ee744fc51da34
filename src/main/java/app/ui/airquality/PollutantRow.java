/*
 * Binds one measurement to a pair of text views. The name goes through Html.fromHtml so that any
 * markup in it is interpreted, and the value is colored with the assessment's color string.
 */
package app.ui.airquality;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import airquality.AirQualityAssessment;
import airquality.Measurement;

public class PollutantRow {

    private TextView nameView;

    private TextView valueView;

    public PollutantRow(TextView nameView, TextView valueView) {
        this.nameView = nameView;
        this.valueView = valueView;
    }

    public void bind(Measurement pollutant) {
        nameView.setText(Html.fromHtml(pollutant.getName()));
        valueView.setText(String.valueOf(pollutant.getValue()));
        AirQualityAssessment level = pollutant.getAssessment();
        int color = Color.parseColor(level.getColorIndicator());
        valueView.setTextColor(color);
    }

}
