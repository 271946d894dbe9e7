/*
 * Maps team DTOs field by field into ChatTeamModel, then flattens that into TeamLightModel. The
 * home or away variant decides which shirt URL is used.
 */
package app.chat

import chat.dto.ChatTeamDTO

// -----------------------
// Mapper de Equipo (DTO -> Domain)
// -----------------------
fun ChatTeamDTO.toTeamModel(): ChatTeamModel {
    return ChatTeamModel(
        alias = this.alias,
        name = this.name,
        shirtUrlHome = this.shirtUrlHome,
        shirtUrlAway = this.shirtUrlAway
    )
}

fun ChatTeamModel.toAwayTeamLight(): TeamLightModel {
    val name: String = this.name?.resolveName() ?: ""
    // Alias falls back to the localized name, which resolveName reads in the current locale with
    // English as the fallback, and then to ""; a missing name or shirt also becomes "".
    val alias = this.alias ?: this.name?.resolveName() ?: ""
    return TeamLightModel(name, this.shirtUrlAway ?: "", alias)
}

/**
 * Same as the away variant but takes shirtUrlHome.
 */
fun ChatTeamModel.toHomeTeamLight(): TeamLightModel {
    val name: String = this.name?.resolveName() ?: ""
    val alias = this.alias ?: this.name?.resolveName() ?: ""
    return TeamLightModel(name, this.shirtUrlHome ?: "", alias)
}
