/*
 * Both load overloads first call with(), which makes Glide fetch GlideUrl models through the
 * OkHttpClient that HttpModule.okHttpClient() returns, and then hand the model to
 * Glide.with(context). The loader is registered again only when that client is a different object
 * from the last one registered.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.jalvotec.carbehalf.di.module.HttpModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Loads images with Glide, through the app's OkHttpClient (the one Retrofit uses).
 */
public class ImageLoader2 {

    /**
     * The client last put in Glide's registry. It is null before the first with() call, so the
     * first call always registers.
     */
    private static OkHttpClient registeredClient;

    private static RequestManager with(Context context) {
        OkHttpClient client = HttpModule.okHttpClient();
        if (client != registeredClient) {
            // replace drops the registry's existing GlideUrl-to-InputStream loaders, so later URL
            // fetches go only through this client.
            Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(client));
            registeredClient = client;
        }
        return Glide.with(context);
    }

    public static void load(Context context, Object url, ImageView imageView) {
        with(context).load(url).into(imageView);
    }

    public static void load(Context context, Object url, int placeholder, int error, ImageView imageView) {
        with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }
}
