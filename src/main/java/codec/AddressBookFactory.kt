/*
 * Collects floats in a growable buffer where only the first size slots hold data, and toArray
 * copies just those slots out.
 */
package codec

import kotlin.ranges.coerceAtLeast

/**
 * [PrimitiveArrayBuilder] for [FloatArray].
 */
@PublishedApi
internal class AddressBookFactory(bufferWithData: FloatArray) : PrimitiveArrayBuilder<FloatArray>() {
    var buffer: FloatArray = bufferWithData

    override var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun toArray(): FloatArray = buffer.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        // The new length is the larger of the required length and double the current one, so a
        // buffer of 3 needing 10 becomes 10.
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(
            requiredCapacity.coerceAtLeast(
                buffer.size * 2
            )
        )
    }
}
