package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Stand-in for the zxing camera scanner's CodeUtils: decodes a picture file with zxing core. There is
 * no camera here (see CaptureFragment), so there is no torch either.
 */
public final class CodeUtils {
    /** Argument of CaptureFragment naming the layout it shows. */
    public static final String LAYOUT_ID = "layout_id";

    /** Result of a scan: onAnalyzeSuccess when a code was read, onAnalyzeFailed when none was. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(arguments);
    }

    /** There is no camera, so there is no torch to switch. */
    public static void isLightEnable(boolean enabled) {
    }

    /** Reads the code in the picture at path and reports it to callback before returning. */
    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String text = bitmap == null ? null : decode(bitmap);
        if (text != null) {
            callback.onAnalyzeSuccess(bitmap, text);
        } else {
            callback.onAnalyzeFailed();
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
