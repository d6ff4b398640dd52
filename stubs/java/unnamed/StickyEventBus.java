package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Stand-in for greenrobot's {@code EventBus.getDefault()} under the name some screens call. */
public final class StickyEventBus {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
