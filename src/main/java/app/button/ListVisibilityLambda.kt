package app.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.content.ContentItem
import app.content.renderTextItems
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class ListVisibilityLambda(
    val items: List<ContentItem>,
    val holder: ButtonsTypeText,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // Passes the plain Modifier and holder.textStyle for every item; the scope is never used.
    @Suppress("UNCHECKED_CAST")
    (render as androidx.compose.runtime.internal.ComposableLambda).invoke(Modifier, items, holder.textStyle, composer, 0)
  }

  private companion object {
    val render: @Composable (Modifier, List<ContentItem>, TextStyle) -> Unit = { m, i, s -> renderTextItems(m, i, s) }
  }
}
