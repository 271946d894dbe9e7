/*
 * An icon is either a coloured character or a logo given by URL.
 */
package app.challenge3

import app.graphics.paint.Color2

sealed class RegionGameIcon {
    data class Default(val color: Color2, val character: String): RegionGameIcon()
    data class Logo(val url: String): RegionGameIcon()
}
