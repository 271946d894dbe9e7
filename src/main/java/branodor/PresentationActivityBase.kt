package branodor

import com.selmenix.telsato.ui.presentation.BranodorPresentationActivity
import common.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import presentation.PresentationFactory

/**
 * Base of BranodorPresentationActivity: holds the activity's component, created on first use, and
 * injects the activity's fields once, when a context is available, so they are set by onCreate.
 */
abstract class PresentationActivityBase : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PresentationFactory).injectBranodorPresentationActivity(this as BranodorPresentationActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
