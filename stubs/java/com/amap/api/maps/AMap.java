// Stand-in for the AMap map SDK (com.amap.api.maps), which no registry here serves: written from
// the app's callers, the map is drawn as plain views, a line for the camera and a tappable text
// per marker.
package com.amap.api.maps;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Locale;

/**
 * The map of a MapView: its camera (zoom 3 to 19, centre) and its markers.
 */
public class AMap {
    /** Hears taps on markers. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final TextView cameraLine;
    private OnMarkerClickListener markerClickListener;
    private float zoom = 10;
    private LatLng target;

    AMap(MapView view) {
        this.view = view;
        cameraLine = new TextView(view.getContext());
        view.addView(cameraLine);
        showCamera();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        TextView markerView = new TextView(view.getContext());
        markerView.setText(marker.getTitle());
        markerView.setPadding(24, 16, 24, 16);
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        view.addView(markerView);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        zoom = Math.max(3, Math.min(19, update.byStep ? zoom + update.zoom : update.zoom));
        if (update.target != null) {
            target = update.target;
        }
        showCamera();
    }

    private void showCamera() {
        cameraLine.setText(String.format(Locale.US, "地图 %.0f级", zoom)
                + (target == null ? "" : String.format(Locale.US, " · 中心 %.4f,%.4f", target.latitude, target.longitude)));
    }
}
