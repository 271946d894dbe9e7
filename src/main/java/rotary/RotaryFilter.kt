package rotary

import node.ChainNode

/**
 * Modifier node that receives rotary scroll events.
 */
interface RotaryFilter : ChainNode {

    /**
     * The callback to be  invoked when this component receives a rotary scroll event.
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    /**
     * The callback to be  invoked when this component receives a rotary scroll event
     * before [onRotaryScrollEvent].
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
