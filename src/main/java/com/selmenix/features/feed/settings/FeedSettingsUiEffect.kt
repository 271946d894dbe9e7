/*
 * A closed set of one-off effects that FeedSettingsScreen turns into navigation. Its when
 * expression handles all four cases.
 */
package com.selmenix.features.feed.settings

import com.ramcosta.composedestinations.spec.Direction

internal sealed class FeedSettingsUiEffect {
    object Idle : FeedSettingsUiEffect()
    data class NavigateToDestination(val direction: Direction) : FeedSettingsUiEffect()
    object Finish : FeedSettingsUiEffect()
    object Close : FeedSettingsUiEffect()
}
