/*
 * Flattens the geometry of every feature in a GeoJSON layer into one list of LatLng points.
 * toLatLngs walks the features and hands each non-null geometry to dispatchGeometry.
 * dispatchGeometry picks a handler by the geometry's type name from a map filled in the
 * constructor. Each handler casts the geometry to its concrete class and appends its coordinates
 * to the shared output list, in feature order. Type names with no entry in the map add nothing.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiPoint;
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon;
import com.google.maps.android.data.geojson.GeoJsonPoint;
import com.google.maps.android.data.geojson.GeoJsonPolygon;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoJsonConverter {
    /**
     * Appends one geometry's coordinates to the list passed in; that list is shared by all
     * features of one conversion.
     */
    public interface GeometryHandler {
        void handle(Geometry geometry, List<LatLng> points);
    }

    private static final Logger LOG = LoggerFactory.getLogger(GeoJsonConverter.class);

    /**
     * Keyed by the exact string getGeometryType returns. Each key must match the class its handler
     * casts to.
     */
    private Map<String, GeometryHandler> handlers = new HashMap<>();

    public GeoJsonConverter() {

        handlers.put("Point", (g, p) -> this.addPoint(g, p));
        handlers.put("MultiPoint", (g, p) -> this.addMultiPoint(g, p));
        handlers.put("LineString", (g, p) -> this.addLineString(g, p));
        handlers.put("MultiLineString", (g, p) -> this.addMultiLineString(g, p));
        handlers.put("Polygon", (g, p) -> this.addPolygon(g, p));
        handlers.put("MultiPolygon", (g, p) -> this.addMultiPolygon(g, p));
    }

    private void dispatchGeometry(Geometry geometry, List<LatLng> coordinates) {
        // Starts with a no-op handler, so types missing from the map are skipped rather than
        // failing.
        GeometryHandler handler = (g, c) -> this.ignoreGeometry(g, c);
        String type = geometry.getGeometryType();

        if (handlers.containsKey(type)) {
            handler = handlers.get(type);
        }

        handler.handle(geometry, coordinates);
    }

    private void addLineString(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonLineString data = (GeoJsonLineString) geometry;
        coordinates.addAll(data.getCoordinates());
    }

    /**
     * Lines are appended back to back, so the last point of one line and the first point of the
     * next become neighbours in the list.
     */
    private void addMultiLineString(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonMultiLineString data = (GeoJsonMultiLineString) geometry;

        for (GeoJsonLineString line : data.getLineStrings()) {
            coordinates.addAll(line.getCoordinates());
        }
    }

    private void addMultiPoint(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonMultiPoint data = (GeoJsonMultiPoint) geometry;

        for (GeoJsonPoint point : data.getPoints()) {
            coordinates.add(point.getCoordinates());
        }
    }

    /**
     * Adds every ring of every polygon, outer boundary and holes alike. For example, two polygons
     * with one hole each contribute four rings of points.
     */
    private void addMultiPolygon(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonMultiPolygon data = (GeoJsonMultiPolygon) geometry;

        for (GeoJsonPolygon polygon : data.getPolygons()) {
            for (List<LatLng> ring : polygon.getCoordinates()) {
                coordinates.addAll(ring);
            }
        }
    }

    private void ignoreGeometry(Geometry geometry, List<LatLng> coordinates) {

    }

    private void addPoint(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonPoint data = (GeoJsonPoint) geometry;
        coordinates.add(data.getCoordinates());
    }

    private void addPolygon(Geometry geometry, List<LatLng> coordinates) {
        GeoJsonPolygon data = (GeoJsonPolygon) geometry;

        // Includes hole rings as well as the outer ring, with nothing marking where one ring ends.
        for (List<LatLng> ring : data.getCoordinates()) {
            coordinates.addAll(ring);
        }
    }


    /**
     * Returns a new list on each call. An empty layer, or one whose features all lack geometry,
     * yields an empty list. Points are not de-duplicated, so a point shared by two features
     * appears twice.
     */
    public List<LatLng> toLatLngs(GeoJsonLayer collection) {
        List<LatLng> points = new ArrayList<>();

        for (GeoJsonFeature item : collection.getFeatures()) {
            Geometry geometry = item.getGeometry();
            if (geometry != null) {
                dispatchGeometry(geometry, points);
            }
        }

        return points;
    }
}
