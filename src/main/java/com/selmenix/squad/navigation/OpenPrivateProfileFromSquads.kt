package com.selmenix.squad.navigation

interface OpenPrivateProfileFromSquads {
    /**
     * Takes no arguments, so the caller passes no context to this navigation.
     */
    operator fun invoke()
}
