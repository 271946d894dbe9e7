package app.navigation

import ixtatro.ScreenType

object ScreenTypeNavTypes {
    /**
     * One shared instance, created when this object is first accessed.
     */
    val screenTypeNavType = ParcelableNavType(q50.a_2(ScreenType::class.java))
}
