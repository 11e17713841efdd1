/*
 * Connects Flutter to the navigation session through a method channel for commands and an event
 * channel for location diagnostics. Each method call is handled in one of three ways: it is
 * answered here from the session, its voice guidance, the device or the activity; it becomes a
 * runtime permission request; or it is handed to the offline engine through
 * NavigationBridge.submit with a ReplyHandler. The attachment callbacks keep the activity binding
 * and at most one pending permission reply. onRequestPermissionsResult or losing the activity
 * settles that reply. Every exception thrown synchronously while handling a call becomes a
 * navigation_state error.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;

import io.flutter.embedding.android.FlutterFragmentActivity;
import app.camera.quirk.TaskDispatcher;
import app.codec.ConfigSupplier;
import app.translate.ActivityBindingImpl;
import callbacks.NoOpCallback;
import channels.BinaryMessenger;
import channels.EventListener;
import channels.EventSink;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannel;
import channels.MethodResult;
import channels.PermissionResultListener;
import common.NavigationListener;
import events.EventChannel;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import lifecycle.ActivityAware;
import lifecycle.ActivityPluginBinding;
import plugin.binding.EnginePluginListener;
import plugin.binding.PluginBinding;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NavigationPlugin implements EnginePluginListener, MethodCallHandler, ActivityAware, PermissionResultListener, EventListener {
    /**
     * Created in onAttachedToEngine, and onDetachedFromEngine dereferences it, so attaching to the
     * engine must come before detaching.
     */
    public MethodChannel channel;
    public EventChannel events;
    public Context context;
    /**
     * Non-null only while an activity is attached. Every call that needs the host activity reads
     * it from here and fails when this is null.
     */
    public ActivityPluginBinding binding;
    /**
     * Reply of the one outstanding permission request. While it is non-null a second request is
     * refused, and it is answered and cleared either by the permission result or by full activity
     * detach.
     */
    public MethodResult pendingResult;

    /**
     * Looks the session up through NavigationBridge on every use instead of keeping a reference,
     * passing the context stored at engine attach.
     */
    public final NavigationSession session() {
        return NavigationBridge.getInstance(context);
    }

    @Override
    public final void onCancel(Object arguments) {
        // Drops the listener installed by onListen, so the session no longer holds the closed
        // sink.
        session().listener = null;
    }

    @Override
    public final void onListen(Object arguments, EventSink eventSink) {
        EventSink sink;
        // Wraps the new sink in a listener on the session, then sends the current diagnostics
        // immediately so a new subscriber starts with a snapshot.
        session().listener = new NavigationListener(10, sink = eventSink);
        sink.success(session().toDiagnosticsJson());
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // The binding is kept for later activity lookups, and this plugin registers for permission
        // results so requests made in onMethodCall can be settled.
        this.binding = binding;
        ((ActivityBindingImpl) binding).addRequestPermissionsResultListener(this);
    }

    @Override
    public final void onAttachedToEngine(PluginBinding pluginBinding) {
        // The application context is needed later by session(), the connectivity and storage
        // checks, and the settings intent.
        context = pluginBinding.applicationContext;
        BinaryMessenger messenger;
        this.channel = new MethodChannel(messenger = pluginBinding.binaryMessenger, "com.zalvaren.app/navigation/engine");
        this.events = new EventChannel(messenger, "com.zalvaren.app/navigation/location");
        // This object serves both channels: onMethodCall handles commands, and onListen and
        // onCancel manage the event stream.
        channel.setMethodCallHandler(this);
        events.setStreamHandler(this);
    }

    @Override
    public final void onDetachedFromActivity() {
        ActivityPluginBinding binding = this.binding;
        // Unregisters from the binding's permission listener set before the binding is dropped.
        if (binding != null) {
            ((HashSet) ((ActivityBindingImpl) binding).permissionListeners).remove(this);
        }
        this.binding = null;
        MethodResult pending = pendingResult;
        // A permission request in flight cannot be answered without the activity, so its caller
        // receives an activity_gone error instead of staying unanswered.
        if (pending != null) {
            pending.error("activity_gone", null, "Permission request cancelled");
        }
        pendingResult = null;
    }

    /**
     * Unlike a full detach, this keeps pendingResult, so a request started before a configuration
     * change can still be settled after onReattachedToActivityForConfigChanges registers again.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        ActivityPluginBinding binding = this.binding;
        if (binding != null) {
            ((HashSet) ((ActivityBindingImpl) binding).permissionListeners).remove(this);
        }
        this.binding = null;
    }

    @Override
    public final void onDetachedFromEngine(PluginBinding pluginBinding) {
        channel.setMethodCallHandler(null);
        events.setStreamHandler(null);
        session().listener = null;
        // Voice playback is stopped and a ConfigSupplier task is submitted with a no-op callback
        // only when the session is not active. An active session is left running after the engine
        // goes away.
        if (!session().active) {
            session().guidance.stopPlayback();
            NavigationBridge.submit(new ConfigSupplier(5), new NoOpCallback(6));
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        // Used in place of a missing clips or voices map, so those calls proceed with nothing
        // configured instead of failing.
        Map emptyMap = MapsKt.emptyMap();
        String method = call.method;
        try {
            String empty = "";
            // Reported as wifi whenever the active network is not an unmetered Wi-Fi transport.
            boolean wifiFallback = false;
            // Language used when a voice call omits the language argument.
            String defaultLanguage = "de";
            // Calls that break out of this block are forwarded to the offline engine.
            handledLocally: {
                // Each case does one of three things. It answers and returns; or, for the two
                // permission requests only, it leaves the switch and reaches the shared request
                // code below; or it breaks out of handledLocally so the call is forwarded to the
                // engine.
                switch (method) {
                    case "locationPermissionStatus":
                        {
                            Map state = session().getPermissionState();
                            ((MethodResult) result).success(state);
                            return;
                        }
                    // Both permission requests fall through to the shared flow after the switch,
                    // which picks the permissions by method name.
                    case "requestNavigationNotifications":
                    case "requestLocationPermission":
                        break;
                    case "setCarDisplayInfo":
                        {
                            NavigationConfigHolder.update((String) call.argument("info"));
                            ((MethodResult) result).success(null);
                            return;
                        }
                    case "execute":
                        {
                            // When the session is not active, every execute action goes to the
                            // engine unchanged.
                            if (!session().active) {
                                break handledLocally;
                            }
                            String action = (String) call.argument("action");
                            // While the session is active, actions beginning with
                            // tracking_session_ are refused. For example, tracking_session_start
                            // throws and the caller gets navigation_state. A null action counts as
                            // empty and is forwarded.
                            if (StringsKt.startsWith(action != null ? action : empty, "tracking_session_", false)) {
                                throw new IllegalStateException("Device GPS owns tracking; stop it before manual tracking calls");
                            }
                            break handledLocally;
                        }
                    case "playNavigationClip":
                        {
                            NavigationVoice guidance = session().guidance;
                            Object key = call.argument("key");
                            if (key == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String clipKey = (String) key;
                            String language = (String) call.argument("language");
                            // The reply is the Boolean that playClip returns.
                            Boolean played = guidance.playClip(clipKey, language != null ? language : defaultLanguage);
                            ((MethodResult) result).success(played);
                            return;
                        }
                    case "openLocationSettings":
                        {
                            ActivityPluginBinding binding = this.binding;
                            Activity activity;
                            if (binding != null) {
                                activity = (FlutterFragmentActivity) ((ActivityBindingImpl) binding).activity;
                            } else {
                                activity = null;
                            }
                            if (activity == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // Opens this app's details page in the system settings through a
                            // package: URI built from the app's own package name.
                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                            ((MethodResult) result).success(null);
                            return;
                        }
                    case "setNavigationVoiceScript":
                        {
                            NavigationVoice guidance = session().guidance;
                            Object script = call.argument("script");
                            if (script == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // The reply is the Boolean from parseRoute for the given script.
                            Boolean accepted = guidance.parseRoute((String) script);
                            ((MethodResult) result).success(accepted);
                            return;
                        }
                    case "configureNavigationClips":
                        {
                            NavigationVoice guidance = session().guidance;
                            Map clips = (Map) call.argument("clips");
                            Map configured = guidance.configureClips(clips != null ? clips : emptyMap);
                            ((MethodResult) result).success(configured);
                            return;
                        }
                    case "configureNavigationVoice":
                        {
                            NavigationVoice guidance = session().guidance;
                            Map voices = (Map) call.argument("voices");
                            Map configured = guidance.configureVoices(voices != null ? voices : emptyMap);
                            ((MethodResult) result).success(configured);
                            return;
                        }
                    case "stopDeviceTracking":
                        {
                            // The session is stopped first, so the diagnostics in the reply
                            // already reflect the user_stopped state.
                            session().stop("user_stopped");
                            String diagnostics = session().toDiagnosticsJson();
                            ((MethodResult) result).success(diagnostics);
                            return;
                        }
                    case "voiceStatus":
                        {
                            NavigationVoice guidance = session().guidance;
                            String language = (String) call.argument("language");
                            LinkedHashMap status = guidance.status(language != null ? language : defaultLanguage);
                            ((MethodResult) result).success(status);
                            return;
                        }
                    // Both open and close stop the session with reason engine_closed and then
                    // still forward the call to the engine.
                    case "open":
                    case "close":
                        session().stop("engine_closed");
                        break handledLocally;
                    case "downloadReadiness":
                        {
                            Object systemService = context.getSystemService("connectivity");
                            ConnectivityManager manager = (ConnectivityManager) systemService;
                            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                            // wifi is true only when an active network exists, has transport 1
                            // (TRANSPORT_WIFI) and is not metered. No active network gives null
                            // capabilities and therefore false.
                            Boolean wifi = capabilities != null && capabilities.hasTransport(1)
                                    && !manager.isActiveNetworkMetered() ? true : wifiFallback;
                            Pair wifiEntry = new Pair("wifi", wifi);
                            Pair[] entries = new Pair[2];
                            entries[0] = wifiEntry;
                            String absolutePath = context.getFilesDir().getAbsolutePath();
                            // Free bytes on the filesystem that holds the app's files directory.
                            Long availableBytes = new StatFs(absolutePath).getAvailableBytes();
                            entries[1] = new Pair("availableBytes", availableBytes);
                            // The reply has two entries, for example wifi=false and
                            // availableBytes=1048576.
                            Map readiness = MapsKt.mapOf(entries);
                            ((MethodResult) result).success(readiness);
                            return;
                        }
                    case "announceNavigationReroute":
                        {
                            NavigationVoice guidance = session().guidance;
                            String text = (String) call.argument("text");
                            String fallbackText = (String) call.argument("fallbackText");
                            String clip = (String) call.argument("clip");
                            String language = (String) call.argument("language");
                            // Text, fallback text and clip are passed as given, even when null;
                            // the reply is the String returned by speakCue.
                            String spoken = guidance.speakCue(text, fallbackText, clip, language != null ? language : defaultLanguage);
                            ((MethodResult) result).success(spoken);
                            return;
                        }
                    case "startDeviceTracking":
                        {
                            NavigationSession session = session();
                            String destination = (String) call.argument("destination");
                            // A missing destination is stored as an empty string. The guidance
                            // language on the next line may be stored as null.
                            session.lastRevision = destination != null ? destination : empty;
                            session().pendingLanguage = (String) call.argument("guidanceLanguage");
                            NavigationSession tracking = session();
                            ActivityPluginBinding binding = this.binding;
                            FlutterFragmentActivity host;
                            if (binding != null) {
                                host = (FlutterFragmentActivity) ((ActivityBindingImpl) binding).activity;
                            } else {
                                host = null;
                            }
                            // Tracking needs the host activity, so without an attached activity
                            // the call fails before start is reached.
                            if (host == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            Object request = call.argument("request");
                            if (request == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String trackingRequest = (String) request;
                            MethodResult reply = (MethodResult) result;
                            // Answered later: ReplyHandler kind 0 sends the String result or a
                            // location_unavailable error.
                            tracking.start(host, trackingRequest, new ReplyHandler(reply, 0));
                            return;
                        }
                    case "testNavigationVoice":
                        {
                            NavigationVoice guidance = session().guidance;
                            String language = (String) call.argument("language");
                            Map sample = guidance.playSample(language != null ? language : defaultLanguage);
                            ((MethodResult) result).success(sample);
                            return;
                        }
                    case "deviceTrackingStatus":
                        {
                            String diagnostics = session().toDiagnosticsJson();
                            ((MethodResult) result).success(diagnostics);
                            return;
                        }
                    case "skipNavigationStops":
                        {
                            Object stopIds = call.argument("stopIds");
                            if (stopIds == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            List ids = (List) stopIds;
                            NavigationSession session = session();
                            MethodResult reply = (MethodResult) result;
                            // Answered later: ReplyHandler kind 1 sends the String result or a
                            // navigation_state error.
                            session.skipStops(ids, new ReplyHandler(reply, 1));
                            return;
                        }
                    case "setNavigationMuted":
                        {
                            NavigationVoice guidance = session().guidance;
                            Object muted = call.argument("muted");
                            if (muted == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // The assignment sits inside the condition. It stores the flag, and
                            // only when the flag is true is current playback cut off; unmuting
                            // just stores false.
                            if (guidance.muted = (Boolean) muted) {
                                guidance.stopPlayback();
                            }
                            // The status uses the guidance's current language, not a call
                            // argument.
                            LinkedHashMap status = guidance.status(guidance.language);
                            ((MethodResult) result).success(status);
                            return;
                        }
                    default:
                        // Unknown methods go to the engine.
                        break handledLocally;
                }
                // Shared permission flow. It needs an attached activity that has window focus and
                // no other request in flight; otherwise it throws, and the catch turns that into
                // navigation_state.
                ActivityPluginBinding binding = this.binding;
                Activity activity;
                if (binding != null) {
                    activity = (FlutterFragmentActivity) ((ActivityBindingImpl) binding).activity;
                } else {
                    activity = null;
                }
                if (activity == null) {
                    throw new IllegalArgumentException("A visible activity is required");
                }
                if (!activity.hasWindowFocus()) {
                    throw new IllegalStateException("Request permission while the app is visible");
                }
                if (pendingResult != null) {
                    throw new IllegalStateException("Permission request already active");
                }
                String[] permissions;
                // Location asks for coarse and fine access together. The notification permission
                // exists only from API 33, so below that the array stays empty.
                if (method.equals("requestLocationPermission")) {
                    permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"};
                } else if (Build.VERSION.SDK_INT >= 33) {
                    permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
                } else {
                    permissions = new String[0];
                }
                // With nothing to request, the current state is returned at once. For example,
                // requestNavigationNotifications on API 32 replies immediately without a dialog.
                if (permissions.length == 0) {
                    Map state = session().getPermissionState();
                    ((MethodResult) result).success(state);
                    return;
                }
                // The reply is stored before the request is made, so onRequestPermissionsResult,
                // which matches request code 2803, can answer it.
                pendingResult = (MethodResult) result;
                activity.requestPermissions(permissions, 2803);
                return;
            }
            // Forwarded calls wrap the whole MethodCall. ReplyHandler kind 2 maps the outcome to
            // success, notImplemented for UnsupportedOperationException, or offline_engine.
            TaskDispatcher task = new TaskDispatcher(6, call);
            MethodResult reply = (MethodResult) result;
            NavigationBridge.submit(task, new ReplyHandler(reply, 2));
            return;
        } catch (Exception error) {
            // The message may be null. Missing required arguments and refused states all end up
            // here with code navigation_state.
            String message = error.getMessage();
            ((MethodResult) result).error("navigation_state", null, message);
            return;
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Reattaching after a configuration change reuses the normal attach path, registering the
        // permission listener again.
        onAttachedToActivity(binding);
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false leaves results for other request codes to other listeners.
        if (requestCode != 2803) {
            return false;
        }
        MethodResult pending = pendingResult;
        if (pending != null) {
            // The reply carries the permission state read fresh from the session; grantResults is
            // not used.
            pending.success(session().getPermissionState());
        }
        // Clearing the reply allows the next permission request.
        pendingResult = null;
        return true;
    }
}
