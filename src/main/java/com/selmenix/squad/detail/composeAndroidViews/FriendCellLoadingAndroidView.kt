/*
 * Composable that shows the friend loading cell layout by inflating its view binding.
 */
package com.selmenix.squad.detail.composeAndroidViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding

import jq.FriendLoadingCellBinding

@Composable
fun FriendCellLoadingAndroidView(modifier: Modifier = Modifier) {
    // The empty update block never changes the inflated cell, so it stays static.
    AndroidViewBinding(FriendLoadingCellBinding::inflate, modifier = modifier, update = {})
}
