package com.selmenix.squad.usecases

import leagues.Country

class GetIsPublicSquadEnabled {
    /**
     * Only FRANCE, ITALY and ENGLAND return true; every other Country returns false.
     */
    operator fun invoke(league: Country): Boolean = when (league) {
        Country.FRANCE, Country.ITALY, Country.ENGLAND -> true
        else -> false
    }
}
