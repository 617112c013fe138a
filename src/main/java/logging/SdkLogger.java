/*
 * One eagerly created shared instance holds the enabled flag and the callback. log drops every
 * message until setEnabled(true), then writes it to logcat under a fixed tag and passes it to the
 * callback when one is set; setting a null callback leaves logcat output only.
 */
package logging;

import android.util.Log;

/**
 * The SDK's logger: when enabled, a message goes to logcat and to the registered callback.
 */
public class SdkLogger {
    private static final String TAG = "KitabooSDK";
    private static final SdkLogger INSTANCE = new SdkLogger();

    private boolean enabled;
    private LogCallback logCallback;

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    public void log(String message) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, message);
        if (logCallback != null) {
            logCallback.onLog(message);
        }
    }
}
