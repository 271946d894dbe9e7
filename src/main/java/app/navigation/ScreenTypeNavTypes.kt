/*
 * Holds one shared ParcelableNavType whose serializer is bound to the ScreenType class.
 */
package app.navigation

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import ixtatro.ScreenType

object ScreenTypeNavTypes {
    val screenTypeNavType = ParcelableNavType(DefaultParcelableNavTypeSerializer(ScreenType::class.java))
}
