package app.compose.layout

import androidx.compose.ui.e_2
import androidx.compose.ui.node.d_2

/**
 * A modifier element that receives a [d_2] node.
 */
internal interface NodeAttachListener : e_2.b_2 {

    /**
     * Receives the [d_2] node.
     */
    fun attachNode(node: d_2)
}
