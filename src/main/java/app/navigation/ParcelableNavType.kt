/*
 * Moves a nullable ScreenType through navigation arguments. put and get store and read it as a
 * Parcelable in a Bundle under the given key. parseValue turns a route string back into a
 * ScreenType through the wrapped serializer.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import ixtatro.ScreenType

class ParcelableNavType(stringSerializer: DefaultParcelableNavTypeSerializer) : p50.a_2<ScreenType?>() {
    private val serializer: DestinationsNavTypeSerializer<Parcelable> = stringSerializer

    override fun put(bundle: Bundle, key: String, value: ScreenType?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ScreenType? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): ScreenType? {
        // The marker string compared here yields null. Any other string is handed to the
        // serializer.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // If the serializer returns a Parcelable that is not a ScreenType, this cast throws
            // ClassCastException.
            serializer.fromRouteString(value) as ScreenType
        }
    }
}
