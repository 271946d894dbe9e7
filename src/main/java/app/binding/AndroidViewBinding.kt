package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.selmenix.squad.R

/**
 * Composable that represents a view inside of your compose layout hierarchy loaded from a
 * [factory] method for a generated view binding instance.
 *
 * @param factory the generated inflate method for the view binding
 * @param modifier the modifier to apply to this layout node
 * @param update an optional callback that will be used to update the bound layout node state based
 * on the given layout state
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {}
) {
    // With a null onReset, AndroidView does not reuse this view and releases it instead.
    AndroidViewBindingWithCallbacks(
        factory = factory,
        modifier = modifier,
        onReset = null,
        update = update
    )
}

/**
 * Composable that represents a view inside of your compose layout hierarchy loaded from a
 * [factory] method for a generated view binding instance.
 *
 * @param factory the generated inflate method to create the view binding
 * @param modifier the modifier to apply to this layout node
 * @param onReset an optional callback invoked when a reused view is removed from the
 * composition tree
 * @param onRelease an optional callback invoked when the view is removed from the composition
 * tree
 * @param update an optional callback that will be used to update the bound layout node state based
 * on the given layout state
 */
@Composable
fun <T : ViewBinding> AndroidViewBindingWithCallbacks(
    factory: (inflater: LayoutInflater, root: ViewGroup, attachParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {}
) {
    val localView = LocalView.current
    // Looked up once per host view. An IllegalStateException from the lookup gives null, so
    // inflation and cleanup fall back to the context and the activity.
    val fragment = remember(localView) {
        try {
            FragmentManager.findFragment<Fragment>(localView)
        } catch (e: IllegalStateException) {
            null
        }
    }

    val context = LocalContext.current

    AndroidView(
        factory = { ctx ->
            // Prefer the host fragment's inflater when there is one
            val inflater = fragment?.layoutInflater ?: LayoutInflater.from(ctx)
            val vb = factory(inflater, FrameLayout(ctx), false)
            vb.root.apply {
                // The binding is stored on its root so that onReset, onRelease and update can get
                // it back from the View they receive.
                setTag(R.id.binding_reference, vb)
            }
        },
        modifier = modifier,
        onReset = onReset?.let {
            { v: View ->
                @Suppress("UNCHECKED_CAST")
                val vb = v.getTag(R.id.binding_reference) as T
                onReset(vb)
            }
        },
        onRelease = { v: View ->
            @Suppress("UNCHECKED_CAST")
            val vb = v.getTag(R.id.binding_reference) as T
            onRelease(vb)
            if (v is ViewGroup) {
                // Use the host fragment's child FragmentManager, else the activity's one.
                val fm = fragment?.childFragmentManager
                    ?: (context as? FragmentActivity)?.supportFragmentManager

                // Every fragment shown in a FragmentContainerView inside the released layout is
                // removed along with it.
                invokeOnFragmentContainers(v) {
                    // If fm is null, there was no host Fragment/FragmentActivity in our hierarchy.
                    val f = fm?.findFragmentById(it.id)
                    // Nothing is committed after state is saved. commitNow runs the removal right
                    // away, while the container is still present.
                    if (fm != null && f != null && !fm.isStateSaved) {
                        fm.beginTransaction().remove(f).commitNowAllowingStateLoss()
                    }
                }
            }
        },
        update = { v: View ->
            @Suppress("UNCHECKED_CAST")
            val vb = v.getTag(R.id.binding_reference) as T
            update(vb)
        },
    )
}


/**
 * Visits the first FragmentContainerView on each branch, depth first. Containers nested inside one
 * are not visited.
 */
internal fun invokeOnFragmentContainers(
    viewGroup: ViewGroup,
    action: (FragmentContainerView) -> Unit
) {
    if (viewGroup is FragmentContainerView) {
        action(viewGroup)
    } else {
        for (i in 0 until viewGroup.childCount) {
            // Recurse into child view groups
            (viewGroup.getChildAt(i) as? ViewGroup)?.let { invokeOnFragmentContainers(it, action) }
        }
    }
}
