/*
 * Jumps the pager to tabIndex without animation, suspending until it is there.
 */
package com.selmenix.challenges.ui.root

import androidx.compose.foundation.pager.PagerState

suspend fun selectTabIndex(navigator: PagerState, tabIndex: Int) {
	navigator.scrollToPage(tabIndex)
}
