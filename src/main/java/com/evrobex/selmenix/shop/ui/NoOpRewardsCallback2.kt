/*
 * Callback that receives a RewardsUiState and does nothing with it.
 */
package com.evrobex.selmenix.shop.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState

val NoOpRewardsCallback1: (RewardsUiState) -> Unit = { }
