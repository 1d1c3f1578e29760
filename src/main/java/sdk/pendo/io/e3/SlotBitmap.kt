/*
 * Holds ten int slots and a bit mask that records which slots are set. Reads of unset slots return
 * a fixed fallback value. size counts the set bits.
 */
package sdk.pendo.io.e3

class SlotBitmap {
    private var mask = 0
    private val values = IntArray(10)

    /**
     * Only slots set in the other bitmap are copied. Slots it lacks keep their current values
     * here.
     */
    fun copyFrom(other: SlotBitmap) {
        for (i in 0 until 10) {
            if (other.hasValue(i)) {
                setValue(i, other.getValue(i))
            }
        }
    }

    fun setValue(index: Int, value: Int): SlotBitmap {
        if (index in values.indices) {
            // For example, setValue(3, 42) sets mask bit 8 and stores 42 in slot 3. An index of 10
            // or more is ignored.
            mask = mask or (1 shl index)
            values[index] = value
        }
        return this
    }

    fun hasValue(index: Int): Boolean = (mask and (1 shl index)) != 0

    fun getValue(index: Int): Int = values[index]

    fun getValueOrDefault(defaultValue: Int): Int {
        return if (hasValue(5)) values[5] else defaultValue
    }

    fun getFifthValue(): Int {
        return if (hasValue(4)) values[4] else Int.MAX_VALUE
    }

    fun getSeventhValue(): Int {
        return if (hasValue(7)) values[7] else UShort.MAX_VALUE.toInt()
    }

    fun getSecondValue(): Int {
        return if (hasValue(1)) values[1] else -1
    }

    fun size(): Int {
        return Integer.bitCount(mask)
    }

    companion object {
        const val COUNT = 10
    }
}
