/*
 * One-shot effects the pack screen emits: play an ad or show rewards.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class PririLixAction {
    data object ShowAds : PririLixAction()
    data class ShowGift(val rewards: RewardsUiState) : PririLixAction()
}
