/*
 * Provides one base class that answers several callback interfaces with fixed, mostly empty
 * behaviour, plus a companion of unrelated static helpers. The instance methods either return
 * their input unchanged, return false, or log install result codes under the ProfileInstaller tag.
 * Subclasses may override the open hooks but not the final interface methods. The helpers write
 * variable-length integers, rebuild a SavedStateHandle from a Bundle, build a quoted trigger name,
 * delete text around a cursor while keeping spans whole, and choose a measurement implementation
 * from reported version numbers.
 */
package app.common

import dramerex.pr0
import dramerex.qw2
import dramerex.wn
import dramerex.yf3
import dramerex.yg3
import dramerex.zg3
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import app.callbacks.AdCallback
import app.core.FragmentHelpers
import app.core.IndexedValueProvider
import app.core.NumberLookup
import app.encoding.ValueEncoder
import app.measurement.MeasurementApi
import app.measurement.MeasurementApiImpl
import app.profile.InstallResultCallback
import app.results.ConnectionHolder
import app.results.ParseResult
import app.scroll.AdShowTask
import app.signals.RequestSignals
import app.store.LockedAppStore
import app.text.AdLoadTask
import app.text.Logger2
import com.google.android.gms.internal.play_billing.d2
import java.io.IOException

// Shared implementation of several small callbacks, plus static helpers.
open class AppHelpers :
    NumberLookup, IndexedValueProvider, ConnectionHolder, AdShowTask, InstallResultCallback
{
    // Fixed at construction: 16 from the no-argument constructor, 11 from the constructor taking
    // an ignored argument, otherwise the caller's value; nothing in this class reads it.
    @JvmField
    val mode: Int

    constructor() {
        this.mode = 16
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(ignored: Any?) {
        this.mode = 11
    }

    // These three hooks return their argument unchanged, so a subclass can override one to add
    // filters, key handling or a transformation without callers changing.
    open fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    open fun applyKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod? {
        return transformationMethod
    }

    // Interface callbacks here do nothing and are final, so no subclass can attach behaviour to
    // close or scroll-change events.
    final override fun onClosed(result: ParseResult?, closeAll: Boolean) {
    }

    final override fun onScrollViewChanged(view: NestedScrollView?) {
    }

    open fun consumeSpannable(spannable: Spannable?): Boolean {
        return false
    }

    final override fun onOpened(result: ParseResult?): Boolean {
        return false
    }

    open fun isEnabled(): Boolean {
        return false
    }

    // Maps 0 to UNKNOWN and 1 to COLLECTED_BIDDING_SIGNAL; any other number leaves value null and
    // the elvis fallback gives UNKNOWN, so the result is never null.
    final override fun provideAt(number: Int): Any {
        val value: wn?
        if (number != 0) {
            if (number != 1) {
                value = null
            } else {
                value = wn.COLLECTED_BIDDING_SIGNAL
            }
        } else {
            value = wn.UNKNOWN
        }
        return value ?: wn.UNKNOWN
    }

    final override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Turns the code into a name and picks the log level: codes 6, 7 and 8 go to Log.e with the
    // throwable attached, and every other code goes to Log.d. A code missing from the table, such
    // as 9, logs an empty message at debug level.
    final override fun onResultReceived(resultCode: Int, throwable: Any?) {
        val TAG = "ProfileInstaller"
        val str: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d(TAG, str)
        } else {
            Log.e(TAG, str, throwable as Throwable?)
        }
    }

    // No-op setters that stay open for subclasses to override.
    open fun setCompressed(compressed: Boolean) {
    }

    open fun setNotifyEnabled(enabled: Boolean) {
    }

    // Returns the connection as given; the EditorInfo is not read.
    open fun wrapInputConnection(
        connection: InputConnection?,
        info: EditorInfo?
    ): InputConnection? {
        return connection
    }

    companion object {
        /**
         * Mutable static that starts as null; no method in this class reads or writes it.
         */
        @JvmField
        var instance: AppHelpers? = null

        /**
         * Wraps the value in yf3 and returns whatever zg3.a builds from it.
         */
        @JvmStatic
        fun fromLong(value: Long): zg3 {
            return zg3.a(yf3(value))
        }

        // The byte mask and the sign-extension shift are computed from the seed constants below.
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(number: Long, output: yg3, zigZag: Boolean) {
            var value = number
            val longSeeds = longArrayOf(2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L,
                449620248L, 1652701270L, 1629190168L)
            val first = longSeeds[0]
            val mask = (((longSeeds[1] and first.inv()) or longSeeds[2]) + ((first and longSeeds[3]) or longSeeds[4]) -
                longSeeds[5] + longSeeds[6]) xor (longSeeds[7] % longSeeds[8])
            val intSeeds = intArrayOf(1725868784, 388366538, 739792167, 1395525853, 1087913783, 2097482120, 23637094,
                1550046828, 184366026)
            val base = intSeeds[0]
            val masked = intSeeds[1]
            val merged = intSeeds[2]
            val andMask = intSeeds[3]
            val orMask = intSeeds[4]
            val offset = intSeeds[5]
            val addend = intSeeds[6]
            val dividend = intSeeds[7]
            val divisor = intSeeds[8]
            val shift = FragmentHelpers.combine((masked and base.inv()) or merged, orMask or (base and andMask), offset,
                addend) xor (dividend % divisor)
            intSeeds[0] = 84870791
            intSeeds[1] = 719462960
            intSeeds[2] = 688752780
            intSeeds[3] = 317383283
            intSeeds[4] = 806209731
            intSeeds[5] = 1640397215
            intSeeds[6] = 202422448
            intSeeds[7] = 2023762697
            intSeeds[8] = 959200313
            intSeeds[0] = 294151249
            intSeeds[1] = 1465191424
            intSeeds[2] = 201912514
            intSeeds[3] = 1398095366
            intSeeds[4] = 75641662
            intSeeds[5] = 1691264753
            intSeeds[6] = 361164745
            intSeeds[7] = 1583887958
            intSeeds[8] = 619175679
            // Zigzag keeps small magnitudes short whatever their sign: (value + value) xor (value
            // shr 63) turns 0 into 0, 1 into 2, -1 into 1 and -2 into 3.
            if (zigZag) {
                intSeeds[0] = 1375552878
                intSeeds[1] = 930005102
                intSeeds[2] = 1249030018
                intSeeds[3] = 1024213116
                intSeeds[4] = 136481682
                intSeeds[5] = -1912210507
                intSeeds[6] = 291789062
                intSeeds[7] = 2014126950
                intSeeds[8] = 228698447
                value = (value + value) xor (value shr 63)
            }
            // Each pass writes one byte: it takes the masked low bits, then shifts the value right
            // by 7. The pass that leaves zero writes the last byte without the continuation bit.
            // For 300, 300 ushr 7 is 2, so the first byte carries 0x80, and 2 ushr 7 is 0, so the
            // second byte ends the number.
            var count = 1
            while (true) {
                val low = value and mask
                // The shift must be unsigned: with shr, a negative value would settle at -1, never
                // reach zero, and the loop would not end.
                value = value ushr 7
                val more: Int
                if (value == 0L && count >= 0) {
                    more = 0
                } else {
                    more = 1
                }
                var next = low.toInt()
                if (more != 0) {
                    // Sets the continuation bit, then applies the shl/shr pair by the computed
                    // shift; toByte afterwards keeps only the low 8 bits.
                    next = ((next or 0x80) shl shift) shr shift
                }
                val encoded = next.toByte()
                output.a.write(encoded.toInt())
                if (more == 0) {
                    return
                }
                count++
            }
        }

        @JvmStatic
        fun writeNumber(
            callback: AdCallback,
            entry: pr0,
            source: qw2
        ) {
            // Uses the decimal string of entry.getNumber() as the key, so number 7 becomes "7";
            // the value is source.a passed through ValueEncoder.encode.
            callback.put(entry.getNumber().toString(), ValueEncoder.encode(source.a))
        }

        @JvmStatic
        fun restoreState(
            bundle: Bundle?,
            defaultState: Bundle?
        ): SavedStateHandle {
            // With no saved bundle, the handle is seeded from defaultState by copying every key
            // into a fresh map. It starts empty when defaultState is null too.
            if (bundle == null) {
                val handle: SavedStateHandle
                if (defaultState == null) {
                    handle = SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (str in defaultState.keySet()) {
                        map[str] = defaultState[str]
                    }
                    handle = SavedStateHandle(map)
                }

                return handle
            }

            // The bundle needs SavedStateHandle's class loader before anything is read, or
            // Parcelable values of app classes could not be unmarshalled.
            val classLoaderClass = SavedStateHandle::class.java.classLoader!!
            bundle.classLoader = classLoaderClass
            val keys: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val parcelableArrayList: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists. A missing list or a size mismatch means the
            // bundle does not have this layout, so restoring stops with an exception.
            if (keys == null || parcelableArrayList == null || keys.size != parcelableArrayList.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }

            // Pairs entries by index in order: keys [a, b] with values [x, y] give a→x, then b→y.
            // A repeated key keeps its later value, and a non-String key throws
            // ClassCastException.
            val linkedHashMap = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (i in 0 until size) {
                linkedHashMap[keys[i] as String] = parcelableArrayList[i]
            }

            return SavedStateHandle(linkedHashMap)
        }

        @JvmStatic
        fun buildTriggerName(tableName: String, triggerType: String): String {
            // Backticks quote the identifier for SQLite; table "user" with type "INSERT" gives
            // `room_table_modification_trigger_user_INSERT` with the backticks included.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        // Deletes around a collapsed cursor; in code-point mode a surrogate pair counts as one unit
        // and a broken pair aborts the deletion. Spans of Logger2 touching the range are removed whole.
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            codePoints: Boolean
        ): Boolean {
            val lock = AdLoadTask.lock
            var deleted = false
            // Nothing is deleted, and false is returned, unless both objects exist, both lengths
            // are non-negative and the selection is a collapsed cursor.
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var end: Int
                    if (codePoints) {
                        // Walks left one code point at a time, counting a low surrogate only once
                        // its high surrogate is found. For "a" plus an emoji with the cursor at 3
                        // and beforeLength 1, index 2 is the low half and index 1 the high half,
                        // so selectionStart becomes 1.
                        var remainingBefore = Math.max(beforeLength, 0)
                        val length = editable.length
                        findStart@ do {
                            if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                                scanBack@ while (true) {
                                    var afterLowSurrogate = false
                                    while (true) {
                                        if (remainingBefore == 0) {
                                            break@findStart
                                        }
                                        // Running past the start clamps selectionStart to 0 with
                                        // fewer units removed, unless the scan is halfway through
                                        // a pair, which aborts.
                                        if (--selectionStart < 0) {
                                            if (afterLowSurrogate) {
                                                break@scanBack
                                            }
                                            selectionStart = 0
                                            break@findStart
                                        }
                                        val charAt1 = editable[selectionStart]
                                        if (afterLowSurrogate) {
                                            if (!Character.isHighSurrogate(charAt1)) {
                                                break@scanBack
                                            }
                                            remainingBefore--
                                            break
                                        }
                                        if (!Character.isSurrogate(charAt1)) {
                                            remainingBefore--
                                            continue
                                        }
                                        // A high surrogate met first while moving left has no low
                                        // partner after it, so the pair is broken and the scan
                                        // aborts.
                                        if (Character.isHighSurrogate(charAt1)) {
                                            break@scanBack
                                        }
                                        afterLowSurrogate = true
                                    }
                                }
                            }
                            // Reached only when the scan aborts or the input is out of range; -1
                            // marks failure and is tested after both scans.
                            selectionStart = -1
                        } while (false)

                        var remainingAfter = Math.max(afterLength, 0)
                        end = editable.length
                        findEnd@ do {
                            // Mirrors the backward scan: a high surrogate must be followed by a
                            // low one, a leading low surrogate aborts, and reaching the end of the
                            // text leaves end at the text length.
                            if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                                scanForward@ while (true) {
                                    var afterHighSurrogate = false
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            end = selectionEnd
                                            break@findEnd
                                        }
                                        if (selectionEnd >= end) {
                                            if (afterHighSurrogate) {
                                                break@scanForward
                                            }
                                            break@findEnd
                                        }
                                        val charAt2 = editable[selectionEnd]
                                        if (afterHighSurrogate) {
                                            if (!Character.isLowSurrogate(charAt2)) {
                                                break@scanForward
                                            }
                                            remainingAfter--
                                            selectionEnd++
                                            break
                                        }
                                        if (!Character.isSurrogate(charAt2)) {
                                            remainingAfter--
                                            selectionEnd++
                                            continue
                                        }
                                        if (Character.isLowSurrogate(charAt2)) {
                                            break@scanForward
                                        }
                                        selectionEnd++
                                        afterHighSurrogate = true
                                    }
                                }
                            }
                            end = -1
                        } while (false)

                        if (selectionStart == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Character mode only clamps: cursor 5 with beforeLength 2 and afterLength
                        // 3 in a 6-char text gives the range 3 to 6.
                        selectionStart = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }

                    // Text is deleted only when at least one Logger2 span overlaps the range;
                    // otherwise it is left untouched and false is returned. Each overlapping span
                    // widens the range to its full extent, so no span is left partly cut.
                    val spans = editable.getSpans(selectionStart, end, Logger2::class.java)
                    if (spans != null && spans.size > 0) {
                        for (nextSpan in spans) {
                            val spanStart = editable.getSpanStart(nextSpan)
                            val spanEnd = editable.getSpanEnd(nextSpan)
                            selectionStart = Math.min(spanStart, selectionStart)
                            end = Math.max(spanEnd, end)
                        }

                        val max4 = Math.max(selectionStart, 0)
                        val min = Math.min(end, editable.length)
                        // The batch edit makes the delete reach the input connection as one
                        // grouped change.
                        connection.beginBatchEdit()
                        editable.delete(max4, min)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }

            return deleted
        }

        @JvmStatic
        fun getMeasurementManager(context: Context): MeasurementApi? {
            Log.d(
                "MeasurementManager",
                "AdServicesInfo.version=" + d2.a()
            )
            // Chooses by the numbers d2 reports: d2.a() of 5 or more uses MeasurementApiImpl
            // directly. Otherwise, d2.f() of 9 or more goes through LockedAppStore.obtain with
            // RequestSignals(context, 1), and anything lower gives null.
            if (d2.a() >= 5) {
                return MeasurementApiImpl(context)
            }
            return if (d2.f() >= 9) LockedAppStore.obtain(
                    context,
                    "MeasurementManager",
                    RequestSignals(context, 1)
                ) as MeasurementApi? else null
        }
    }
}
