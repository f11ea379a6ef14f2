package app.quest

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ResultReceiver
import android.view.ContentInfo
import android.view.Window
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.welritia.mindioffline.RowViewHolder
import kotlinx.coroutines.CancellableContinuation
import com.androidnetworking.error.ANError
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.R
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.facebook.FacebookException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.utils.AppData
import com.utils.ICallback
import com.utils.Logger
import com.utils.OnDialogClick
import com.utils.OnLoadImage
import com.utils.PreferenceManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.network.events.PurchaseHandler
import crashguard.CrashGuard
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One object in several roles, chosen by type, with value as its state. The app uses it as the
 * purchase-consume listener (4), the notification icon loader (18), the online table's "Buy Chips"
 * button (19), the quest list (20) and for the quest rules below. The other members were callbacks
 * and helpers inside libraries (ad mediation, image decoding, web view boundaries, model
 * download, billing proxy) whose types are not public API here; they stay as comments.
 */
class TaggedWrapper : /* FileEncoder<Any>, HeaderReader, StringResponseListener, DataRewinder<Any>, ProviderFactory,
    AdLoadListener, ActivityResultHandler<Any?>, ProgressListener, androidx.core.view.e_2, DownloadCallback, */
    OnLoadImage, OnDialogClick, ConsumeResponseListener, /* WebDialog.OnCompleteListener, */ MenuPresenter.Callback, /* B_2, */ OnCompleteListener<Any?> {

    /** Role of this instance; decides how [value] is interpreted. */
    @JvmField
    val type: Int

    @JvmField
    var value: Any? = null

    // /**
    //  * The entries are copied and wrapped read-only, so later changes to the builder are not seen
    //  * here.
    //  */
    // constructor(settings: SettingsBuilder) : this(Collections.unmodifiableMap(HashMap(settings.entries)), 21)

    // /**
    //  * No core threads, no upper limit, and idle threads end after 60 seconds. SynchronousQueue
    //  * holds nothing, so each task runs on an idle thread or on a new one.
    //  */
    // constructor(threadFactory: WorkerThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 9)

    /**
     * Type 2 gets a map for getCached and getOrPut, type 8 a deque for recycle, and type 20 the
     * quest array, which is null if reading it fails. Other types start with a null value.
     */
    constructor(type: Int) : this((when (type) {
        2 -> ConcurrentHashMap<Any?, Any?>(1)
        8 -> {
            // val chars = CharTables.TABLE
            ArrayDeque<Any?>(0)
        }
        20 -> try {
            AppData.quest_daily_array
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        else -> null
    }), type)

    constructor(info: ContentInfo) : this(info, 15)

    constructor(value: Any?, type: Int) {
        this.value = value
        this.type = type
    }

    // override fun onAdLoaded() {
    //     // Type 10 stores the loaded ad as a PrimaryAd; every other type stores it as a
    //     // SecondaryAd, under the same slot key.
    //     if (type == 10){
    //         val c3 = value as AdLoadContext
    //         (c3.adCache as AdCache).loadedAds.put((c3.adRequest as AdSlot).key, c3.loadedAd as PrimaryAd)
    //         return
    //     }
    //     val c3 = value as AdLoadContext
    //     (c3.adCache as AdCache).loadedAds.put((c3.adRequest as AdSlot).key, c3.loadedAd as SecondaryAd)
    // }

    // @Synchronized
    // fun recycle(parser: PooledParser) {
    //     // References are cleared before pooling so a parked parser holds no data; the method is
    //     // synchronized because ArrayDeque is not thread-safe.
    //     parser.data = null
    //     parser.state = null
    //     @Suppress("UNCHECKED_CAST")
    //     (value as ArrayDeque<PooledParser>).offer(parser)
    // }

    override fun onComplete(task: Task<Any?>) {
        // An exception takes precedence over cancellation; a task with neither resumes with its
        // result.
        val exception = task.getException()
        @Suppress("UNCHECKED_CAST")
        val c3 = value as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled()) {
                c3.cancel(null)
            } else {
                c3.resumeWith(Result.success(task.getResult()))
            }
        } else {
            c3.resumeWith(Result.failure(exception))
        }
    }

    override fun onImageLoadCompleted(drawable: Drawable?) {
        val c2: RowViewHolder = value as RowViewHolder
        c2.icon.setBackgroundResource(0)
        c2.icon.setImageDrawable(drawable)
    }

    override fun onImageLoadFailed(e: GlideException?) {
        val c2: RowViewHolder = value as RowViewHolder
        c2.icon.setBackgroundResource(R.drawable.profile_default)
    }

    // fun getCached(descriptor: TypeDescriptor): Any? {
    //     val c3: SchemaKey = SchemaKeys.CACHE_KEY
    //     @Suppress("UNCHECKED_CAST")
    //     val any: Map<Any?, Any?>? =
    //         (value as ConcurrentHashMap<Any?, Any?>).get(descriptor) as Map<Any?, Any?>?
    //     var any2: Any? = null
    //     if (any != null) {
    //         any2 = any.get(c3)
    //     }
    //     return any2 ?: null
    // }

    // /**
    //  * Values live in a per-descriptor inner map under CACHE_KEY. Lookup and store are separate
    //  * steps, so concurrent callers can each run block, and the later store replaces the earlier
    //  * one.
    //  */
    // fun getOrPut(descriptor: TypeDescriptor, block: ValueFactory): Any? {
    //     val c3 = SchemaKeys.CACHE_KEY
    //     val cached = getCached(descriptor)
    //     if (cached != null) {
    //         return cached
    //     }
    //     val any = block.invoke()
    //     @Suppress("UNCHECKED_CAST")
    //     val concurrentMap = value as ConcurrentHashMap<Any?, Any?>
    //     var any2: Any? = concurrentMap.get(descriptor)
    //     if (any2 == null) {
    //         any2 = ConcurrentHashMap<Any?, Any?>(1)
    //         concurrentMap.put(descriptor, any2)
    //     }
    //     @Suppress("UNCHECKED_CAST")
    //     (any2 as MutableMap<Any?, Any?>)[c3] = any

    //     return any
    // }

    /** Type 4: a purchase was consumed (or failed to be). */
    override fun onConsumeResponse(result: BillingResult, s: String) {
        val a: Int = result.responseCode
        val c3: PurchaseHandler = value as PurchaseHandler
        // Only response code 0 removes the token; the listener is refreshed in every case.
        if (a == 0) {
            c3.pendingTokens.remove(s)
        }
        c3.listener.onPurchasesUpdated(c3.purchases)
    }

    public override fun toString(): String {
        // Only type 15 wraps a ContentInfo; other roles keep the default text.
        if (type == 15) {
            return "ContentInfoCompat{" + (value as ContentInfo?) + "}"
        } else
        return super.toString()
    }

    // override fun onProgress(bytesUploaded: Long, totalBytes: Long) {
    //     val percent = 100L * bytesUploaded / totalBytes
    //     val request: UploadRequest = value as UploadRequest
    //     val listener: ProgressListener? = request.progressListener
    //     if (listener != null && !request.cancelled) {
    //         listener.onProgress(bytesUploaded, totalBytes)
    //     }
    // }

    fun onResponse(response: String?) {
        Logger.e("HttpUpload", "Upload response ----------------->>>$response")
        // A null response never reaches the callback, and errors thrown by the callback are
        // printed, not rethrown.
        if (response != null) {
            try {
                val callback = value as ICallback?
                if (callback != null) {
                    callback.run(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onError(anError: ANError) {
        Logger.e("HttpUpload", "onError: getResponse -->> " + anError.getResponse())
        Logger.e("HttpUpload", "onError: getErrorCode -->> " + anError.getErrorCode())
        Logger.e("HttpUpload", "onError: getErrorDetail -->> " + anError.getErrorDetail())
        anError.printStackTrace()
        try {
            // The callback receives the error response in its string form.
            val callback = value as ICallback?
            if (callback != null) callback.run(anError.getResponse().toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the BuyChips screen.
     */
    override fun onClick() {
        val it = Intent(
            (value as PlayingOnlineActivity),
            BuyChips::class.java
        )
        it.putExtra("isDashabord", true)
        (value as PlayingOnlineActivity).startActivity(it)
        (value as PlayingOnlineActivity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_down
        )
    }

    fun cleanup() {}

    // override fun onActivityResult(result: Any?) {
    //     val activityResult = result as ActivityResult
    //     val c3 = value as ProxyBillingActivityV2
    //     val data: Intent? = activityResult.data
    //     val responseCode = zzb.zze(data, "ProxyBillingActivityV2").responseCode
    //     val receiver: ResultReceiver? = c3.f
    //     // The receiver gets the billing response code and the result extras before the activity
    //     // finishes.
    //     if (receiver != null) {
    //         receiver.send(responseCode, if (data == null) null else data.extras)
    //     }
    //     val resultCode = activityResult.resultCode
    //     // -1 is Activity.RESULT_OK; the message is logged when either the activity result or the
    //     // billing code is not a success. The activity finishes either way.
    //     if (resultCode != -1 || responseCode != 0) {
    //         zzb.zzk(
    //             "ProxyBillingActivityV2",
    //             "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
    //         )
    //     }
    //     c3.finish()
    // }

    // /**
    //  * Loads model weights from [file]: a little-endian int header length, a JSON header
    //  * mapping each weight name to its shape, then the float data of every weight in sorted name order.
    //  */
    // @Suppress("UNCHECKED_CAST")
    // override fun onDownloaded(file: File) {
    //     val keyMapping = ModelGraph.WEIGHT_KEY_MAPPING
    //     val crashing = CrashGuard.isDisabled(ModelFiles::class.java)
    //     var weights: HashMap<String, Tensor>? = null
    //     if (!crashing) {
    //         try {
    //             val stream: InputStream = FileInputStream(file)
    //             // The whole file is read at once, with available() taken as its size.
    //             val available = stream.available()
    //             val dataStream = DataInputStream(stream)
    //             val bytes = ByteArray(available)
    //             dataStream.readFully(bytes)
    //             dataStream.close()
    //             // Fewer than 4 bytes cannot hold the header length, so nothing is loaded.
    //             if (available >= 4) {
    //                 val header = ByteBuffer.wrap(bytes, 0, 4)
    //                 header.order(ByteOrder.LITTLE_ENDIAN)
    //                 val jsonLength = header.getInt()
    //                 // Weight data begins right after the 4-byte length prefix and the JSON header;
    //                 // with jsonLength 20 the first weight starts at byte 24.
    //                 var offset = jsonLength + 4
    //                 if (available >= offset) {
    //                     val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
    //                     val names = json.names()
    //                     val length = names.length()
    //                     val keys = arrayOfNulls<String>(length)
    //                     for (i in 0 until length) {
    //                         keys[i] = names.getString(i)
    //                     }
    //                     // Any bytes left after the last weight are ignored.
    //                     if (length > 1) {
    //                         // The float data is laid out in sorted name order, so the keys must be
    //                         // sorted before offsets are walked; skipping this would assign bytes
    //                         // to the wrong weights.
    //                         Arrays.sort(keys)
    //                     }
    //                     val parsed = HashMap<String, Tensor>()
    //                     var complete = true
    //                     for (key in keys) {
    //                         if (key == null) {
    //                             continue
    //                         }
    //                         val shapeArray = json.getJSONArray(key)
    //                         val rank = shapeArray.length()
    //                         val shape = IntArray(rank)
    //                         var count = 1
    //                         for (i in 0 until rank) {
    //                             shape[i] = shapeArray.getInt(i)
    //                             count *= shape[i]
    //                         }
    //                         // Each value is a 4-byte float, so shape [3, 4] gives count 12 and 48
    //                         // bytes.
    //                         val byteCount = count * 4
    //                         val end = offset + byteCount
    //                         // A weight running past the end of the file drops the whole set rather
    //                         // than keeping a partial map.
    //                         if (end > available) {
    //                             complete = false
    //                             break
    //                         }
    //                         val weightBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
    //                         weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
    //                         val tensor = Tensor(shape)
    //                         weightBuffer.asFloatBuffer().get(tensor.data, 0, count)
    //                         parsed[key] = tensor
    //                         offset = end
    //                     }
    //                     if (complete) {
    //                         weights = parsed
    //                     }
    //                 }
    //             }
    //         } catch (e: Exception) {
    //         } catch (e: Throwable) {
    //             CrashGuard.record(ModelFiles::class.java, e)
    //         }
    //     }
    //     var renamed: HashMap<String, Tensor>? = null
    //     if (weights != null) {
    //         val mapped = HashMap<String, Tensor>()
    //         val mapping: Map<*, *>? = if (!CrashGuard.isDisabled(ModelGraph::class.java)) {
    //             try {
    //                 ModelGraph.WEIGHT_KEY_MAPPING
    //             } catch (e: Throwable) {
    //                 CrashGuard.record(ModelGraph::class.java, e)
    //                 null
    //             }
    //         } else {
    //             null
    //         }
    //         var complete = true
    //         for ((entryKey, entryValue) in weights) {
    //             var key = entryKey
    //             // Names listed in the mapping are renamed, and names absent from it keep their own
    //             // name. A listed name that maps to null stops the loop and discards every weight.
    //             if (mapping!!.containsKey(entryKey)) {
    //                 val mappedKey = mapping[entryKey] as String?
    //                 if (mappedKey == null) {
    //                     complete = false
    //                     break
    //                 }
    //                 key = mappedKey
    //             }
    //             mapped[key] = entryValue
    //         }
    //         if (complete) {
    //             renamed = mapped
    //         }
    //     }
    //     // If ModelGraph cannot be built from the renamed weights, no rule file is fetched or read
    //     // for any task.
    //     val graph: ModelGraph? = if (renamed != null) {
    //         try {
    //             ModelGraph(renamed)
    //         } catch (e: Exception) {
    //             null
    //         }
    //     } else {
    //         null
    //     }
    //     if (graph != null) {
    //         for (task in value as List<ModelTask>) {
    //             // One rule file per task, named from the task name, an underscore, the version and
    //             // the "_rule" suffix.
    //             val fileName = StringBuilders.appendAndBuild(
    //                 StringBuilder().append(task.taskName).append("_"), task.version, "_rule"
    //             )
    //             val handler = RuleFileHandler(task, graph)
    //             val ruleFile = File(ModelFiles.getModelDirectory(), fileName)
    //             val ruleUrl = task.ruleUrl
    //             // The rule file is downloaded only when a URL exists and no copy is on disk; the
    //             // handler then gets the file from the downloader. Otherwise the handler gets the
    //             // local file directly, whether or not it exists.
    //             if (ruleUrl != null && !ruleFile.exists()) {
    //                 FileDownloader(ruleUrl, ruleFile, handler).execute()
    //                 continue
    //             }
    //             handler.onDownloaded(ruleFile)
    //         }
    //     }
    // }

    // override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
    //     return BoundaryCaster.castToSuppLibClass(
    //         WebViewProviderBoundaryInterface::class.java,
    //         (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
    //     ) as WebViewProviderBoundaryInterface
    // }

    @Throws(IOException::class)
    fun getUInt16(): Int {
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

    // override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
    //     val stream = data as InputStream
    //     val pool = value as ByteArrayPool
    //     // The 64 KiB buffer is borrowed from the pool and always returned in the finally block,
    //     // whether or not the copy succeeded.
    //     val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
    //     var success = false
    //     var out: OutputStream? = null
    //     try {
    //         out = FileOutputStream(file)
    //         while (true) {
    //             val read = stream.read(buffer)
    //             if (read == -1) {
    //                 break
    //             }
    //             out.write(buffer, 0, read)
    //         }
    //         out.close()
    //         // Success is reported only after the stream closes without error; any IOException
    //         // while copying or closing yields false.
    //         success = true
    //     } catch (e: IOException) {
    //     } finally {
    //         if (out != null) {
    //             try {
    //                 out.close()
    //             } catch (e: IOException) {
    //             }
    //         }
    //         pool.put(buffer)
    //     }
    //     return success
    // }

    fun getSource(): Int {
        return (value as ContentInfo).source
    }

    // override fun getStatics(): StaticsBoundaryInterface {
    //     return BoundaryCaster.castToSuppLibClass(
    //         StaticsBoundaryInterface::class.java,
    //         (value as WebViewProviderFactoryBoundaryInterface).getStatics()
    //     ) as StaticsBoundaryInterface
    // }

    // override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
    //     return BoundaryCaster.castToSuppLibClass(
    //         WebkitToCompatConverterBoundaryInterface::class.java,
    //         (value as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
    //     ) as WebkitToCompatConverterBoundaryInterface
    // }

    @Throws(IOException::class)
    fun read(byteCount: Int, buffer: ByteArray): Int {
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

    fun i(): ContentInfo {
        return value as ContentInfo
    }

    // override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
    //     val callback: Window.Callback? = (value as ActionBarDelegate).window.getCallback()
    //     if (callback != null) {
    //         callback.onMenuOpened(108, subMenu)
    //     }
    //     // The submenu is reported as handled even when the window has no callback.
    //     return true
    // }

    fun k(): ClipData {
        return (value as ContentInfo).clip
    }

    // override fun onComplete(values: Bundle?, error: FacebookException?) {
    //     val activity: Activity? = (value as com.facebook.internal.i_2).getActivity()
    //     val intent = Intent()
    //     intent.putExtras(values ?: Bundle())
    //     // The result is always -1, RESULT_OK, even when error is non-null; missing values give an
    //     // empty extras bundle.
    //     activity!!.setResult(-1, intent)
    //     activity.finish()
    // }

    // override fun getSupportedFeatures(): Array<String> {
    //     return (value as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    // }

    @Throws(IOException::class)
    fun getUInt8(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    fun o(): Int {
        return (value as ContentInfo).flags
    }

    // override fun onAdLoaded(baseAd: BaseAd) {
    //     val c3 = value as VungleInterstitialAdapter
    //     // Forwards only when VungleInterstitialAdapter.k(c3) returns non-null; the same guard
    //     // applies to each callback below.
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdLoaded(c3)
    //     }
    // }

    // override fun onAdClicked(baseAd: BaseAd) {
    //     val c3 = value as VungleInterstitialAdapter
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdClicked(c3)
    //     }
    // }

    // /**
    //  * The end of the ad is reported as onAdClosed.
    //  */
    // override fun onAdEnd(baseAd: BaseAd) {
    //     val c3 = value as VungleInterstitialAdapter
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdClosed(c3)
    //     }
    // }

    // override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
    //     val error: AdError = VungleMediationAdapter.getAdError(adError)
    //     error.toString()
    //     val c3 = value as VungleInterstitialAdapter
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdFailedToLoad(c3, error)
    //     }
    // }

    // override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
    //     VungleMediationAdapter.getAdError(adError).toString()
    // }

    // override fun onAdImpression(baseAd: BaseAd) {}

    // override fun onAdLeftApplication(baseAd: BaseAd) {
    //     val c3 = value as VungleInterstitialAdapter
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdLeftApplication(c3)
    //     }
    // }

    // /**
    //  * The start of the ad is reported as onAdOpened.
    //  */
    // override fun onAdStart(baseAd: BaseAd) {
    //     val c3 = value as VungleInterstitialAdapter
    //     if (VungleInterstitialAdapter.k(c3) != null) {
    //         VungleInterstitialAdapter.k(c3).onAdOpened(c3)
    //     }
    // }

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

    /**
     * Returns today's progress for specified quest type, clamped to the current target.
     */
    fun getQuestTodayProgress(taskID: Int): Int {
        // Unknown task ids count as 0 progress.
        var todayProgress = when (taskID) {
            100 -> PreferenceManager.GetQuestWonTodayCount()
            0 -> PreferenceManager.GetQuestMindiCourtTodayCount()
            1 -> PreferenceManager.GetQuestMindiWonOneDeckTodayCount()
            2 -> PreferenceManager.GetQuestMindiWonTwoDeckTodayCount()
            3 -> PreferenceManager.GetQuestMindiWonThreeDeckTodayCount()
            else -> 0
        }

        val target = getQuestTarget(taskID)
        // Progress is clamped so it never exceeds the target; with count 7 and target 5 this
        // returns 5, which is what makes the equality test in isQuestClaimable work.
        if (todayProgress > target) {
            todayProgress = target
        }
        return todayProgress
    }

    /**
     * Returns quest target for specified quest and claim count; past the last entry the last target is used.
     */
    fun getQuestTarget(taskID: Int): Int {
        val questArray = value as JSONArray
        val claimCount: Int = getQuestClaimCount(taskID)
        var target = 0
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            // For an unknown task id, obj stays empty, this throws JSONException, and the target
            // is 0.
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            // The claim count indexes ARRAYTIME; with [3, 5, 10] and claimCount 4 the last entry,
            // 10, is used.
            target = if (claimCount < arrayTime.length()) (arrayTime.getInt(claimCount)) else {
                arrayTime.getInt(arrayTime.length() - 1)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return target
    }

    /**
     * Returns quest reward for specified quest and claim count; past the last entry the last reward is used.
     */
    fun getQuestReward(taskID: Int): Int {
        val questArray = value as JSONArray
        val claimCount: Int = getQuestClaimCount(taskID)
        var reward = 0
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val arrayReward = obj.getJSONArray(AppData.ARRAYREWARD)
            // The bound comes from ARRAYTIME while the value comes from ARRAYREWARD, so the two
            // arrays must line up index for index.
            reward = if (claimCount < arrayTime.length()) (arrayReward.getInt(claimCount)) else {
                arrayReward.getInt(arrayReward.length() - 1)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return reward
    }

    /**
     * Returns quest task complete text for specified task id, or "" if it cannot be read.
     */
    fun getTaskCompleteText(taskID: Int): String {
        val questArray = value as JSONArray
        var taskCompleteText = ""
        try {

            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            // An unknown task id or a missing key leaves the result "".
            taskCompleteText = obj.getString(AppData.TASKCOMPLETE)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return taskCompleteText
    }

    /**
     * Returns quest task name for specified task id, or "" if it cannot be read.
     */
    fun getTaskName(taskID: Int): String {
        val questArray = value as JSONArray
        var taskName = ""
        try {

            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            taskName = obj.getString(AppData.TASKNAME)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return taskName
    }

    /**
     * Checks whether quest is completed based on claim count vs. array length.
     */
    fun isQuestCompleted(taskID: Int): Boolean {
        val questArray = value as JSONArray
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val claimCount = getQuestClaimCount(taskID)
            // Completed once every entry in ARRAYTIME has been claimed; an unknown task id gives
            // false.
            if (claimCount >= arrayTime.length()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Checks whether quest reward is claimable (not completed and today's progress == target).
     */
    fun isQuestClaimable(taskID: Int): Boolean {
        val questArray = value as JSONArray
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val claimCount = getQuestClaimCount(taskID)
            // A fully claimed quest is never claimable.
            if (claimCount >= arrayTime.length()) {
                return false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed lookup above falls through to this comparison.
        var values = getQuestTodayProgress(taskID) == getQuestTarget(taskID)
        return values
    }

    companion object {

        /**
         * Update quest claim details after claim: consumes today's progress and bumps the claim count.
         */
        @JvmStatic
        fun updateQuestClaim(taskID: Int, reward: Int) {
            // The reward argument is subtracted from today's progress count, and the claim count
            // grows by one. Unknown task ids change nothing.
            if (taskID == 0) {
                PreferenceManager.SetQuestMindiCourtTodayCount(
                    PreferenceManager.GetQuestMindiCourtTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiCourtClaimCountToday(
                    PreferenceManager.GetQuestMindiCourtClaimCountToday() + 1
                )
            } else if (taskID == 100) {
                PreferenceManager.SetQuestWonTodayCount(
                    PreferenceManager.GetQuestWonTodayCount() - reward
                )
                PreferenceManager.SetQuestWonClaimCountToday(
                    PreferenceManager.GetQuestWonClaimCountToday() + 1
                )
            } else if (taskID == 1) {
                PreferenceManager.SetQuestMindiWonOneDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonOneDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonOneDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday() + 1
                )
            } else if (taskID == 2) {
                PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonTwoDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonTwoDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday() + 1
                )
            } else if (taskID == 3) {
                PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonThreeDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday() + 1
                )
            }
        }

        @JvmStatic
        fun getQuestClaimCount(taskID: Int): Int {
            var questClaimCount = 0
            // Unknown task ids count as 0 claims.
            when (taskID) {
                100 -> questClaimCount = PreferenceManager.GetQuestWonClaimCountToday()
                0 -> questClaimCount = PreferenceManager.GetQuestMindiCourtClaimCountToday()
                1 -> questClaimCount = PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday()
                2 -> questClaimCount = PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday()
                3 -> questClaimCount = PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday()
            }
            return questClaimCount
        }
    }
}
