package unnamed;

import com.orhanobut.logger.AndroidLogAdapter;

/** Stand-in for the orhanobut logger's {@code AndroidLogAdapter} under the name AppContext uses. */
public class DefaultLogAdapter extends AndroidLogAdapter {
}
