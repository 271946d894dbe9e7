package app.chat

import app.locale.LocaleSettings
import app.challenge3.MatchResult2
import chat.dto.ChatLightUserDTO
import chat.dto.ChatUserPlaceBet
import chat.dto.LocalizedName
import squad.BetValue

// -----------------------
// Mapper de Usuario (DTO -> Domain)
// -----------------------

// Nombre según el idioma actual (por ordinal del idioma), con inglés como respaldo
fun LocalizedName.resolveName(): String? =
    when (LocaleSettings.current().ordinal) {
        // Ordinals depend on the language enum order, so reordering it changes which field is
        // read. A null translation falls back to en. An ordinal outside 0–7 throws.
        0 -> this.es
        1 -> this.en
        2, 5 -> this.pt
        3, 7 -> this.fr
        4 -> this.de
        6 -> this.ja
        else -> throw NoWhenBranchMatchedException()
    } ?: this.en

/**
 * Light users are never admins; a null telsaTo becomes false.
 */
fun ChatLightUserDTO.toChatUser(): ChatUserDomain {
    return ChatUserDomain(
        publicId = this.publicId,
        isAdmin = false,
        name = this.name,
        telsaTo = this.telsaTo ?: false,
        avatar2d = this.avatar2d
    )
}

/**
 * Mapper específico para ChatUserPlaceBet -> ChatUserDomain
 */
fun ChatUserPlaceBet.toChatUserFromMatch(): ChatUserDomain {
    // Exhaustive mapping; a new BetValue constant must be added here.
    val betValue = when (this.value) {
        BetValue.HOME -> MatchResult2.Home
        BetValue.AWAY -> MatchResult2.Away
        BetValue.DRAW -> MatchResult2.Draw
    }

    return ChatUserDomain(
        publicId = this.publicId,
        isAdmin = false,
        name = this.name,
        telsaTo = this.telsaTo ?: false,
        avatar2d = this.avatar2d,
        stake = this.stake,
        value = betValue
    )
}
