package app.youtube

import android.view.View
import q70.n1_2
import t70.a2_2
import t70.z1_2

class FullscreenController() {
    @JvmField
    var player: e50.e_2? = null

    @JvmField
    val scope: n1_2 = n1_2.a

    @JvmField
    val fullscreenViewState: z1_2<View?> = a2_2.a(null)

    /**
     * The same flow as fullscreenViewState, not a copy: writes show in both.
     */
    @JvmField
    val fullscreenViewStateFlow: z1_2<View?> = fullscreenViewState
}
