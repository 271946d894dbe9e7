package com.selmenix.squad.usecases

import app.locale.Country

class GetIsPublicSquadEnabled {
    /**
     * Only FR, IT and UK return true; every other Country returns false.
     */
    operator fun invoke(league: Country): Boolean = when (league) {
        Country.FR, Country.IT, Country.UK -> true
        else -> false
    }
}
