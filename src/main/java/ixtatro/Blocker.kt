/*
 * Parcelable singleton screen type, the Blocker case of ScreenType.
 */
package ixtatro

import kotlinx.parcelize.Parcelize

@Parcelize
data object Blocker : ScreenType()
