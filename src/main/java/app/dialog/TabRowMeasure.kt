/*
 * Measures a tab row: tabs are subcomposed, given the tallest tab's height, and summed in width
 * with spacing at both ends. The measured tabs and their content widths in dp then go to
 * TabRowPlacement for placing.
 */
package app.dialog

import androidx.compose.ui.layout.SubcomposeMeasureScope as LayoutScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class TabRowMeasure(
  val spacing: Float,
  val tabContent: (Composer, Int) -> Unit,
  val indicatorContent: (Composer, Int) -> Unit,
  val tabState: TabRowState,
  val selectedIndex: Int,
  val tabIndicators: (List<TabPosition>, Composer, Int) -> Unit
) : Function2<LayoutScope, Constraints, Any?> {

  override fun invoke(layScope: LayoutScope, con: Constraints): Any? {
    val constraintsValue = con.value
    val minTabW = layScope.roundToPx(TabRowDimens.minTabWidth)
    val spacingPx = layScope.roundToPx(spacing)

    val tabMeas = layScope.subcompose(SlotId.Tabs, tabContent)
    var maxTabHeight = 0
    for (measure in tabMeas) {
      // Height with unbounded width; the largest sets the row height and every tab's fixed height.
      maxTabHeight = maxOf(maxTabHeight, measure.maxIntrinsicHeight(Int.MAX_VALUE))
    }

    // Ogni tab ha almeno la larghezza minima e l'altezza del tab più alto
    val minItemMeasCon = Constraints.copyDefault(constraintsValue, minTabW, 0, maxTabHeight, maxTabHeight, 2)
    val contentMeas = ArrayList<Placeable>()
    val tabWidths = ArrayList<Dp>()
    for (measure in tabMeas) {
      val placeable = measure.measure(minItemMeasCon)
      // Takes the smaller of intrinsic and measured width, so a tab widened to the minimum reports
      // its content width: measured 120 px with intrinsic 90 px gives 90 px.
      val tabWidth = layScope.toDp(minOf(measure.maxIntrinsicWidth(placeable.height), placeable.width))
      val indicatorOffset = TabDimens.textPadding
      contentMeas.add(placeable)
      // Larghezza del contenuto senza il padding su entrambi i lati
      tabWidths.add(Dp(tabWidth - indicatorOffset * 2))
    }

    // Spacing pads both ends: 8 px spacing with tabs of 100 and 120 px gives 236 px.
    var totalWidth = spacingPx * 2
    for (placeable in contentMeas) {
      totalWidth += placeable.width
    }
    val height = maxTabHeight

    return MeasureScope.layout(
      layScope, totalWidth, height,
      TabRowPlacement(
        spacingPx, contentMeas, layScope, indicatorContent, tabState, selectedIndex,
        tabWidths, constraintsValue, totalWidth, height, tabIndicators
      )
    )
  }
}
