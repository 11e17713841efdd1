/*
 * One callback object serves many roles: the class implements many interfaces, and each method
 * casts the generic payload and argument fields to the types it expects. In methods that serve
 * several roles (forwardResult, submitAsyncWork, resolveWithTrace, runDatabaseTask), the type code
 * picks the branch. Other methods ignore type and rely on the creator pairing the right objects,
 * so a mismatched pairing fails with ClassCastException. The roles include taking a JPEG snapshot
 * through a surface processor and initializing a GL renderer. Others are starting audio encoding,
 * loading persisted events with their metadata from SQLite, and deleting uploaded events. The rest
 * build a proxy Basic auth header and forward events, frames and intents.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;

import bytes.ByteSequence;

import camera.ColorRange;
import camera.StreamState;
import camera.SurfaceTicket;
import camera.TransformationInfo;
import camera.TransformationInfoListener;

import com.google.firebase.messaging.FirebaseMessagingService;

import components.ComponentCreator;
import components.ComponentSpec;

import config.EventObserver;
import config.ObservedEvent;
import config.ProcessingInfo;

import delivery.EventPriority;

import dispatch.Dispatcher;

import downloads.FrameSubscriber;

import drops.DropReason;

import plugin.messaging.ResourceHolder;

import errors.Checks;

import eventstore.DatabaseFunction;
import eventstore.ExecutorProvider;
import eventstore.MetadataEntry;
import eventstore.PersistedEventRecord;

import executors.CallbackDispatcher;

import futures.CallbackCompleter;
import futures.RequestBody;
import futures.RequestBuilder;
import futures.SessionCallback;

import futureutil.AsyncTransform;
import futureutil.FailedFuture;
import futureutil.FutureUtils;

import gl.GlChecks;
import gl.InputFormat;

import handlers.FailureHandler;

import http.ConnectionRoute;
import http.HttpResponse;
import http.ProxyAuthenticator;

import interop.CaptureService;
import interop.ErrorFactory;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.ErrorInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import listenable.ResultFuture;

import media.AudioEncoder;
import media.EncoderCallback;
import media.ErrorRelay;
import media.EventForwarder;

import app.messaging.MessageChannel;
import messaging.PendingRequests;

import pipeline.CaptureStep;
import pipeline.ProcessingStage;

import playback.PlaybackOperation;
import playback.PlaybackSession;
import playback.PlaybackState;

import renderjobs.GlInitTask;

import rendering.GlExecutorNode;

import requests.RequestHeaderBuilder;

import routing.NavigationRoute;

import runnables.EncoderTask;

import store.KeyedMap;

import streams.Frame;
import streams.FrameSource;

import surfaces.FrameProcessor;
import surfaces.FrameRenderer;
import surfaces.SnapshotRequest;

import sync.GuardedWork;

import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskResult;

import text.CharsetConstants;

import threads.EncoderExecutor;

import transport.EventQuery;
import transport.EventQueryBuilder;

import uploads.UploadScheduler;

import versions.LibraryVersion;
import versions.VersionExtractor;

import widget.WidgetEvent;

public final class DispatchTask implements AsyncTransform, SessionCallback, EventObserver,
        Auth.AuthUpdateResult, TaskContinuation, TaskCompleteListener, GuardedWork, ComponentCreator,
        DatabaseFunction, ProxyAuthenticator, TransformationInfoListener, androidx.car.app.utils.e {
    //-----------------------------------------------------------------------
    // Fields
    //-----------------------------------------------------------------------
    public final int type;
    /**
     * The primary object the selected role acts on; its runtime type depends on type and on which
     * method is called.
     */
    public final Object payload;
    /**
     * The secondary object for the selected role, such as an observer, a key, a query or a
     * credential.
     */
    public final Object argument;

    public DispatchTask(final int type, final Object payload, final Object argument){
        this.type = type;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Fixes type to 18, which submitAsyncWork handles in its default branch as GL renderer
     * initialization.
     */
    public DispatchTask(final GlExecutorNode node, final ColorRange range) {
        this.type = 18;
        this.payload = node;
        this.argument = range;
    }

    //-----------------------------------------------------------------------
    // Code
    //-----------------------------------------------------------------------
    @Override
    public ResultFuture apply(Object input) {
        // Expects a CaptureStep payload and a list of ProcessingInfo as the argument; the input
        // value is not used.
        final CaptureStep executor = (CaptureStep) payload;
        final ArrayList processingInfo = (ArrayList) argument;
        final Void nothing = (Void) input;

        final var service = (CaptureService) executor.service;
        // Only the first ProcessingInfo is read. JPEG quality defaults to 100 and rotation to 0
        // when the option is absent, and an empty list fails with IndexOutOfBoundsException.
        final Integer jpegQualityOption = (Integer) ((ProcessingInfo) processingInfo.get(0)).config
                .retrieveOption(ProcessingInfo.JPEG_QUALITY, 100);
        // Checked before unboxing to int, so a null option value fails here rather than as an
        // unboxing error.
        Objects.requireNonNull(jpegQualityOption);
        final int jpegQuality = jpegQualityOption;
        final Integer rotationOption = (Integer) ((ProcessingInfo) processingInfo.get(0)).config
                .retrieveOption(ProcessingInfo.ROTATION_DEGREES, 0);
        Objects.requireNonNull(rotationOption);
        final int rotationDegrees = rotationOption;

        final ResourceHolder effectHolder = ((ProcessingStage) service.node).effectHolder;
        // A missing effect holder is treated as a pipeline that is not ready, and the failure is
        // returned as a failed future instead of being thrown.
        if (effectHolder != null) {
            final var out = (FrameProcessor) effectHolder.primary;
            // This uses the same completer wiring as applyCaptureOptions. The snapshot request
            // carries the completer, and FailureHandler gets it too, so a failed post can complete
            // the future. The tag becomes a label only after post returns.
            final RequestBody completer = new RequestBody();
            completer.cancellation = new RequestBuilder();
            final CallbackCompleter future = new CallbackCompleter(completer);
            completer.future = future;
            completer.tag = ErrorFactory.class;
            try {
                final var snapshotRequest = new SnapshotRequest(jpegQuality, rotationDegrees, completer);
                out.post(new Dispatcher(20, out, snapshotRequest), new FailureHandler(9, completer));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.setException(e);
            }
            return FutureUtils.wrap(future);
        }

        final Exception failure = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedFuture(1, failure);
    }

    // EventObserver
    @Override
    public void forwardResult(ObservedEvent event) {
        // The incoming event is ignored. The stored payload is forwarded instead, as a StreamState
        // for type 3 and as a WidgetEvent otherwise.
        switch(type) {
            case 3 -> {
                final var message = (StreamState) payload;
                ((EventObserver) argument).forwardResult(message);
            }
            default -> {
                final var message = (WidgetEvent) payload;
                ((EventObserver) argument).forwardResult(message);
            }
        }
    }

    // Auth.AuthUpdateResult
    @Override
    public void onUpdate(boolean expired, ErrorInfo errorInfo) {
        ((Auth.RenewAuthResult) payload).onCompletion(expired, (Auth.TokenDetails) argument,
                errorInfo);
    }

    public void dispatchFrame(Frame frame) {
        final var service = (FrameSource) payload;
        final var subscriber = (FrameSubscriber) argument;
        // compareAndSet lets exactly one caller claim each true value of the pending flag.
        // Concurrent frames race, only the winner is delivered, and later frames are dropped until
        // the flag is set true again.
        if(service.pending.compareAndSet(true, false))
            subscriber.deliver(frame);
    }

    public void resetAndNotify(PlaybackState state) {
        final var playbackOperation = (PlaybackOperation) payload;
        final var session = (PlaybackSession) argument;
        // The active flag is cleared before the session receives the new state.
        playbackOperation.active = false;
        session.update(state);
    }

    @Override
    public void onTransformationInfoUpdate(TransformationInfo info) {
        final var controller = (FrameProcessor) payload;
        final var surfaceRequest = (SurfaceTicket) argument;

        InputFormat mode;
        // YUV input is chosen only when the surface uses an extended color range and the update
        // reports YUV. Extended range with hasYuv false stays DEFAULT.
        if (surfaceRequest.colorRange.isExtended() && info.hasYuv) {
            mode = InputFormat.YUV;
        } else {
            mode = InputFormat.DEFAULT;
        }
        FrameRenderer node = controller.renderer;
        // The renderer must be initialized and this must run on its GL thread before its input
        // format is read or changed.
        GlChecks.checkInitialized(node.initialized, true);
        GlChecks.checkGlThread(node.glThread);
        // Reconfiguration runs only when the format actually changes, so repeated identical
        // updates cost nothing.
        if (node.inputFormat != mode) {
            node.inputFormat = mode;
            node.reconfigure(node.settings);
        }
    }

    // SessionCallback
    @Override
    public Object submitAsyncWork(RequestBody completer) {
        // Each branch starts work that will complete the given completer and returns a label
        // string for it.
        switch(type) {
            case 2 -> {
                final var encoder = (AudioEncoder) payload;
                final var eventForwarder = (EventForwarder) argument;

                // The EncoderCallback wraps the completer. The start task is handed to the
                // dispatcher's executor together with the encoder executor, and a second task
                // listens on encodeFuture on that executor, so it runs once encoding finishes.
                final var forwarder = new EncoderCallback(0, encoder, completer);
                final CallbackDispatcher dispatcher = encoder.callbackDispatcher;
                final EncoderExecutor encoderExecutor = encoder.encoderExecutor;
                final var encoderTask = new EncoderTask(encoder, forwarder, 24, false);
                dispatcher.executor.execute(
                        new androidx.car.app.utils.b_2(dispatcher, encoderExecutor, encoderTask, 5));

                final var writer = new EncoderTask(encoder, completer,
                        forwarder, eventForwarder, 4, false);
                encoder.encodeFuture.addListener(writer, encoderExecutor);
                return "audioEncodingFuture";
            }
            case 4 -> {
                final var surfaceRequest = (SurfaceTicket) payload;
                final var callback = (AtomicReference) argument;

                // Only stores the completer in the shared reference, so whoever holds that
                // reference completes it when the surface is recreated. The label includes the
                // request's hash code to tell requests apart.
                callback.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            default -> {
                final var node = (GlExecutorNode) payload;
                final var range = (ColorRange) argument;
                // Type 18 lands here: GL initialization is submitted to the node with the
                // completer, and an ErrorRelay handles failures.
                node.submit(new GlInitTask(node, range, completer), new ErrorRelay(8));
                return "Init GlRenderer";
            }
        }
    }

    @Override
    public Object resolveWithTrace(NavigationRoute holder) {
        // Type 12 pairs the authority string with a version extracted from the Context in the
        // holder. Every other type resolves the component's factory inside a trace section.
        switch(type) {
            case 12 -> {
                final var authority = (String) payload;
                final var mapper = (VersionExtractor) argument;
                final var version = mapper.extract((Context) holder.get(Context.class));
                return new LibraryVersion(authority, version);
            }
            default -> {
                final var label = (String) payload;
                final var event = (ComponentSpec) argument;
                try {
                    Trace.beginSection(label);
                    return event.factory.resolveWithTrace(holder);
                } finally {
                    // The section is ended in finally, so begin and end stay balanced even when
                    // the factory throws.
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void handleMessage(TaskResult task) {
        ((FirebaseMessagingService) payload).a((Intent) argument);
    }

    @Override
    public Object removeKeyAndReturn(TaskResult fetchTask) {
        final var session = (PendingRequests) payload;
        final var key = (String) argument;
        // The PendingRequests object itself is the lock. The task is returned unchanged, so the
        // continuation passes the same result along.
        synchronized (session) {
            ((KeyedMap) session.pending).remove(key);
        }
        return fetchTask;
    }

    @Override
    public Object applyToDatabase(Object input) {
        final var helper = (ExecutorProvider) payload;
        final var query = (EventQuery) argument;
        final var db = (SQLiteDatabase) input;

        // Events for the query's own priority are loaded first, up to loadBatchSize. Free slots
        // are then filled from the other priorities in enum order. For example, with a limit of 50
        // and 30 loaded, the next priority is asked for 20; once remaining reaches 0 the loop
        // stops.
        int limit = helper.config.loadBatchSize;
        final ArrayList events = helper.loadEvents(db, query, limit);
        for (final var priority: EventPriority.values()) {
            if(priority == query.priority) continue;
            final var remaining = limit - events.size();
            if(!(remaining > 0)) break;

            final EventQueryBuilder builder = EventQuery.builder();
            builder.setBackendName(query.backendName);
            if (priority == null) {
                Checks.nullPointer("Null priority");
                return null;
            }
            builder.priority = priority;
            builder.extras = query.extras;
            events.addAll(helper.loadEvents(db, builder.build(), remaining));
        }
        final var eventMetadataMap = new HashMap<Long, Set<MetadataEntry>>();
        // Builds a comma-separated id list, for example "event_id IN (3,7,9)", putting a comma
        // after every id except the last.
        final var metadataExpression = (new StringBuilder("event_id IN ("));
        for (var i = 0; i < events.size(); ++i) {
            metadataExpression.append(((PersistedEventRecord) events.get(i)).id);
            if (i < events.size() - 1) {
                metadataExpression.append(',');
            }
        }
        metadataExpression.append(')');
        final var metadataCursor = db.query(
                "event_metadata",
                new String[] { "event_id", "name", "value" },
                metadataExpression.toString(),
                null,
                null,
                null,
                null);
        // The cursor is closed in finally, even if reading a row throws.
        try {
            while (metadataCursor.moveToNext()) {
                long eventId = metadataCursor.getLong(0);
                // Metadata rows are grouped into one set per event id, with the set created on the
                // first row for that id.
                var metadata = eventMetadataMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    eventMetadataMap.put(eventId, metadata);
                }
                metadata.add(new MetadataEntry(metadataCursor.getString(1), metadataCursor.getString(2)));
            }
        } finally {
            metadataCursor.close();
        }
        // The list iterator replaces records in place, so events keep their loaded order. Events
        // without metadata stay exactly as loaded.
        var iterator = events.listIterator();
        while (iterator.hasNext()) {
            var event = (PersistedEventRecord) iterator.next();
            long id = event.id;

            if (eventMetadataMap.containsKey(id)) {
                var eventBuilder = event.details.toBuilder();
                for (var entry : eventMetadataMap.get(id)) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                iterator.set(new PersistedEventRecord(id, event.query, eventBuilder.build()));
            }
        }

        return events;
    }

    @Override
    public Object runDatabaseTask() {
        // Type 10 deletes uploaded events by id, and the statement is skipped entirely when there
        // are no ids. Every other type records a dropped-event count for each map key.
        switch (type) {
            case 10 -> {
                final var service = (UploadScheduler) payload;
                final var ids = (Iterable) argument;
                final var store = (ExecutorProvider) service.eventStore;
                if (ids.iterator().hasNext()) {
                    final var statement = "DELETE FROM events WHERE _id in "
                            .concat(ExecutorProvider.toIdList(ids));
                    store.getDb().compileStatement(statement).execute();
                }
                return null;
            }
            default -> {
                final var model = (UploadScheduler) payload;
                final var payloadByEventId = (HashMap<String, Integer>) argument;

                for (final var entry: payloadByEventId.entrySet()) {
                    final var store = (ExecutorProvider) model.metricsStore;
                    long count = entry.getValue().intValue();
                    store.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public NavigationRoute buildProxyAuthHeader(ConnectionRoute route, HttpResponse response) {
        final var username = (String) payload;
        final var password = (String) argument;
        username.getClass(); // NPE thrown if credential is null

        // Credentials are joined as "user:password", encoded with authCharset, and base64-encoded
        // after the "Basic " prefix.
        final var credentials = username + ':' + password;
        final Charset charset = CharsetConstants.authCharset;
        final var header = "Basic " + (new ByteSequence(Objects.requireNonNull(credentials.getBytes(charset))))
                .base64();
        // The header is added to a rebuilt copy of the response's request, which is then returned
        // wrapped in a NavigationRoute.
        final RequestHeaderBuilder builder = response.request.newBuilder();
        builder.setHeaderPair("Proxy-Authorization", header);
        return new NavigationRoute(builder);
    }

    @Override
    public Object call() {
        final var service = (IStartCarApp) payload;
        final var intent = (Intent) argument;
        int receiverFlag = CarAppNotificationBroadcastReceiver.a;
        // Starts the car app with the stored intent; the call always yields null.
        service.startCarApp(intent);
        return null;
    }
}
