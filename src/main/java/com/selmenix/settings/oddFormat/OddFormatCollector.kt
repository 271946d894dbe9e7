/*
 * Replaces the odd-format page's UI state with each OddFormat the flow emits, so the page shows
 * the stored format.
 */
package com.selmenix.settings.oddFormat

import kotlinx.coroutines.flow.FlowCollector
import odds.OddFormat
import app.settings.oddformat.SettingOddFormatUiState as OddFormatUiState

class OddFormatCollector(val model: SettingOddFormatViewModel) : FlowCollector<OddFormat> {
    override suspend fun emit(value: OddFormat) {
        model.updateUiState { OddFormatUiState(value) }
    }
}
