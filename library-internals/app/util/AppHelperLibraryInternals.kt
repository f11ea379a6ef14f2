/*
 * Keeps two untyped slots, first and second, whose contents depend on the constructor used, and
 * each method casts them to the types it expects. After the no-argument constructor, first is a
 * bare lock object and second is a LinkedHashMap from WorkKey to WorkRecord. containsKey, remove,
 * removeAll and getOrCreate each hold that lock for their whole map access, so each lookup and
 * change happens as one step. The WorkDatabase constructor stores the database in first, which
 * getTags queries. find, onFileReady, onDecoded and resetLimit cast the slots to other types, so
 * an instance built with a different constructor fails at the cast.
 */
package app.util

import app.bitmap.BitmapTarget
import app.cache.ModelCallback
import app.cache.ModelEntry
import app.cache.RequestFactoryMap
import app.collections.CollectionUtils
import app.config.ConfigBuilder
import app.db.SqlStatement
import app.dialog.ButtonClickListener
import app.errors.ErrorHolder
import app.files.FileOptions
import app.files.FileRequest
import app.loader.Loader
import app.progress.ProgressListener
import app.safety.CrashGuard
import app.text.StringUtils
import app.transform.ByteBuf
import app.transform.StreamListener
import app.types.RequestType
import app.work.WorkRecord
import com.welritia.mindioffline.CardPurchaseListener

/**
 * Lines of AppHelper that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that AppHelper
 * itself compiles; each part stands where the marker "part N" stands in AppHelper.
 */
private class AppHelperLibraryInternals {
    // part 1
    constructor(buttonClickListener: ButtonClickListener) {
        first = HashMap<Any?, Any?>()
        second = buttonClickListener
    }

    constructor(workDatabase: WorkDatabase) {
        first = workDatabase
        second = InsertAdapter(workDatabase, 6)
        StatementHolder(workDatabase, 20)
    }
    // part 2
    constructor() {
        first = Any()
        second = LinkedHashMap<WorkKey?, WorkRecord?>()
    }

    constructor(configBuilder: ConfigBuilder) {
        first = configBuilder
        second = RequestFactoryMap(this)
    }

    override fun find(type: RequestType): Loader? {
        val typeClass = com.bumptech.glide.d_2.Q(type)
        // A type with no registered entry gives null, and casting that to the non-null ModelEntry
        // throws instead of returning a null loader.
        return ((second as RequestFactoryMap).get(typeClass) as ModelEntry).loader
    }

    @Suppress("UNCHECKED_CAST")
    fun containsKey(key: WorkKey?): Boolean {
        synchronized(first!!) { return (second as LinkedHashMap<WorkKey?, WorkRecord?>).containsKey(key) }
    }

    override fun onFileReady(file: File) {
        val request = first as FileRequest
        request.options = second as FileOptions
        request.file = file
        val callback = request.callback
        callback?.run()
    }

    fun getTags(workSpecId: String?): ArrayList<String?> {
        // A null id is bound as SQL NULL, and since work_spec_id = NULL is never true in SQL, that
        // call returns an empty list.
        val statement = SqlStatement.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val db = first as WorkDatabase
        db.b()
        val cursor: Cursor = db.n(statement, null)
        val list = try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // NULL tags are kept as null entries rather than skipped, so the list has one
                // element per returned row.
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            tags
        } finally {
            cursor.close()
            statement.release()
        }
        return list
    }
    // part 3
    @Suppress("UNCHECKED_CAST")
    fun remove(id: WorkKey): WorkRecord? {
        synchronized(first!!) { return (second as LinkedHashMap<WorkKey?, WorkRecord?>).remove(id) }
    }

    override fun onDecoded(bitmap: Bitmap?, target: BitmapTarget) {
        // A stored exception means the decode failed, so any bitmap is handed to target.release
        // before the exception is rethrown. With nothing stored, the method returns and leaves the
        // bitmap alone.
        val exception = (second as ErrorHolder).exception
        if (exception != null) {
            if (bitmap != null) {
                target.release(bitmap)
            }
            throw exception
        }
    }
    // part 4
    override fun resetLimit() {
        val buffer = first as ByteBuf
        synchronized(buffer) {
            buffer.markLimit = buffer.bytes.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAll(workSpecId: String): List<WorkRecord?> {
        synchronized(first!!) {
            val records = second as LinkedHashMap<WorkKey, WorkRecord?>
            // Matches are copied out first and removed in a second loop, because removing from
            // records while iterating it would throw ConcurrentModificationException. For example,
            // keys (a, s1), (b, s2) and (c, s1) with "s1" return the records of a and then c,
            // leaving only b.
            val matching = LinkedHashMap<WorkKey, WorkRecord?>()
            for ((key, value) in records) {
                if (key.workSpecId == workSpecId) {
                    matching.put(key, value)
                }
            }
            for (key in matching.keys) {
                (second as LinkedHashMap<WorkKey, WorkRecord?>).remove(key)
            }
            return CollectionUtils.toList(matching.values)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCreate(j1: WorkKey?): WorkRecord? {
        synchronized(first!!) {
            val records = second as LinkedHashMap<WorkKey?, WorkRecord?>
            // A key mapped to null counts as absent and gets a fresh record, so the result is
            // never null, and callers racing on one key share whichever record was created first.
            var workRecord = records.get(j1)
            if (workRecord == null) {
                workRecord = WorkRecord(j1)
                records.put(j1, workRecord)
            }
            return workRecord
        }
    }
}
