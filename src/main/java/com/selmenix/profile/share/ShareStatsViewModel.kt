/*
 * Builds, once at construction, the ordered list of share cards for the current profile and
 * publishes it through a LiveData. A title card is always added, a counts card only when the
 * follower count is known, and streak and level cards only when positive.
 */
package com.selmenix.profile.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import el.ShareCard
import iz.ShareCardSource
import ww.UserFormatter

class ShareStatsViewModel(
    getShareCardModels: ShareCardSource
) : ViewModel() {

    val shareCards: MutableLiveData<ArrayList<ShareCard>> = MutableLiveData()

    init {
        val shareCardList = ArrayList<ShareCard>()
        val profile = getShareCardModels.profileSource.currentProfile()
        val followers = profile.followers
        val displayName = profile.displayName
        val rank = profile.rank
        val id = profile.id
        // Below 10000 followers the counts card comes first, otherwise the title card leads
        if (followers != null && followers < 10000) {
            shareCardList.add(
                ShareCard.ShareCardCounts(followsInt = rank, followers, id, displayName)
            )
            shareCardList.add(
                ShareCard.ShareCardTitle(
                    id,
                    nameInt = rank,
                    promptStrRes = displayName,
                    UserFormatter.title(profile),
                    levelInt = profile.level
                )
            )
        } else {
            shareCardList.add(
                ShareCard.ShareCardTitle(
                    id,
                    nameInt = rank,
                    promptStrRes = displayName,
                    UserFormatter.title(profile),
                    levelInt = profile.level
                )
            )
            // With a null follower count no counts card is added, so the title card is the only
            // card at the head of the list.
            if (followers != null) {
                shareCardList.add(
                    ShareCard.ShareCardCounts(followsInt = rank, followers, id, displayName)
                )
            }
        }
        val streak = profile.streak
        // A streak of 0 adds no card; a streak of 3 appends one after the title and counts cards.
        if (streak > 0) {
            shareCardList.add(ShareCard.ShareCardStreak(id, followsInt = rank, displayName, streak))
        }
        val level = profile.level
        if (level > 0) {
            shareCardList.add(ShareCard.ShareCardLevel(id, followsInt = rank, displayName, level))
        }

        // Uses the value setter, so the view model must be constructed on the main thread.
        shareCards.value = shareCardList
    }
}
