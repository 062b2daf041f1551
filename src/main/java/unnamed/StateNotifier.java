package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts the current PrefKeys.lockState within the app.
 */
public class StateNotifier {
    public static final String ACTION_LOCK_STATE = "com.alrinia.screen.LOCK_STATE";

    public static void notifyState(Context context) {
        Intent intent = new Intent(ACTION_LOCK_STATE);
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("lockState", PrefKeys.lockState);
        context.sendBroadcast(intent);
    }
}
