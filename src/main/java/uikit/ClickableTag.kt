package uikit

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Makes the element clickable and names it [tag], so tests and tracking can find each one apart. */
fun Modifier.clickableTag(tag: String, onClick: () -> Unit): Modifier = testTag(tag).clickable(onClick = onClick)
