package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Clickable, tagged with [id] so that tests and tools find the element by it. */
fun Modifier.clickableWithId(id: String, onClick: () -> Unit): Modifier = testTag(id).clickable(onClick = onClick)
