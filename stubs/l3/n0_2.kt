// Stands in for ConstraintLayout-compose's Measurer (n0_2), seen through the public interface it implements
// (DesignInfoProvider), and for ToolingUtilsKt's designInfoProvider setter on a semantics receiver (v0_2.a), which
// ConstraintLayout calls to hand its measurer to the tooling; set here through the public DesignInfoDataKey.
package l3

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

typealias n0_2 = DesignInfoProvider

object v0_2 {
    fun a(receiver: p2.c0_2, measurer: n0_2) {
        receiver.m(DesignInfoDataKey, measurer)
    }
}
