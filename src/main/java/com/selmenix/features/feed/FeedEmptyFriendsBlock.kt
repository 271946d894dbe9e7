/*
 * Shows a full-width FeedSection padded by 16dp, where a click dismisses the empty-friends header
 * through the view model and a value change calls the caller's onDismiss, ignoring the string it
 * receives.
 */
package com.selmenix.features.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.post.ui.FeedSection

@Composable
fun FeedEmptyFriendsBlock(onDismiss: () -> Unit, viewModel: FeedViewModel) {
    // Because remember is keyed on onDismiss, one wrapper is reused across recompositions until a
    // different onDismiss arrives.
    FeedSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        onClick = DismissEmptyFriendsHeaderRef(viewModel),
        onValueChange = remember(onDismiss) { StringToVoidAction(onDismiss) }
    )
}
