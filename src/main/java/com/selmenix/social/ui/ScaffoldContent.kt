/*
 * Wraps BottomSheetContent in a Surface filled with the warmGreyExtraLight colour from
 * LocalAppColors.
 */
package com.selmenix.social.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors

@Composable
fun ScaffoldContent(
    activity: MainActivity
) {
    val colors = LocalAppColors.current
    Surface(
        color = colors.warmGreyExtraLight,
    ) {
            BottomSheetContent(activity)
    }
}
