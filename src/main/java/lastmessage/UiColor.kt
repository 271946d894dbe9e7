package lastmessage

import app.graphics.paint.Color2

/** A fill colour: one solid colour or a gradient from start to end. */
sealed class UiColor {
    data class Solid(val color: Color2) : UiColor()

    data class Gradient(val start: Color2, val end: Color2) : UiColor()
}
