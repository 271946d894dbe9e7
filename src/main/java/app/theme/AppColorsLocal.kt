package app.theme

import d1.a4_2

object AppColorsLocal {
    /**
     * With no provided value, reads get a new AppColors from this factory. Because equals compares
     * values, such instances compare equal.
     */
    val LocalAppColors: a4_2<AppColors> = a4_2 { AppColors() }
}
