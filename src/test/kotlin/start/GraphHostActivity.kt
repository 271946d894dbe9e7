package start

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import common.InjectingActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** A Hilt activity that hosts a tab graph of the Compose main screen, while that screen's host is not in the build. */
class GraphHostActivity : InjectingActivity<Any, GraphHostActivity>(hiltViewModels = true)

/** Starts a [GraphHostActivity] showing [content]. */
fun startGraphHost(content: @Composable () -> Unit): ActivityController<GraphHostActivity> =
    Robolectric.buildActivity(GraphHostActivity::class.java).setup().apply { get().setContent(content = content) }
