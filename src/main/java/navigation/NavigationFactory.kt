package navigation

import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import com.selmenix.telsato.ui.builder.TelsaToActivity

/** Entry point of the activity component that injects the activities opened from the main screen. */
interface NavigationFactory {
    fun injectOnboardingActivity()

    fun injectTelsaToActivity(activity: TelsaToActivity)

    fun injectWeeklyRewardActivity(activity: WeeklyRewardActivity)
}
