package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the zxing camera scanner's CaptureFragment: shows the layout set with
 * CodeUtils.setFragmentArgs (else an empty view). There is no camera here, so it never scans;
 * pictures are decoded with CodeUtils.analyzeBitmap(path, callback).
 */
public class CaptureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    /** Takes the scan callback; with no camera, nothing is ever scanned to report to it. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
    }
}
