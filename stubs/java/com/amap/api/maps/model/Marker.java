package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for AMap's Marker: a marker kept in its map's list until removed. */
public class Marker {
    private final List<Marker> markers;
    private final String title;
    private LatLng position;

    /** @param markers the list of the map the marker is added to */
    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.title = options.getTitle();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        markers.remove(this);
    }
}
