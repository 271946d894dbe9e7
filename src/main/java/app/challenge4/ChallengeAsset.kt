/*
 * Closed set of two asset shapes: a Color2 with a logo string, or a DranoVioLogo.
 */
package app.challenge4

import app.graphics.paint.Color2
import telnovan.DranoVioLogo

sealed class ChallengeAsset {
    data class Public(val color: Color2, val logo: String) : ChallengeAsset()
    data class Private(val logo: DranoVioLogo) : ChallengeAsset()
}
