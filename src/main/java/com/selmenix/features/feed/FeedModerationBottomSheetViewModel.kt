/*
 * A ViewModel that only holds the feed API client and user manager as public fields.
 */
package com.selmenix.features.feed

import androidx.lifecycle.ViewModel
import api.FeedApiClient
import account.sync.UserSync as UserManager

class FeedModerationBottomSheetViewModel(
    @JvmField val feedApiClient: FeedApiClient,
    @JvmField val userManager: UserManager
) : ViewModel() {}
