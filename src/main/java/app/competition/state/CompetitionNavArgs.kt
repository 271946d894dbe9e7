/*
 * Parcelable navigation arguments whose two flags both default to true.
 */
package app.competition.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionNavArgs(
    val isEditable: Boolean = true,
    val showDescription: Boolean = true,
) : Parcelable
