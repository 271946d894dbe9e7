package app.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentVisibilityLambda(
    val content: (Composer, Int) -> Unit,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // Ignores the scope and always passes 0 as the changed flags to content.
    content.invoke(composer, 0)
  }
}
