/*
 * Packs many unrelated callback roles into one class, where the integer kind fixed at construction
 * decides what state holds and how each callback uses it. Constructors either build state from the
 * kind alone or take it from the caller. onFailure and onSuccess branch on kind, while accept,
 * then, fetchModel, modelSources and onComplete each cast state to one type and fail on that cast
 * if the instance was built for another kind. A volatile companion field can hold one shared
 * instance.
 */
package app.translate

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.os.StatFs
import android.widget.EditText
import app.atomic.AtomicValue
import app.audio.AudioInput
import app.bridge.BridgeAction
import app.cache.ExpiringCache
import app.callback.ModelCallback
import app.clock.ClockSource
import app.codec2.DebugLogger
import app.codec2.MetadataParser
import app.collect.ItemStore
import app.common.CreationConfig
import app.common.CreationState
import app.common.LogEvent
import app.data.DataClient
import app.download.BackgroundExecutor
import app.download.ComponentRegistry
import app.download.DownloadSource
import app.errors.ModelException
import app.event.LogRecord
import app.factory.StateInitializer
import app.futures.ResultCallback
import app.logging.LogRequest
import app.logging.VersionLookup
import app.logtask.LogTask
import app.media.CloseableResource
import app.model.DeleteModelTask
import app.model.ModelLoadStep
import app.model.ModelNames
import app.parcel.ParcelWriter
import app.parcel.RemoteBinder
import app.recording.EncoderSession
import app.recording.OutputTarget
import app.registry.ModelRegistry
import app.remote.ClientOptions
import app.remote.RemoteCall
import app.remotemodel.TranslateModel
import app.runner.CompletionRunnable
import app.service.LoggingService
import app.service.ServiceClient
import app.stats.ErrorReporter
import app.support.AtomicValues
import app.support.ErrorCode
import app.support.EventType
import app.support.JsonMap
import app.support.JsonSyntaxError
import app.support.JsonValue
import app.support.ModelInfo
import app.support.ModelInfoBuilder
import app.support.ModelKind
import app.tasks.CompletionListener
import app.tasks.ResultContinuation
import app.tasks.TaskCompleter
import app.tasks.WorkExecutors
import app.tasks.WorkResult
import app.text.EditTextState
import app.util.TaskListener
import app.view.ViewHost
import com.zalvaren.app.R
import java.io.File
import java.io.IOException
import java.util.Scanner
import java.util.concurrent.atomic.AtomicBoolean

class TranslateModelManager : CompletionListener, ResultContinuation, RemoteCall, ResultCallback,
    io.flutter.plugin.editing.a, TranslateListener {

    // kind 决定 state 的类型以及各回调的行为
    @JvmField
    val kind: Int

    @JvmField
    var state: Any? = null

    /**
     * Builds state from kind alone: kind 9 takes the shared ModelRegistry from ComponentRegistry
     * while holding a lock on the registry class, and any kind not listed gets an empty HashMap.
     */
    constructor(n: Int) {
        kind = n
        when (n) {
            9 -> {
                val registryClass = ModelRegistry::class.java
                val registry = synchronized(registryClass) {
                    ComponentRegistry.getInstance().get(registryClass) as ModelRegistry
                }
                state = registry
            }
            13 ->
                state = ItemStore()
            // Access order true makes iteration run from least to most recently read or written
            // entry, rather than insertion order.
            14 ->
                state = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            // The lazy delegate runs StateInitializer(this) only on the first read of its value,
            // and with Kotlin's default synchronized mode concurrent first reads still initialise
            // once.
            23 ->
                state = lazy(StateInitializer(this))
            29 -> {
                val clock = ClockSource.DEFAULT
                state = ExpiringCache(clock)
            }
            else ->
                state = HashMap<Any?, Any?>()
        }
    }

    /**
     * Leaves state null, so callbacks that cast state fail for instances built this way.
     */
    constructor(n: Int, z: Boolean) {
        kind = n
    }

    constructor(client: DataClient, options: ClientOptions) {
        kind = 6
        this.state = client
    }

    constructor(target: OutputTarget) {
        kind = 19
        this.state = target
    }

    constructor(z: Boolean) {
        kind = 12
        this.state = AtomicBoolean(z)
    }

    /**
     * Stores the value untouched, so the caller must pass whatever type the callbacks for kind n
     * cast state to.
     */
    constructor(n: Int, value: Any?) {
        kind = n
        this.state = value
    }

    /**
     * Starts in the PENDING creation state inside an atomic holder, which markCreated later swaps
     * atomically.
     */
    constructor(config: CreationConfig) {
        kind = 8
        this.state = AtomicValues.of(CreationState.PENDING)
    }

    constructor(text: EditText) {
        kind = 18
        this.state = EditTextState(text)
    }

    private fun ignoreError(e1: Throwable) = Unit

    /**
     * Only kinds 16, 17 and 21 react; every other kind ignores the failure. Kind 16 logs the audio
     * input's hash code in hex, e.g. a hash code of 255 prints as 0xff.
     */
    override fun onFailure(e1: Throwable) {
        when (kind) {
            16 -> {
                DebugLogger.debug(
                    "Recorder", String.format(
                        "An error occurred while attempting to release audio source: 0x%x",
                        (state as AudioInput).hashCode()
                    )
                )
            }
            // Kind 17 logs the throwable, then releases the encoder session held in state.
            17 -> {
                DebugLogger.warn("VideoEncoderSession", "VideoEncoder configuration failed.", e1)
                (state as EncoderSession).release()
            }
            21 -> {
                (state as CloseableResource).close()
            }
            else -> {
            }
        }
    }

    /**
     * Sends the LogRequest in state to the logging service through its binder: the parcel carries
     * the interface token first, then the serialized request, since the receiving side checks the
     * token before reading the payload. The completer gets a null result as soon as send returns.
     */
    override fun accept(o: Any?, o1: Any?) {
        val completer = o1 as TaskCompleter
        val binder: RemoteBinder = (o as ServiceClient).service() as LoggingService
        val request = state as LogRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(binder.descriptor)
        ParcelWriter.write(parcel, request)
        binder.send(parcel)
        completer.setResult(null)
    }

    // 首次调用即抛出，后续的状态切换不会执行到
    suspend fun startCreating() {
        throw NullPointerException()
    }

    /**
     * Reports free space on the volume holding the output file's parent directory. A wrong state
     * type fails the cast with ClassCastException, a runtime error that is caught, while a null
     * state reaches the AssertionError, which is an Error and escapes the catch; caught failures
     * yield Long.MAX_VALUE, which reads as unlimited space.
     */
    fun availableBytes(): Long {
        val target = state as OutputTarget?
        return try {
            if (target !is OutputTarget) {
                throw AssertionError("Unknown OutputOptions: $target")
            }
            val parentFile: File = target.options.file.parentFile
            StatFs(parentFile.path).availableBytes
        } catch (e1: RuntimeException) {
            DebugLogger.warn("OutputStorageImpl", "Fail to access the available bytes.", e1)
            Long.MAX_VALUE
        }
    }

    /**
     * A successful result passes through unchanged. Otherwise it tries the newly downloaded file,
     * and if that returns null or throws ModelException, the thrown exception is caught below and
     * the existing file is tried instead; it throws only when neither loads, and both load paths
     * return null rather than the model.
     */
    override fun then(h: WorkResult): Any? {
        val loader = (state as ModelLoadStep).loader
        val logger = ModelLoadStep.logger
        if (h.succeeded()) {
            return h.value()
        }
        try {
            logger.debug("TranslateModelLoader", "Try to load newly downloaded model file.")
            if (loader.loadModel() == null) {
                throw ModelException("Newly downloaded model file could not be loaded.")
            }
        } catch (loadError: ModelException) {
            logger.debug("TranslateModelLoader", "Loading existing model file.")
            if (!loader.loadExisting()) {
                ModelLoadStep.logger.debug("TranslateModelLoader", "No existing model file")
                throw ModelException("No existing model file")
            }
        }
        return null
    }

    /**
     * Queries the registry's TranslateModel manager and attaches success and failure listeners on
     * the main executor, both wrapping callback. Any exception during this setup, such as a wrong
     * state type, goes to callback.onError instead of being thrown.
     */
    fun fetchModel(model: TranslateModel, callback: ModelCallback) {
        try {
            val registry = state as ModelRegistry
            val result = registry.managerFor(TranslateModel::class.java).query(model)
            val listener = TaskListener(4, callback)
            val executor = WorkExecutors.MAIN
            result.addSuccessListener(executor, listener)
            val action = BridgeAction(4, callback)
            result.addFailureListener(executor, TaskListener(5, action))
            return
        } catch (e1: Exception) {
            callback.onError(e1)
            return
        }
    }

    fun refresh() {
        (state as ViewHost).controller.refresh()
    }

    fun markCreated() {
        val atomic = state as AtomicValue
        if (AtomicValue.updater.getAndSet(atomic, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    // 从内置元数据中查找模型哈希，并返回两个下载地址
    @Throws(ModelException::class)
    fun modelSources(context: Context, model: TranslateModel): ArrayList<DownloadSource> {
        // Each failure below is reported under the download event with its own ErrorCode before
        // being rethrown, so callers see ModelException for every expected failure.
        val reporter = state as ErrorReporter
        val modelKey = ModelNames.keyFor(model.code)
        val metadata = try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string, and use closes the stream even if reading throws.
            context.resources.openRawResource(R.raw.translate_models_metadata).use { stream ->
                Scanner(stream).useDelimiter("\\A").next()
            }
        } catch (e: Exception) {
            // Only a missing resource or an I/O error becomes ModelException; anything else, such
            // as NoSuchElementException from next() on an empty resource, propagates unchanged.
            if (e !is Resources.NotFoundException && e !is IOException) {
                throw e
            }
            reporter.report(ErrorCode.METADATA_FILE_UNAVAILABLE, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD)
            throw ModelException("Translate metadata could not be located.", e)
        }
        val root = try {
            MetadataParser.parse(metadata).asMap()
        } catch (parseError: JsonSyntaxError) {
            reporter.report(ErrorCode.METADATA_JSON_INVALID, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD)
            throw ModelException("Translate metadata could not be parsed.", parseError)
        }
        val packages = root.members
        // Both PKG_HIGH and PKG_LOW must be present as JSON maps, since a missing or differently
        // typed member fails this cast before anything is reported.
        val highPackages = packages.get("PKG_HIGH") as JsonMap
        val lowPackages = packages.get("PKG_LOW") as JsonMap
        val map = highPackages.members
        val highEntries = highPackages.members
        if (!map.containsKey(modelKey) && !lowPackages.members.containsKey(modelKey)) {
            reporter.report(ErrorCode.METADATA_ENTRY_NOT_FOUND, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD)
            throw ModelException("Could not locate the model metadata.")
        }
        val hash: String
        try {
            // PKG_HIGH wins when the key appears in both maps, so its HASH is the one used.
            val entry = if (highEntries.containsKey(modelKey)) {
                highEntries.get(modelKey)
            } else {
                lowPackages.members.get(modelKey)
            } as JsonValue
            hash = entry.asMap().get("HASH").asString()
        } catch (e2: Exception) {
            // These three exception types count as a missing or malformed hash; any other
            // exception propagates unreported.
            if (e2 !is IllegalStateException && e2 !is NullPointerException && e2 !is ClassCastException) {
                throw e2
            }
            reporter.report(ErrorCode.METADATA_HASH_NOT_FOUND, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD)
            throw ModelException("Could not locate model's hash.", e2)
        }
        // Returns two sources sharing the same name and hash, primary URL first, then the
        // fallback, each pointing at a zip named after modelKey.
        val arrayList = ArrayList<DownloadSource>(2)
        val uri = Uri.parse(
            "https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/$modelKey.zip"
        )
        val sourceName = "COM.GOOGLE.BASE_TRANSLATE:$modelKey"
        arrayList.add(DownloadSource(sourceName, uri, hash))
        val fallbackUri = Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/$modelKey.zip")
        val fallbackName = "COM.GOOGLE.BASE_TRANSLATE:$modelKey"
        arrayList.add(DownloadSource(fallbackName, fallbackUri, hash))
        return arrayList
    }

    /**
     * Logs the outcome of a model deletion as a BASE_TRANSLATE model info with the success flag.
     * The version comes from the logger's version task when that task succeeded, otherwise from a
     * lookup by logger name, and the LogTask then runs on the background executor rather than
     * inside this callback.
     */
    override fun onComplete(h: WorkResult) {
        val deleteTask = state as DeleteModelTask
        val succeeded = h.succeeded()
        val event = LogEvent()
        val builder = ModelInfoBuilder()
        builder.kind = ModelKind.BASE_TRANSLATE
        builder.succeeded = succeeded
        event.modelInfo = ModelInfo(builder)
        val record = LogRecord(event)
        val logger = deleteTask.logger
        val eventType = EventType.REMOTE_MODEL_DELETE_ON_DEVICE
        val versionTask = logger.versionTask
        val version = if (versionTask.succeeded()) {
            versionTask.value() as String
        } else {
            val name = logger.name
            VersionLookup.instance.lookup(name)
        }
        val logTask = LogTask(logger, record, eventType, version, 3)
        BackgroundExecutor.INSTANCE.execute(logTask)
    }

    /**
     * Unlike onFailure, the fallback branch is not a no-op: every kind except 16, 17 and 21 runs
     * state as a CompletionRunnable, so those instances must hold one.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            16 -> {
                DebugLogger.debug(
                    "Recorder", String.format(
                        "Released audio source successfully: 0x%x",
                        (state as AudioInput).hashCode()
                    )
                )
            }
            17 -> {
            }
            21 -> {
            }
            else -> {
                (state as CompletionRunnable).run()
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TranslateModelManager? = null
    }
}
