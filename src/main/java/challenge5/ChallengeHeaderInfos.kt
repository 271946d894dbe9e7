package challenge5

import app.friends.model.DateAndIconModel
import com.selmenix.squad.R

/**
 * The challenge header row: its date with icon and its type label. Empty until the challenge loads.
 */
data class ChallengeHeaderInfos(
    val dateInfo: DateAndIconModel = DateAndIconModel(R.drawable.ic_leaderboard_clock, ""),
    val typeLabel: String = "",
)
