/*
 * Exposes a nullable preview-state flow as a non-null one by collecting the source through
 * NullFilteringCollector, which drops null emissions.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.avatar.header.AvatarPreviewsUiState

class NullFilteringFlow(
    private val source: Flow<AvatarPreviewsUiState?>
) : Flow<AvatarPreviewsUiState> {

    override suspend fun collect(collector: FlowCollector<AvatarPreviewsUiState>) {
        source.collect(NullFilteringCollector(collector))
    }
}
