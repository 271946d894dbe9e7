package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper, 100 ms of clock at a time, until [done] or [timeoutMs] have passed (background loads run
 * meanwhile).
 */
fun idleMainLooperUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/**
 * Ends a Compose screen's test: [screen] destroyed, frames unpaused, then 100 ms of clock, so that no Compose dispatch
 * stays posted to stall Compose in the later tests of the JVM.
 */
fun closeScreen(screen: ActivityController<*>?) {
    screen?.pause()?.stop()?.destroy()
    ShadowChoreographer.setPaused(false)
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}

/** Clicks the node of the Compose windows of [activity] that shows [text], or its nearest clickable parent. */
fun clickComposeText(activity: Activity, text: String) = clickComposeText(listOf(activity.window.decorView), text)

/** Clicks the node of the Compose windows under [views] that shows [text], or its nearest clickable parent. */
fun clickComposeText(views: List<View>, text: String) {
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    var node: SemanticsNode? = views.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The texts of the Compose windows of [activity], measured first: Robolectric draws no frames, and Compose measures new content when its window draws. */
fun composeTexts(activity: Activity): List<String> = composeTexts(listOf(activity.window.decorView))

/** The texts of the Compose windows under [views], measured first (see above). */
fun composeTexts(views: List<View>): List<String> {
    fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return views.flatMap { texts(it) }
}

/** The root views of every window of the app: a dialog or a sheet has a window of its own beside its activity's. */
@Suppress("UNCHECKED_CAST")
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
}
