/*
 * Sends a SelectTab effect with the default index whenever the deeplink manager matches a
 * NoArgDeeplinkResponse20 while the screen is resumed.
 */
package com.selmenix.profile.pager.privateuser

import app.deeplink2.DeeplinkManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import deeplink.NoArgDeeplinkResponse20
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrivateProfilePagerViewModel(
    private val deeplinkManager: DeeplinkManager
) : ViewModelBase<Unit, PagerUiState>(Unit) {

    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)
        // Each resume launches a new collecting coroutine in the given scope; the handler returns
        // false for every deeplink, matched or not.
        coroutineScope.launch {
            deeplinkManager.collectMatches {
                if (it is NoArgDeeplinkResponse20) {
                    sendUiEffect(PagerUiState.SelectTab())
                }
                false
            }
        }
    }
}
