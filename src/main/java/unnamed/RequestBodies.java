package unnamed;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request bodies for the API: JSON text, and image files as multipart parts.
 */
public class RequestBodies {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final MediaType IMAGE = MediaType.parse("image/*");

    public static RequestBody create(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * The file at filePath as the form field name, under its own file name.
     */
    public static MultipartBody.Part createPart(String name, String filePath) {
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(IMAGE, file));
    }
}
