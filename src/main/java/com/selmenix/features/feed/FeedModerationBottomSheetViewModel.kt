package com.selmenix.features.feed

import androidx.lifecycle.ViewModel
import api.FeedApiClient
import user.UserManager

class FeedModerationBottomSheetViewModel(
    @JvmField val feedApiClient: FeedApiClient,
    @JvmField val userManager: UserManager
) : ViewModel() {}
