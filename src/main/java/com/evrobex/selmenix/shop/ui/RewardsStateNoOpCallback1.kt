/*
 * Callback that accepts a RewardsUiState and ignores it entirely.
 */
package com.evrobex.selmenix.shop.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState

val RewardsStateNoOpCallback: (RewardsUiState) -> Unit = { }
