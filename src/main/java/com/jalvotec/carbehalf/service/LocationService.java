/*
 * Background service that gets location fixes from the AMap client one at a time: a successful fix
 * stops the client, and a timer thread restarts it every intervalSeconds, 300 by default. onCreate
 * builds the client and starts the first request, onStartCommand starts the timer loop once, and
 * onDestroy stops both. The listener compares each fix's accuracy with the last one and hands the
 * coordinates on only when it moved by more than 10.
 */
package com.jalvotec.carbehalf.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 高德后台定位Service
 */

public class LocationService extends Service {
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //判断是否首次执行
    private boolean firstRun = true;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //定时触发定位请求Timer类
    private Timer timer = null;
    //定时任务TimerTask对象
    private TimerTask timerTask = null;
    //定时任务是否正在执行
    private boolean timerRunning = false;
    //定位间隔（秒）
    public int intervalSeconds = 300;
    //定位开关；"1"：开
    public String locationSwitch = "1";
    //定位精度
    private int lastAccuracy = 0;


    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // A fix with a non-zero error code is ignored and the client is not stopped, so it
                // keeps requesting until one succeeds.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    double mLatitude = amapLocation.getLatitude();//获取纬度
                    double mLongitude = amapLocation.getLongitude();//获取经度
                    // Example: a previous accuracy of 30 and a new one of 45.5 give a change of
                    // 15.5, so the fix is handled and 45 is stored. Because lastAccuracy starts at
                    // 0, the first fix is handled only if its accuracy exceeds 10.
                    float accuracyChange = Math.abs(lastAccuracy - amapLocation.getAccuracy());
                    //精度变化超过10时处理新位置
                    if (accuracyChange > 10) {
                        handleLocation(mLatitude, mLongitude);
                    }
                    //赋值精度值

                    lastAccuracy = (int) amapLocation.getAccuracy();
                    // Stopping after each success makes every start a single request; the timer
                    // loop issues the next one.
                    if (locationClient.isStarted()) {
                        locationClient.stopLocation();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startLocation();
    }

    /**
     * 初始化定位组件
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationOption(locationOption);
        //设置定位间隔1秒的定位
        locationOption.setInterval(1000);
        //需要返回地址信息
        locationOption.setNeedAddress(true);

        //关闭定位缓存
        locationOption.setLocationCacheEnable(false);

        //启动定位
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on every startService call, and this flag keeps repeated starts from
        // scheduling a second loop.
        if (!timerRunning) {
            startTimer();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
        // Clearing timerRunning ends the loop once its current sleep finishes, because
        // Timer.cancel does not interrupt a task that is already running.
        if (timerRunning) {
            stopTimer();
        }
    }

    private void startTimer() {
        timerRunning = true;

        // The Timer and the task are created on first use; stopTimer sets both to null so that a
        // later start builds fresh ones, since a cancelled Timer accepts no new tasks.
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The single scheduled run never returns by itself: it loops on the Timer
                    // thread, requesting a fix and then sleeping, until timerRunning is false or
                    // the thread is interrupted.
                    do {
                        try {
                            if (locationSwitch == "1") { // 是否开启定位功能
                                locationClient.startLocation();
                            }
                            // 300 seconds becomes a 300000 ms sleep; intervalSeconds is read again
                            // on each pass.
                            Thread.sleep(intervalSeconds * 1000); //按设置的时间间隔定位
                        } catch (InterruptedException e) {
                            return;
                        }
                    } while (timerRunning);
                }
            };
        }

        if (timer != null && timerTask != null) {
            // A delay of 0 starts the loop at once, so a request goes out immediately in addition
            // to the one onCreate made.
            timer.schedule(timerTask, 0);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerRunning = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /*
    * 处理位置变化
    */
    private void handleLocation(double latitude, double longitude) {

    }
}
