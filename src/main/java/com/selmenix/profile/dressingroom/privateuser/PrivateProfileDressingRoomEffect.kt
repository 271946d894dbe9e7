/*
 * A sealed set of one-shot effects the dressing room view model sends to its screen.
 */
package com.selmenix.profile.dressingroom.privateuser

import app.carddetail.CardDetailsArgument

sealed class PrivateProfileDressingRoomEffect {
    data class DisplayDetails(val argument: CardDetailsArgument) : PrivateProfileDressingRoomEffect()
}
