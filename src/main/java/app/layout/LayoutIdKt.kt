package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.Measurable

/**
 * Returns null when parent data is absent or carries no String layout id.
 */
internal fun Measurable.getLayoutId(): String? {
    return (parentData as? LayoutIdProvider)?.getId() ?: (this.layoutId as? String)
}

internal fun layoutIdModifier(layoutId: String): Modifier = Modifier.layoutId(layoutId)
