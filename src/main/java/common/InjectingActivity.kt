package common

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Hilt activities whose generated base the first commit lacks: holds the activity's
 * component (of type [C]), created on first use, and runs [inject] once, when a context is available,
 * so the fields of the activity [A] are set by onCreate. With [hiltViewModels], the view models of the
 * activity and its screens come from the activity component's Hilt factory.
 */
@Suppress("UNCHECKED_CAST")
abstract class InjectingActivity<C, A : InjectingActivity<C, A>>(
    private val inject: ((C, A) -> Unit)? = null,
    private val hiltViewModels: Boolean = false,
) : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject?.invoke(generatedComponent() as C, this as A)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (hiltViewModels) DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        else super.defaultViewModelProviderFactory
}
