package app.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dialog.y7_2
import kotlin.jvm.internal.Lambda

class HolderVisibilityLambda(
    val holder: ButtonsTypeText,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // Same call as ColoredVisibilityContent, but the color is read from holder.style on each call
    // instead of being fixed at construction.
    y7_2.b(
      Modifier.fillMaxHeight(),
      holder.textStyle.color.value.toLong(),
      2,
      0L,
      0,
      composer,
      390,
      0x18,
    )
  }
}
