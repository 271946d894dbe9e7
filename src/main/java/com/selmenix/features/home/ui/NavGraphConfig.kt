package com.selmenix.features.home.ui

import s5.i0_2
import s5.l0_2
import s5.r0_2

class NavGraphConfig(private val navigator: l0_2) : (r0_2) -> Unit {
    override fun invoke(options: r0_2) {
        with (options) {
            b = true
            c = true
            // The target is read from navigator on every call, not at construction.
            a(i0_2.a_2.a(navigator.h()).q, PopUpToConfig.instance)
        }
    }
}
