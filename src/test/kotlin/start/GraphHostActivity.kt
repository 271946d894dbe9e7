package start

import common.InjectingActivity

/** A Hilt activity that hosts a tab graph of the Compose main screen, while that screen's host is not in the build. */
class GraphHostActivity : InjectingActivity<Any, GraphHostActivity>(hiltViewModels = true)
