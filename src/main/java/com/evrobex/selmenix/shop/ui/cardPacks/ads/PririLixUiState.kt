/*
 * Display state for the pack card, with empty texts and a default button.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

data class PririLixUiState(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val buttonState: PririLixButtonState = PririLixButtonState.Text(),
)
