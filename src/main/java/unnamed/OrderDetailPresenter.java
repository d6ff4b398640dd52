/*
 * Serves an order detail screen: it loads the order and the vehicle entry information, asks for
 * runtime permissions, and downloads a file into local storage. Network calls run through
 * RetrofitHelper and the shared RxUtil transformer, and each reports a bean or a fixed failure
 * text to the view. In the download, map calls saveResponseToFile to turn the response body into a
 * File before the transformer is applied, so the copy happens inside the chain, not in the
 * subscriber. Every subscription, the permission request included, is handed to addDisposable.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.EntryCarInfoBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    // 订单详情
    @Override
    public void loadOrderDetail(RequestBody body) {
        Disposable disposable = retrofitHelper.postQueryOrderDetails(body)
                .compose(RxUtil.<OrderDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean bean) throws Exception {
                        mView.showOrderDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderDetailPresenter-fetchOrderDetail", throwable.getMessage());
                        mView.showError("查询订单详情");
                    }
                });
        addDisposable(disposable);
    }

    // 下载文件
    @Override
    public void downloadFile(String name, String path) {
        // name is only sent with the request; the saved file takes its name from path.
        Disposable disposable = retrofitHelper.downloadFile(name, path)
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // The target is downloadDir followed by the last segment of path, leading
                        // separator included: with '/' as the separator, path "a/b/c.pdf" gives
                        // downloadDir + "/c.pdf". A path with no separator makes lastIndexOf
                        // return -1, so substring(-1) throws and the error reaches showError.
                        String storeFilePath = StoragePaths.downloadDir
                                + path.substring(path.lastIndexOf(File.separator));
                        // In RxJava 2, a null returned from map becomes a NullPointerException. A
                        // failed save therefore ends in showError rather than in onDownloadSuccess.
                        return saveResponseToFile(storeFilePath, body);
                    }
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The saved File is not passed on; the view only learns that the download
                        // finished.
                        mView.onDownloadSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("下载文件失败");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Asks for the permissions and hands each answer to consumer.
     */
    @Override
    public void getPermissions(FragmentActivity activity, Consumer<Permission> consumer, String... permissions) {
        // Only a next-value consumer is given, so an error from the permission request goes to
        // RxJava's global error handler rather than to the view.
        addDisposable(new RxPermissions(activity).requestEach(permissions).subscribe(consumer));
    }

    // 进场车辆信息
    @Override
    public void loadEntryCarInfo(String order_no) {
        Disposable disposable = retrofitHelper.queryEntryCarInfo(order_no)
                .compose(RxUtil.<EntryCarInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<EntryCarInfoBean>() {
                    @Override
                    public void accept(
                            EntryCarInfoBean entryCarInfoBean) throws Exception {
                        mView.showCarInfo(entryCarInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logTagged("OrderDetailPresenter-queryEntryCarInfo",
                                throwable.getMessage());
                        mView.showError("车辆信息有误");
                    }
                });
        addDisposable(disposable);
    }


    /**
     * Copies the body into filePath in 4096-byte chunks and returns that File, or null after an
     * IOException. An existing file is opened by FileOutputStream, which truncates it, so an
     * earlier download at the same path is replaced.
     */
    private File saveResponseToFile(String filePath, ResponseBody body) {
        try {
            File outputFile = new File(filePath);

            if (!outputFile.exists()) {
                // The result of mkdirs is ignored; if the folder cannot be made, createNewFile
                // throws and the outer catch returns null.
                outputFile.getParentFile().mkdirs();
                outputFile.createNewFile();
            }


            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(outputFile);

                // contentLength is only used in the progress log and is -1 when the server sends
                // no length; the copy loop never depends on it.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                while (true) {
                    // Each read writes exactly the bytes it returned, so the last short chunk is
                    // not padded: a 10,000-byte body could come as 4096, 4096 and 1808.
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    // One log line per chunk: a 4,194,304-byte body logs at least 1024 times.
                    Logger.logMessage("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return outputFile;
            } catch (IOException e) {
                e.printStackTrace();

                // The finally block runs before this null is returned and closes whatever streams
                // were opened.
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // IOExceptions from createNewFile, or from close() in the finally block, land here. If
            // a close fails, even a finished copy returns null. The body is closed, since a
            // failed createNewFile never read it.
            e.printStackTrace();
            body.close();

            return null;
        }
    }
}
