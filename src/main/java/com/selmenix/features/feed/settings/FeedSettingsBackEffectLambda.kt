/*
 * A suspend block for launch that sends the Finish effect, which FeedSettingsScreen maps to a step
 * back inside its nested graph.
 */
package com.selmenix.features.feed.settings

import kotlinx.coroutines.CoroutineScope

internal class FeedSettingsBackEffectLambda(private val viewModel: FeedSettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendUiEffect(FeedSettingsUiEffect.Finish)
    }
}
