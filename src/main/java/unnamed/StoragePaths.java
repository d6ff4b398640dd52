/*
 * Path constants held as interface fields, computed once when the interface is first initialised.
 * The cache and files paths call App.getInstance(), so the app instance must already exist when
 * any field here is first read.
 */
package unnamed;

import android.os.Environment;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.api.ApiInterface;

import java.io.File;

public interface StoragePaths
{
    String externalRootDir = Environment.getExternalStorageDirectory().toString() + "/appvendor";
    String webViewCacheDir = externalRootDir + "/webViewCache";
    String dataCacheDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    String downloadDir = externalRootDir + File.separator + "download";
    String netCacheDir = dataCacheDir + "/NetCache";
    String splashDir = App.getInstance().getFilesDir().getAbsolutePath() + "/alpha/splash";
    /**
     * The server's page of the platform agreement and about-us text.
     */
    String WEB_URL = ApiInterface.HOST + "uiInit.do?reqCode=platformAgreementUI";
}
