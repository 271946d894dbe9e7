package invite

import com.selmenix.friends.ui.page.FriendPageActivity
import androidx.lifecycle.ViewModelProvider
import common.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import publicprofile.PublicProfileFactory

/**
 * Base of FriendPageActivity: holds the activity's component, created on first use, and injects the
 * activity's fields once, when a context is available, so they are set by onCreate.
 */
abstract class BaseInviteActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PublicProfileFactory).injectFriendPageActivity(this as FriendPageActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** View models of the page's screens come from the activity component's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
