package chat

import androidx.compose.runtime.Composable

// Empty composable content.
val composable: @Composable () -> Unit get() = {}
