package unnamed;

import android.content.Context;

/** Stand-in for the statistics SDK's internals: records when the last session ended. */
final class SessionTracker {

    static void track(Context context) {
        context.getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
                .putLong("last_session_end", System.currentTimeMillis()).apply();
    }
}
