package start

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
import kotlin.coroutines.ContinuationInterceptor

/**
 * Runs the main looper, 100 ms of clock at a time, until [done] or [timeoutMs] have passed both on the wall clock and
 * on the looper's clock (background loads run meanwhile; a busy machine still gets the app's delays run).
 */
fun idleMainLooperUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    unstallComposeDispatcher()
    val end = System.currentTimeMillis() + timeoutMs
    var clock = 0L
    while (!done() && (System.currentTimeMillis() < end || clock < timeoutMs)) {
        clock += 100
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/**
 * Compose's main dispatcher posts its queued work (on the looper, or for the next frame) once and then waits for that post:
 * a post that an earlier test's end dropped (the looper's reset) leaves it waiting for good, and nothing composes in the later
 * tests of the JVM. Posted again where the looper or the choreographer holds no such post.
 */
private fun unstallComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    val dispatch = main.field("dispatchCallback")
    val handler = main.field("handler") as Handler
    if (main.field("scheduledTrampolineDispatch") == true && !handler.hasCallbacks(dispatch as Runnable)) handler.post(dispatch)
    val queued = (main.choreographer.field("mCallbackQueues") as Array<*>).any { queue ->
        generateSequence(queue!!.field("mHead")) { it.field("next") }.any { it.field("action") === dispatch }
    }
    if (main.field("scheduledFrameDispatch") == true && !queued) main.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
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
fun clickComposeText(views: List<View>, text: String) =
    composeRoots(views).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.first { text in it.texts() }.click()

/** The Compose roots under [views] (every window's by default: a dialog or a sheet has a window of its own). */
fun composeRoots(views: List<View> = windowViews()): List<RootForTest> = views.flatMap { view ->
    when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> composeRoots((0 until view.childCount).map { view.getChildAt(it) })
        else -> emptyList()
    }
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** Every semantics node (unmerged) of the Compose roots under [views], measured first. */
fun composeNodes(views: List<View> = windowViews()): List<SemanticsNode> =
    composeRoots(views).flatMap { all(it.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode) }

fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

/** Types [text] into the first text field under [views], as a user's typing sets it. */
fun typeText(text: String, views: List<View> = windowViews()) =
    composeNodes(views).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

/** Clicks this node, or its nearest clickable parent. */
fun SemanticsNode.click() {
    var node: SemanticsNode? = this
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Of these nodes, the clickable one with no text nearest right of [bounds] on its row: an icon beside a text. */
fun List<SemanticsNode>.iconRightOf(bounds: Rect): SemanticsNode =
    filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && it.boundsInRoot.center.y in bounds.top..bounds.bottom && it.boundsInRoot.left >= bounds.right }
        .minBy { it.boundsInRoot.left }

/** A finger down and up on [center] (the middle of [node]), for the views that read gestures. */
fun touch(node: SemanticsNode, center: Offset = node.boundsInRoot.center) {
    val view = composeRoots().first { root -> generateSequence(node) { it.parent }.any { it.id == root.semanticsOwner.unmergedRootSemanticsNode.id } } as View
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
    idleMainLooperUntil(300) { false }
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
    idleMainLooperUntil(300) { false }
}

/** The texts of the Compose windows of [activity], measured first: Robolectric draws no frames, and Compose measures new content when its window draws. */
fun composeTexts(activity: Activity): List<String> = composeTexts(listOf(activity.window.decorView))

/** The texts of the Compose windows under [views], measured first (see above). */
fun composeTexts(views: List<View>): List<String> =
    composeRoots(views).flatMap { root -> root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts() } }

/** The root views of every window of the app: a dialog or a sheet has a window of its own beside its activity's. */
@Suppress("UNCHECKED_CAST")
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
}
