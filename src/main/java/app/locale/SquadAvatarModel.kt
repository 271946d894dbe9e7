/*
 * Parcelable avatar data: a badge URL plus a list of background color strings.
 */
package app.locale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SquadAvatarModel(
    val badgeUrl: String,
    val backgroundColors: List<String>,
) : Parcelable
