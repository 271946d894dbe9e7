// Stands in for Play's InstallState (com.google.android.play:app-update) under its short name: installStatus (c).
package td

import com.google.android.play.core.install.InstallState

class b_2(val state: InstallState) {
    fun c(): Int = state.installStatus()
}
