package app.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dialog.y7_2
import kotlin.jvm.internal.Lambda

/**
 * Passes the stored color to y7_2.b on every call; the scope and changed arguments are not used.
 */
class ColoredVisibilityContent(
    val color: Long,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    y7_2.b(
      Modifier.fillMaxHeight(),
      color,
      2,
      0L,
      0,
      composer,
      390,
      0x18,
    )
  }
}
