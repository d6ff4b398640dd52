package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

/**
 * Picks pictures from the device's gallery and reads back the chosen files' paths.
 */
public class PictureUtils {

    public static void pickPicture(Activity activity, int maxSelectable, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofAll(), false)
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }

    public static List<String> getPicturePaths(Intent data) {
        return Matisse.obtainPathResult(data);
    }
}
