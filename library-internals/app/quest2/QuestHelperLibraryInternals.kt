/*
 * Keeps one helper object in the untyped data field, chosen by whichever constructor or setup step
 * ran: a connection pool, a shared state, a corruption handler, a view-model provider, a list of
 * work-constraint controllers or a memory cache. Each constructor also sets a numeric type tag.
 * Every other method casts data back to the one type it needs, so a method only works on an
 * instance built for that type; any other instance throws ClassCastException at the cast. The
 * methods cover event sessions, popup menu callbacks, packet encoding, socket sends, ad callbacks,
 * constraint checks and wheel scrolling.
 */
package app.quest2

import app.analytics.DeviceIdentity
import app.ads.AdLoadListener
import app.ads.AdRequest
import app.adstore.AdStore
import app.adunits.LoadedAd
import app.adunits.RewardedInterstitialLoader
import app.bytes.ByteArrays
import app.cachekey.CacheKeyUpdater
import app.compat.CompatWindowDelegate
import app.compat.MenuPanelState
import app.connection.IdleConnectionPool
import app.controllers.BaseConstraintController
import app.controllers.NetworkMeteredController
import app.controllers.NetworkNotRoamingController
import app.controllers.TrackerConstraintController
import app.crashguard.CrashGuard
import app.eventloop.EventLoop
import app.memcache.SizedMemoryCache
import app.model.WorkSpecEntry
import app.network.events.PendingServerMessage
import app.packets.SocketPacket
import app.parser.EnginePacket
import app.parser.PacketEncodeCallback
import app.provider.InstanceProvider
import app.rewarded.RewardedAdLoader
import app.scheduling.TaskScheduler
import app.storage.CorruptionFallback
import app.tasks.PendingTask
import app.tasks.SocketManager
import app.trackers.NetworkStateTracker
import app.trackers.TrackerRegistry
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.p_2
import androidx.appcompat.view.menu.y_2
import androidx.appcompat.widget.M0_2
import androidx.datastore.core.CorruptionException
import com.welritia.ludo.widget.WheelView
import com.facebook.appevents.b_2
import com.facebook.appevents.f_2
import com.facebook.appevents.r_2
import com.facebook.appevents.s_2

/**
 * Lines of QuestHelper that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that QuestHelper
 * itself compiles; each part stands where the marker "part N" stands in QuestHelper.
 */
private class QuestHelperLibraryInternals {
    fun part1() {
                val timeUnit = TimeUnit.MINUTES
                // The pool runs on the shared TaskScheduler and reads its duration in minutes.
                this.data = IdleConnectionPool(TaskScheduler.shared, timeUnit)
    }
    /**
     * In the else branch, data gets a new, separate SharedState.
     */
    fun part2() {
            else -> this.data = SharedState()
    }
    // part 3
    constructor(produceNewData: (CorruptionException) -> Any?) {
        this.type = 16
        // The handler is stored unchanged, and onCorruption returns whatever it produces.
        this.data = produceNewData
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        this.type = 18
        val defaultCreationExtras = CreationExtras.Empty
        // The store, the factory and the empty extras are wrapped together, so that getViewModel
        // can later look up models by key.
        this.data = com.facebook.applinks.a_2(
            store, factory, defaultCreationExtras)
    }

    constructor(trackers: TrackerRegistry) {
        this.type = 12
        val networkStateTracker: NetworkStateTracker = trackers.networkStateTracker
        // There are seven controllers in a fixed order. The first three each watch their own
        // tracker (battery charging, battery not low, storage not low). The last four all read the
        // same network tracker.
        val controllers = arrayOf<BaseConstraintController>(
            TrackerConstraintController(
            trackers.batteryChargingTracker,
            0
        ),
            TrackerConstraintController(trackers.batteryNotLowTracker),
            TrackerConstraintController(trackers.storageNotLowTracker, 4),
            TrackerConstraintController(
            networkStateTracker,
            2
        ),
            TrackerConstraintController(
            networkStateTracker,
            3
        ), NetworkNotRoamingController(networkStateTracker),
            NetworkMeteredController(networkStateTracker)
        )
        // areConstraintsMet walks this list in this order.
        this.data = listOf(*controllers)
    }

    constructor(context: Context) {
        this.type = 7
        val systemService = context.getSystemService("activity") as ActivityManager
        // one seventh of the app's memory class, in bytes
        val cacheSize: Int =
            ((if (context.applicationInfo.flags and 0x100000 != 0) systemService.largeMemoryClass
            else systemService.memoryClass).toLong() * 1048576L / 7L).toInt()
        this.data = SizedMemoryCache(cacheSize)
    }
    // part 4
    @Synchronized
    fun addPersistedEvents(persistedEvents: r_2?) {
        // A null input adds nothing.
        if (persistedEvents == null) {
            return
        }
        val keys: Set<*>?
        if (!CrashGuard.isDisabled(persistedEvents)) {
            // If reading the keys throws, the error is reported to CrashGuard and keys becomes
            // null. Keys is also null when CrashGuard has disabled this object.
            keys = try {
                persistedEvents.b.keys
            } catch (e1: Throwable) {
                CrashGuard.record(persistedEvents, e1)
                null
            }
        } else {
            keys = null
        }
        for (key in keys!!) {
            val accessTokenAppIdPair = key as b_2
            // getOrCreateSession also stores a new session in the map. A key that yields no
            // session is skipped, along with its events.
            val sessionState = getOrCreateSession(accessTokenAppIdPair)
            if (sessionState != null) {
                val events: List<*>?
                if (!CrashGuard.isDisabled(persistedEvents)) {
                    events = try {
                        persistedEvents.b[accessTokenAppIdPair] as List<*>?
                    } catch (e1: Throwable) {
                        CrashGuard.record(persistedEvents, e1)
                        null
                    }
                } else {
                    events = null
                }
                // The events stored under this key are handed to the session one by one, in list
                // order.
                for (event in checkNotNull(events)) {
                    sessionState.a(event as f_2)
                }
            }
        }
    }

    override fun c(menuBuilder: MenuBuilder, menuItem: p_2) {
        val popup = (data as h_2)
        // Passing null as the token clears every pending post on this handler, including any
        // earlier delayed callback.
        popup.i.removeCallbacksAndMessages(null)
        var index: Int = -1
        val itemCount: Int = popup.k.size
        // This is a linear search by identity. For example, with 4 entries where menuBuilder
        // matches entry 2, the neighbour at index 3 is passed on. A match at the last index passes
        // null, and no match posts nothing.
        var i: Int = 0
        while (true) {
            if (i >= itemCount) {
                break
            }
            if (menuBuilder === (popup.k[i] as g_2).b) {
                index = i
                break
            }
            i++
        }
        if (index != -1) {
            val i_Index: Int = index + 1
            val subMenu: g_2? = if (i_Index < popup.k.size) popup.k[i_Index] as g_2 else null
            val callbackTask = CallbackTask(this, subMenu, menuItem, menuBuilder, 3)
            // The post uses menuBuilder as its token and fires 200 ms after the current uptime.
            // This lets m cancel it by removing callbacks for that same menuBuilder.
            popup.i.postAtTime(
                callbackTask, menuBuilder,
                SystemClock.uptimeMillis() + 200L
            )
        }
    }

    // prefixes the payload with a marker byte (0 text, 1 binary), its length in decimal digits and a 0xFF terminator
    override fun call(data: Serializable) {
        val callback: PacketEncodeCallback = (this.data as PacketEncodeCallback)
        if (data is String) {
            // The header has one byte per decimal digit of the length. For example, a 12-character
            // string gives the header [0, 1, 2, -1], where -1 is 0xFF as a signed byte.
            val str: String = data.length.toString()
            val bytes: ByteArray = ByteArray(str.length + 2)
            bytes[0] = 0
            var i_Index: Int = 0
            val length: Int = str.length
            while (i_Index < length) {
                val next: Int = i_Index + 1
                bytes[next] = Character.getNumericValue(str[i_Index]).toByte()
                i_Index = next
            }
            bytes[str.length + 1] = -1
            val str2: String = data
            val bytes2: ByteArray = ByteArray(str2.length)
            val length2: Int = data.length
            for (index in 0 until length2) {
                // Each char position yields exactly one byte, taken from the low 8 bits of its
                // code point, so the body is as long as the string.
                bytes2[index] = Character.codePointAt(str2, index).toByte()
            }
            callback.call(ByteArrays.concat(arrayOf(bytes, bytes2)))
            return
        }else {
            // Any input that is not a String must be a ByteArray, or this cast throws. For
            // example, a 300-byte array is sent as [1, 3, 0, 0, -1] followed by the 300 bytes.
            val bArr = data as ByteArray
            val valueOf2: String = bArr.size.toString()
            val bytes4: ByteArray = ByteArray(valueOf2.length + 2)
            bytes4[0] = 1
            var i_Index2: Int = 0
            val length4: Int = valueOf2.length
            while (i_Index2 < length4) {
                val next: Int = i_Index2 + 1
                bytes4[next] = Character.getNumericValue(valueOf2[i_Index2]).toByte()
                i_Index2 = next
            }
            bytes4[valueOf2.length + 1] = -1
            callback.call(ByteArrays.concat(arrayOf(bytes4, bArr)))
            return
        }
    }

    /**
     * Returns true only when no controller both applies to the work spec and reports a constraint
     * for its tracker's current state.
     */
    fun areConstraintsMet(workSpec: WorkSpecEntry): Boolean {
        val controllers = data as List<*>
        val list = ArrayList<Any?>()
        for (o in controllers) {
            val controller = o as BaseConstraintController
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())) {
                list.add(o)
            }
        }
        if (!list.isEmpty()) {
            androidx.work.t_2.a()
            // names of the blocking controllers; the text is not used
            list.joinToString(transform = { blocking -> (blocking as BaseConstraintController).javaClass.simpleName })
        }
        return list.isEmpty()
    }
    // part 5
    override fun onCorruption(exception: CorruptionException): Any? {
        // This calls the handler that the matching constructor stored.
        return (data as (CorruptionException) -> Any?).invoke(exception)
    }

    override fun j(subMenu: MenuBuilder): Boolean {
        // Only the root menu is reported to the window callback. Submenus are ignored, and the
        // method always returns true.
        if (subMenu === subMenu.getRootMenu()) {
            val delegate = data as CompatWindowDelegate
            if (delegate.hasActionBar) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isDestroyed) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    fun sendMessages(objArr: Array<Any?>) {
        val length = objArr.size
        var i = 0
        val socketManager = (data as SocketManager)
        // Strings are queued as kind 1 and byte arrays as kind 2, while elements of any other type
        // are skipped. The engine must be set whenever at least one String or ByteArray is
        // present.
        while (i < length)
        {
            val obj = objArr[i]
            if (obj is String)
            {
                val engine = socketManager.engine!!
                EventLoop.exec(PendingTask(engine, obj, 1))
            }
            else if (obj is ByteArray)
            {
                val engine = socketManager.engine!!
                EventLoop.exec(PendingTask(engine, obj, 2))
            }
            i++
        }
        // After the flag is cleared, at most one buffered packet is taken from the front of the
        // buffer and sent.
        socketManager.encoding = false
        val packetBuffer = socketManager.packetBuffer
        if (!packetBuffer.isEmpty() && !socketManager.encoding)
        {
            socketManager.packet(packetBuffer.removeAt(0) as SocketPacket)
        }
    }

    override fun onAdLoaded() {
        val pendingTask = data as PendingTask
        val adStore = pendingTask.owner as AdStore
        // The loaded ad is stored under the ad unit ID of the request it came from.
        adStore.loadedAds.put((pendingTask.source as AdRequest).adUnitId, pendingTask.payload as LoadedAd?)
    }
    // part 6
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val kClass = modelClass.kotlin
        // Local and anonymous classes have no qualified name and are rejected here. For example,
        // class com.x.MyVm is looked up under the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.MyVm".
        val canonicalName = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (data as com.facebook.applinks.a_2).m(
            kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    @Synchronized
    fun getTotalSize(): Int {
        var i = 0
        val stateValues = (data as HashMap<b_2, s_2>).values
        for (session in stateValues)
        {
            // Each session is locked while it is read. A session that throws or is disabled adds
            // 0, so sessions of size 3, 5 and one failing session total 8.
            val size = synchronized(session) {
                if (!CrashGuard.isDisabled(session)) {
                    try {
                        session.a.size
                    } catch (e1: Throwable) {
                        CrashGuard.record(session, e1)
                        0
                    }
                } else {
                    0
                }
            }
            i += size
        }
        return i
    }
    fun part7() {
                (data as RewardedAdLoader).listener.onUserEarnedReward()
    }
    fun part8() {
                (data as RewardedInterstitialLoader).listener.onUserEarnedReward()
    }
    // part 9
    @Synchronized
    fun getOrCreateSession(accessTokenAppIdPair: b_2): s_2? {
        // On a miss, a new session is built from the app identifiers and the anonymous device
        // GUID. If the identifiers are null, the method returns null and stores nothing.
        var sessionState: s_2? = (data as HashMap<b_2, s_2>)[accessTokenAppIdPair]
        if (sessionState == null) {
            val context = FacebookSdk.getApplicationContext()
            val identifiers = com.facebook.internal.h_2.b(context)
            sessionState = if (identifiers != null) {
                s_2(identifiers, DeviceIdentity.anonymousAppDeviceGuid(context))
            } else {
                null
            }
        }
        if (sessionState == null) {
            return null
        }
        (data as HashMap<b_2, s_2>)[accessTokenAppIdPair] = sessionState
        return sessionState
    }

    @Synchronized
    fun keySet(): Set<b_2> {
        // This returns the map's live key view, not a copy, so later changes to the map show
        // through it.
        return (data as HashMap<b_2, s_2>).keys
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var menuBuilder: MenuBuilder = menu
        // When a submenu closes, the lookup uses its root menu, because panels are matched against
        // the root menu.
        val rootMenu: MenuBuilder = menu.getRootMenu()
        val z2: Boolean = rootMenu !== menu
        if (z2) {
            menuBuilder = rootMenu
        }
        val delegate: CompatWindowDelegate = (data as CompatWindowDelegate)
        val panels = delegate.panels
        // A null panel list is treated as empty, so nothing is closed.
        val i_size: Int = panels?.size ?: 0
        var panel: MenuPanelState? = null
        var i: Int = 0
        while (i < i_size) {
            val candidate: MenuPanelState? = panels!![i]
            if (candidate != null && candidate.menu === menuBuilder) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            // For a submenu, listeners are told about the closed root before the panel is closed
            // outright. For a root menu, the caller's allMenusAreClosing flag is passed through.
            if (z2) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun m(menuBuilder: MenuBuilder, item: MenuItem) {
        (data as h_2).i.removeCallbacksAndMessages(menuBuilder)
    }
    fun handlePacket(packet: EnginePacket): Boolean {
        val transport = data as SocketTransport
        // The first packet moves state 1 to 2 and emits "open" before the packet itself is
        // handled, so "open" comes first even when that packet is a close.
        if (transport.readyState == 1) {
            transport.readyState = 2
            transport.writable = true
            transport.emit("open")
        }
        // A close packet sets state 3, emits "close" instead of "packet", and returns false. Every
        // other packet returns true.
        if ("close" == packet.type) {
            transport.readyState = 3
            transport.emit("close")
            return false
        }
        transport.emit("packet", packet)
        return true
    }

    fun scrollWheel(i: Int) {
        val wheelView = data as WheelView
    // part 10
        WheelView.doScroll(wheelView, i)

        val height = wheelView.height
        val topY = wheelView.scrollingOffset
        // The offset is clamped to the range from -height to height, and the scroller is stopped
        // whenever the clamp applies. For example, with a height of 100, an offset of 130 becomes
        // 100 and -150 becomes -100.
        if (topY > height) {
            wheelView.scrollingOffset = height
            wheelView.wheelScroller.scroller.forceFinished(true)
        } else {
            if (topY < -height) {
                wheelView.scrollingOffset = -height
                wheelView.wheelScroller.scroller.forceFinished(true)
            }
        }
    }
}
