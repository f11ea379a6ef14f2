package app.quest

import adcache.AdCache
import adcore.AdLoadListener
import adcore.AdSlot
import adload.AdLoadContext
import arraypool.ByteArrayPool
import billing.BillingOutcome
import boundary.BoundaryCaster
import charsets.TextCharsets
import com.android.billingclient.api.ProxyBillingActivityV2
import com.welritia.mindioffline.ProfileImageHolder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.facebook.internal.WebDialog
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.play_billing.zzb
import com.vungle.ads.B_2
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import continuations.CancellableCall
import decoding.PooledParser
import delegate.ActionBarDelegate
import descriptors.TypeDescriptor
import download.DownloadCallback
import download.FileDownloader
import encoding.EncodeOptions
import encoding.FileEncoder
import functions.ValueFactory
import imageheader.HeaderReader
import ml.ModelFiles
import ml.ModelGraph
import ml.ModelTask
import ml.Tensor
import network.ProgressListener
import network.StringResponseListener
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import primaryads.PrimaryAd
import results.ActivityResultHandler
import rules.RuleFileHandler
import safety.CrashGuard
import schema.SchemaKey
import schema.SchemaKeys
import secondaryads.SecondaryAd
import settings.SettingsBuilder
import strings.StringBuilders
import threads.WorkerThreadFactory
import upload.UploadRequest
import util.CharTables
import webview.ProviderFactory

/**
 * Lines of TaggedWrapper that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that TaggedWrapper
 * itself compiles; each part stands where the marker "part N" stands in TaggedWrapper.
 */
private class TaggedWrapperLibraryInternals {
    // part 1
    /**
     * The entries are copied and wrapped read-only, so later changes to the builder are not seen
     * here.
     */
    constructor(settings: SettingsBuilder) : this(Collections.unmodifiableMap(HashMap(settings.entries)), 21)

    /**
     * No core threads, no upper limit, and idle threads end after 60 seconds. SynchronousQueue
     * holds nothing, so each task runs on an idle thread or on a new one.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 9)
    fun part2() {
            val chars = CharTables.TABLE
    }
    // part 3
    override fun onAdLoaded() {
        // Type 10 stores the loaded ad as a PrimaryAd; every other type stores it as a
        // SecondaryAd, under the same slot key.
        if (type == 10){
            val c3 = value as AdLoadContext
            (c3.adCache as AdCache).loadedAds.put((c3.adRequest as AdSlot).key, c3.loadedAd as PrimaryAd)
            return
        }
        val c3 = value as AdLoadContext
        (c3.adCache as AdCache).loadedAds.put((c3.adRequest as AdSlot).key, c3.loadedAd as SecondaryAd)
    }

    @Synchronized
    fun recycle(parser: PooledParser) {
        // References are cleared before pooling so a parked parser holds no data; the method is
        // synchronized because ArrayDeque is not thread-safe.
        parser.data = null
        parser.state = null
        @Suppress("UNCHECKED_CAST")
        (value as ArrayDeque<PooledParser>).offer(parser)
    }
    // part 4
    fun getCached(descriptor: TypeDescriptor): Any? {
        val c3: SchemaKey = SchemaKeys.CACHE_KEY
        @Suppress("UNCHECKED_CAST")
        val any: Map<Any?, Any?>? =
            (value as ConcurrentHashMap<Any?, Any?>).get(descriptor) as Map<Any?, Any?>?
        var any2: Any? = null
        if (any != null) {
            any2 = any.get(c3)
        }
        return any2 ?: null
    }

    /**
     * Values live in a per-descriptor inner map under CACHE_KEY. Lookup and store are separate
     * steps, so concurrent callers can each run block, and the later store replaces the earlier
     * one.
     */
    fun getOrPut(descriptor: TypeDescriptor, block: ValueFactory): Any? {
        val c3 = SchemaKeys.CACHE_KEY
        val cached = getCached(descriptor)
        if (cached != null) {
            return cached
        }
        val any = block.invoke()
        @Suppress("UNCHECKED_CAST")
        val concurrentMap = value as ConcurrentHashMap<Any?, Any?>
        var any2: Any? = concurrentMap.get(descriptor)
        if (any2 == null) {
            any2 = ConcurrentHashMap<Any?, Any?>(1)
            concurrentMap.put(descriptor, any2)
        }
        @Suppress("UNCHECKED_CAST")
        (any2 as MutableMap<Any?, Any?>)[c3] = any

        return any
    }
    // part 5
    override fun onProgress(bytesUploaded: Long, totalBytes: Long) {
        val percent = 100L * bytesUploaded / totalBytes
        val request: UploadRequest = value as UploadRequest
        val listener: ProgressListener? = request.progressListener
        if (listener != null && !request.cancelled) {
            listener.onProgress(bytesUploaded, totalBytes)
        }
    }
    // part 6
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val c3 = value as ProxyBillingActivityV2
        val data: Intent? = activityResult.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = c3.f
        // The receiver gets the billing response code and the result extras before the activity
        // finishes.
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK; the message is logged when either the activity result or the
        // billing code is not a success. The activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        c3.finish()
    }

    /**
     * Loads model weights from [file]: a little-endian int header length, a JSON header
     * mapping each weight name to its shape, then the float data of every weight in sorted name order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onDownloaded(file: File) {
        val keyMapping = ModelGraph.WEIGHT_KEY_MAPPING
        val crashing = CrashGuard.isDisabled(ModelFiles::class.java)
        var weights: HashMap<String, Tensor>? = null
        if (!crashing) {
            try {
                val stream: InputStream = FileInputStream(file)
                // The whole file is read at once, with available() taken as its size.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Fewer than 4 bytes cannot hold the header length, so nothing is loaded.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    // Weight data begins right after the 4-byte length prefix and the JSON header;
                    // with jsonLength 20 the first weight starts at byte 24.
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        // Any bytes left after the last weight are ignored.
                        if (length > 1) {
                            // The float data is laid out in sorted name order, so the keys must be
                            // sorted before offsets are walked; skipping this would assign bytes
                            // to the wrong weights.
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            var count = 1
                            for (i in 0 until rank) {
                                shape[i] = shapeArray.getInt(i)
                                count *= shape[i]
                            }
                            // Each value is a 4-byte float, so shape [3, 4] gives count 12 and 48
                            // bytes.
                            val byteCount = count * 4
                            val end = offset + byteCount
                            // A weight running past the end of the file drops the whole set rather
                            // than keeping a partial map.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val weightBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            weightBuffer.asFloatBuffer().get(tensor.data, 0, count)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashGuard.record(ModelFiles::class.java, e)
            }
        }
        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapped = HashMap<String, Tensor>()
            val mapping: Map<*, *>? = if (!CrashGuard.isDisabled(ModelGraph::class.java)) {
                try {
                    ModelGraph.WEIGHT_KEY_MAPPING
                } catch (e: Throwable) {
                    CrashGuard.record(ModelGraph::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            for ((entryKey, entryValue) in weights) {
                var key = entryKey
                // Names listed in the mapping are renamed, and names absent from it keep their own
                // name. A listed name that maps to null stops the loop and discards every weight.
                if (mapping!!.containsKey(entryKey)) {
                    val mappedKey = mapping[entryKey] as String?
                    if (mappedKey == null) {
                        complete = false
                        break
                    }
                    key = mappedKey
                }
                mapped[key] = entryValue
            }
            if (complete) {
                renamed = mapped
            }
        }
        // If ModelGraph cannot be built from the renamed weights, no rule file is fetched or read
        // for any task.
        val graph: ModelGraph? = if (renamed != null) {
            try {
                ModelGraph(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (graph != null) {
            for (task in value as List<ModelTask>) {
                // One rule file per task, named from the task name, an underscore, the version and
                // the "_rule" suffix.
                val fileName = StringBuilders.appendAndBuild(
                    StringBuilder().append(task.taskName).append("_"), task.version, "_rule"
                )
                val handler = RuleFileHandler(task, graph)
                val ruleFile = File(ModelFiles.getModelDirectory(), fileName)
                val ruleUrl = task.ruleUrl
                // The rule file is downloaded only when a URL exists and no copy is on disk; the
                // handler then gets the file from the downloader. Otherwise the handler gets the
                // local file directly, whether or not it exists.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloader(ruleUrl, ruleFile, handler).execute()
                    continue
                }
                handler.onDownloaded(ruleFile)
            }
        }
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryCaster.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }
    // part 7
        // Big-endian: the first byte read is the high byte, so 0x01 then 0x02 gives 258. The left
        // operand is evaluated first, which keeps that order.
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    fun rewindAndGet(): Any {
        // Resetting the position lets the same buffer be read again from the start.
        val buffer = value as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = value as ByteArrayPool
        // The 64 KiB buffer is borrowed from the pool and always returned in the finally block,
        // whether or not the copy succeeded.
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                out.write(buffer, 0, read)
            }
            out.close()
            // Success is reported only after the stream closes without error; any IOException
            // while copying or closing yields false.
            success = true
        } catch (e: IOException) {
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }
    // part 8
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCaster.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCaster.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }
    // part 9
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (value as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // End of stream is an error only when nothing at all was read; a short read returns the
        // smaller count.
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }
    // part 10
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (value as ActionBarDelegate).window.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, subMenu)
        }
        // The submenu is reported as handled even when the window has no callback.
        return true
    }
    // part 11
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val activity: Activity? = (value as com.facebook.internal.i_2).getActivity()
        val intent = Intent()
        intent.putExtras(values ?: Bundle())
        // The result is always -1, RESULT_OK, even when error is non-null; missing values give an
        // empty extras bundle.
        activity!!.setResult(-1, intent)
        activity.finish()
    }

    override fun getSupportedFeatures(): Array<String> {
        return (value as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }
    // part 12
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }
    // part 13
    override fun onAdLoaded(baseAd: BaseAd) {
        val c3 = value as VungleInterstitialAdapter
        // Forwards only when VungleInterstitialAdapter.k(c3) returns non-null; the same guard
        // applies to each callback below.
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdLoaded(c3)
        }
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val c3 = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdClicked(c3)
        }
    }

    /**
     * The end of the ad is reported as onAdClosed.
     */
    override fun onAdEnd(baseAd: BaseAd) {
        val c3 = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdClosed(c3)
        }
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        error.toString()
        val c3 = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdFailedToLoad(c3, error)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        VungleMediationAdapter.getAdError(adError).toString()
    }

    override fun onAdImpression(baseAd: BaseAd) {}

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val c3 = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdLeftApplication(c3)
        }
    }

    /**
     * The start of the ad is reported as onAdOpened.
     */
    override fun onAdStart(baseAd: BaseAd) {
        val c3 = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(c3) != null) {
            VungleInterstitialAdapter.k(c3).onAdOpened(c3)
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (value as ActionBarDelegate).checkCloseActionMenu(menu)
    }

    @Throws(IOException::class)
    fun skip(total: Long): Long {
        // A negative request skips nothing.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = value as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // When skip() moves nothing, one byte is read to tell end of stream from a stream that
            // just skipped nothing.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Returns the bytes actually skipped, which is less than total only at end of stream.
        return total - remaining
    }
}
