package dependencies

import app.log.AppLog
import org.koin.dsl.module

/** What the app hands the home screen through Koin. */
class HomeDependencies(
    /** Told each time the bottom bar switches to another tab (not the social shortcut). */
    val tabSwitchListener: TabSwitchListener,
)

fun interface TabSwitchListener {
    fun onTabSwitched()
}

/** The app's home dependencies: a tab switch is only logged. */
val homeModule = module {
    single { HomeDependencies(TabSwitchListener { AppLog.t("home tab switched") }) }
}
