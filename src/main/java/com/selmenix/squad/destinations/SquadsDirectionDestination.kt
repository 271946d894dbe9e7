package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import v50.b_2
import v50.p_2

interface SquadsDirectionDestination :
    SquadsTypedDestination<Unit>,
    b_2<Unit>,
    p_2 {
    /**
     * The destination is its own direction, so the Unit argument is ignored.
     */
    override fun invoke(navArgs: Unit): p_2 = this

    // Destinations without arguments have nothing to read.
    override fun argsFrom(bundle: Bundle?) {}

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}
}
