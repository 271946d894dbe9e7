/*
 * Holds a campaign's title, banner, icon side and colour, optionally tied to a challenge id; the
 * no-arg constructor gives empty text, icon on the left and a solid default colour.
 */
package app.challenge3

import lastmessage.UiColor
import app.graphics.paint.Color2
import app.graphics.paint.defaultColor

data class RegionGameBrandCampaign(
    val challengeId: String?,
    val title: String,
    val banner: String,
    val iconOnLeft: Boolean,
    val color: UiColor,
) {
    constructor() : this(null,"","",true,UiColor.Solid(Color2.defaultColor))
}
