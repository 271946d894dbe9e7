// Stands in for androidx.navigation's PopUpToBuilder under its s5 name, with saveState under its short name b.
package s5

import androidx.navigation.PopUpToBuilder

class b1_2(@JvmField val raw: PopUpToBuilder) {
    var b: Boolean
        get() = raw.saveState
        set(value) { raw.saveState = value }
}
