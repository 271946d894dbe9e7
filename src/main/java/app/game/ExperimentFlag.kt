package app.game

import app.experiment.Experiment
import app.experiment.ExperimentValue

/**
 * The onboarding tutorial A/B test: Show offers the tutorial after onboarding and pins it in the
 * games header; a user with no assigned variant gets Show.
 */
class ExperimentFlag(experimentManager: ExperimentManager) : Experiment<ExperimentFlag.Variant>(
    experimentManager, "onboarding_tutorial", Variant.Show, arrayListOf(Variant.Show, Variant.Hide)
) {
    enum class Variant(override val key: String) : ExperimentValue { Show("show"), Hide("hide") }

    val flow = valueFlow
}
