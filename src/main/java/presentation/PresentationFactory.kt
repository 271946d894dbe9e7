package presentation

import com.selmenix.telsato.ui.presentation.BranodorPresentationActivity

/**
 * The activity component's injector for the avatar presentation screen; BranodorPresentationActivity's
 * InjectingActivity base casts the component to it.
 */
interface PresentationFactory {
    fun injectBranodorPresentationActivity(activity: BranodorPresentationActivity)
}
