/*
 * Parcelable navigation arguments for the teams screen, with both flags defaulting to false.
 */
package feed.teams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedTeamsNavArgs(
    val isEditable: Boolean = false,
    val showDescription: Boolean = false
): Parcelable
