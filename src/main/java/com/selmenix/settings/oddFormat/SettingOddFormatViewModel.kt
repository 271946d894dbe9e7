/*
 * Keeps the odd-format page in step with the stored format and lets the user change it. init
 * collects the preference flow into the UI state, and setOddFormat stores a new format and then
 * sends the user properties.
 */
package com.selmenix.settings.oddFormat

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import odds.OddFormat
import app.settings.oddformat.SettingOddFormatUiState as OddFormatUiState
import account.sync.SharedPrefsStore as OddFormatManager

class SettingOddFormatViewModel(
    private val oddFormatManager: OddFormatManager,
    private val userManager: UserSync
) : ViewModelBase<OddFormatUiState, Unit>(OddFormatUiState()) {

    init {
        viewModelScope.launch(Dispatchers.Main) {
            oddFormatManager.preferenceFlow.collect(OddFormatCollector(this@SettingOddFormatViewModel))
        }
    }

    fun setOddFormat(newType: OddFormat) {
        viewModelScope.launch {
            // Both calls run in order in one coroutine. sendUserProperties starts only after
            // setOddFormat returns, and does not run at all if it throws.
            oddFormatManager.setOddFormat(newType)
            userManager.sendUserProperties()
        }
    }
}
