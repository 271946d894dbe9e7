package app.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.content.ContentItem
import app.content.ContentList
import kotlin.jvm.internal.Lambda

class ListVisibilityLambda(
    val items: List<ContentItem>,
    val holder: BannerConverter,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // Passes null as the first argument and holder.style for every item; the scope is never used.
    ContentList(null, items, holder.style, composer, 0x40, 1)
  }
}
