package h0

import android.app.Activity
import com.selmenix.common.versionoutdated.VersionOutdatedActivity

/**
 * The injector that activities outside Hilt inject themselves through; the app sets its component here when it
 * starts (App.onCreate).
 */
object AppInjector {
    lateinit var injector: Injector

    interface Injector {
        fun inject(activity: VersionOutdatedActivity)

        /** Activities without injected fields (the shop, the weekly recap screens) have nothing to inject. */
        fun inject(activity: Activity) {}
    }
}
