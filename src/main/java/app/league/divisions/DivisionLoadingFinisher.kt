package app.league.divisions

import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

/** After a claim: the leagues are fetched again, so the claimed division shows its new state. */
class DivisionLoadingFinisher(private val model: LeagueDivisionsPageViewModel) {
    suspend fun finish() = model.DivisionsCollector()
}
