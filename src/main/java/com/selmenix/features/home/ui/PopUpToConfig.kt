/*
 * Sets saveState on a popUpTo builder; NavGraphConfig reuses one shared instance.
 */
package com.selmenix.features.home.ui

import androidx.navigation.PopUpToBuilder

class PopUpToConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }

    companion object {
        val instance = PopUpToConfig()
    }
}
