package startup

import android.app.Activity
import com.appsflyer.AppsFlyerLib

/**
 * Start work that needs the first activity: attribution starts once per process.
 */
class AppInitializer {
    private var started = false

    fun init(activity: Activity) {
        if (started) return
        started = true
        AppsFlyerLib.getInstance().start(activity)
    }

    companion object {
        val instance = AppInitializer()
    }
}
