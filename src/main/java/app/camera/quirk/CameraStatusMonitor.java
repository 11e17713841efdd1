/*
 * Watches the availability status of one camera within a coroutine scope. The scope is a child of
 * the caller's job and runs on the dispatcher taken from the given threads. Construction sets up a
 * status flow that starts at CameraStatus.INITIAL, a shared event flow, and a callback flow built
 * on StatusCallbackBlock, each with a read-only view where one exists. The last step launches
 * MonitorBlock in that scope. close() cancels that job and then the scope, and does so only on the
 * first call.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraManager;

import atomic.AtomicFlag;
import buffering.BufferPolicy;
import combine.ContextChain;
import concurrency.CoroutineLabel;
import context.EmptyContext;
import flows.CallbackFlow;
import flows.Flows;
import flows.MutableEvents;
import flows.MutableStatus;
import flows.ReadOnlyEvents;
import flows.ReadOnlyStatus;
import inject.ValueProvider;
import jobs.ChildJob;
import jobs.JobBase;
import jobs.Scope;
import jobs.Scopes;
import monitor.MonitorBlock;
import monitor.StatusCallbackBlock;
import status.CameraStatus;
import threading.CameraThreads;
import util.AtomicFlags;

/**
 * Monitors the availability status of a single camera.
 *
 * <p>Call {@link #close()} once the monitor is no longer needed.
 */
public final class CameraStatusMonitor
        implements AutoCloseable
{
    /**
     * Starts false and is set by close(), so the cancel steps run at most once even if close() is
     * called again.
     */
    public final AtomicFlag closedFlag;
    public final CameraManager cameraManager;
    public final String cameraId;
    public final Scope scope;
    public final MutableStatus statusFlow;
    public final ReadOnlyStatus statusView;
    public final MutableEvents eventChannel;
    public final ReadOnlyEvents eventView;
    public final CallbackFlow eventQueue;
    public final JobBase monitorJob;
    public final CameraThreads threads;
    /**
     * Passing null for cameraManagerProvider or cameraId throws NullPointerException from
     * getClass() before any field is set. threads is not checked here, but a null value fails at
     * threads.dispatcher.
     */
    public CameraStatusMonitor(ValueProvider cameraManagerProvider, CameraThreads threads, String cameraId, JobBase parentJob)
    {
        cameraManagerProvider.getClass();
        cameraId.getClass();
        this.threads = threads;
        this.cameraId = cameraId;
        // The provider is read once, here. SwitchTask type 2 later reads this field to unregister
        // an availability callback, so it must stay the same manager that the callback was
        // registered on.
        this.cameraManager = (CameraManager)cameraManagerProvider.get();
        // The scope is a ChildJob of parentJob and runs on the dispatcher of threads.
        this.scope = Scopes
                .scopeOf(ContextChain.combine(new ChildJob(parentJob), ContextChain.combine( threads.dispatcher, new CoroutineLabel("CXCP-CameraStatusMonitor"))));
        this.closedFlag = AtomicFlags.of(false);
        this.statusFlow = Flows.stateOf(CameraStatus.INITIAL);
        this.statusView = new ReadOnlyStatus(this.statusFlow);
        this.eventChannel = Flows.sharedOf(0, 0, BufferPolicy.SUSPEND );
        this.eventView = new ReadOnlyEvents(this.eventChannel );
        // The monitor itself is handed to StatusCallbackBlock, so the block can reach fields such
        // as cameraManager through it.
        this.eventQueue = new CallbackFlow( new StatusCallbackBlock(this, null, 2), EmptyContext.INSTANCE, -2, BufferPolicy.SUSPEND );
        // Launched last, after every field reachable through this has been assigned, because the
        // job may start running at once on the dispatcher.
        this.monitorJob = Scopes.launch( this.scope, null, new MonitorBlock(this, null, 2), 3);
    }
    @Override
    public void close()
    {
        // The body runs only when setOnce reports true. A later call that gets false does nothing.
        if ( this.closedFlag.setOnce() )
        {
            this.monitorJob.cancelJob( null );
            // Cancelling the scope after the job also stops any other coroutine started in this
            // scope.
            Scopes.cancel( this.scope );
        }
    }
}
