package com.selmenix.social.ui

import app.theme.AppTheme
import androidx.compose.runtime.Composable

/**
 * Wraps the scaffold in the app theme so everything under it reads the same theme values.
 */
internal class MainContentLambda(
    private val activity: MainActivity,
) {
    @Composable
    fun Content() {
        AppTheme {
            ScaffoldContent(activity = activity)
        }
    }
}
