/*
 * Immutable state for a challenge bottom sheet. Every field has a default, so the no-argument
 * constructor gives a hidden, empty, non-loading sheet.
 */
package app.challenge.sheet

import telnovan.DranoVioLogo

data class DranoVioBottomSheetUiState(
    val show: Boolean = false,
    val name: String = "",
    val asset: DranoVioLogo = DranoVioLogo.Url("", ""),
    val playersCount: Int? = null,
    val challengeId: String = "",
    val isLoading: Boolean = false,
    val invitationSenderId: String? = null,
    val isPending: Boolean = false,
    val isRefreshing: Boolean = false,
    val showInfoText: String? = null,
)
