package com.evrobex.selmenix.shop.ui.zalnoNia

import androidx.lifecycle.ViewModelProvider
import common.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.NavigationFactory

/**
 * Base of WeeklyRewardActivity: holds the activity's component, created on first use, and injects
 * the activity's fields once, when a context is available, so they are set by onCreate.
 */
abstract class WeeklyRewardBaseActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as NavigationFactory).injectWeeklyRewardActivity(this as WeeklyRewardActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The activity's view model comes from the activity component's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
