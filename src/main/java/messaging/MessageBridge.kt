/*
 * Keeps five untyped slots, first through fifth, that each method casts to the types it needs, so
 * a method only works on an instance whose slots were filled to match. The secondary constructor
 * and createTopicQueue fill the slots for some roles, and setters such as method, url and
 * addPrimitive fill them as they run. emitBatches and closeWith share the channel in fourth and
 * the deque in fifth. onListen stores each realtime listener in a slot, and onCancel later reads
 * that same slot to detach it. The builder methods check that the required slots are set before
 * constructing a result.
 */
package messaging

import a1.d_2
import kotlin.collections.ArrayDeque as KotlinArrayDeque
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Size
import b0.p1_2
import b0.s_2
import b0.t_2
import bc.o_2
import bc.p_2
import app.camera.quirk.d1_2
import app.camera.quirk.r1_2
import app.camera.quirk.s1_2
import app.capture2.h0_2
import app.capture2.u_2
import g7.k_2
import i0.e0_2
import i0.v1_2
import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import jc.q_2
import jc.z_2
import channels.EventListener
import m9.g_2
import o0.d0_2
import o0.x0_2
import app.codec2.ib_2
import app.codec2.kc_2
import app.codec2.pe
import app.codec2.v9_2
import app.codec2.we
import s5.f_2
import s7.e1_2
import s7.q1_2
import s7.y0_2
import w9.c0_2
import w9.y_2
import processing.SurfaceEdge
import tasks.PendingTask

class MessageBridge() : EventListener, ya.a {

    /**
     * Its type depends on the role: the type-to-name map for register, the pending deque for
     * emitBatches and closeWith, the executor for createTopicQueue, the presence listener for
     * onListen and onCancel, or the variant for buildAesCtrHmacParameters.
     */
    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Variant 7 reads m9.i_2.e while holding that class's monitor. Variant 10 creates three empty
     * lists and variant 17 creates five empty maps. Any other value sets the defaults that method,
     * addHeader and setHeader later read or change.
     */
    constructor(variant: Int) : this() {
        when (variant) {
            7 -> {
                synchronized(m9.i_2::class.java) {
                    first = m9.i_2.e
                }
            }
            10 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
            }
            // These maps back register: third maps type to entry, fourth maps name to type and
            // fifth maps type to name. register never writes first or second.
            17 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
                fifth = HashMap<Any?, Any?>()
            }
            else -> {
                fifth = kc.a.a
                // Stays GET until method() accepts another name, because method() writes second
                // only after all its checks pass.
                second = "GET"
                third = q_2()
            }
        }
    }

    companion object {

        @JvmField
        var instance: MessageBridge? = null

        @JvmField
        var counter: Int = 0

        /**
         * Receives items from the channel and hands them to the collector in batches.
         * On failure the channel is closed and the pending items are passed on before rethrowing.
         */
        @JvmStatic
        suspend fun emitBatches(bridge: MessageBridge) {
            // closeWith reads these same two slots, so anything queued here but not yet taken by
            // the collector is still in the deque it flushes.
            val channel = bridge.fourth as bc.i_2
            val queue = bridge.fifth as KotlinArrayDeque<Any?>
            try {
                while (true) {
                    queue.addLast(channel.A())
                    while (!queue.isEmpty()) {
                        var item = channel.C()
                        // Each extra item from C() goes through p_2.a before being queued, and
                        // draining stops at the first o_2 result.
                        while (item !is o_2) {
                            p_2.a(item)
                            queue.addLast(item)
                            item = channel.C()
                        }
                        // Example: with 3 queued items, if the collector leaves 1, then 1 differs
                        // from 3 and the loop drains again. If the collector leaves all 3, the
                        // sizes match and the code goes back to A() for a new item.
                        val emittedSize = queue.size
                        val collector = bridge.second as u_2
                        collector.e(queue)
                        // Nothing was taken by the collector, so wait for the next item.
                        if (emittedSize == queue.size) {
                            break
                        }
                    }
                }
            } catch (error: Throwable) {
                // Flushes pending items to the callback in first before the original error is
                // rethrown unchanged.
                bridge.closeWith(error)
                throw error
            }
        }

        @JvmStatic
        fun createTopicQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): MessageBridge {
            val bridge = MessageBridge()
            bridge.fourth = ArrayDeque<String>()
            bridge.first = preferences
            bridge.second = "topic_operation_queue"
            bridge.third = ","
            bridge.fifth = executor
            // The clear and reload happen while holding the deque's own monitor.
            synchronized(bridge.fourth as ArrayDeque<String>) {
                (bridge.fourth as ArrayDeque<String>).clear()
                val stored = (bridge.first as SharedPreferences).getString(bridge.second as String, "")
                // A null, empty or comma-free value leaves the queue empty. For example, "a" alone
                // yields nothing, while "a," yields the single item a.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(bridge.third as String)) {
                    return bridge
                }
                // Limit -1 keeps trailing empty strings, which the loop then skips, so "x,,y,"
                // gives just x and y.
                val parts = Pattern.compile(bridge.third as String).split(stored, -1)
                if (parts.isEmpty()) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (part in parts) {
                    if (!TextUtils.isEmpty(part)) {
                        (bridge.fourth as ArrayDeque<String>).add(part)
                    }
                }
            }
            return bridge
        }

        @JvmStatic
        fun getTaskException(task: PendingTask): Exception {
            if (task.exception != null) {
                return task.exception
            }
            return ExecutionException(RuntimeException("Unexpected Error"))
        }
    }

    /**
     * Each type gets an entry in third, but only named types enter the two name maps. If two types
     * register the same name, fourth keeps only the later type while fifth keeps a name for both.
     */
    fun register(type: Class<*>, name: String?, entry: v1.b_2) {
        (third as HashMap<Any?, Any?>).put(type, entry)
        if (name != null) {
            (fourth as HashMap<Any?, Any?>).put(name, type)
            (fifth as HashMap<Any?, Any?>).put(type, name)
        }
    }

    /**
     * Passes the pair straight to k on the object in third, without the q call that setHeader
     * makes first.
     */
    fun addHeader(name: String, value: String) {
        (third as q_2).k(name, value)
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: e1_2, primary: Boolean) {
        if ((second as ConcurrentHashMap<*, *>?) != null) {
            if (fullPrimitive == null && primitive == null) {
                com.google.gson.internal.a.e("at least one of the `fullPrimitive` or `primitive` must be set")
                return
            }
            if (key.D() == y0_2.ENABLED) {
                val keyId = key.B()
                val prefixType = key.C()
                val rawType = q1_2.RAW
                // RAW prefix keys carry no id requirement; every other prefix type passes the key
                // id.
                val idRequirement: Int? = if (prefixType == rawType) null else keyId
                val parameters: g7.b_2 = n7.i_2.b.a(
                        n7.o_2.k(key.A().B(), key.A().C(), key.A().A(), key.C(), idRequirement))
                val ordinal = key.C().ordinal
                // The prefix depends on the prefix type's ordinal. Ordinals 1, 2 and 4 give five
                // bytes: a marker byte (1 for ordinal 1, 0 otherwise) followed by the key id as a
                // big-endian int. For example, id 42 under ordinal 2 gives 00 00 00 00 2A, and
                // ordinal 3 uses g7.b_2.a_2.
                val outputPrefix: ByteArray = when (ordinal) {
                    1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.B()).array()
                    2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.B()).array()
                    3 -> g7.b_2.a_2
                    4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.B()).array()
                    else -> {
                        com.google.gson.internal.a.e("unknown output prefix type")
                        return
                    }
                }
                val status: y0_2 = key.D()
                val outputPrefixType: q1_2 = key.C()
                val id = key.B()
                val typeUrl: String = key.A().B()
                val entry = k_2(fullPrimitive, primitive, outputPrefix, status, outputPrefixType, id, typeUrl, parameters)
                val primitivesByPrefix = second as ConcurrentHashMap<Any?, Any?>
                val allPrimitives = third as ArrayList<Any?>
                val list = ArrayList<Any?>()
                list.add(entry)
                val identifier = entry.c
                // The map key gets its own copy of the prefix, so it does not share the array held
                // by the entry.
                val identifierCopy = if (identifier != null) Arrays.copyOf(identifier, identifier.size) else null
                val prefixKey = g7.l_2(identifierCopy)
                // When the prefix already had a list, the put is redone with the old entries plus
                // this one. Entries sharing a prefix therefore build up in insertion order, and
                // every stored list is unmodifiable.
                val previous = primitivesByPrefix.put(prefixKey, Collections.unmodifiableList(list)) as List<*>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    primitivesByPrefix.put(prefixKey, Collections.unmodifiableList(merged))
                }
                allPrimitives.add(entry)
                // The entry is already in both collections before this check. Only the first
                // primary is kept in fourth, and a second primary reaches d_2.o.
                if (primary) {
                    if ((fourth as k_2?) == null) {
                        fourth = entry
                        return
                    }
                    d_2.o("you cannot set two primary primitives")
                }
                return
            }
            com.google.gson.internal.a.e("only ENABLED key is allowed")
            return
        }
        d_2.o("addPrimitive cannot be called after build")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacParameters(): h7.k_2? {
        if ((first as Int?) != null) {
            if ((second as Int?) != null) {
                val tagSize = third as Int?
                if (tagSize != null) {
                    if ((fourth as h7.j?) != null) {
                        if ((fifth as h7.j?) != null) {
                            val tagSizeBytes: Int = tagSize
                            val hashType = fourth as h7.j
                            // Each hash type caps the tag size at its digest length in bytes: 20
                            // for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for
                            // SHA512. For example, tag 32 throws with SHA1 but passes with SHA256.
                            if (hashType == h7.j.c) {
                                if (tagSizeBytes > 20) {
                                    throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                                            tagSize))
                                }
                            } else if (hashType == h7.j.d) {
                                if (tagSizeBytes > 28) {
                                    throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                                            tagSize))
                                }
                            } else if (hashType == h7.j.e) {
                                if (tagSizeBytes > 32) {
                                    throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                                            tagSize))
                                }
                            } else if (hashType == h7.j.f) {
                                if (tagSizeBytes > 48) {
                                    throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                                            tagSize))
                                }
                            } else {
                                if (hashType != h7.j.g) {
                                    com.google.gson.internal.a.e("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
                                    return null
                                }
                                if (tagSizeBytes > 64) {
                                    throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                                            tagSize))
                                }
                            }
                            // The constructor takes the variant (fifth) before the hash type
                            // (fourth), the reverse of slot order.
                            return h7.k_2(first as Int?, second as Int?, third as Int?, fifth as h7.j, fourth as h7.j)
                        }
                        com.google.gson.internal.a.e("variant is not set")
                    } else {
                        com.google.gson.internal.a.e("hash type is not set")
                    }
                } else {
                    com.google.gson.internal.a.e("tag size is not set")
                }
            } else {
                com.google.gson.internal.a.e("HMAC key size is not set")
            }
        } else {
            com.google.gson.internal.a.e("AES key size is not set")
        }
        return null
    }

    fun buildAudioSettings(): i1.j? {
        var missing = ""
        if ("".isEmpty()) {
            // All five slots must hold non-null Ints, because a null makes the cast throw. The
            // settings object is built before validation and is returned only if every check
            // passes.
            val audioSource = first as Int
            val captureSampleRate = second as Int
            val encodeSampleRate = third as Int
            val channelCount = fourth as Int
            val audioFormat = fifth as Int
            val settings = i1.j(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)
            // Each failing field adds its name with a leading space. For example, audioSource -1
            // and channelCount 0 give " audioSource channelCount".
            if (audioSource == -1) {
                missing = " audioSource"
            }
            if (captureSampleRate <= 0) {
                missing = missing + " captureSampleRate"
            }
            if (encodeSampleRate <= 0) {
                missing = missing + " encodeSampleRate"
            }
            if (channelCount <= 0) {
                missing = missing + " channelCount"
            }
            if (audioFormat == -1) {
                missing = missing + " audioFormat"
            }
            if (missing.isEmpty()) {
                return settings
            }
            d_2.r("Required settings missing or non-positive:" + missing)
        } else {
            d_2.o("Missing required properties:" + "")
        }
        return null
    }

    fun buildOutputConfig(): o0.k_2? {
        var missing: String
        // Null slots are named in the order surface, sharedSurfaces, mirrorMode, surfaceGroupId,
        // dynamicRange. For example, a null third and fifth give " mirrorMode dynamicRange", and
        // the config is built only when the list is empty.
        if ((first as x0_2?) == null) {
            missing = " surface"
        } else {
            missing = ""
        }
        if ((second as List<*>?) == null) {
            missing = missing + " sharedSurfaces"
        }
        if ((third as Int?) == null) {
            missing = missing + " mirrorMode"
        }
        if ((fourth as Int?) == null) {
            missing = missing + " surfaceGroupId"
        }
        if ((fifth as e0_2?) == null) {
            missing = missing + " dynamicRange"
        }
        if (missing.isEmpty()) {
            return o0.k_2(first as x0_2, second as List<*>, third as Int, fourth as Int, fifth as e0_2)
        }
        d_2.o("Missing required properties:" + missing)
        return null
    }

    override fun get(): Any {
        // Every call resolves all five slot providers again, in slot order, before passing the
        // results to q5.a.
        val executor = (first as ya.a).get() as Executor
        val backend = (second as ya.a).get() as m5.d_2
        val scheduler = (third as ya.a).get() as l5.i_2
        val firstStore = (fourth as ya.a).get() as f_2
        val secondStore = (fifth as ya.a).get() as f_2
        return q5.a(executor, backend, scheduler, firstStore, secondStore)
    }

    /**
     * Undoes what onListen attached for the same event and handle, using the listener onListen
     * left in second, fifth, fourth or third. Null arguments are only logged, and unknown events
     * do nothing.
     */
    override fun onCancel(arguments: Any?) {
        if (arguments == null) {
            y9.l_2.m("o9.b", "onCancel cannot decode null")
            return
        }
        val message = arguments as g_2
        val call = message.b as m9.a
        val event = call.a
        val rawArguments = call.b
        var channel: w9.b_2? = null
        // The three channel cases apply !! to this map, so they need non-null call arguments.
        val map: Map<*, *>? = if (rawArguments == null) null else rawArguments as Map<*, *>
        when (event) {
            "onRealtimeConnectionStateChanged" -> {
                (first as m9.i_2).c(message.a).u.n(second as m9.e)
                return
            }
            "onRealtimePresenceMessage" -> {
                val channels = (first as m9.i_2).c(message.a).v
                val channelName = map!!["channelName"] as String?
                try {
                    // A failed lookup is logged and ends the cancel.
                    channel = channels.F(channelName)
                } catch (error: AblyException) {
                    y9.l_2.m("o9.b", "onCancel: " + error.message)
                    return
                }
                val presence: c0_2 = channel!!.d
                val listener = fifth as m9.c_2
                // The listener is removed from presence.a and then from each value of presence.b.
                presence.a.B(listener)
                for (subscriptions in presence.b.values as Collection<y_2>) {
                    subscriptions.B(listener)
                }
            }
            "onRealtimeChannelMessage" -> {
                val channels = (first as m9.i_2).c(message.a).v
                val channelName = map!!["channelName"] as String?
                try {
                    channel = channels.F(channelName)
                } catch (error: AblyException) {
                    y9.l_2.m("o9.b", "onCancel: " + error.message)
                    return
                }
                val baseChannel: w9.k_2 = channel!!
                val listener = fourth as m9.b_2
                // While holding the channel's monitor, the code logs the channel's c and removes
                // the listener from q and then from every value in r.
                synchronized(baseChannel) {
                    y9.l_2.l(w9.k_2.A, "unsubscribe(); channel = " + baseChannel.c)
                    baseChannel.q.B(listener)
                    for (subscriptions in baseChannel.r.values as Collection<w9.j>) {
                        subscriptions.B(listener)
                    }
                }
            }
            "onRealtimeChannelStateChanged" -> {
                val channels = (first as m9.i_2).c(message.a).v
                val channelName = map!!["channelName"] as String?
                try {
                    channel = channels.F(channelName)
                } catch (error: AblyException) {
                    y9.l_2.m("o9.b", "onCancel: " + error.message)
                    return
                }
                channel!!.n(third as m9.d_2)
            }
            else -> {
            }
        }
    }

    /**
     * Wraps the sink once in la.h_2 and reports every outcome through its b method. Each case
     * builds a listener with the wrapper, stores it in the slot onCancel reads, and attaches it to
     * the realtime instance for message.a or to the channel named by channelName.
     */
    override fun onListen(arguments: Any?, sink: channels.EventSink) {
        val instances = first as m9.i_2
        val events = la.h_2(sink)
        val message = arguments as g_2
        val payload = message.b
        val handle = message.a
        val call = payload as m9.a
        val event = call.a
        val rawArguments = call.b
        val map: Map<*, *>? = if (rawArguments == null) null else rawArguments as Map<*, *>
        try {
            when (event) {
                "onRealtimeConnectionStateChanged" -> {
                    val realtime: w9.a = instances.c(handle)
                    val listener = m9.e(events, realtime)
                    // The listener is stored before it is attached so onCancel can find this same
                    // object. A later listen for the same event overwrites the slot.
                    second = listener
                    realtime.u.o(listener)
                    return
                }
                "onRealtimePresenceMessage" -> {
                    try {
                        fifth = m9.c_2(3, events)
                        val channels = instances.c(handle).v
                        val channelName = map!!["channelName"] as String?
                        var channel: w9.k_2? = null
                        channel = channels.F(channelName)
                        channel!!.d.k(fifth as m9.c_2)
                        return
                    } catch (error: AblyException) {
                        // Ably errors are sent to the sink with their message and ErrorInfo
                        // instead of being thrown.
                        val errorInfo: ErrorInfo = error.errorInfo
                        events.b(errorInfo.message, errorInfo, null)
                        return
                    }
                }
                "onRealtimeChannelMessage" -> {
                    try {
                        fourth = m9.b_2(3, events)
                        val channels = instances.c(handle).v
                        val channelName = map!!["channelName"] as String?
                        var channel: w9.k_2? = null
                        channel = channels.F(channelName)
                        channel!!.K(fourth as m9.b_2)
                        return
                    } catch (error: AblyException) {
                        val errorInfo: ErrorInfo = error.errorInfo
                        events.b(errorInfo.message, errorInfo, null)
                        return
                    }
                }
                "onRealtimeChannelStateChanged" -> {
                    third = m9.d_2(3, events)
                    val channels = instances.c(handle).v
                    val channelName = map!!["channelName"] as String?
                    var channel: g0.q_2? = null
                    try {
                        channel = channels.F(channelName)
                    } catch (error: AblyException) {
                        events.b(error.errorInfo.message, error.errorInfo, null)
                        return
                    }
                    channel!!.o(third as m9.d_2)
                    return
                }
                else -> {
                }
            }
            // Only events without a case get here, because every handled case returns earlier.
            events.b("unhandled event", null, event)
            return
        } catch (error: AssertionError) {
            // Only an AssertionError is caught, and only its message is forwarded, with no
            // details.
            events.b(error.message, null, null)
        }
    }

    /**
     * requireNonNull stops the method before any surface is closed if the session or primary
     * output is missing. After that the main surface is closed first, then the extra surface in
     * session.e, then the secondary surface only when session.h has more than one element. Each
     * closed surface's e is chained to an n0.j tagged 0, 1 or 2 on we.d().
     */
    fun release() {
        pe.a()
        val outputs = third as n7.o_2
        pe.a()
        val session = outputs.s as n0.a
        Objects.requireNonNull(session)
        val primaryOutput = outputs.p as v1_2
        Objects.requireNonNull(primaryOutput)
        val secondaryOutput = outputs.q as v1_2?
        val mainSurface: x0_2 = session.c
        Objects.requireNonNull(mainSurface)
        mainSurface.a()
        val closedSurface: x0_2 = session.c
        Objects.requireNonNull(closedSurface)
        t0.f_2.e(closedSurface.e).a(n0.j(primaryOutput, 0), we.d())
        val extraSurface: x0_2? = session.e
        if (extraSurface != null) {
            extraSurface.a()
            t0.f_2.e(session.e.e).a(n0.j(null, 1), we.d())
        }
        if (session.h.size > 1) {
            val secondarySurface: x0_2? = session.d
            if (secondarySurface != null) {
                secondarySurface.a()
                t0.f_2.e(session.d.e).a(n0.j(secondaryOutput, 2), we.d())
            }
        }
    }

    /**
     * Takes the graph from first, camera info from second, the holder from third, the owner from
     * fourth and settings from fifth. The flag passed last comes from the repository state for the
     * camera's id.
     */
    fun create(config: c0.v1_2, primaryMap: Map<*, *>, secondaryMap: Map<*, *>): d1_2 {
        val graph = first as e0.p_2
        val cameraInfo = second as b0.l_2
        val index = cameraInfo.i
        val holder = third as h0_2
        val settings = fifth as p1_2
        val owner = fourth as s1_2
        val repository: r1_2 = owner.a
        val cameraId = cameraInfo.a
        val state: t_2 = (repository as c0.q1_2).d(cameraId)
        val supported = s_2.c(state)
        return d1_2(config, graph, index, primaryMap, secondaryMap, holder, settings, supported)
    }

    fun linkOutputEdge(primaryCamera: d0_2, secondaryCamera: d0_2, primaryInput: SurfaceEdge, secondaryInput: SurfaceEdge,
            entry: Map.Entry<*, *>) {
        val outputEdge = entry.value as SurfaceEdge
        v9_2.a("DualSurfaceProcessorNode", "     -> outputEdge = " + outputEdge)
        // The entry key's a side describes the primary input and its b side the secondary, giving
        // crop, rotation and mirroring. Sizes come from each input's stream spec, and a camera is
        // included only when that input has a camera transform.
        val primarySize: Size = primaryInput.streamSpec.resolution
        val primaryCrop: Rect = (entry.key as z0.a).a.d
        val primaryTransformCamera: d0_2? = if (primaryInput.hasCameraTransform) primaryCamera else null
        val primaryRotation = (entry.key as z0.a).a.f
        val primaryMirroring = (entry.key as z0.a).a.g
        val primaryInfo = i0.h_2(primarySize, primaryCrop, primaryTransformCamera, primaryRotation, primaryMirroring)
        val secondarySize: Size = secondaryInput.streamSpec.resolution
        val secondaryCrop: Rect = (entry.key as z0.a).b.d
        val secondaryTransformCamera: d0_2? = if (secondaryInput.hasCameraTransform) secondaryCamera else null
        val secondaryRotation = (entry.key as z0.a).b.f
        val secondaryMirroring = (entry.key as z0.a).b.g
        val secondaryInfo = i0.h_2(secondarySize, secondaryCrop, secondaryTransformCamera, secondaryRotation,
                secondaryMirroring)
        // The format comes from the primary side only.
        val format = (entry.key as z0.a).a.c
        pe.a()
        // An edge can be linked once. A closed edge is rejected, a set consumerLinked flag is
        // rejected, and the flag is set before the surface is chained.
        outputEdge.checkNotClosed()
        t2.d_2.g("Consumer can only be linked once.", !outputEdge.consumerLinked)
        outputEdge.consumerLinked = true
        val surface: processing.SettableSurface = outputEdge.settableSurface
        // y0.k_2 is built from the edge, surface, format and both infos. The chained result is
        // then handed a SwitchingHolder tied to this bridge and edge, and both steps use we.d().
        t0.f_2.a(t0.f_2.g(surface.getSurface(), y0.k_2(outputEdge, surface, format, primaryInfo, secondaryInfo), we.d()),
                app.dispatch.SwitchingHolder(this, outputEdge, 9), we.d())
    }

    fun setHeader(name: String, value: String) {
        // Unlike addHeader, passes the name and value to ib_2.b and ib_2.c first, then calls q on
        // the name before adding the pair.
        val headers = third as q_2
        ib_2.b(name)
        ib_2.c(value, name)
        headers.q(name)
        ib_2.a(headers, name, value)
    }

    fun isInstallationIdEnabled(): Boolean {
        val app = second as core.AppHandle
        app.ensureActive()
        val context: Context = app.context
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled.
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                val metaData: BaseBundle? = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Returns false if there is no package manager, no meta-data, no such key, or a
        // NameNotFoundException.
        return false
    }

    /**
     * An empty name goes to the final message without changing any slot.
     */
    fun method(name: String, body: z_2?) {
        if (name.length > 0) {
            if (body == null) {
                // POST, PUT, PATCH, PROPPATCH, QUERY and REPORT need a body, and any name sent
                // with a body must pass kc_2.a. A call that fails either check returns before
                // second and fourth are written, so the earlier method and body stay in place.
                if (name == "POST" || name == "PUT" || name == "PATCH" || name == "PROPPATCH"
                        || name == "QUERY" || name == "REPORT") {
                    d_2.m(r9.d_2.d("method ", name, " must have a request body."))
                    return
                }
            } else if (!kc_2.a(name)) {
                d_2.m(r9.d_2.d("method ", name, " must not have a request body."))
                return
            }
            second = name
            fourth = body
            return
        }
        d_2.r("method.isEmpty() == true")
    }

    fun requestToken(): tasks.CompletableTask {
        val installationIdEnabled = isInstallationIdEnabled()
        // The token path needs both the installation id flag and a value of at least 261200000
        // from fifth's c(). Each such call creates its own single-thread executor, and the token
        // from third runs through ContinuationTask 1 and then ContinuationTask 0 on it.
        if (installationIdEnabled && (fifth as j9.h_2).c() >= 261200000) {
            val service: ExecutorService = Executors.newSingleThreadExecutor(h6.a("Firebase-Messaging-Network-Io"))
            return (third as installations.TokenSource as installations.DefaultTokenSource).getToken()
                    .continueWithTask(service, app.messaging.ContinuationTask(this, service, 1))
                    .continueWithTask(service, app.messaging.ContinuationTask(this, service, 0))
        }
        // Otherwise the rpc in fourth sends a request with the app's sender id, an empty Bundle
        // and the flag, and the result is continued inline with a TaskHandler.
        val rpc = fourth as rpc.MessagingRpc
        return rpc.request(ids.AppIds.senderIdOf(rpc.app as core.AppHandle), Bundle(), installationIdEnabled).continueWith(executors.InlineExecutor(), handlers.TaskHandler(17, rpc))
    }

    fun closeWith(cause: Throwable) {
        val queue = fifth as KotlinArrayDeque<Any?>
        val channel = fourth as bc.i_2
        // Draining happens only when channel.i(cause, false) returns true. In that case every
        // remaining item is added to the same deque that emitBatches filled.
        if (channel.i(cause, false)) {
            var item = channel.C()
            while (item !is o_2) {
                p_2.a(item)
                queue.addLast(item)
                item = channel.C()
            }
            if (!queue.isEmpty()) {
                (first as (Any?) -> Any?).invoke(ArrayList<Any?>(queue))
                queue.clear()
            }
        }
    }

    fun offer(value: f0.p_2): Boolean {
        // True unless f returns an o_2 value, the same kind of result that ends the drain loops in
        // emitBatches and closeWith.
        return (fourth as bc.i_2).f(value) !is o_2
    }

    fun url(url: String) {
        var resolved = url
        // Web socket schemes are mapped to their HTTP counterparts.
        if (resolved.startsWith("ws:", true)) {
            resolved = "http:" + resolved.substring(3)
        } else if (resolved.startsWith("wss:", true)) {
            resolved = "https:" + resolved.substring(4)
        }
        val builder = jc.s_2()
        builder.c(null, resolved)
        first = builder.a()
    }
}
