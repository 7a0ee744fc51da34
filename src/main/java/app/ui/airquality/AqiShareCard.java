/*
 * Renders an air-quality label as a bitmap. An inflated layout shows a report's short location
 * name and dominant measurement value, is colored by that measurement's assessment color, and is
 * drawn by a maps-utility IconGenerator onto a bubble background. Call bindLight, bindDark or
 * bindWithTheme before createBitmap or createShareResult, because those only render what the views
 * and generator currently hold.
 */
package app.ui.airquality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import airquality.AirQualityReport;
import airquality.Measurement;

import app.resid.LayoutResIds;
import app.resid.ViewResIds;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

public class AqiShareCard {

    private View rootView;
    private TextView titleView;
    private TextView valueView;

    private Context context;

    public AqiShareCard(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout params on the root element are ignored; the view
        // exists only to be drawn by the generator.
        View view = layoutInflater.inflate(LayoutResIds.layoutDialogId, null);
        bindView(view);
        shareBuilder = new IconGenerator(context);
    }

    private Measurement getDetail(AirQualityReport report) {
        return report.getDominantMeasurement();
    }

    private void bindView(View v) {
        rootView = v;
        titleView = rootView.findViewById(ViewResIds.chipViewId);
        valueView = rootView.findViewById(ViewResIds.toggleViewId);
    }

    public void bindWithTheme(AirQualityReport item, boolean night) {
        // With night true, the text is white on a colored fill; otherwise the text is colored on a
        // transparent fill.
        if (night) bindDark(item);
        else bindLight(item);
    }

    public void bindLight(AirQualityReport item) {
        bindText(item);
        applyTextColor(item);
    }

    public void bindDark(AirQualityReport item) {
        bindText(item);
        applyBackgroundColor(item);
    }

    private IconGenerator shareBuilder;

    /**
     * Each call sets rootView as the generator's content again and renders it into a new bitmap.
     */
    public Bitmap createBitmap() {
        shareBuilder.setContentView(rootView);
        return shareBuilder.makeIcon();
    }

    public BitmapDescriptor createShareResult() {
        Bitmap bitmap = createBitmap();
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public void applyTextColor(AirQualityReport item) {
        int color = Color.parseColor(getDetail(item).getAssessment().getColorIndicator());
        titleView.setTextColor(color);
        valueView.setTextColor(color);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        shareBuilder.setColor(Color.WHITE);
        shareBuilder.setBackground(new TintedLayeredDrawable(context, color));
    }

    /**
     * Here the view background, the generator color and the bubble overlay all take the assessment
     * color, so the whole bubble is filled. In applyTextColor, by contrast, the generator color is
     * white and the overlay keeps its white default.
     */
    public void applyBackgroundColor(AirQualityReport item) {
        int color = Color.parseColor(getDetail(item).getAssessment().getColorIndicator());
        titleView.setTextColor(Color.WHITE);
        valueView.setTextColor(Color.WHITE);
        rootView.setBackgroundColor(color);
        shareBuilder.setColor(color);
        TintedLayeredDrawable localDrawable = new TintedLayeredDrawable(context, color);
        localDrawable.setOverlayColor(color);
        shareBuilder.setBackground(localDrawable);
    }

    public void bindText(AirQualityReport item) {
        Measurement detail = getDetail(item);
        titleView.setText(item.getLocationShortName());
        valueView.setText(String.valueOf(detail.getValue()));
    }
}
