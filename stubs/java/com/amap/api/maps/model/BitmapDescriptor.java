package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptor: the drawable resource an icon is made from (nothing draws it). */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
