package com.amap.api.maps.model;

/** Stand-in for AMap's MarkerOptions: what a new marker will be. */
public class MarkerOptions {
    private LatLng position;
    /**
     * The icon is stored only: nothing here reads or draws it, unlike AMap's marker options.
     */
    private BitmapDescriptor icon;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
