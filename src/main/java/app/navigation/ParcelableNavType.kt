package app.navigation

import android.os.Bundle
import android.os.Parcelable
import ixtatro.ScreenType

class ParcelableNavType(stringSerializer: q50.a_2) : p50.a_2<ScreenType?>() {
    private val serializer: p50.b_2<Parcelable> = stringSerializer

    override fun put(bundle: Bundle, key: String, value: ScreenType?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ScreenType? {
        return bundle.getParcelable(key)
    }

    /**
     * The sentinel string stands for a null argument. Any other value is parsed, and the cast
     * throws unless the result is a ScreenType.
     */
    override fun parseValue(value: String): ScreenType? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.b(value) as ScreenType
        }
    }
}
