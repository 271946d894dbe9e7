/*
 * Immutable state that the feed screen renders: list items, loading and refresh flags, a new-post
 * banner, onboarding and empty-state flags, a notification resource id, and a moderation sheet
 * that is null when none is shown.
 */
package feed.ui

import com.selmenix.features.feed.FeedListItem
import app.feed3.FeedModerationUi

public data class FeedScreenUiState public constructor(
    val feeds: List<FeedListItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasNewPost: Boolean,
    val newPostDescription: String,
    val shouldShowOnboarding: Boolean,
    val notificationResId: Int,
    val showEmptyState: Boolean,
    val showEmptyFriendsHeader: Boolean,
    val moderationSheet: FeedModerationUi?,
)
