/*
 * Serves as the Runnable counterpart of TaskCallback: the kind chosen at construction decides how
 * first and second are cast and which small job runs, so one class can be posted to executors and
 * handlers for many purposes. The jobs include delivering events to sinks and listeners, detaching
 * observers, and tearing down the video pipeline and audio source. Kind 21 shuttles a background
 * result back to the main handler by posting a new TaskRunner of kind 22, 23 or 24. Kind 9 is the
 * one TaskCallback kind 1 schedules on the UI thread.
 */
package app.async;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.r;

import activity.compat.FallbackDispatcher;
import activity.compat.ComponentActivity;

import analytics.NavigationAnalytics;

import app.navigation.FloatSamples;
import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;
import app.navigation.NeuralPlaybackCallback;

import audio.AudioSource;
import audio.AudioSourceException;
import audio.AudioStream;
import audio.StreamTask;

import buffering.FrameQueue;

import capture.CaptureSession;

import config.ConfigSet;

import kotlin.Lazy;

import diagnostics.Logger;

import encoder.AudioCallback;
import encoder.CallbackTask;
import encoder.EncodeRequest;
import encoder.EncoderCallback;
import encoder.EncoderImpl;
import encoder.PipelineResources;

import events.EventDispatcher;

import channels.EventSink;

import futures.Completer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.ChildJob;
import jobs.JobBase;
import jobs.PendingResume;
import jobs.Scope;
import jobs.Scopes;

import logging.LogUtil;

import media.OutputConfig;
import media.SerialExecutor;
import media.SourceObserver;
import media.StateListener;
import media.States;
import media.StreamSpec;
import media.StreamState;
import media.VideoPipeline;

import presence.PresenceSource;

import recorder.RecorderCallbacks;

import recording.ErrorConsumer;
import recording.GuidanceController;
import recording.RecordEvent;
import recording.RecordingStats;
import recording.StateObserver;
import recording.StopState;
import recording.SurfaceController;
import recording.SurfaceListener;

import session.SessionHandle;

import surface.DefaultSurfaceProvider;
import surface.ObservableValue;
import surface.SurfaceProvider;
import surface.SurfaceRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.TypefaceCallback;

/**
 * Runs one of several small tasks, selected by {@code kind}, on the two given objects.
 */
public final class TaskRunner implements Runnable {

    /**
     * Any value from 0 to 28 picks a case; any other value runs the default branch, which removes
     * an encode request.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PendingResume) first).resumeOn((HandlerDispatcher) second);
                return;
            // The lambda forwards each lifecycle source and event to
            // ComponentActivity.onLifecycleEvent together with the fallback dispatcher and the
            // activity.
            case 1:
                ((ComponentActivity) first).lifecycle.a((r) (source, event) -> ComponentActivity.onLifecycleEvent((FallbackDispatcher) second, (ComponentActivity) first, source, event));
                return;
            case 2: {
                NavigationAnalytics analytics = (NavigationAnalytics) first;
                NavigationAnalytics otherAnalytics = (NavigationAnalytics) second;
                Scopes.cancel((Scope) analytics.scope);
                Scopes.cancel((Scope) otherAnalytics.scope);
                return;
            }
            case 3: {
                ConfigSet configSet = (ConfigSet) first;
                OutputConfig outputConfig = (OutputConfig) second;
                Set set = new HashSet<>();
                // A null config set leaves the set empty rather than failing.
                if (configSet != null) {
                    set.addAll(configSet.items);
                }
                ((GuidanceController) outputConfig.guidance).getClass();
                // end of case 3
                return;
            }
            case 4: {
                EventDispatcher dispatcher = (EventDispatcher) first;
                Object message = second;
                // The message is passed through unchanged and may be any object, including null.
                dispatcher.sink.deliver(message);
                return;
            }
            // Runs second on the executor in first; the thread and ordering are up to that
            // executor.
            case 5:
                ((Executor) first).execute((Runnable) second);
                return;
            case 6:
                ((StopState) first).listener.accept((RecordEvent) second);
                return;
            case 7: {
                SurfaceController controller = (SurfaceController) first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                // This is an identity check: only the request that is still current resets the
                // surface, so a late callback for a replaced request does nothing.
                if (surfaceRequest == controller.currentRequest) {
                    controller.resetSurface();
                }
                // end of case 7
                return;
            }
            case 8: {
                SurfaceListener listener = (SurfaceListener) first;
                SurfaceProvider provider = (DefaultSurfaceProvider) second;
                ((ArrayList) provider.registry.listeners).remove(listener);
                // The listener is dropped from both the registry's listener list and the
                // provider's observers, so neither keeps notifying it.
                provider.observers.remove(listener);
                // end of case 8
                return;
            }
            case 9:
                ((EventSink) first).success((Map) second);
                return;
            case 10:
                ((ObservableValue) second).removeObserver((StateObserver) first);
                return;
            case 11: {
                VideoPipeline videoOutput = (VideoPipeline) first;
                Completer completer = (Completer) second;
                PipelineResources resources = videoOutput.resources;

                // getAndSet makes the resource release run at most once; a repeat run skips it but
                // still shuts down the executor, quits the thread and completes the completer.
                if (!((AtomicBoolean) resources.released).getAndSet(true)) {
                    FrameQueue frameQueue = (FrameQueue) resources.frameQueue;
                    // active is cleared before the lock is taken, then the current frame, count
                    // and pending queue are reset under frameQueue.lock.
                    frameQueue.active = false;
                    synchronized (frameQueue.lock) {
                        frameQueue.current = null;
                        frameQueue.count = 0;
                        frameQueue.pending.clear();
                    }

                    PresenceSource presenceSource = (PresenceSource) resources.presenceSource;
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // compareAndSet lets only the call that sees collecting true cancel the job
                    // and clear the reference.
                    if (((AtomicBoolean) presenceSource.collecting).compareAndSet(true, false)) {
                        JobBase collectJob = (ChildJob) presenceSource.collectJob;
                        if (collectJob != null) {
                            collectJob.cancelJob(null);
                        }
                        presenceSource.collectJob = null;
                    }

                    // Checking isInitialized first avoids creating the session through the Lazy
                    // merely to close it, so getValue below returns the existing session.
                    if (((Lazy) resources.session).isInitialized()) {
                        CaptureSession captureSession = (CaptureSession) ((Lazy) resources.session).getValue();
                        synchronized (captureSession.lock) {
                            // A session already marked closed makes this throw
                            // IllegalStateException, which escapes run before completer.set is
                            // reached.
                            if (captureSession.closed) {
                                throw new IllegalStateException("Check failed.");
                            }

                            ((SessionHandle) captureSession.owner.handleRef.get()).release();
                            captureSession.closed = true;
                        }
                    }
                }

                // Executor and thread cleanup only happen when a handler thread exists; the
                // executor is shut down under its lock and only if it is not already shut down.
                if (videoOutput.handlerThread != null) {
                    Executor pipelineExecutor = videoOutput.executor;
                    if (pipelineExecutor instanceof SerialExecutor) {
                        SerialExecutor executor = (SerialExecutor) pipelineExecutor;
                        synchronized (executor.lock) {
                            if (!executor.delegate.isShutdown()) {
                                executor.delegate.shutdown();
                            }
                        }
                    }

                    videoOutput.handlerThread.quit();
                }

                // Completing with null tells whoever waits on the completer that teardown
                // finished.
                completer.set(null);
                // end of case 11
                return;
            }
            case 12: {
                StreamSpec spec1 = (StreamSpec) first;
                StreamSpec spec2 = (StreamSpec) second;

                spec1.release();

                // The second spec may be null; the first is released unconditionally.
                if (spec2 != null) {
                    spec2.release();
                }

                return;
            }
            case 13:
                ((ObservableValue) second).removeObserver((SourceObserver) first);
                return;
            case 14:
                ((StateListener) first).onState((StreamState) second);
                return;
            case 15: {
                AudioCallback callback = (AudioCallback) second;
                AudioSource audioSource = (AudioSource) first;

                // States with ordinal 0 and 1 accept a callback, and in 2 Logger.error throws. Any other
                // state is ignored. The callback is replaced only when it is a different object.
                int state = States.ordinal(audioSource.state);
                if (state == 0 || state == 1) {
                    if (audioSource.callback != callback) {
                        audioSource.setCallback(callback);
                    }
                } else if (state == 2) {
                    Logger.error("AudioSource is released");
                }
                // end of case 15
                return;
            }
            case 16: {
                Completer completer = (Completer) second;
                AudioSource audioSource = (AudioSource) first;

                // Any throwable from the teardown goes to the completer instead of escaping run.
                try {
                    int state = States.ordinal(audioSource.state);
                    // Only in states 0 and 1 is the source torn down and moved to state 3; in any
                    // other state the completer is just set to null.
                    if (state == 0 || state == 1) {
                        audioSource.setCallback(null);
                        // The buffers are marked closed before the stream release is queued and
                        // polling stops.
                        audioSource.buffers.closed.getAndSet(true);
                        AudioStream stream = audioSource.stream;
                        // getAndSet ensures the stream's StreamTask kind 3 is queued on its
                        // executor at most once.
                        if (!stream.released.getAndSet(true)) {
                            stream.executor.execute(new StreamTask(stream, 3));
                        }

                        audioSource.stopPolling();
                        audioSource.setState(3);
                    }

                    completer.set(null);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                // end of case 16
                return;
            }
            case 17: {
                AudioSource source = (AudioSource) first;
                RecorderCallbacks callbacks = (RecorderCallbacks) second;
                double amplitude = source.amplitude;
                ((RecordingStats) callbacks.stats).audioAmplitude = amplitude;
                // end of case 17
                return;
            }
            case 18: {
                RecorderCallbacks callbacks = (RecorderCallbacks) first;
                Throwable error = (Throwable) second;
                callbacks.getClass();
                LogUtil.error("Recorder", "Error occurred after audio source started.", error);
                // Every error is logged, but only an AudioSourceException is passed on to the
                // error consumer.
                if (error instanceof AudioSourceException) {
                    ((ErrorConsumer) callbacks.errorConsumer).accept(error);
                }
                // end of case 18
                return;
            }
            case 19:
                // Failures are logged as warnings and swallowed; apply queues the write without
                // waiting for it to reach disk.
                try {
                    ((Context) first).getSharedPreferences("wedding_navigation_car", 0).edit().putString("language", (String) second).apply();
                } catch (Throwable e) {
                    android.util.Log.w("WeddingCar", "Car language not saved", e);
                }
                // end of case 19
                return;
            case 20:
                ((NeuralPlaybackCallback) first).invoke((FloatSamples) second);
                return;
            case 21: {
                Function0 action = (Function0) first;
                Function2 callback = (Function2) second;
                // The action runs on whatever thread executes this runner; only its outcome is
                // posted to the main handler.
                Handler mainHandler = NavigationBridge.mainHandler;
                try {
                    // For example, a result R posts kind 22, which calls callback(R, null); an
                    // Exception e posts kind 23, which calls callback(null, e); a LinkageError
                    // posts kind 24. Other Errors are not caught, and nothing is posted for them.
                    Object result = action.invoke();
                    mainHandler.post(new TaskRunner(22, callback, result));
                } catch (Exception e) {
                    mainHandler.post(new TaskRunner(23, callback, e));
                } catch (LinkageError e) {
                    mainHandler.post(new TaskRunner(24, callback, e));
                }
                return;
            }
            // The callback takes the result first and the error second; kinds 22 to 24 pass null
            // in the slot they do not use.
            case 22:
                ((Function2) first).invoke(this.second, null);
                return;
            case 23:
                ((Function2) first).invoke(null, (Exception) this.second);
                return;
            case 24:
                ((Function2) first).invoke(null, (LinkageError) this.second);
                return;
            case 25: {
                NavigationVoice voice = (NavigationVoice) first;
                List<?> clips = (List<?>) second;

                // This is an identity check: a failure is recorded and the players stopped only if
                // the failed clip list is still the voice's current one.
                if (voice.mediaPlayers == clips) {
                    voice.lastFailureReason = "clip_playback_failed";
                    voice.stopPlayers();
                }
                // end of case 25
                return;
            }
            case 26:
                ((TypefaceCallback) first).onTypeface((Typeface) second);
                return;
            case 27: {
                Executor executor = (Executor) first;
                EncoderCallback encoderCallback = (EncoderCallback) second;
                // Fails fast on a null callback here, before any task is queued on the executor.
                Objects.requireNonNull(encoderCallback);
                executor.execute(new CallbackTask(0, encoderCallback));
                return;
            }
            case 28: {
                EncoderImpl encoderImpl = (EncoderImpl) first;
                Completer completer = (Completer) second;
                encoderImpl.pendingCompleters.remove(completer);
                return;
            }
            default: {
                EncoderImpl encoderImpl = (EncoderImpl) first;
                EncodeRequest request = (EncodeRequest) second;
                encoderImpl.pendingRequests.remove(request);
                return;
            }
        }
    }
}
