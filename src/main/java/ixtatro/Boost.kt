/*
 * Parcelable singleton screen type, the Boost case of ScreenType.
 */
package ixtatro

import kotlinx.parcelize.Parcelize

@Parcelize
data object Boost : ScreenType()
