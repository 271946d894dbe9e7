package app.theme

import f3.u_2
import r2.l0_2
import w2.b0_2

object AppTextStyles {
    /**
     * Both styles share size 18, the app font family and every other argument. They differ only in
     * the third argument.
     */
    val titleTextStyle: l0_2 = l0_2(0L, u_2.e(18), b0_2.f, null, AppFontFamilyLocal.appFontFamily, null, null, 0, null, null, 16777177)
    val bodyTextStyle: l0_2 = l0_2(0L, u_2.e(18), b0_2.o_3, null, AppFontFamilyLocal.appFontFamily, null, null, 0, null, null, 16777177)
}
