// Stand-in for the obfuscated compose-destinations DestinationsNavType (a = get(bundle, key), d = parseValue,
// e = put, f = safeGet); hands on to com.ramcosta.composedestinations.navargs.DestinationsNavType.
// Subclasses override either the real names or the obfuscated ones; serializeValue encodes Parcelable values.
package p50

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

abstract class a_2<T> : DestinationsNavType<T>() {
    open fun a(bundle: Bundle, key: String): T? = throw UnsupportedOperationException("get is not overridden")

    open fun d(value: String): T = throw UnsupportedOperationException("parseValue is not overridden")

    open fun e(bundle: Bundle, key: String, value: T) {
        throw UnsupportedOperationException("put is not overridden")
    }

    override fun get(bundle: Bundle, key: String): T? = a(bundle, key)

    override fun parseValue(value: String): T = d(value)

    override fun put(bundle: Bundle, key: String, value: T) = e(bundle, key, value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): T = savedStateHandle.get<T>(key) as T

    override fun serializeValue(value: T): String? = if (value == null) "%02null%03" else
        Uri.encode(DefaultParcelableNavTypeSerializer((value as Parcelable).javaClass).toRouteString(value))

    fun f(bundle: Bundle?, key: String): T? = safeGet(bundle, key)
}
