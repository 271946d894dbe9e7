package start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import pubnub.PubNubServer
import server.GameServer
import java.io.File

/**
 * The start command (README): `mvn -Dtest=StartApp test`. Not a *Test, so the default test run leaves it out.
 * Starts the stand-in game server and the chat's PubNub stand-in and points the app at them, then starts the app the way Android does: the
 * Application of the manifest (Robolectric makes it), then the launcher activity of the manifest, following the
 * activities each one starts. Writes target/start/screen.png (the last window) and target/start/text.txt (the
 * text it shows). `-Dselmenix.start=<activity class>` starts that activity instead; `-Dselmenix.start=<uri>` hands
 * the launcher activity that deep link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private var server: GameServer? = null
        private var chat: PubNubServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
            server = GameServer().also { System.setProperty(GameServer.URL_PROPERTY, it.start()) }
            chat = PubNubServer().also { it.start() }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.shutdown()
            chat?.shutdown()
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers (androidx.startup's InitializationProvider ...) before any activity.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val start = System.getProperty("selmenix.start").orEmpty()
        val intent: Intent = if (start.isNotEmpty() && !start.contains(":")) {
            Intent().setClassName(context, start)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!.also {
                if (start.isNotEmpty()) it.data = Uri.parse(start)
            }
        }
        var activity: Activity = launch(intent)
        // Follow the screens the app opens by itself (the splash hands on to the main screen or onboarding).
        repeat(5) {
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = launch(next)
        }
        write(activity)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun write(activity: Activity) {
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = listOf(activity.javaClass.name) + texts(root)
        File(out, "text.txt").writeText(text.joinToString("\n", postfix = "\n"))
        println("start: ${activity.javaClass.name}, ${text.size - 1} texts in target/start/")
    }

    /** The text of the shown views, and of the Compose nodes of any Compose view among them. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
