/*
 * Gives argument-free destinations shared defaults: each destination is its own Direction, so
 * invoke returns this and both argsFrom readers return Unit.
 */
package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import v50.b_2
import com.ramcosta.composedestinations.spec.Direction

interface SquadsDirectionDestination :
    SquadsTypedDestination<Unit>,
    b_2<Unit>,
    Direction {
    override fun invoke(navArgs: Unit): Direction = this

    // Destinations without arguments have nothing to read.
    override fun argsFrom(bundle: Bundle?) {}

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}
}
