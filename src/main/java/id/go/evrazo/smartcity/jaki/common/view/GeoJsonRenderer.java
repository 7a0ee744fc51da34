/*
 * Turns the GeoJSON text of a RawGeoJson into a styled map layer, then separately adds it to a
 * GoogleMap and moves the camera to frame it. render parses and styles without showing anything;
 * attachToMap shows the layer and frames it; removeFromMap takes it down. A MarkerManager, when
 * set before render, is handed to the layer it builds. A parse error is logged and yields a null
 * layer, which attachToMap and removeFromMap both ignore.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoJsonRenderer {
    /**
     * POINT_ZOOM frames a lone coordinate; MAX_ZOOM caps the zoom after fitting several points.
     */
    private static final float POINT_ZOOM = 14.0f;
    private static final float MAX_ZOOM = 18.0f;
    private static final float DEFAULT_ZOOM = 16.0f;

    private static final Logger logger = LoggerFactory.getLogger(GeoJsonRenderer.class);

    /**
     * ARGB colours: the fill alpha 0x77 (119 of 255, about 47%) keeps polygons see-through, and
     * the stroke alpha 0xFF is opaque.
     */
    private static final int FILL = 0x77F77770;

    private static final int STROKE = 0xFFF65252;

    private BoundsCalculator boundsCalculator;

    /**
     * Only read when a layer is built, so it must be set before render to take effect.
     */
    private MarkerManager markerManager;
    private Context context;

    public GeoJsonRenderer(Context context) {
        this.context = context;
        boundsCalculator = new BoundsCalculator();
    }

    public void setMarkerManager(MarkerManager markerManager) {
        this.markerManager = markerManager;
    }

    public GeoJsonLayer render(GoogleMap map, RawGeoJson rawGeoJson) {
        GeoJsonLayer layer = null;
        // A null RawGeoJson or a null GeoJSON string gives null without logging.
        if (rawGeoJson != null && rawGeoJson.getGeoJson() != null) {
            try {
                JSONObject jsonObject = new JSONObject(rawGeoJson.getGeoJson());
                layer = createGeoJsonLayer(map, jsonObject);
                // Styling happens before the layer is ever added to a map.
                configure(layer);
            } catch (JSONException e) {
                logger.debug("Failed to parse JSON", e);
            }
        }

        return layer;
    }

    private GeoJsonLayer createGeoJsonLayer(GoogleMap map, JSONObject jsonObject) {
        GeoJsonLayer layer;
        if (markerManager != null) {
            // Passes the shared MarkerManager and null for the remaining manager arguments.
            layer = new GeoJsonLayer(map, jsonObject, markerManager, null, null, null);
        } else {
            layer = new GeoJsonLayer(map, jsonObject);
        }

        return layer;
    }

    public void attachToMap(GoogleMap map, GeoJsonLayer layer) {
        if (layer != null) {
            addGeoJsonLayer(map, layer);
        }
    }

    private void addGeoJsonLayer(GoogleMap map, GeoJsonLayer layer) {
        layer.addLayerToMap();

        // The count of collected points decides the framing: one point zooms to it, several are
        // fitted into bounds, and none leaves the camera unchanged.
        List<LatLng> bounds = boundsCalculator.getBounds(layer);
        if (bounds.size() == 1) {
            zoomToPoint(map, bounds.get(0));
        } else if (!bounds.isEmpty()) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng point : bounds) {
                builder.include(point);
            }

            // Pixel padding kept between the fitted bounds and the map edges.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_xlarge);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
            // Fitting close points can zoom in very far: if the fit lands at zoom 20, the camera
            // is reset to zoom 18 on the same centre.
            if (map.getCameraPosition().zoom >= MAX_ZOOM) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, MAX_ZOOM));
            }
        }
    }

    private void zoomToPoint(GoogleMap map, LatLng coordinate) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, POINT_ZOOM));
    }

    public void removeFromMap(GeoJsonLayer layer) {
        if (layer != null) {
            layer.removeLayerFromMap();
        }
    }

    private void configure(GeoJsonLayer layer) {
        // The size in pixels, as a float, is used both for polygon outlines and for line widths.
        float width = context.getResources().getDimension(R.dimen.map_stroke_width);

        GeoJsonPolygonStyle polygonStyle = layer.getDefaultPolygonStyle();
        polygonStyle.setFillColor(FILL);
        polygonStyle.setStrokeColor(STROKE);
        polygonStyle.setStrokeWidth(width);

        GeoJsonLineStringStyle lineStringStyle = layer.getDefaultLineStringStyle();
        lineStringStyle.setColor(STROKE);
        lineStringStyle.setWidth(width);
    }
}
