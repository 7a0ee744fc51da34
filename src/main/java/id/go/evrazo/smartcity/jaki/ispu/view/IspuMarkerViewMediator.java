/*
 * Fills a small marker layout with a station's region name and top reading, then turns it into a
 * map marker icon. apply picks one of two color schemes. Not selected gives colored text on white,
 * and selected gives white text on the band color. Both take the color from the assessment of the
 * largest measurement. createMarker renders the current view through IconGenerator into a Bitmap
 * and wraps it as a BitmapDescriptor, so text and color calls must come first.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuMeasurement;

public class IspuMarkerViewMediator {

    private IconGenerator iconGenerator;
    private TextView nameView;
    private TextView valueView;
    private View view;

    /**
     * Inflates view_ispu_marker with no parent; only this constructor creates the icon generator.
     */
    public IspuMarkerViewMediator(Context context) {
        init(LayoutInflater.from(context).inflate(R.layout.view_ispu_marker, null));
        iconGenerator = new IconGenerator(context);
    }

    /**
     * iconGenerator stays null here, so setNormalColor, setSelectedColor and createBitmap throw
     * NullPointerException; setText still works.
     */
    public IspuMarkerViewMediator(View view) {
        init(view);
    }

    private void init(View view) {
        this.view = view;
        nameView = view.findViewById(R.id.ispu_location);
        valueView = this.view.findViewById(R.id.ispu_value);
    }

    public void apply(IspuItem ispuItem, boolean selected) {
        if (selected) {
            applySelected(ispuItem);
        } else {
            applyNotSelected(ispuItem);
        }
    }

    public void applyNotSelected(IspuItem ispuItem) {
        setText(ispuItem);
        setNormalColor(ispuItem);
    }

    public void applySelected(IspuItem ispuItem) {
        setText(ispuItem);
        setSelectedColor(ispuItem);
    }

    public void setText(IspuItem ispu) {
        IspuMeasurement max = getMaxItem(ispu);
        // Strips a leading "Jakarta": "Jakarta Pusat" becomes " Pusat", with its leading space
        // kept.
        nameView.setText(ispu.getLocationRegion().replaceAll("^Jakarta", ""));
        valueView.setText(String.valueOf(max.getValue()));
    }

    public void setNormalColor(IspuItem ispuItem) {
        IspuMeasurement max = getMaxItem(ispuItem);
        int color = Color.parseColor(max.getAssessment().getColorIndicator());
        nameView.setTextColor(color);
        valueView.setTextColor(color);
        // Both the view and the icon frame turn white, so the colored text stays readable.
        view.setBackgroundColor(Color.WHITE);
        iconGenerator.setColor(Color.WHITE);
    }

    public void setSelectedColor(IspuItem ispuItem) {
        IspuMeasurement max = getMaxItem(ispuItem);
        int color = Color.parseColor(max.getAssessment().getColorIndicator());
        nameView.setTextColor(Color.WHITE);
        valueView.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        iconGenerator.setColor(color);
    }

    public Bitmap createBitmap() {
        // The generator draws the view as it stands, so the latest text and colors are what the
        // icon shows.
        iconGenerator.setContentView(view);
        return iconGenerator.makeIcon();
    }

    public BitmapDescriptor createMarker() {
        return BitmapDescriptorFactory.fromBitmap(createBitmap());
    }

    private IspuMeasurement getMaxItem(IspuItem ispu) {
        return ispu.getLargestMeasurement();
    }

    public View getView() {
        return view;
    }
}
