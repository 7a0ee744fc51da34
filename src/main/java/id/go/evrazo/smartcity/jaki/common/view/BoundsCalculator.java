/*
 * Flattens GeoJSON geometries into one list of every coordinate they contain, either for all of a
 * layer's features or for a single geometry. The constructor fills a map from GeoJSON type name to
 * an Appender, which casts the geometry to its matching class and adds its points. addBounds looks
 * up the appender by getGeometryType() and falls back to a no-op for any other type. The result
 * keeps duplicates and traversal order; it holds points, not a min/max box.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiPoint;
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon;
import com.google.maps.android.data.geojson.GeoJsonPoint;
import com.google.maps.android.data.geojson.GeoJsonPolygon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoundsCalculator {
    /**
     * Keyed by the exact strings getGeometryType() returns. A type missing here adds nothing, so a
     * new geometry kind needs both an entry and a matching cast.
     */
    private Map<String, Appender> appenderMap = new HashMap<>();

    public BoundsCalculator() {
        appenderMap.put("Point", (g, b) -> addPointBounds(g, b));
        appenderMap.put("MultiPoint", (g, b) -> addMultiPointBounds(g, b));
        appenderMap.put("LineString", (g, b) -> addLineStringBounds(g, b));
        appenderMap.put("MultiLineString", (g, b) -> addMultiLineStringBounds(g, b));
        appenderMap.put("Polygon", (g, b) -> addPolygonBounds(g, b));
        appenderMap.put("MultiPolygon", (g, b) -> addMultiPolygonBounds(g, b));
    }

    /**
     * Appends each feature into one shared list. For example, a Point feature plus a three-point
     * LineString feature give four entries, and an empty layer gives an empty list.
     */
    public List<LatLng> getBounds(GeoJsonLayer geoJsonLayer) {
        List<LatLng> bounds = new ArrayList<>();

        for (GeoJsonFeature feature : geoJsonLayer.getFeatures())
            addBounds(feature.getGeometry(), bounds);

        return bounds;
    }

    public List<LatLng> getBounds(Geometry geometry) {
        List<LatLng> bounds = new ArrayList<>();

        addBounds(geometry, bounds);

        return bounds;
    }

    private void addBounds(Geometry geometry, List<LatLng> bounds) {
        // Default used when the type has no entry, such as a geometry collection, so such shapes
        // are skipped rather than causing a failure.
        Appender boundAppender = (g, b) -> addNopBound(g, b);

        String geometryType = geometry.getGeometryType();
        if (appenderMap.containsKey(geometryType)) {
            boundAppender = appenderMap.get(geometryType);
        }

        boundAppender.addBounds(geometry, bounds);
    }

    private void addNopBound(Geometry geometry, List<LatLng> bounds) {
        // NOP
    }

    /**
     * The cast relies on the map pairing this method with the Point type string; a mismatched key
     * would throw ClassCastException.
     */
    private void addPointBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonPoint point = (GeoJsonPoint) geometry;

        bounds.add(point.getCoordinates());
    }

    private void addMultiPointBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonMultiPoint multiPoint = (GeoJsonMultiPoint) geometry;

        for (GeoJsonPoint point : multiPoint.getPoints()) {
            bounds.add(point.getCoordinates());
        }
    }

    private void addLineStringBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonLineString lineString = (GeoJsonLineString) geometry;

        bounds.addAll(lineString.getCoordinates());
    }

    private void addMultiLineStringBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonMultiLineString multiLineString = (GeoJsonMultiLineString) geometry;

        for (GeoJsonLineString lineString : multiLineString.getLineStrings()) {
            bounds.addAll(lineString.getCoordinates());
        }
    }

    private void addPolygonBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonPolygon polygon = (GeoJsonPolygon) geometry;

        // Adds every ring the polygon returns, the outer boundary and any holes, one after
        // another.
        for (List<LatLng> coordinates : polygon.getCoordinates()) {
            bounds.addAll(coordinates);
        }
    }

    private void addMultiPolygonBounds(Geometry geometry, List<LatLng> bounds) {
        GeoJsonMultiPolygon multiPolygon = (GeoJsonMultiPolygon) geometry;

        for (GeoJsonPolygon polygon : multiPolygon.getPolygons()) {
            for (List<LatLng> coordinates : polygon.getCoordinates()) {
                bounds.addAll(coordinates);
            }
        }
    }

    /**
     * Handler for one geometry type that appends that geometry's coordinates to the given list in
     * place.
     */
    public interface Appender {
        void addBounds(Geometry geometry, List<LatLng> bounds);
    }
}
