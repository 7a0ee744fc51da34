// Stand-in for Play services' Google Maps (com.google.android.gms.maps), which Robolectric lacks:
// the map of a MapView. It keeps the markers, polylines, polygons and circles it is given, the
// camera, padding, style and settings, and tells its listeners, on the main thread, of camera
// moves, of taps (MapView passes a person's taps on) and of the map being loaded.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapObjectHost;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a map's markers, shapes, camera and settings in memory and works out screen positions
 * itself with a Mercator projection, but paints nothing; MapView draws what it holds. A camera
 * update is applied at once, and the move-started, move, finish and idle calls then follow once
 * each on the next main-thread turn. The real map animates instead and repeats onCameraMove along
 * the way.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    // Jakarta, where the map opens before any camera update
    private static final LatLng START = new LatLng(-6.175392, 106.827153);

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Host host = new Host();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private int nextId;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(START, 10f);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private Marker infoWindowMarker;
    private boolean loaded;

    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowLongClickListener infoWindowLongClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnPolylineClickListener polylineClickListener;
    private OnPolygonClickListener polygonClickListener;
    private OnCircleClickListener circleClickListener;
    private OnGroundOverlayClickListener groundOverlayClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    // ---- shapes

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position is required in MarkerOptions.");
        }
        Marker marker = new Marker("m" + nextId++, options, host);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, host);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, host);
        polygons.add(polygon);
        changed();
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, host);
        circles.add(circle);
        changed();
        return circle;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, host);
        groundOverlays.add(overlay);
        changed();
        return overlay;
    }

    /** Removes every marker and shape. */
    public void clear() {
        hideInfoWindow();
        groundOverlays.clear();
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        changed();
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * The duration is ignored and the camera jumps, so onFinish comes on the next turn and
     * onCancel never does. The real map also throws IllegalArgumentException for a duration that
     * is not positive, which this stub does not.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * Does nothing, because every update here has already landed; the real map stops a running
     * animation and calls its callback's onCancel.
     */
    public void stopAnimation() {
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = Math.max(MIN_ZOOM, minZoomPreference);
        maxZoom = Math.max(maxZoom, minZoom);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = Math.min(MAX_ZOOM, maxZoomPreference);
        minZoom = Math.min(minZoom, maxZoom);
    }

    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    // ---- settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        changed();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag. The real map throws SecurityException when location permission has
        // not been granted, and it shows a location dot, which this stub never draws.
        myLocationEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // Always returns true, where the real map reports whether indoor maps could be enabled.
        return true;
    }

    /** Keeps the style; returns whether it could be read, that is whether it is JSON text. */
    public boolean setMapStyle(MapStyleOptions style) {
        String json = style == null ? null : style.getJson();
        // Looks only at the first non-blank character and neither parses nor applies the style.
        // The real map parses the whole style and returns false for one it cannot read.
        return json == null || json.trim().startsWith("[") || json.trim().startsWith("{");
    }

    // ---- listeners

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        groundOverlayClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Called once the map has been drawn; when it has been already, on the next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(() -> {
                if (mapLoadedCallback == callback) {
                    mapLoadedCallback = null;
                    callback.onMapLoaded();
                }
            });
        }
    }

    // ---- the stand-in's own members (not Play services): what the map holds, and a person's taps

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (infoWindowMarker != null) {
            hideInfoWindow();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on a clickable polyline, polygon or circle. */
    public void performShapeClick(Object shape) {
        if (shape instanceof Polyline && polylineClickListener != null) {
            polylineClickListener.onPolylineClick((Polyline) shape);
        } else if (shape instanceof Polygon && polygonClickListener != null) {
            polygonClickListener.onPolygonClick((Polygon) shape);
        } else if (shape instanceof Circle && circleClickListener != null) {
            circleClickListener.onCircleClick((Circle) shape);
        } else if (shape instanceof GroundOverlay && groundOverlayClickListener != null) {
            groundOverlayClickListener.onGroundOverlayClick((GroundOverlay) shape);
        }
    }

    /** A long press on the open info window of a marker. */
    public void performInfoWindowLongClick(Marker marker) {
        if (infoWindowLongClickListener != null) {
            infoWindowLongClickListener.onInfoWindowLongClick(marker);
        }
    }

    /** A person drags a draggable marker to a new place. */
    public void performMarkerDrag(Marker marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    /** A long press on the map. */
    public void performMapLongClick(LatLng point) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(point);
        }
    }

    /**
     * A tap on a marker. Unless the listener consumes it, the map opens the marker's info window
     * and moves the camera to the marker.
     */
    public void performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
            applyCamera(CameraUpdateFactory.newLatLng(marker.getPosition()),
                    OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
        }
    }

    /** A tap on the open info window of a marker. */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    // ---- used by MapView, Projection and CameraUpdate

    List<Marker> markers() {
        return markers;
    }

    List<Polyline> polylines() {
        return polylines;
    }

    List<Polygon> polygons() {
        return polygons;
    }

    List<Circle> circles() {
        return circles;
    }

    void onLoaded() {
        loaded = true;
        OnMapLoadedCallback callback = mapLoadedCallback;
        if (callback != null) {
            mapLoadedCallback = null;
            callback.onMapLoaded();
        }
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /**
     * Before layout this falls back to the display size, or to 1080 by 1920, so newLatLngBounds
     * without a size works early here; the real map throws IllegalStateException for that update
     * until it has been laid out.
     */
    int viewWidth() {
        int w = view.getWidth();
        if (w > 0) {
            return w;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return metrics.widthPixels > 0 ? metrics.widthPixels : 1080;
    }

    int viewHeight() {
        int h = view.getHeight();
        if (h > 0) {
            return h;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return metrics.heightPixels > 0 ? metrics.heightPixels : 1920;
    }

    /** Width of the whole world in pixels at the zoom. */
    double worldSize(float zoom) {
        return 256.0 * density() * Math.pow(2.0, zoom);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromMercator(double x, double y) {
        x = x - Math.floor(x);
        y = Math.max(0.0, Math.min(1.0, y));
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, x * 360.0 - 180.0);
    }

    private float centerX() {
        return paddingLeft + (viewWidth() - paddingLeft - paddingRight) / 2f;
    }

    private float centerY() {
        return paddingTop + (viewHeight() - paddingTop - paddingBottom) / 2f;
    }

    float[] toScreen(LatLng point) {
        double size = worldSize(camera.zoom);
        double dx = mercatorX(point.longitude) - mercatorX(camera.target.longitude);
        dx = dx - Math.floor(dx + 0.5);
        double dy = mercatorY(point.latitude) - mercatorY(camera.target.latitude);
        return new float[]{(float) (centerX() + dx * size), (float) (centerY() + dy * size)};
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize(camera.zoom);
        return fromMercator(mercatorX(camera.target.longitude) + (x - centerX()) / size,
                mercatorY(camera.target.latitude) + (y - centerY()) / size);
    }

    LatLng offset(CameraPosition from, float xPixel, float yPixel) {
        double size = worldSize(from.zoom);
        return fromMercator(mercatorX(from.target.longitude) + xPixel / size,
                mercatorY(from.target.latitude) + yPixel / size);
    }

    /** The camera that shows the box in an area of the given size less padding on every side. */
    CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double x1 = mercatorX(bounds.southwest.longitude);
        double x2 = mercatorX(bounds.northeast.longitude);
        if (x2 < x1) {
            x2 += 1.0;
        }
        double y1 = mercatorY(bounds.northeast.latitude);
        double y2 = mercatorY(bounds.southwest.latitude);
        double availableW = Math.max(1, width - 2 * padding);
        double availableH = Math.max(1, height - 2 * padding);
        double base = 256.0 * density();
        double zoomW = x2 > x1 ? log2(availableW / ((x2 - x1) * base)) : maxZoom;
        double zoomH = y2 > y1 ? log2(availableH / ((y2 - y1) * base)) : maxZoom;
        float zoom = (float) Math.min(zoomW, zoomH);
        // The real bounds update gives bearing 0 and tilt 0; this one keeps the current bearing.
        return new CameraPosition(fromMercator((x1 + x2) / 2, (y1 + y2) / 2), zoom, 0f, camera.bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private void applyCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.apply(this, camera);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        changed();
        handler.post(() -> {
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(reason);
            }
            if (cameraMoveListener != null) {
                cameraMoveListener.onCameraMove();
            }
            if (callback != null) {
                callback.onFinish();
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    private void changed() {
        view.onMapChanged();
    }

    private void hideInfoWindow() {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
            view.showInfoWindow(null, null);
        }
    }

    private final class Host implements MapObjectHost {
        @Override
        public void onChanged() {
            changed();
        }

        @Override
        public void onRemoved(Object shape) {
            if (shape.equals(infoWindowMarker)) {
                GoogleMap.this.hideInfoWindow();
            }
            markers.remove(shape);
            polylines.remove(shape);
            polygons.remove(shape);
            circles.remove(shape);
            groundOverlays.remove(shape);
            changed();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            View content = null;
            if (infoWindowAdapter != null) {
                content = infoWindowAdapter.getInfoWindow(marker);
                if (content == null) {
                    content = infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (content == null && marker.getTitle() == null) {
                return;
            }
            infoWindowMarker = marker;
            view.showInfoWindow(marker, content);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker.equals(infoWindowMarker)) {
                GoogleMap.this.hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker.equals(infoWindowMarker);
        }
    }
}
