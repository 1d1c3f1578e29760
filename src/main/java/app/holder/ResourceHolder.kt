/*
 * Holds five untyped slots whose meaning is fixed by whichever constructor ran, and every method
 * casts the slots back to the types that constructor stored, so a method only works on a holder
 * built for its role. The roles cover several things. It can be a Room data-access object for the
 * constraints table, or a task continuation that pages storage listings or merges four task
 * results. It can be a set of builders that check required slots before creating report objects, a
 * capped bitmap pool, a serializer registry, or a MIME-type accumulator over shared URIs. It can
 * also be a client whose connection callbacks feed results into a blocking queue.
 */
package app.holder

import android.accounts.Account
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.webkit.MimeTypeMap
import androidx.collection.ArraySet
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import bitmaps.BitmapEntry
import clients.ClientConfig
import clients.ConnectionFailureListener
import clients.ConnectionListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.l8_2
import com.google.android.gms.internal.cast.h1_2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.internal.pal.af_2
import com.google.android.gms.internal.pal.b9_2
import com.google.android.gms.internal.pal.bd_2
import com.google.android.gms.internal.pal.cd_2
import com.google.android.gms.internal.pal.ed_2
import com.google.android.gms.internal.pal.fd_2
import com.google.android.gms.internal.pal.he_2
import com.google.android.gms.internal.pal.i6_2
import com.google.android.gms.internal.pal.oe_2
import com.google.android.gms.internal.pal.r6_2
import com.google.android.gms.internal.pal.vb_2
import com.google.android.gms.internal.pal.zzaqa
import comparators.EntryComparator
import config.ConfigSection
import config.ConfigSettings
import config.Configuration
import connection.ConnectionOutcome
import constraints.Constraint
import constraints.ConstraintDao
import constraints.ConstraintInsertAdapter
import constraints.ConstraintItem
import constraints.ConstraintUpdateAdapter
import crash.ExceptionInfo
import crash.ExceptionReport
import crash.ExecutionReport
import crash.ExitInfo
import crash.FrameReport
import crash.SignalInfo
import executors.TaskExecutor
import files.PathResolver
import flags.ExtraParamsReader
import flags.FlagReader
import functions.UnaryFunction
import modules.ModuleCollector
import pairs.ValuePair
import params.ParamsReader
import providers.ValueProvider
import reflect.ClassToken
import results.TaskValues
import runtime.RuntimeConfig
import serial.ValueSerializer
import signals.SignalsReader
import signin.SignInSettings
import signing.KeyWrapper
import streams.StreamUtils
import tasks.Continuation
import com.google.android.gms.tasks.Task
import tasks.TaskSource
import text.StringHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.interfaces.ECPrivateKey
import java.util.ArrayList
import java.util.Arrays
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

/**
 * Implements several callback and DAO interfaces so one instance can be handed to each of those
 * APIs, but only the methods that match the constructor's slot layout can run without a cast
 * failure.
 */
class ResourceHolder : Continuation<Any?, Any?>, af_2, ConnectionListener, ConnectionFailureListener, ConstraintDao {
	/**
	 * First slot: the database, image builder, private key, React context, client, class token,
	 * first result list or primary bitmap queue, depending on the constructor.
	 */
	@JvmField
	var primary: Any? = null
	/**
	 * Second slot: an insertion adapter, the first task, the parsed URI list, a name, a default
	 * serializer or the secondary bitmap queue, depending on the constructor.
	 */
	@JvmField
	var secondary: Any? = null
	/**
	 * Third slot: an update adapter, a task, the item list, the pair list for serializers, the
	 * executor or the recent-bitmap list, depending on the constructor.
	 */
	@JvmField
	var tertiary: Any? = null
	/**
	 * Fourth slot: it often holds a lock object, a queue, a file, or the MIME type that the merge
	 * methods keep rewriting.
	 */
	@JvmField
	var quaternary: Any? = null
	/**
	 * Fifth slot: it holds a cache marker, a thread, a reference, a comparator or a path option;
	 * readBytes treats null here as nothing cached.
	 */
	@JvmField
	var quinary: Any? = null

	// Selects which role this holder plays; set by each constructor.
	@JvmField
	var mode = 0

	/**
	 * With mode 17 the insert adapters sit in secondary and quaternary and the update adapters in
	 * tertiary and quinary, which is the layout the constraint methods below cast to; any other
	 * mode stores a different set of adapters in the same slots.
	 */
	constructor(__db: RoomDatabase, mode: Int) {
		this.mode = mode
		if (mode == 17) {
			this.primary = __db
			this.secondary = ConstraintInsertAdapter(__db, 0)
			this.quaternary = ConstraintInsertAdapter(__db, 1)
			this.tertiary = ConstraintUpdateAdapter(this, __db, 0)
			this.quinary = ConstraintUpdateAdapter(this, __db, 1)
			return
		}
		this.primary = __db
		this.secondary = EntryInsertionAdapter(__db)
		this.tertiary = WorkDataUpdateAdapter(__db)
		this.quaternary = WorkDataDeleteQuery(__db, 0)
		this.quinary = WorkDataDeleteQuery(__db, 1)
	}

	/**
	 * Mode 4 keeps the builder and four tasks in slot order; run reads them back in that same
	 * order, so swapping arguments changes which reader is applied to which task.
	 */
	constructor(builder: com.facebook.imageformat.d_2?, firstTask: Task<*>?, secondTask: Task<*>?, thirdTask: Task<*>?, fourthTask: Task<*>?) {
		this.mode = 4

		this.primary = builder
		this.secondary = firstTask
		this.tertiary = secondTask
		this.quaternary = thirdTask
		this.quinary = fourthTask
	}

	/**
	 * The KeyWrapper is built from the same key stored in primary; note that label goes to
	 * tertiary and payload to quaternary, the reverse of their argument order.
	 */
	constructor(privateKey: ECPrivateKey?, payload: ByteArray?, label: String?, handler: l8_2?) {
		this.mode = 8

		this.primary = privateKey
		this.secondary = KeyWrapper(privateKey, 25)
		this.quaternary = payload
		this.tertiary = label
		this.quinary = handler
	}

	/**
	 * Seeds quaternary with a starting MIME type after the delegated constructor runs, so the
	 * merge methods widen from that type instead of adopting the first URI's type as is.
	 */
	constructor(array: ReadableArray, items: ArrayList<*>?, mimeType: String?, pathOption: Boolean?, context: ReactApplicationContext?) : this(array, items, pathOption, context) {
		this.quaternary = mimeType
	}

	/**
	 * Null strings in the array are skipped, so the URI list can be shorter than the array;
	 * quaternary stays null, which makes the first merge call take its type unchanged.
	 */
	constructor(array: ReadableArray, items: ArrayList<*>?, pathOption: Boolean?, context: ReactApplicationContext?) {
		mode = 1

		val uris = ArrayList<Uri>()

		for (index in 0 until array.size()) {
			val uri = array.getString(index)

			if (uri != null) {
				uris.add(Uri.parse(uri))
			}
		}

		// primary and quinary are exactly the context and path option that mergeContentType passes
		// to PathResolver.getPath.
		this.secondary = uris
		this.tertiary = items
		this.quinary = pathOption
		this.primary = context
	}

	/**
	 * The third argument goes to quaternary, which is the file readBytes opens; auxFile lands in
	 * tertiary, and quinary stays null as the "nothing cached yet" marker.
	 */
	constructor(client: vb_2?, file: File?, dataFile: File?, auxFile: File?) {
		mode = 10
		primary = client
		secondary = file
		tertiary = auxFile
		quaternary = dataFile
	}

	/**
	 * The handler thread is started before the client is built so its looper exists; this holder
	 * is passed as both listeners, so the connection callbacks below report into the queue in
	 * quaternary.
	 */
	constructor(context: Context?, name: String?, detail: String?) {
		mode = 9
		secondary = name
		tertiary = detail
		quaternary = LinkedBlockingQueue<b9_2>()
		quinary = HandlerThread("GassClient")
		(quinary as HandlerThread).start()
		primary = bd_2(context, (quinary as HandlerThread).getLooper(),
			this, this, 9200000)
		(primary as bd_2).q()
	}

	/**
	 * Mode 16 only stores its four arguments; no shown method reads them back.
	 */
	constructor(context: Context?, query: RuntimeConfig?, firstProvider: ValueProvider?, secondProvider: ValueProvider?) {
		mode = 16
		primary = context
		secondary = query
		tertiary = firstProvider
		quaternary = secondProvider
	}

	/**
	 * secondary starts null so registerSerializers skips the base-class registration unless a
	 * serializer is assigned later; tertiary collects pairs from registerSerializer.
	 */
	constructor(baseClass: ClassToken) {
		mode = 18

		primary = baseClass
		secondary = null
		tertiary = ArrayList<ValuePair>()
	}

	/**
	 * These slots are the shared state of the paging continuation: both lists grow across pages,
	 * the executor runs each follow-up, and the source is completed once at the end.
	 */
	constructor(reference: com.google.firebase.storage.l_2?, firstResults: ArrayList<*>?, secondResults: ArrayList<*>?, executor: TaskExecutor?, source: TaskSource<Any?>?) {
		mode = 15

		this.quinary = reference
		this.primary = firstResults
		this.secondary = secondResults
		this.tertiary = executor
		this.quaternary = source
	}

	/**
	 * Kind 7 only sets the default sign-in settings that buildAccount reads, and kinds 5, 6 and 11
	 * through 14 leave every slot null so callers fill them before a build method runs.
	 */
	constructor(kind: Int) {
		mode = kind

		if (kind == 7) {
			this.quinary = SignInSettings.DEFAULT
		} else if (!(kind == 11 || kind == 12 || kind == 13 || kind == 14 || kind == 5 || kind == 6)) {
			// Every other kind builds the bitmap pool. The comparator is created before both
			// queues because each queue takes it as its ordering, and quaternary is the lock
			// shared by snapshot and trimPool.
			this.quaternary = Any()
			this.quinary = EntryComparator(this, 4)
			this.secondary = PriorityQueue(120, (this.quinary as Comparator<BitmapEntry>))
			this.primary = PriorityQueue(120, (this.quinary as Comparator<BitmapEntry>))
			this.tertiary = ArrayList<Object>()
		}
	}

	/**
	 * Performs no validation: null slots pass through, and a slot holding another type throws
	 * ClassCastException.
	 */
	fun toConfig(): Configuration {
		return Configuration(
			(primary as String?),
			(this.secondary as String?),
			(this.tertiary as String?),
			(this.quaternary as ConfigSection?),
			(this.quinary as ConfigSettings?))
	}

	/**
	 * Only signal and binaries are required; each missing name is appended, so with both null the
	 * message reads "Missing required properties: signal binaries".
	 */
	fun buildSignal(): ExecutionReport {
		var missing = ""

		if (this.quaternary == null) {
			missing += " signal"
		}

		if (this.quinary == null) {
			missing += " binaries"
		}

		if (!missing.isEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}

		return ExecutionReport(
			(this.primary as List<*>?),
			(this.secondary as ExceptionInfo?),
			(this.tertiary as ExitInfo?),
			(this.quaternary as SignalInfo),
			(this.quinary as List<*>))
	}

	/**
	 * type, frames and overflowCount are required, while secondary and quaternary may be null;
	 * quinary is unboxed to Int, so it must hold an Int.
	 */
	fun buildFrame(): ExceptionReport {
		var missing = ""

		if (this.primary == null) {
			missing += " type"
		}

		if (this.tertiary == null) {
			missing += " frames"
		}

		if (this.quinary == null) {
			missing = StringHelper.join(missing, " overflowCount")
		}

		if (!missing.isEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}

		return ExceptionReport(
			(this.primary as String),
			(this.secondary as String?),
			(this.tertiary as List<*>),
			(this.quaternary as ExceptionInfo?),
			(this.quinary as Int))
	}

	/**
	 * Every slot except tertiary is required; primary and quaternary are unboxed to Long and
	 * quinary to Int, so those slots must hold those boxed types.
	 */
	fun buildSymbol(): FrameReport {
		var missing = ""

		if (this.primary == null) {
			missing += " pc"
		}

		if (this.secondary == null) {
			missing += " symbol"
		}

		if (this.quaternary == null) {
			missing = StringHelper.join(missing, " offset")
		}

		if (this.quinary == null) {
			missing = StringHelper.join(missing, " importance")
		}

		if (!missing.isEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}

		return FrameReport(
			(this.primary as Long),
			(this.secondary as String),
			(this.tertiary as String?),
			(this.quaternary as Long),
			(this.quinary as Int))
	}

	/**
	 * No required-property check is made; with kind 7 and nothing else set, only the sign-in
	 * settings are non-null.
	 */
	fun buildAccount(): ClientConfig {
		return ClientConfig(
			(this.primary as Account?),
			(this.secondary as ArraySet<*>?),
			(this.tertiary as String?),
			(this.quaternary as String?),
			(this.quinary as SignInSettings?))
	}

	/**
	 * Registration order is fixed. The default serializer is registered first for the base class
	 * itself, then each registered pair in insertion order, and last the serializer and
	 * deserializer factories, each only if set.
	 */
	fun registerSerializers(collector: ModuleCollector) {
		val defaultSerializer = this.secondary as ValueSerializer?
		if (defaultSerializer != null) {
			val baseClass = this.primary as ClassToken
			ModuleCollector.registerSubclass(collector, baseClass, baseClass, defaultSerializer)
		}

		for (h in (this.tertiary as List<ValuePair>)) {
			val subclass = h.first as ClassToken
			val serializer = h.second as ValueSerializer
			ModuleCollector.registerSubclass(
				collector,
				(this.primary as ClassToken),
				subclass,
				serializer)
		}

		val serializerFactory = this.quaternary as UnaryFunction?
		if (serializerFactory != null) {
			collector.registerDefaultSerializer((this.primary as ClassToken), serializerFactory)
		}

		val deserializerFactory = this.quinary as UnaryFunction?
		if (deserializerFactory != null) {
			collector.registerDefaultDeserializer((this.primary as ClassToken), deserializerFactory)
		}
	}

	fun addToPool(entry: BitmapEntry) {
		// The list itself is the lock, so pool insertions are serialized separately from the
		// queues guarded by quaternary.
		synchronized((tertiary as Any)) {
			// Eviction runs before the duplicate check, so the list ends with at most 8 entries.
			// For example, with 8 stored the oldest at index 0 is recycled, leaving 7, and then
			// the new entry makes 8 again.
			while ((tertiary as List<BitmapEntry>).size >= 8) {
				(tertiary as MutableList<BitmapEntry>).removeAt(0).bitmap.recycle()
			}

			for (existing in (tertiary as List<BitmapEntry>)) {
				// An equal entry already in the list means the incoming bitmap is recycled and not
				// stored, so the caller must not use it afterwards.
				if (existing == entry) {
					entry.bitmap.recycle()
					return
				}
			}

			(tertiary as MutableList<BitmapEntry>).add(entry)
		}
	}

	fun deleteConstraints(array: Set<String?>) {
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		val stringBuilder = newStringBuilder()
		// One placeholder is appended per set element, so the statement text depends on the set's
		// size.
		stringBuilder.append("DELETE FROM constraints WHERE (constraintId IN (")
		appendPlaceholders(stringBuilder, array.size)
		stringBuilder.append("))")
		val statement = (this.primary as RoomDatabase).compileStatement(stringBuilder.toString())
		// SQLite bind indexes start at 1, so the counter begins there and advances once per
		// element.
		var value = 1

		for (size in array) {
			if (size == null) {
				// A null id is bound as NULL, and SQL comparisons with NULL are never true, so
				// that element removes no row.
				statement.bindNull(value)
			} else {
				statement.bindString(value, size)
			}

			++value
		}

		(this.primary as RoomDatabase).beginTransaction()

		try {
			statement.executeUpdateDelete()
			(this.primary as RoomDatabase).setTransactionSuccessful()
		} finally {
			(this.primary as RoomDatabase).endTransaction()
		}
	}

	fun deleteConstraint(constraint: Constraint) {
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		(this.primary as RoomDatabase).beginTransaction()

		try {
			(this.tertiary as EntityDeletionOrUpdateAdapter<Constraint>).handle(constraint)
			(this.primary as RoomDatabase).setTransactionSuccessful()
		} finally {
			(this.primary as RoomDatabase).endTransaction()
		}
	}

	fun getAllConstraints(): ArrayList<Constraint> {
		// The query takes no bind arguments, hence the count of 0.
		val query = RoomSQLiteQuery.acquire("SELECT * FROM constraints", 0)
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		val cursor = query((this.primary as RoomDatabase), query, false, null)

		try {
			// Column indexes are looked up once by name and throw if a column is missing, so a
			// schema rename surfaces here rather than as wrong data.
			val index1 = getColumnIndexOrThrow(cursor, "id")
			val index2 = getColumnIndexOrThrow(cursor, "constraintId")
			val index3 = getColumnIndexOrThrow(cursor, "count")
			val index4 = getColumnIndexOrThrow(cursor, "range")
			// The list is presized to the cursor's row count, which is the number of rows the loop
			// adds.
			val array = ArrayList<Constraint>(cursor.getCount())

			while (cursor.moveToNext()) {
				val ins = Constraint()
				ins.id = cursor.getInt(index1)

				if (cursor.isNull(index2)) {
					ins.constraintId = null
				} else {
					ins.constraintId = cursor.getString(index2)
				}

				ins.count = cursor.getInt(index3)
				ins.range = cursor.getLong(index4)
				array.add(ins)
			}

			return array
		} finally {
			// The cursor is closed and the query released even when reading a row throws.
			cursor.close()
			query.release()
		}
	}

	fun snapshot(): ArrayList<Any?> {
		synchronized(quaternary as Any) {
			// The copy lists primary's entries and then secondary's, each in the priority queue's
			// iteration order, which is not its sorted order.
			val combined = ArrayList<Any?>((primary as PriorityQueue<*>))
			combined.addAll((secondary as PriorityQueue<*>))
			return combined
		}
	}

	fun insertConstraint(column: Constraint) {
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		(this.primary as RoomDatabase).beginTransaction()

		try {
			(this.secondary as EntityInsertionAdapter<Constraint>).insert(column)
			(this.primary as RoomDatabase).setTransactionSuccessful()
		} finally {
			(this.primary as RoomDatabase).endTransaction()
		}
	}

	fun insertItem(item: ConstraintItem) {
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		(this.primary as RoomDatabase).beginTransaction()

		try {
			(this.quaternary as EntityInsertionAdapter<ConstraintItem>).insert(item)
			(this.primary as RoomDatabase).setTransactionSuccessful()
		} finally {
			(this.primary as RoomDatabase).endTransaction()
		}
	}

	fun mergeDataType(uri: Uri): Boolean {
		var value = false

		if (uri.scheme != null) {
			// Only data URIs are accepted; any other or missing scheme returns false and leaves
			// the merged type untouched.
			if (uri.scheme == "data") {
				value = true
				val delimiter = uri.getSchemeSpecificPart()
				// The type ends at the first ';' or ',' in the scheme-specific part, or at its end
				// when neither is present.
				val delimiterIndex = delimiter.indexOfFirst { it == ';' || it == ',' }
				val type = delimiter.substring(0 /* start index */,
					if (delimiterIndex < 0) delimiter.length else delimiterIndex /* delimiter index*/)

				if ((quaternary as String?) == null) {
					quaternary = type
				} else if (!(quaternary as String).equals(type, true)
					&& (quaternary as String).split("/")[0].equals(type.split("/")[0], true)) {
					quaternary = (quaternary as String).split("/")[0] + "/*"
				} else if (!(quaternary as String).equals(type, true)) {
					quaternary = "*/*"
				}
			} else {
				value = false
			}
		} else {
			value = false
		}

		return value
	}

	fun mergeContentType(context: Uri): Boolean {
		var value = true

		// Only content and file URIs are handled; others return false without changing the merged
		// type.
		if (context.scheme == null || !(context.scheme == "content")) {
			if ("file" != context.scheme) {
				value = false
			} else {
			}
		} else {
		}

		if (value) {
			val fileExtension = MimeTypeMap.getFileExtensionFromUrl(context.toString())
			var mimeType: String? = null

			if (fileExtension != null) {
				mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
			}

			if (mimeType == null) {
				val contentFileExtension = MimeTypeMap.getFileExtensionFromUrl(
					PathResolver.getPath((primary as ReactApplicationContext?), context, (quinary as Boolean?)))

				if (contentFileExtension != null) {
					mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(contentFileExtension)
				}
			}

			if (mimeType == null) {
				mimeType = "*/*"
			}

			// Applies the same widening rule as mergeDataType, so a mix of data, content and file
			// URIs merges into one type.
			if ((quaternary as String?) == null) {
				quaternary = mimeType
			} else if (!(quaternary as String).equals(mimeType, true)
				&& (quaternary as String).split("/")[0].equals(mimeType.split("/")[0], true)) {
				quaternary = (quaternary as String).split("/")[0] + "/*"
			} else if (!(quaternary as String).equals(mimeType, true)) {
				quaternary = "*/*"
			}
		}

		return value
	}

	fun trimPool() {
		// Shares the lock with snapshot, so a snapshot never sees a half-trimmed pool.
		synchronized(quaternary as Any) {
			// primary is drained first, polling its head per the comparator, until the combined
			// size drops below 120. For example, 100 plus 30 polls 11 from primary, leaving 89
			// plus 30.
			while ((secondary as PriorityQueue<BitmapEntry>).size + (primary as PriorityQueue<BitmapEntry>).size >= 120) {
				if (!(primary as PriorityQueue<BitmapEntry>).isEmpty()) {
					(primary as PriorityQueue<BitmapEntry>).poll().bitmap.recycle()
				} else {
					break
				}
			}

			// secondary is trimmed only when primary alone could not bring the total under 120;
			// the break stops the loop once a queue is empty.
			while ((secondary as PriorityQueue<BitmapEntry>).size + (primary as PriorityQueue<BitmapEntry>).size >= 120) {
				if (!(secondary as PriorityQueue<BitmapEntry>).isEmpty()) {
					(secondary as PriorityQueue<BitmapEntry>).poll().bitmap.recycle()
				} else {
					break
				}
			}
		}
	}

	fun registerSerializer(channel: kotlin.jvm.internal.g_2, serializer: ValueSerializer) {
		(tertiary as MutableList<ValuePair>).add(
			ValuePair(channel, serializer)
		)
	}

	fun removeConstraint(constraint: Constraint) {
		(this.primary as RoomDatabase).assertNotSuspendingTransaction()
		(this.primary as RoomDatabase).beginTransaction()

		try {
			(this.quinary as EntityDeletionOrUpdateAdapter<Constraint>).handle(constraint)
			(this.primary as RoomDatabase).setTransactionSuccessful()
		} finally {
			(this.primary as RoomDatabase).endTransaction()
		}
	}

	fun disconnectClient() {
		// A null client is skipped; otherwise i() is called only when j() or d() returns true.
		if (primary != null && ((primary as bd_2).j()
			|| (primary as bd_2).d())) {
			(primary as bd_2).i()
		}
	}

	// Reads the file once and caches its bytes; callers always get a copy.
	fun readBytes(): ByteArray? {
		var bytes: ByteArray? = null

		// A null quinary means either not yet read or a failed read: the IOException is swallowed
		// and ret stays null, so the next call tries the file again.
		if (quinary == null) {
			val file = (quaternary as File)
			var stream: FileInputStream? = null
			var ret: ByteArray? = null

			try {
				stream = FileInputStream(file)
				ret = i6_2.A(stream).D()
			} catch (e: IOException) {
			} finally {
				StreamUtils.closeQuietly(stream)
			}

			quinary = ret
		}

		if ((quinary as ByteArray?) != null) {
			val ret = (quinary as ByteArray)
			bytes = Arrays.copyOf(ret, ret.size)
		}

		return bytes
	}

	override fun onConnected(bundle: Bundle?) {
		var rpc: i1_2? = null
		try {
			// If the lookup throws either caught exception, rpc stays null and the callback
			// returns without queuing a result.
			rpc = (primary as bd_2).y() as fd_2
		} catch (ise: IllegalStateException) {
		} catch (e: DeadObjectException) {
		}

		if (rpc != null) {
			try {
				val request = cd_2(
					1, (secondary as String?),
					(tertiary as String?))
				val out = rpc.b0()
				// The leading 1 marks a non-null parcelable ahead of the request, matching the
				// reply check below where 0 means a null response.
				out.writeInt(1)
				request.writeToParcel(out, 0)
				val parcel = rpc.h4(1, out)
				val response = (if (parcel.readInt() == 0)
					null
				else
					ed_2.CREATOR.createFromParcel(parcel) as ed_2)
				parcel.recycle()

				// When s is missing it is parsed from A and A is cleared. A parse failure becomes
				// an IllegalStateException, which the outer catch turns into an empty result, as
				// it does for a null response.
				if (response!!.s == null) {
					try {
						response.s = b9_2.o0(response.A, r6_2.c)
						response.A = null
					} catch (parseError: zzaqa) {
						throw IllegalStateException(parseError)
					} catch (NPE: NullPointerException) {
						throw IllegalStateException(NPE)
					}
				}

				response!!.zzb()
				(quaternary as LinkedBlockingQueue<b9_2>).put(
					response.s)
			} catch (error: Throwable) {
				// Every failure in the exchange still puts one emptyResult so a waiting reader
				// gets an entry. Interruption is ignored, and any other failure disconnects, quits
				// the thread and rethrows.
				try {
					(quaternary as LinkedBlockingQueue<b9_2>).put(
						emptyResult())
				} catch (InterruptedException: java.lang.InterruptedException) {
				} catch (failure: Throwable) {
					disconnectClient()
					(quinary as HandlerThread).quit()
					throw failure
				}
			}

			// After the result or fallback is queued, the client is disconnected and the thread
			// quit, so this holder serves one request.
			disconnectClient()
			(quinary as HandlerThread).quit()
		}
	}

	override fun onConnectionFailed(result: ConnectionOutcome) {
		// A failed connection puts one empty result into the queue so a waiting reader is not left
		// without an entry; if the put is interrupted, nothing is queued.
		try {
			(quaternary as LinkedBlockingQueue<b9_2>).put(
				emptyResult())
		} catch (i: java.lang.InterruptedException) {
		}
	}

	override fun onConnectionSuspended(cause: Int) {
		// Suspension is handled like failure: one empty result is queued.
		try {
			(quaternary as LinkedBlockingQueue<b9_2>).put(
				emptyResult())
		} catch (InterruptedException: java.lang.InterruptedException) {
		}
	}

	override fun run(task: Task<Any?>?): Any? {
		when (mode) {
			// Mode 4 merges the four stored tasks into the builder through x(), in the order first
			// task, signals, params and extra params, then returns z().
			4 -> {
				val builder = primary as com.facebook.imageformat.d_2
				val firstTask = secondary as Task<*>?
				val secondTask = tertiary as Task<*>?
				val thirdTask = quaternary as Task<*>?
				val fourthTask = quinary as Task<*>?
				val values = TaskValues.from(firstTask).a(s0_2.G0)
				val empty = oe_2.v0
				builder.x(values.c(empty) as Map<*, *>?)
				val flagValues = TaskValues.from(firstTask)
				val signalValues = TaskValues.from(secondTask)
				// The first task is read a second time with FlagReader; when that gives true, the
				// builder gets oe_2.v0 instead of the second task's signal values.
				builder.x(if (flagValues.a(FlagReader.INSTANCE).c(java.lang.Boolean.FALSE) as Boolean)
					empty
				else
					signalValues.a(SignalsReader.INSTANCE).c(empty) as he_2?)
				builder.x(TaskValues.from(thirdTask).a(ParamsReader.INSTANCE)
					.c(empty) as Map<*, *>?)
				builder.x(TaskValues.from(fourthTask).a(ExtraParamsReader.INSTANCE)
					.c(empty) as Map<*, *>?)

				return builder.z()
			}

			else -> {
				// Every mode other than 4 is the paging path, which requires a non-null task.
				if (task!!.isSuccessful()) {
					val page = task.getResult() as com.google.firebase.storage.h_2

					(primary as MutableList<Any?>).addAll(page.a)
					(secondary as MutableList<Any?>).addAll(page.b)

					// A non-null c requests another page and chains this same continuation on the
					// stored executor, so run repeats, appending each page until c is null.
					val continuationToken = page.c
					if (continuationToken != null) {
						(quinary as com.google.firebase.storage.l_2).d(continuationToken, null)
							.continueWith(tertiary as Executor, this)
					} else {
						// The final result holds both accumulated lists and a null third field;
						// the source completes only once, on this branch or on the failure branch
						// below.
						val output = com.google.firebase.storage.h_2((primary as List<*>?),
							(secondary as List<*>?),
							null)
						(quaternary as TaskSource<Any?>).setResult(output)
					}
				} else {
					(quaternary as TaskSource<Any?>).setException(task.getException())
				}

				return h1_2.i(null)
			}
		}
	}

	companion object {
		@JvmStatic
		fun emptyResult(): b9_2 {
			// Builds a new instance on every call; it is the placeholder queued whenever no parsed
			// response is available.
			val builder = b9_2.S()
			builder.f()
			b9_2.D0((builder.s as b9_2), 32768L)
			return (builder.c() as b9_2)
		}
	}
}
