package com.selmenix.squad

/** The squad tab a screen was opened from, handed on as the origin of the screen it opens. */
enum class SquadTab {
    LEADERBOARD_TAB,
}
