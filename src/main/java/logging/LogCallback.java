/*
 * SdkLogger calls it synchronously, on the thread that logged, right after logcat.
 */
package logging;

/**
 * Receives every message the SDK logs while logging is enabled.
 */
public interface LogCallback {
    void onLog(String message);
}
