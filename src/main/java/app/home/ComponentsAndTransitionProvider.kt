/*
 * Supplies Firebase components by handing the request straight to the given registrar, and defines
 * an enter transition for BackStackEntry animations.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import app.navigation.BackStackEntry
import transition.EnterTransitionFactory
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.selmenix.firebase.ComponentRegistrarProvider

class ComponentsAndTransitionProvider : ComponentRegistrarProvider, EnterTransitionFactory {
    override fun getComponents(registrar: ComponentRegistrar): List<Component<*>> = registrar.getComponents()

    /**
     * EnterTransition.None means the entering screen appears with no animation at all.
     */
    override fun AnimatedContentTransitionScope<BackStackEntry>.enterTransition(): EnterTransition = EnterTransition.None

}
