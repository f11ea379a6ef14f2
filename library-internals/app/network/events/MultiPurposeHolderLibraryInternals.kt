/*
 * Holder whose primary and secondary fields serve different roles, depending on the constructor or
 * method used. They can be a factory and a two-level concurrent cache of loaders. They can be two
 * parallel lists of encoded names and values, or a name order and a map used to look up
 * implementations. They can also be a table of reference-counted locks and a small pool that
 * reuses released lock entries.
 */
package app.network.events

import app.badge.BillingResult
import cache.LoaderCache
import cache.LoaderCacheEntry
import com.welritia.mindioffline.CardPurchaseListener
import functions.TypeFactory
import loaders.Loader
import locks.LockEntry
import app.quest2.QuestHelper
import reflect.RequestType
import registry.DecoderEntry
import results.Outcome
import urls.canonicalize
import util.Checks

/**
 * Lines of MultiPurposeHolder that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that MultiPurposeHolder
 * itself compiles; each part stands where the marker "part N" stands in MultiPurposeHolder.
 */
private class MultiPurposeHolderLibraryInternals {
    // part 1
    constructor(b: TypeFactory?) {
        this.primary = b
        this.secondary = ConcurrentHashMap<Any,Any>()
    }
    // part 2
    override fun get(`object`: RequestType?, proguard: java.util.ArrayList<*>): Any? {

        // This is a two-level cache, keyed first by the class of the request type and then by the
        // argument list.
        val map = secondary as ConcurrentHashMap<Any, Any>
        val type: Class<*> = com.bumptech.glide.d_2.Q(`object`!!)
        var holder = map!![type]
        // putIfAbsent keeps one entry per class when threads race. A loser adopts the winner's
        // entry.
        if (holder == null) {
            holder = LoaderCacheEntry()
            val was = map.putIfAbsent(type, holder)
            if (was != null) {
                holder = was
            }
        }

        val internalCache = (holder as LoaderCacheEntry).values
        var value = internalCache.get(proguard)
        if (value == null) {

            // A throw from the factory is wrapped like a normal result and cached, so later calls
            // with the same list get it without calling the factory again.
            val result = try {
                (primary as TypeFactory).invoke(`object`, proguard) as Loader
            } catch (t: Throwable) {
                com.bumptech.glide.d_2.K(t)
            }
            value = Outcome(result)
            val was = internalCache.putIfAbsent(proguard, value)
            if (was != null) {
                value = was
            }
        }
         return (value as Outcome).value
    }
    fun part3() {
        (primary as ArrayList<String>).add(name.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null))
        (secondary as ArrayList<String>).add(value.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null))
    }
    /**
     * This differs from part3 only in passing alreadyEncoded = true. Both append one item to each
     * list, which keeps names and values at matching indexes.
     */
    fun part4() {
        (primary as ArrayList<String>).add(name.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", alreadyEncoded = true, plusIsSpace = true, charset = null))
        (secondary as ArrayList<String>).add(value.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", alreadyEncoded = true, plusIsSpace = true, charset = null))
    }
    // part 5
    @Synchronized
    fun findImplementations(type: Class<*>?, serviceType: Class<*>?): java.util.ArrayList<Any>? {

        // Walks the names in primary's order. It collects each targetClass whose sourceClass
        // accepts type and which is a subtype of serviceType, keeping only the first occurrence of
        // each. The result is empty if nothing matches.
        val matchedServices = java.util.ArrayList<Any>()

        for (name in (primary as ArrayList<String>)) {
            val services: List<DecoderEntry>? = (secondary as HashMap<String, List<DecoderEntry>>)[name]
            if (services == null) {
                continue
            }

            for (providerData in services) {
                // type and serviceType are dereferenced only when some name has entries, so a null
                // argument throws only then.
                if (providerData.sourceClass.isAssignableFrom(type!!) && serviceType!!.isAssignableFrom(providerData.targetClass ) ) {
                    val serviceClass = providerData.targetClass
                    if (!matchedServices.contains(serviceClass)) {
                        matchedServices.add(serviceClass)
                    }
                }
            }
        }
        return matchedServices
    }
    // part 6
    fun release(s: String)  {
        // Decrements the key's holder count under this object's monitor, and unlocks the lock
        // after leaving the monitor. For example, a count of 2 drops to 1 and the entry stays. A
        // count of 1 drops to 0, and the entry is removed and offered to the pool.
        val counter: LockEntry?
        synchronized(this) {
            val localCounter = (primary as HashMap<String, LockEntry>)!![s]
            Checks.checkNotNull(localCounter, "Argument must not be null")
            counter = localCounter as LockEntry
            // Releasing more times than the lock was acquired throws instead of driving the count
            // below zero.
            if (counter.interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + s + ", interestedThreads: " + counter.interestedThreads)
            }
            counter.interestedThreads = counter.interestedThreads - 1
            if (counter.interestedThreads == 0) {
                val removed = (primary as HashMap<String, LockEntry>).remove(s) as LockEntry?
                if (removed!!.equals(counter)) {
                    val pool = (secondary as QuestHelper)
                    synchronized(pool.data as ArrayDeque<LockEntry>) {
                        // The pool holds at most 10 entries; further released entries are dropped.
                        if (pool.data.size < 10) {
                            pool.data.offer(removed)
                        }
                    }
                } else {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + counter + ", but actually removed: " + removed + ", safeKey: " + s)
                }
            }
        }
        counter!!.lock.unlock()
    }
}
