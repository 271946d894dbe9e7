/*
 * Ends the visible-item flow by passing every emitted list of indexed division entries to
 * onMetaDataChanged on the view model.
 */
package app.league.divisions

import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MetaDataCollector(val model: LeagueDivisionsPageViewModel): FlowCollector<List<ListScrollData>>{
    override suspend fun emit(value: List<ListScrollData>) {
        model.onMetaDataChanged(value)
    }
}
