package com.selmenix.challenges.ui.root

import i0.i0_2

/**
 * Passes tabIndex straight to the navigator; no range check happens here.
 */
suspend fun selectTabIndex(navigator: i0_2, tabIndex: Int) {
	navigator.h(tabIndex)
}
