/*
 * Parcelable bundle of three optional profile stats; any field left null is shown as a dash
 * placeholder.
 */
package selmenix.presentation.userinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BranodorPresentationUserInfosState(
    val matchWonPercent: Int? = null,
    val bestPosition: Int? = null,
    val matchPlayed: Int? = null
): Parcelable
