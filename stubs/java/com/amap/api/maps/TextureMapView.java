package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AMap's TextureMapView: an empty view holding an AMap (see AMap). */
public class TextureMapView extends FrameLayout {
    private AMap map;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getContext());
        }
        return map;
    }

    /** The map keeps no state beyond this view: nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is drawn: nothing to resume. */
    public void onResume() {
    }

    /** Nothing is drawn: nothing to pause. */
    public void onPause() {
    }

    /** The map keeps no state beyond this view: nothing to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.stopLocating();
        }
    }
}
