/*
 * Holds a view's pooling-container listeners in a mutable list, which is reached through a view
 * tag.
 */
package ui.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

@PublishedApi
internal class PoolingContainerListenerHolder {
    val listeners: ArrayList<PoolingContainerListener> = ArrayList()
}
