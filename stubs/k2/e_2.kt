// Stands in for Compose UI's ComposeUiNode companion (e_2.a_2): the node constructor (b_5) and the setters that
// Layout's inline code applies to a new node, for its measure policy (f_4), composition locals (e_4) and composite
// key hash (i). ComposeUiNode is published internal API, so this reads it past the visibility check.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package k2

import androidx.compose.ui.node.ComposeUiNode

object e_2 {
    object a_2 {
        val b_5 = ComposeUiNode.Constructor
        val f_4 = ComposeUiNode.SetMeasurePolicy
        val e_4 = ComposeUiNode.SetResolvedCompositionLocals
        val i = ComposeUiNode.SetCompositeKeyHash
    }
}
