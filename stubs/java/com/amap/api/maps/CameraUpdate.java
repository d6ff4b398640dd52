package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's CameraUpdate: a change of target and/or zoom (see CameraUpdateFactory). */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;

    /** @param target new target, or null to keep it; @param zoom new zoom, or null to keep it */
    CameraUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target,
                (zoom != null ? zoom : position.zoom) + zoomBy);
    }
}
