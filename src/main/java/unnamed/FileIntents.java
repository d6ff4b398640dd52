package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileIntents {
    /**
     * The app's FileProvider authority, as declared in the manifest.
     */
    private static final String AUTHORITY = "com.zhihu.matisse.sample.fileprovider";

    /**
     * An intent that opens the file in an app for its type, taken from the file extension. From
     * Android 7 the file goes out as a content URI with read permission.
     */
    public static Intent getIntent(Context context, String filePath) {
        File file = new File(filePath);
        String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, AUTHORITY, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
