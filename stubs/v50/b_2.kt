// Stands in for compose-destinations' DestinationSpec (v50.b_2): the real interface, plus the scope getters that the
// destinations' Content bodies call under their short names (c = destinationsNavigator, d = buildDependencies, whose
// f = require(type), g = navArgs). They are members here, so that every destination built on b_2 reaches them without imports.
// Kept: it does work no single library member does (argsFrom(SavedStateHandle) through argsFrom(Bundle), a destination as
// its own Direction), and f = require(type) is the library's internal DestinationDependenciesContainerImpl.require.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v50

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import kotlin.reflect.KClass

interface b_2<T> : DestinationSpec<T> {
    // The destinations were written for a version that read arguments from a Bundle only: a SavedStateHandle is read
    // through their argsFrom(Bundle), and a destination without arguments is its own Direction.
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: T): Direction = this as Direction

    fun DestinationScope<T>.c(): DestinationsNavigator = destinationsNavigator

    fun DestinationScope<T>.g(): T = navArgs

    @Composable
    fun DestinationScope<T>.d(): Dependencies = Dependencies(buildDependencies())

    class Dependencies(val raw: DestinationDependenciesContainer) {
        fun <D : Any> f(type: KClass<D>): D = (raw as DestinationDependenciesContainerImpl<*>).require(type, false)
    }
}
