/*
 * Sends a screenshot effect for the item on the view model's current page.
 */
package com.selmenix.feature.brirefen

import app.share2.HighlightEntry

class SendTakeScreenShotLambda(
    private val viewModel: BrireFenViewModel,
    private val shareType: HighlightEntry
) {
    operator fun invoke() {
        val index = viewModel.currentIndex.value

        // A null index means page 0. An index outside the list gives null, so nothing is sent.
        viewModel.items.getOrNull(if (index == null) 0 else index)?.let {
            viewModel.sendUiEffect(RecapEffect.TakeScreenShot(shareType, it))
        }
    }
}
