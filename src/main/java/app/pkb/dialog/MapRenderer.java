/*
 * Turns raw GeoJSON into a styled map layer, then adds it to a GoogleMap and moves the camera to
 * frame it. The expected order is load, which parses and styles the layer and returns null on
 * missing or malformed JSON, then render, which adds the layer and fits the camera, and later
 * remove. An optional MarkerManager set through setStyleProvider is passed to the layer
 * constructor, so it must be set before load to take effect. GeoJsonConverter supplies the
 * coordinates used to frame the camera.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import app.image.options.ColorIds;

public class MapRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(MapRenderer.class);

    /**
     * Null unless setStyleProvider was called; only read in createFeature.
     */
    private MarkerManager styleProvider;
    private Context context;
    private GeoJsonConverter parser;

    public MapRenderer(Context context) {
        this.context = context;
        parser = new GeoJsonConverter();
    }

    private void fitToFeature(GoogleMap map, GeoJsonLayer mapData) {
        // The layer is added to the map here, so render both shows and frames the features.
        mapData.addLayerToMap();
        List<LatLng> latLngs = parser.toLatLngs(mapData);

        // With no coordinates the layer is still on the map, but the camera is left where it was.
        if(latLngs.isEmpty()) {
            return;
        }

        // A single point would give a bounds of zero size, so the camera centres on it at a fixed
        // zoom of 14 instead.
        if(latLngs.size() == 1) {
            moveCamera(map, latLngs.get(0));
            return;
        }

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        // Padding in pixels from a dimension resource keeps the shapes off the map edges.
        int padding = context.getResources().getDimensionPixelSize(ColorIds.mapPadding);

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));

        // Cap the zoom level when the bounds are very small
        if(map.getCameraPosition().zoom >= 18) {
            // For example, two points a few metres apart can yield a zoom above 18; the camera
            // keeps its new centre but is reset to zoom 18.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 18));
        }
    }

    private void applyStyle(GeoJsonLayer mapData) {
        // getDimension returns pixels as a float, shared by the polygon stroke and the line width
        // so both outlines match.
        float polyWidth = context.getResources().getDimension(ColorIds.polygonStrokeWidth);

        GeoJsonPolygonStyle polygonStyle = mapData.getDefaultPolygonStyle();
        // The fill's alpha byte 0x77 makes it semi-transparent, while the stroke and line colours
        // use 0xFF and are opaque.
        polygonStyle.setFillColor(0x77F77770);
        polygonStyle.setStrokeColor(0xFFF65252);
        polygonStyle.setStrokeWidth(polyWidth);

        GeoJsonLineStringStyle lineStyle = mapData.getDefaultLineStringStyle();
        lineStyle.setColor(0xFFF65252);
        lineStyle.setWidth(polyWidth);
    }

    private GeoJsonLayer createFeature(GoogleMap map, JSONObject obj) {
        if (styleProvider != null) {
            // Only the marker manager is supplied; the other three manager arguments are left
            // null.
            return new GeoJsonLayer(map, obj, styleProvider, null, null, null);
        }
        return new GeoJsonLayer(map, obj);
    }

    private void moveCamera(GoogleMap map, LatLng latLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }

    public void render(GoogleMap map, GeoJsonLayer features) {
        if(features != null) {
            fitToFeature(map, features);
        }
    }

    public void remove(GeoJsonLayer features) {
        if(features != null) {
            features.removeLayerFromMap();
        }
    }

    public GeoJsonLayer load(GoogleMap map, RawGeoJson geoJson) {
        GeoJsonLayer mapData = null;
        // A null RawGeoJson or null JSON text returns null without logging.
        if (geoJson != null && geoJson.getJson() != null) {
            try {
                // A malformed string makes the JSONObject constructor throw JSONException, which
                // skips styling and returns null.
                mapData = createFeature(map, new JSONObject(geoJson.getJson()));
                applyStyle(mapData);
            } catch (JSONException e) {
                LOG.warn("Failed to parse JSON", e);
            }
        }
        return mapData;
    }

    public void setStyleProvider(MarkerManager styleProvider) {
        this.styleProvider = styleProvider;
    }
}
