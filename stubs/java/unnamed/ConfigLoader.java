package unnamed;

import android.content.Context;

/**
 * Stand-in for the configuration hook of the utility library AppContext comes from. The app reads
 * no configuration of it, so there is nothing for load to do.
 */
public final class ConfigLoader {

    public static ConfigLoader from(Context context) {
        return new ConfigLoader();
    }

    public void load() {
    }
}
