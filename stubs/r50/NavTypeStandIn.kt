// Base of the obfuscated compose-destinations nav type stand-ins in r50 (f = safeGet(bundle, key)): every call is
// handed on to the real nav type.
package r50

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType

open class NavTypeStandIn<T>(private val real: DestinationsNavType<T>) : DestinationsNavType<T>() {
    override fun put(bundle: Bundle, key: String, value: T) = real.put(bundle, key, value)

    override fun get(bundle: Bundle, key: String): T? = real.get(bundle, key)

    override fun parseValue(value: String): T = real.parseValue(value)

    override fun serializeValue(value: T): String? = real.serializeValue(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): T = real.get(savedStateHandle, key)

    fun f(bundle: Bundle?, key: String): T? = real.safeGet(bundle, key)
}
