/*
 * Defines a shield outline as path data inside a 254 by 324 viewport and hands it to PathShape.
 * The outline has rounded top corners, straight sides down to y 224.522, and then tapers to a
 * rounded point near y 319.75. It spans x 2 to 252, which leaves a 2-unit margin on each side.
 */
package app.ui.effects

import app.ui.card.PathShape
import androidx.compose.ui.geometry.Size as sizeOf

class CornerShieldShape : PathShape(
    viewportSize = sizeOf(254.0f, 324.0f),
    pathData = """M2 59.6C2 35.6017 2 23.6026 8.11146 15.1909C10.0852 12.4742 12.4742 10.0852 15.1909 8.11146C23.6026 2 35.6017 2 59.6 2H194.4C218.398 2 230.397 2 238.809 8.11146C241.526 10.0852 243.915 12.4742 245.889 15.1909C252 23.6026 252 35.6017 252 59.6V224.522C252 245.731 252 256.336 247.449 265.042C245.96 267.892 244.132 270.551 242.006 272.963C235.51 280.332 225.61 284.134 205.81 291.737L147.648 314.071C138.589 317.55 134.059 319.29 129.344 319.636C127.784 319.75 126.216 319.75 124.656 319.636C119.941 319.29 115.411 317.55 106.352 314.071L48.1895 291.737C28.3897 284.134 18.4898 280.332 11.9937 272.963C9.86775 270.551 8.04033 267.892 6.55098 265.042C2 256.336 2 245.731 2 224.522V59.6Z"""
) {
    companion object {
        /**
         * A single shared instance lets callers reuse the shape instead of building a new one.
         */
        val CORNER_SHIELD = CornerShieldShape()
    }
}
