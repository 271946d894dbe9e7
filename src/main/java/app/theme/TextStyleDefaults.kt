package app.theme

import f3.u_2
import r2.l0_2
import app.graphics.paint.*
import w2.*
import app.theme.AppFonts as DefaultFonts

object TextStyleDefaults {
    /**
     * Base style: size 16 via u_2.e, family from DefaultFonts.
     */
    val defaultTextStyle: l0_2 = l0_2(
        color = k1_2.g,
        fontSize = u_2.e(16),
        fontWeight = FontWeight.f,
        fontFamily = DefaultFonts.fontFamily
    )
}
