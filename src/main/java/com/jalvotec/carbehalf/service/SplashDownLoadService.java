/*
 * Started service that, on creation, fetches the splash-screen ad list, downloads each image that
 * is not already stored with its file on disk, and records the saved images in Realm before
 * stopping itself. Each download raises pendingCount and lowers it when it ends; the download that
 * brings the count to zero inserts every collected Splash and stops the service. If no download
 * starts, the list handler stops the service instead. Every subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.jalvotec.carbehalf.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.Splash;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.RequestBodies;
import unnamed.StoragePaths;

public class SplashDownLoadService extends Service {

    private CompositeDisposable disposables;

    /**
     * Downloads still awaited; raised once per download started and lowered once per download
     * ended, saved or failed.
     */
    private int pendingCount;
    /**
     * Holds a Splash record for each image saved so far; failed downloads add nothing, and the
     * whole list is inserted once pendingCount reaches zero.
     */
    private List<Splash> splashes = new ArrayList<>();

    /**
     * 启动服务
     *
     * @param context 环境
     */
    public static void start(Context context) {
        // Starting the service while it is already running does not run loadSplashAds again, since
        // only onCreate calls it.
        Intent intent = new Intent(context, SplashDownLoadService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadSplashAds();
    }

    /**
     * 请求后台的开屏广告数据
     */
    private void loadSplashAds() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type_id", "4");// 开屏广告
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Disposable disposable = App.getAppComponent().retrofitHelper().fetchAds(RequestBodies.create(jsonObject.toString()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(adsBean -> {
                    Logger.logMessage(adsBean.totalCount + "个");
                    for (int i = 0; i < adsBean.advertisementInfo.size(); i++) {
                        String imgFilePath = adsBean.advertisementInfo.get(i).img_path;
                        // For an img_path of upload/a.jpg, pos finds the last separator and
                        // substring keeps "/a.jpg", so the save path is splashDir plus "/a.jpg". A
                        // path with no separator gives pos -1, substring throws, and the error
                        // consumer stops the service.
                        int pos = imgFilePath.lastIndexOf(File.separator);
                        String fileRealName = imgFilePath.substring(pos);
                        // With no stored splashes every ad is downloaded. Otherwise the ad is
                        // downloaded once unless a stored record holds its URL and its file.
                        if (getLocalSplashes().size() == 0) {
                            downloadSplash(StoragePaths.splashDir + fileRealName,
                                    "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + adsBean.advertisementInfo.get(i).img_path,
                                    adsBean.advertisementInfo.get(i).url);
                        } else {
                            boolean isNeedDownLoad = true;
                            // Each call to getLocalSplashes runs a fresh query. Images downloaded
                            // in this loop are not stored until the end, so the same image listed
                            // twice is downloaded twice.
                            for (Splash splashLocal : getLocalSplashes()) {
                                // A record counts as a match only if its stored image URL equals
                                // the one built for this ad and its saved file still exists, so a
                                // deleted file forces a new download.
                                if (splashLocal != null
                                        && ("http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + imgFilePath).equals(splashLocal.realmGet$mImgUrl())
                                        && FileUtils.exists(splashLocal.realmGet$mSavePath())) {
                                    isNeedDownLoad = false;
                                }
                            }
                            if (isNeedDownLoad) {
                                Log.d("SplashDemo", "isNeedDownLoad " + "导致下载");
                                downloadSplash(StoragePaths.splashDir + fileRealName,
                                        "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + adsBean.advertisementInfo.get(i).img_path,
                                        adsBean.advertisementInfo.get(i).url);
                            }
                        }
                    }
                    // With no download started nothing can reach the stop branch, so the service
                    // stops here.
                    if (pendingCount == 0) {
                        Intent intent = new Intent(getApplicationContext(), SplashDownLoadService.class);
                        stopService(intent);
                    }
                }, e -> {
                    // A failed request, or an exception thrown inside the list handler, ends here
                    // and stops the service without writing to the database.
                    Logger.logTagged("SplashDownLoadService--line 99", e.getMessage());
                    stopSelf();
                });
        addDisposable(disposable);
    }

    private List<Splash> getLocalSplashes() {
        return App.getAppComponent().realmHelper().querySplashes();
    }

    private void downloadSplash(String savePath,String  httpPath,String jumpPath) {
        // Example: three downloads raise the count to 3, each one that ends lowers it, and only
        // the last to finish sees 0 and triggers the insert.
        pendingCount++;
        // saveResponseToFile returns null on failure, and RxJava's map turns that into an error,
        // so a failed save reaches the error consumer and adds no Splash.
        Disposable disposable = App.getAppComponent().retrofitHelper().downloadFile(httpPath)
                .map(responseBody -> saveResponseToFile(savePath, responseBody))
                .compose(RxUtil.rxSchedulerHelper())
                .doAfterTerminate(() -> {
                    // Saved and failed downloads both lower the count, so the last one to end
                    // saves what was collected.
                    pendingCount--;
                    // The insert runs even when every download failed, in which case the list is
                    // empty.
                    if (pendingCount == 0) {
                        App.getAppComponent().realmHelper().insertSplash(splashes);
                        //全部下载完了，stop Service
                        Intent intent = new Intent(getApplicationContext(), SplashDownLoadService.class);
                        stopService(intent);
                    }
                })
                .subscribe(file -> {
                    // The record keeps the absolute file path, the download URL that loadSplashAds
                    // later matches against, and the ad's click target.
                    Splash splash = new Splash();
                    splash.realmSet$mSavePath(file.getAbsolutePath());
                    splash.realmSet$mImgUrl(httpPath);//网上URL
                    splash.realmSet$mClickUrl(jumpPath);
                    splashes.add(splash);
                }, throwable -> Logger.logDefault(throwable.getMessage()));
        addDisposable(disposable);
    }

    /**
     * 保存下载的开屏文件
     *
     * @param file         文件路径
     * @param responseBody 文件数据体
     */
    private File saveResponseToFile(String file, ResponseBody responseBody) {
        try {
            // An existing file is reused and truncated by FileOutputStream; for a missing file the
            // parent directories are created first.
            File savedFile = new File(file);
            if (!savedFile.exists()) {
                savedFile.getParentFile().mkdirs();
                savedFile.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Example: a 10000-byte body is read in chunks of 4096, 4096 and 1808 until read
                // returns -1. contentLength is used only for the progress log and can be -1 when
                // the size is unknown.
                byte[] buffer = new byte[4096];
                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(savedFile);
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    Logger.logMessage("file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return savedFile;
            } catch (IOException e) {
                // A read or write error falls through, after the finally block closes the streams,
                // to the null return below.
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null tells the caller that saving failed; the body is closed either way.
        responseBody.close();
        return null;
    }


    /**
     * clear disposes every held subscription but, unlike dispose, leaves the container usable for
     * new ones.
     */
    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();// 保证 CompositeDisposable 内的所有 Disposable 都解除引用
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use, which is why clearDisposables checks for null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any download still running when the service is destroyed is cancelled, and its record is
        // never inserted.
        clearDisposables();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
