/*
 * Passes each submission straight to one Renderer's execute, and reports idle when that renderer's
 * size is zero.
 */
package app.render

import runtime.Applier
import runtime.DrawState
import runtime.Layer

class StateGate {
    val gate= Renderer()

    fun submit(applier: Applier, frame: DrawState, opts: Layer.LayerOptions) = gate.execute(applier, frame, opts)

    val isIdle get() = gate.size == 0
}
