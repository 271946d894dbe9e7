/*
 * Passes a screenshot effect's share type and recap item to the loader's loadRecap and suspends
 * until it returns.
 */
package com.selmenix.feature.brirefen

import app.recap.BrireFenLoader

class ShareScreenshotLambda(
    private val useCase: BrireFenLoader,
    private val effect: RecapEffect.TakeScreenShot,
) {
    suspend operator fun invoke() {
        useCase.loadRecap(effect.shareType, effect.data)
    }
}
