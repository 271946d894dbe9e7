package app.animation2

/** How a gradient text fills its letters: one of three gradients, or the plain colour (STATIC). */
enum class GradientAnimationType { DEFAULT, STATIC_TITLE, STATIC_DARK_PINK, STATIC }
