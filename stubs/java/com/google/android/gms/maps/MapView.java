// Stand-in for Play services' Google Maps view (com.google.android.gms.maps.MapView), which
// Robolectric lacks. It draws what its GoogleMap holds on a plain background (shapes, markers
// with their titles, the open info window as a child view), passes a person's taps on to the map,
// and hands the map to getMapAsync callbacks on the main thread once onCreate has been forwarded.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints the map's shapes and markers over a flat background with no tiles. A short touch becomes
 * a tap, and a longer one becomes a single pan on release. Of the lifecycle calls, only onCreate
 * and onDestroy have an effect.
 */
public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GoogleMap map;
    private boolean created;
    private boolean destroyed;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
        map = new GoogleMap(this);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
                handler.post(() -> {
                    if (!destroyed) {
                        map.onLoaded();
                    }
                });
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        destroyed = false;
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    public void onLowMemory() {
    }

    /**
     * Saves nothing, so the camera is not restored from the bundle as it is with the real view.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    // ---- drawing

    void onMapChanged() {
        if (infoWindow != null && infoWindowMarker != null) {
            placeInfoWindow();
        }
        invalidate();
    }

    void showInfoWindow(Marker marker, View content) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindowMarker = marker;
        infoWindow = null;
        if (marker == null) {
            return;
        }
        if (content == null) {
            content = defaultInfoWindow(marker);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        infoWindow = content;
        infoWindow.setOnClickListener(v -> map.performInfoWindowClick(marker));
        // The content view itself is added as a live, clickable child. The real map shows a
        // rendered image of it, so later changes to the view appear here but not there.
        addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private View defaultInfoWindow(Marker marker) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setTextColor(0xFF202020);
        title.setText(marker.getTitle());
        box.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setTextColor(0xFF606060);
            snippet.setText(marker.getSnippet());
            box.addView(snippet);
        }
        return box;
    }

    private void placeInfoWindow() {
        float[] p = map.toScreen(infoWindowMarker.getPosition());
        infoWindow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        float markerHeight = 40 * getResources().getDisplayMetrics().density;
        infoWindow.setTranslationX(p[0] - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(p[1] - markerHeight - infoWindow.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_NONE ? 0xFFF0F0F0 : 0xFFE5E3DF);
        for (Polygon polygon : map.polygons()) {
            if (polygon.isVisible()) {
                Path path = path(polygon.getPoints(), true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
        }
        for (Polyline polyline : map.polylines()) {
            if (polyline.isVisible()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polyline.getWidth());
                paint.setColor(polyline.getColor());
                canvas.drawPath(path(polyline.getPoints(), false), paint);
            }
        }
        for (Circle circle : map.circles()) {
            if (circle.isVisible() && circle.getCenter() != null) {
                float[] c = map.toScreen(circle.getCenter());
                double metersPerPixel = 40075016.686 * Math.cos(Math.toRadians(circle.getCenter().latitude))
                        / map.worldSize(map.getCameraPosition().zoom);
                float r = (float) (circle.getRadius() / metersPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(c[0], c[1], r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(c[0], c[1], r, paint);
            }
        }
        paint.setTextSize(12 * density);
        for (Marker marker : map.markers()) {
            if (marker.isVisible()) {
                drawMarker(canvas, marker, density);
            }
        }
        super.dispatchDraw(canvas);
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = map.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private void drawMarker(Canvas canvas, Marker marker, float density) {
        float[] p = map.toScreen(marker.getPosition());
        Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().loadBitmap(getContext());
        paint.setAlpha(255);
        if (bitmap != null) {
            float left = p[0] - bitmap.getWidth() * marker.getAnchorU();
            float top = p[1] - bitmap.getHeight() * marker.getAnchorV();
            paint.setAlpha((int) (marker.getAlpha() * 255));
            canvas.drawBitmap(bitmap, left, top, paint);
            paint.setAlpha(255);
        } else {
            paint.setStyle(Paint.Style.FILL);
            float hue = marker.getIcon() == null ? 0f : marker.getIcon().getHue();
            paint.setColor(android.graphics.Color.HSVToColor(new float[]{hue, 0.8f, 0.9f}));
            canvas.drawCircle(p[0], p[1] - 12 * density, 8 * density, paint);
            canvas.drawLine(p[0], p[1] - 4 * density, p[0], p[1], paint);
        }
        if (marker.getTitle() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF202020);
            canvas.drawText(marker.getTitle(), p[0] + 10 * density, p[1], paint);
        }
    }

    // ---- a person's taps

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float slop = 24 * getResources().getDisplayMetrics().density;
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                tap(event.getX(), event.getY());
            } else if (map.getUiSettings().isScrollGesturesEnabled()) {
                // A drag pans once on release through moveCamera, so listeners get
                // REASON_DEVELOPER_ANIMATION instead of REASON_GESTURE. No pinch or double-tap
                // zoom is handled.
                map.moveCamera(CameraUpdateFactory.scrollBy(downX - event.getX(), downY - event.getY()));
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        Marker hit = null;
        float best = Float.MAX_VALUE;
        for (Marker marker : map.markers()) {
            if (!marker.isVisible()) {
                continue;
            }
            float[] p = map.toScreen(marker.getPosition());
            // the pin stands above its point
            float d = (float) Math.hypot(p[0] - x, p[1] - reach / 2 - y);
            if (d <= reach && d < best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null) {
            map.performMarkerClick(hit);
        } else {
            map.performMapClick(map.fromScreen(x, y));
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
