package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import observer.c_2;
import observer.e_2;
import observer.m_2;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import x5.b_2;

import app.image.options.ColorIds;

/**
 * Turns raw GeoJSON into a styled map layer and moves the camera to fit it.
 */
public class MapRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(MapRenderer.class);

    private y9.c_2 styleProvider;
    private Context context;
    private GeoJsonConverter parser;

    public MapRenderer(Context context) {
        this.context = context;
        parser = new GeoJsonConverter();
    }

    /**
     * One point has no extent, so it gets a fixed zoom of 14. Several points are fitted to their
     * bounds with padding, and the zoom is then capped at 18.
     */
    private void fitToFeature(x5.c_2 map, c_2 mapData) {
        mapData.h();
        List<LatLng> latLngs = parser.toLatLngs(mapData);

        if(latLngs.size() == 1) {
            moveCamera(map, latLngs.get(0));
            return;
        }

        LatLngBounds.a_2 builder = LatLngBounds.n();
        for (LatLng latLng : latLngs) {
            builder.b(latLng);
        }
        // Padding is in pixels, taken from a dimension resource.
        int padding = context.getResources().getDimensionPixelSize(ColorIds.mapPadding);

        map.i(b_2.b(builder.a(), padding));

        // Cap the zoom level when the bounds are very small
        if(map.f().n >= 18) {
            map.i(b_2.d(map.f().c, 18));
        }
    }

    /**
     * Polygons and lines share the stroke color 0xFFF65252 and the width from polygonStrokeWidth,
     * so both kinds of shape match.
     */
    private void applyStyle(c_2 mapData) {
        float polyWidth = context.getResources().getDimension(ColorIds.polygonStrokeWidth);

        m_2 polygonStyle = mapData.c();
        polygonStyle.n(0x77F77770);
        polygonStyle.o(0xFFF65252);
        polygonStyle.p(polyWidth);

        e_2 lineStyle = mapData.b();
        lineStyle.l(0xFFF65252);
        lineStyle.m(polyWidth);
    }

    /**
     * The style provider is only used when set beforehand. A later setStyleProvider call does not
     * affect layers that already exist.
     */
    private c_2 createFeature(x5.c_2 map, JSONObject obj) {
        if (styleProvider != null) {
            return new c_2(map, obj, styleProvider, null, null, null);
        }
        return new c_2(map, obj);
    }

    private void moveCamera(x5.c_2 map, LatLng latLng) {
        map.i(b_2.d(latLng, 14));
    }

    /**
     * A null layer is ignored, which matches the null that load returns on failure.
     */
    public void render(x5.c_2 map, c_2 features) {
        if(features != null) {
            fitToFeature(map, features);
        }
    }

    public void remove(c_2 features) {
        if(features != null) {
            features.e();
        }
    }

    /**
     * Returns null when there is no JSON or it fails to parse. Parse errors are logged, not
     * thrown.
     */
    public c_2 load(x5.c_2 map, RawGeoJson geoJson) {
        c_2 mapData = null;
        if (geoJson != null && geoJson.getJson() != null) {
            try {
                mapData = createFeature(map, new JSONObject(geoJson.getJson()));
                applyStyle(mapData);
            } catch (JSONException e) {
                LOG.warn("Failed to parse JSON", e);
            }
        }
        return mapData;
    }

    public void setStyleProvider(y9.c_2 styleProvider) {
        this.styleProvider = styleProvider;
    }
}
