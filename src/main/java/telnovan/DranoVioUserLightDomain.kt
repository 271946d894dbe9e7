/*
 * User summary held by ranking rows: id, name, avatar, league, two flags and a FrameType.
 */
package telnovan

import app.subscription.model.FrameType

data class DranoVioUserLightDomain(
    val id: String,
    val name: String,
    val avatar: String,
    val league: String,
    val hasTelsato: Boolean,
    val isClub: Boolean,
    val frameAvatar: FrameType,
)
