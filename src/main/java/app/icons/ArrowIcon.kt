package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** A chevron pointing to the end; callers rotate it to point up or down. */
fun arrowIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
