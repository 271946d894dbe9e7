/*
 * Pairs a tab title with the composable content shown for that page.
 */
package app.profile.pager

import androidx.compose.runtime.Composable

data class ProfilePagerPage(
    val title: String,
    val composable: @Composable () -> Unit,
)
