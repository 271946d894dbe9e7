/*
 * Stores one SectionTitle call's arguments so that the call can later be replayed with a given
 * Composer.
 */
package an

import androidx.compose.ui.Modifier
import d1.ChangedFlags
import androidx.compose.runtime.Composer

// Re-runs SectionTitle with the same arguments on recomposition
public class SectionTitleRestart(
  @JvmField public val modifier: Modifier?,
  @JvmField public val text: String,
  @JvmField public val changed: Int,
  @JvmField public val changed1: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changedFlags is ignored: the stored changed has its lowest bit set before
   * updateChangedFlags, and changed1 is passed unchanged.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    SectionTitle(
      modifier,
      text,
      composer,
      ChangedFlags.updateChangedFlags(changed or 1),
      changed1,
    )
  }
}
