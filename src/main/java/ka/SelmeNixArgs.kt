package ka

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the daily coins dialog shows: the coins of the day and how the day is named. */
@Parcelize
data class SelmeNixArgs(
    val coins: Int,
    val dayNameLabel: String?,
    val isAfterCurrentDate: Boolean,
    val nbAutomaticWin: Int,
    val hasExplanation: Boolean,
) : Parcelable
