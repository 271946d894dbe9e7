// Stand-in for the obfuscated compose-destinations DefaultParcelableNavTypeSerializer (b = fromRouteString);
// hands on to com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer.
package q50

import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

class a_2(jClass: Class<out Parcelable>) : p50.b_2<Parcelable> {
    private val real = DefaultParcelableNavTypeSerializer(jClass)

    override fun b(routeStr: String): Parcelable = real.fromRouteString(routeStr)
}
