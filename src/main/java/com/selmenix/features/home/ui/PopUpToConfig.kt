package com.selmenix.features.home.ui

import s5.b1_2

class PopUpToConfig : (b1_2) -> Unit {
    override fun invoke(popUpTo: b1_2) {
        popUpTo.b = true
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = PopUpToConfig()
    }
}
