/*
 * Hosts a QR scanning screen: a capture fragment decodes from the camera, and a toolbar action
 * lets the user pick a picture to decode instead. Both paths finish the activity with RESULT_OK
 * and extras result_type, 1 for a decoded code or 2 for a failure, plus result_string. While the
 * screen is resumed, a light sensor listener shows the flashlight toggle in dim light, and tapping
 * it switches the torch, icon and label through the shared lightOff flag.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarSimpleActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import unnamed.PictureUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import unnamed.ToastUtils;

/**
 * Descriptions:扫一扫
 */
public class ScanerCodeActivity extends ToolbarSimpleActivity {


    @BindView(R.id.img_light)
    ImageView mImgLight;
    @BindView(R.id.txt_light)
    TextView mTxtLight;
    @BindView(R.id.lyt_capture_crop)
    RelativeLayout mLytCaptureCrop;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    private SensorManager sensorManager;
    private Sensor lightSensor;
    /**
     * True while the torch is off; the sensor listener reads it so the toggle is never hidden
     * while the torch is on.
     */
    private boolean lightOff = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * 跳转到ScanerCodeActivity
     */
    public static void startScan(Activity context) {
        Intent intent = new Intent(context, ScanerCodeActivity.class);
        // The caller gets the scan outcome in its own onActivityResult under request code 111.
        context.startActivityForResult(intent, 111);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarTitle.setText("扫一扫");
        mToolbarRight.setText("从相册选取");
        mToolbarRight.setVisibility(View.VISIBLE);

        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_scaner_code_fragment);

        // scanCallback is an instance field initialiser, which runs before onCreate, so it is
        // already set here.
        captureFragment.setAnalyzeCallback(scanCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        // 初始化传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only between onResume and onPause stops sensor updates while the screen is in
        // the background.
        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Success returns the decoded text with result_type 1, failure returns an empty string with
     * result_type 2; both use RESULT_OK, so callers have to tell them apart by result_type.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code sent by choosePicture; other codes and cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 110) {
            // Only the first picked path is decoded.
            String picturePath = PictureUtils.getPicturePaths(data).get(0);
            CodeUtils.analyzeBitmap(picturePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", result);
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }

                @Override
                public void onAnalyzeFailed() {
                    // Unlike the camera failure path, a failed picture decode also shows a toast
                    // before returning.
                    ToastUtils.showInfo("解析二维码失败");
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "");
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.toolbar_right)
    public void choosePicture() {
        // The 110 here is what links the pick result to the branch in onActivityResult.
        PictureUtils.pickPicture(this, 1, 110);
    }


    @OnClick(R.id.lyt_capture_crop)
    public void onViewClicked() {
        // Flips lightOff and keeps the torch, icon and label in step; with lightOff true the first
        // tap turns the torch on and shows the flashlight_on icon.
        if (lightOff) {
            lightOff = false;
            CodeUtils.isLightEnable(true);
            mImgLight.setBackgroundResource(R.mipmap.flashlight_on);
            mTxtLight.setText("点击关闭");
        } else {
            lightOff = true;
            CodeUtils.isLightEnable(false);
            mImgLight.setBackgroundResource(R.mipmap.flashlight_off);
            mTxtLight.setText("轻触点亮");
        }
    }

    /**
     * Sensor reading, in lux as reported for TYPE_LIGHT, below which the flashlight toggle is
     * shown.
     */
    int lightThreshold = 20;
    SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // A reading of 12 shows the toggle; 20 or more hides it only while the torch is off,
            // so a lit torch keeps its switch visible.
            float value = event.values[0];
            if (value < lightThreshold) {
                mLytCaptureCrop.setVisibility(View.VISIBLE);
            } else if (lightOff) {
                mLytCaptureCrop.setVisibility(View.GONE);
            }
        }
    };

}
