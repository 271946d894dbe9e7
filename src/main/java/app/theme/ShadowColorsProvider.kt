package app.theme

import d1.a4_2

object ShadowColorsProvider {
    /**
     * AppTheme supplies its own ShadowColors through b; this lambda also builds one.
     */
    val defaultShadowColors: a4_2<ShadowColors> = a4_2 { ShadowColors() }
}
