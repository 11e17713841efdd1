/*
 * Replies to channel calls about live location sharing with success or an error code. When kind is
 * 0, start checks the location permissions first, then the session id and expiry, and only after
 * both pass does it launch the foreground service with the checked values as intent extras. Stop
 * ends the service, and unknown methods report not implemented. When kind is any other value, the
 * call goes to MainActivity.handleChannelCall without any checks.
 */
package app.location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalvaren.app.LiveLocationService;
import com.zalvaren.app.MainActivity;

import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodResult;

import kotlin.text.StringsKt;

/**
 * Kind 0 starts or stops the live location sharing service; any other kind is handed to the activity.
 */
public final class LocationChannelHandler implements MethodCallHandler {

    /**
     * Chooses the branch in onMethodCall, and only 0 is handled in this class.
     */
    public final int kind;
    /**
     * Used for the permission checks and as the context that starts and stops the service.
     */
    public final MainActivity activity;

    public LocationChannelHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Every reply below casts result to MethodResult, so the channel must pass that type
        // whatever the kind; any kind other than 0 is forwarded unchanged.
        if (kind != 0) {
            MainActivity.handleChannelCall(activity, call, (MethodResult) result);
            return;
        }
        switch (call.method) {
            case "start":
                boolean fine = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                boolean coarse = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                // Before Android 10 (API 29) there is no separate background permission, so it
                // counts as granted there. From API 29 on it must be granted explicitly.
                boolean background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || activity.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                String sessionId = (String) call.argument("sessionId");
                // A missing expiresAt becomes 0, which is never later than now, so that call fails
                // as invalid_session. Reading through Number accepts either an Integer or a Long
                // from the channel.
                long expiresAt = call.argument("expiresAt") != null
                        ? ((Number) call.argument("expiresAt")).longValue()
                        : 0L;
                // With now = 1,000,000 ms, expiresAt passes only from 1,000,001 to 4,600,000. Both
                // 1,000,000 and 4,600,001 are rejected.
                long now = System.currentTimeMillis();

                // At least one of fine or coarse is needed, plus background where required.
                // Permissions are checked before the session, so a call that fails both reports
                // permission_denied.
                if ((!fine && !coarse) || !background) {
                    ((MethodResult) result).error("permission_denied", null, "Background location was not granted");
                    break;
                }
                // A session may expire at most one hour from now.
                if (sessionId == null
                        || StringsKt.isBlank(sessionId)
                        || expiresAt <= now
                        || expiresAt > now + 3600000L) {
                    ((MethodResult) result).error("invalid_session", null, "Invalid or expired sharing session");
                    break;
                }
                // A RuntimeException while building the intent or starting the service becomes the
                // unavailable error. Success is sent right after the start request, without
                // waiting for the service to run.
                try {
                    // A missing english flag is sent as false. Language is passed as given and may
                    // be null.
                    Boolean english = (Boolean) call.argument("english");
                    Intent intent = new Intent(activity, LiveLocationService.class)
                            .putExtra("sessionId", sessionId)
                            .putExtra("expiresAt", expiresAt)
                            .putExtra("english", english != null ? english : false)
                            .putExtra("language", (String) call.argument("language"));
                    activity.startForegroundService(intent);
                    ((MethodResult) result).success(null);
                } catch (RuntimeException e) {
                    ((MethodResult) result).error("unavailable", null, "Location sharing could not start");
                }
                break;
            case "stop":
                // Reports success without checking whether a service was running.
                activity.stopService(new Intent(activity, LiveLocationService.class));
                ((MethodResult) result).success(null);
                break;
            default:
                ((MethodResult) result).notImplemented();
        }
    }
}
