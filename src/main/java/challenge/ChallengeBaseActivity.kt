package challenge

import com.selmenix.challenges.details.ChallengeDetailsActivity
import com.selmenix.challenges.details.ChallengeDetailsActivity_GeneratedInjector
import common.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of ChallengeDetailsActivity: holds the activity's component, created on first use, and
 * injects the activity's fields once, when a context is available, so they are set by onCreate.
 */
abstract class ChallengeBaseActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ChallengeDetailsActivity_GeneratedInjector)
                    .injectChallengeDetailsActivity(this as ChallengeDetailsActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
