/*
 * Connects a capture session to a camera control and routes option changes through that control.
 * attachSession stores the session and, when it is non-null, re-registers the configured session
 * options before asking the control to update the session. applyCaptureOptions writes options into
 * the control's shared option bundle under its lock, triggers an update for the stored session,
 * and turns the resulting background job's completion into a returned future. reset fails any
 * pending or queued request and releases the registered options. The session field is shared
 * state: applyCaptureOptions uses whichever session was last attached, which may be null.
 */
package app.capture;

import callbacks.CompletionRelay;

import camera.ControlException;

import cameracontrol.CaptureControl;

import config.OptionKey;
import config.OptionRank;

import control.CaptureSession;
import control.CaptureSettings;
import control.OptionsApplier;
import control.SessionControl;

import coroutines.BackgroundJob;
import coroutines.CompletableResult;

import futures.CallbackCompleter;
import futures.RequestBody;
import futures.RequestBuilder;

import futureutil.FutureUtils;

import interop.ErrorFactory;

import java.util.Set;

import listenable.ResultFuture;

public final class CameraControlSession implements SessionControl {
    public final CaptureControl cameraControl;
    public final CaptureSettings sessionConfig;
    public final OptionsApplier sessionOptions;
    /**
     * Set only by attachSession; null until a session is attached or after null is attached.
     */
    public CaptureSession session;

    public CameraControlSession(
            CaptureControl cameraControl,
            CaptureSettings sessionConfig,
            OptionsApplier sessionOptions
    ) {
        this.cameraControl = cameraControl;
        this.sessionConfig = sessionConfig;
        this.sessionOptions = sessionOptions;
    }

    @Override
    public final void attachSession(CaptureSession session) {
        // Assigned before the null check, so attaching null clears the stored session without
        // touching the control's registrations.
        this.session = session;
        if (session != null) {
            // Re-register the session options with the control
            final OptionsApplier options = sessionOptions;
            // Release comes before register, so each non-null attach starts from released options
            // before registering the configured set.
            options.release(cameraControl);
            options.register(cameraControl, sessionConfig.options);
            // Passes false here, whereas applyCaptureOptions passes true and waits on the job this
            // call returns.
            cameraControl.updateSession(session, false);
        }
    }

    public final ResultFuture applyCaptureOptions(OptionsProvider opts) {
        // Apply requested options
        final var camera = cameraControl;
        // The lock is held across the whole loop, so other code synchronizing on optionsLock never
        // sees a partly written batch.
        synchronized (camera.optionsLock) {
            for (OptionKey option : (Set<OptionKey>) opts.listOptions()) {
                // Every option is inserted at ALWAYS_OVERRIDE rank.
                camera.optionsState.bundle.insertOption(option, OptionRank.ALWAYS_OVERRIDE, opts.retrieveOption(option));
            }
        }

        // Evaluate options and refresh configuration
        final BackgroundJob future = cameraControl.updateSession(session, true);
        // The RequestBody links the future and its cancellation. Its tag starts as
        // ErrorFactory.class and becomes a label only after the relay is registered. If
        // onCompletion throws, the future fails with that exception instead of the exception
        // propagating.
        final RequestBody completer = new RequestBody();
        completer.cancellation = new RequestBuilder();
        final CallbackCompleter resultFuture = new CallbackCompleter(completer);
        completer.future = resultFuture;
        completer.tag = ErrorFactory.class;
        try {
            future.onCompletion(new CompletionRelay(3, completer, future));
            completer.tag = "addCaptureRequestOptions";
        } catch (Exception e) {
            resultFuture.setException(e);
        }
        // The wrapped future completes through the CompletionRelay registered on the update job.
        return FutureUtils.wrap(resultFuture);
    }

    @Override
    public final void reset() {
        final CaptureControl camera = cameraControl;
        // Both request slots are cleared under requestLock. Each field is nulled before its
        // request is failed, so the control no longer holds the request when the failure is
        // delivered.
        synchronized (camera.requestLock) {
            // Cancel pending requests
            if(camera.pendingRequest != null) {
                CompletableResult request = camera.pendingRequest;
                camera.pendingRequest = null;
                request.fail(new ControlException(
                        "The camera control has became inactive."));
            }
            if(camera.queuedRequest != null) {
                CompletableResult request = camera.queuedRequest;
                camera.queuedRequest = null;
                request.fail(new ControlException(
                        "The camera control has became inactive."));
            }
        }

        // The release happens outside requestLock, after both outstanding requests have been
        // failed.
        sessionOptions.release(cameraControl);
    }
}
