/*
 * One-time UI events from the recap: a screenshot request with its share type and item, plus three
 * navigation signals.
 */
package com.selmenix.feature.brirefen

import app.share2.HighlightEntry

sealed class RecapEffect {
    data class TakeScreenShot(
        val shareType: HighlightEntry,
        val data: RecapItem
    ) : RecapEffect()

    object Close : RecapEffect()
    object Restart : RecapEffect()
    object Back : RecapEffect()
}
