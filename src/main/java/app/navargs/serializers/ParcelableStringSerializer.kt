package app.navargs.serializers

import android.os.Parcelable
import app.navargs.StringSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Decodes a Parcelable argument of the given class from its route string through compose-destinations.
 */
class ParcelableStringSerializer(jClass: Class<out Parcelable>) : StringSerializer<Parcelable> {
    private val real = DefaultParcelableNavTypeSerializer(jClass)

    override fun decode(value: String): Parcelable = real.fromRouteString(value)
}
