/*
 * Gives each variant a key that Experiment.resolve matches against the assigned variant.
 */
package app.experiment

interface ExperimentValue {
    val key: String
}
