// Stand-in for the obfuscated compose-destinations DestinationsEnumNavType (a nav type for one enum class;
// g = read the value from a SavedStateHandle, as the real enum nav type does).
package r50

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

class b_2<E : Enum<*>>(enumType: Class<E>) : NavTypeStandIn<E?>(DestinationsEnumNavType(enumType)) {
    companion object {
        @JvmStatic fun g(savedStateHandle: SavedStateHandle, key: String): Any? = savedStateHandle.get<Any?>(key)
    }
}
