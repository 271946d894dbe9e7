/*
 * Builds an Android Bundle from key–value pairs. Each value's runtime type picks the matching
 * typed put call, and unsupported types raise IllegalArgumentException. The when branches are
 * tried in order and the first match wins. Bundle is listed before Parcelable, String falls into
 * the CharSequence branch, and arrays of reference types are classified by their element class.
 * Binder, Size and SizeF values are routed through the small helper objects in this package.
 */
package app.bundle2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Creates a new [Bundle] from the given pairs of [String] and any supported value type. Allowed types
 * are:
 * * [Byte]
 * * [Short]
 * * [Int]
 * * [Long]
 * * [Float]
 * * [Double]
 * * [Boolean]
 * * [Char]
 * * [String]
 * * [CharSequence]
 * * [android.os.Parcelable]
 * * [java.io.Serializable]
 * * [android.os.IBinder]
 * * [android.util.Size]
 * * [android.util.SizeF]
 * * [Byte] array
 * * [Short] array
 * * [Int] array
 * * [Long] array
 * * [Float] array
 * * [Double] array
 * * [Boolean] array
 * * [Char] array
 * * [String] array
 * * [CharSequence] array
 * * [android.os.Parcelable] array
 * * [java.io.Serializable] array
 * * [Bundle]
 *
 * @param pairs pairs of keys and values
 * @return a [Bundle]
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // Sizes the Bundle's initial capacity to the number of pairs. Duplicate keys still leave one
    // entry each, because a later put on the same key replaces the earlier value.
    val bundle = Bundle(pairs.size)
    pairs.forEach { (key, value) ->
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (value) {
            // A null value is stored as a null String, so the key exists with no value whatever
            // type the caller meant.
            null -> bundle.putString(key, value as String?)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)

            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)

            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            is Array<*> -> {
                // Reads the element class of the runtime array, not of its contents. For example,
                // arrayOf("a") gives String, while arrayOf<Any>("a") gives Object.
                val valueType = value::class.java.componentType!!
                // Order matters here: String must be tested before CharSequence, because String
                // also implements CharSequence.
                when {
                    Parcelable::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other array whose element class is Serializable, such as Array<Int>, is
                    // stored whole as a single Serializable rather than as a typed array.
                    Serializable::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        // Reached, for example, by arrayOf<Any>("a"): Object matches none of the
                        // element checks above, even though the element is a String.
                        val valueTypeName = valueType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueTypeName for key \"$key\""
                        )
                    }
                }
            }

            is Serializable -> bundle.putSerializable(key, value)

            is IBinder -> BundleBinder.putBinder(bundle, key, value)

            is Size -> BundleSize.putSize(bundle, key, value)
            is SizeF -> BundleSize.putSizeF(bundle, key, value)

            else -> {
                // Reached only when the value matched no earlier branch. The exception stops the
                // build, so no Bundle is returned.
                val valueTypeName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueTypeName for key \"$key\"")
            }
        }
    }
    return bundle
}
