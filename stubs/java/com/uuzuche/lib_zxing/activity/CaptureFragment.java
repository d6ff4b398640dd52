package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.ScanUtils;

/**
 * Stand-in for the zxing camera scanner's CaptureFragment: shows the layout set with
 * ScanUtils.setFragmentLayout (else an empty view). There is no camera here, so it never scans;
 * pictures are decoded with ScanUtils.a(path, callback).
 */
public class CaptureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(ScanUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    /** Takes the scan callback; with no camera, nothing is ever scanned to report to it. */
    public void a(ScanUtils.a callback) {
    }
}
