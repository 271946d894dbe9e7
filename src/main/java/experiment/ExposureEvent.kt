/*
 * Bundles an experiment exposure into two property maps. properties holds the key, the variant
 * value and the source name, while legacyProperties has one entry, such as "[Experiment]
 * checkout", mapped to the variant value.
 */
package experiment

import z8.ExposureSource
import z8.ExposureUser
import z8.ExposureVariant

@Deprecated("Use ExposureTrackingProvider instead")
class ExposureEvent(
    user: ExposureUser,
    key: String,
    variant: ExposureVariant,
    source: ExposureSource,
) {
    val experimentKey = key
    val variant: ExposureVariant = variant
    val properties: Map<String, String> = mapOf(
        "key" to key,
        "variant" to variant.value,
        "source" to source.name
    )
    val legacyProperties: Map<String, Any> = mapOf(
        "[Experiment] $key" to variant.value
    )
}
