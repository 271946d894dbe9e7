/*
 * Defines the two forms the card-pack action slot can take: a clickable button with club and
 * loading flags, or a plain text label.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

sealed class PririLixButtonState {
    data class Button(
        val isClub: Boolean = false,
        val isLoading: Boolean = false,
    ) : PririLixButtonState()

    data class Text(
        val text: String = "",
    ) : PririLixButtonState()
}
