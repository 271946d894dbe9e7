/*
 * Pager effect that selects a tab, defaulting to index 1.
 */
package com.selmenix.profile.pager.privateuser

sealed class PagerUiState {
    data class SelectTab(val index: Int = 1) : PagerUiState()
}
