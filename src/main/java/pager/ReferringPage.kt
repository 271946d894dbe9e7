/*
 * Pairs a tab title with the composable content shown on that page.
 */
package pager

import androidx.compose.runtime.Composable

data class ReferringPage(val title: String, val composable: @Composable () -> Unit)
