package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map: draws nothing, keeps its markers, camera and settings. With my-location
 * enabled it locates through the stand-in AMapLocationClient (once for LOCATION_TYPE_LOCATE, else
 * until disabled); each fix becomes the first marker, moves the camera there (unless the style only
 * shows it) and goes to the OnMyLocationChangeListener.
 */
public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(null, 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private AMapLocationClient locationClient;
    private Marker myLocationMarker;

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        this.myLocationStyle = myLocationStyle;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            stopLocating();
        } else if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                        locationClient.stopLocation();
                    }
                    if (location.getErrorCode() == 0) {
                        showMyLocation(location);
                    }
                }
            });
            locationClient.startLocation();
        }
    }

    private void showMyLocation(Location location) {
        LatLng at = new LatLng(location.getLatitude(), location.getLongitude());
        if (markers.contains(myLocationMarker)) {
            myLocationMarker.setPosition(at);
        } else {
            myLocationMarker = new Marker(markers, new MarkerOptions().position(at).icon(myLocationStyle.getMyLocationIcon()));
            markers.add(0, myLocationMarker);
        }
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            cameraPosition = new CameraPosition(at, cameraPosition.zoom);
        }
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
    }

    /** Stops locating; called when the map's view or fragment is destroyed. */
    void stopLocating() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    /** There is no animation: the camera is where the update puts it at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, the my-location marker first; a copy, so markers may be removed while iterating. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Nothing is drawn, so there is nothing to redraw. */
    public void reloadMap() {
    }
}
