/*
 * Supplies the factory used to build the public squad profile stats view model.
 */
package com.selmenix.squad.settings

import com.selmenix.squad.settings.publicsquadsstats.PublicSquadProfileStatsViewModel

interface PublicSquadProfileStatsViewFactory {
    fun publicSquadProfileStatsViewFactory(): PublicSquadProfileStatsViewModel.Factory
}
