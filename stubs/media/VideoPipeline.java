// Stand-in for camera-pipe's video output: its resources, executor and handler thread.
package media;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

import encoder.PipelineResources;

public class VideoPipeline {
    public final PipelineResources resources;
    public final Executor executor;
    public final HandlerThread handlerThread;

    public VideoPipeline(PipelineResources resources, Executor executor, HandlerThread handlerThread) {
        this.resources = resources;
        this.executor = executor;
        this.handlerThread = handlerThread;
    }
}
