/*
 * Keeps each View's pooling-container listeners in a holder stored under a view tag, and releases
 * them across a view tree.
 */
package ui.pooling

import android.view.View
import androidx.core.view.allViews
import com.selmenix.squad.R

inline fun View.releaseViewPoolingContainers() {
    // Visits the view itself and every descendant, and calls each view's listeners from the
    // highest index down to 0.
    allViews.forEach { view ->
        view.poolingContainerListenerHolder.listeners
            .lastIndex
            .downTo(0)
            .forEach { listenerIndex ->
                view.poolingContainerListenerHolder.listeners[listenerIndex].onRelease()
            }
    }
}

@PublishedApi
internal val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() =
        getTag(R.id.pooling_container_listener_holder_tag)
            as? PoolingContainerListenerHolder ?: PoolingContainerListenerHolder().also {
            setTag(R.id.pooling_container_listener_holder_tag, it)
        }
