// Stands in for ConstraintLayout-compose's ToolingUtilsKt designInfoProvider setter on a semantics receiver (v0_2.a),
// which ConstraintLayout calls to hand its measurer (Measurer, internal; seen here through the public interface it
// implements, DesignInfoProvider) to the tooling. The setter is internal, so it is set here through the public
// DesignInfoDataKey.
package l3

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

object v0_2 {
    fun a(receiver: p2.c0_2, measurer: DesignInfoProvider) {
        receiver.m(DesignInfoDataKey, measurer)
    }
}
