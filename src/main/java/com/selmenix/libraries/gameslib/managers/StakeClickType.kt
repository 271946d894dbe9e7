package com.selmenix.libraries.gameslib.managers

/** What a press on the stake control does: raise the stake to the maximum, or reset it. */
enum class StakeClickType {
    MAXIMUM,
    RESET,
}
