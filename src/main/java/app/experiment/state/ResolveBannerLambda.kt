/*
 * Turns a JSON banner config string into the banner for one user. invoke decodes the string with
 * the view model's json and passes the decode Result to the failure reporter. It then picks the
 * region field by the user's region ordinal and maps that field. A decode error yields null, but
 * exceptions thrown while picking or mapping propagate, because Result.map does not catch them.
 */
package app.experiment.state

import app.competition.models.UserModel
import kotlinx.serialization.decodeFromString
import app.logging.reportFailure as logFailure
import app.locale.PlayRegions.countryOf as playRegionOf
import app.experiment.state.ExperimentMapper.mapToModel as toNewsBannerData

// Decodes the per-region banner config and picks the entry for the user's region.
class ResolveBannerLambda(
    private val resolver: ExperimentViewModel
) : suspend (String, UserModel) -> NewsBannerData? {

    /**
     * For example, region ordinal 2 selects dto.us, and a missing us entry gives null.
     */
    override suspend fun invoke(key: String, scope: UserModel): NewsBannerData? =
        runCatching { resolver.json.decodeFromString<MainNewsBannerDto>(key) }
            .also { logFailure(it) }
            .map { dto ->
                // Region ordinals follow the order fr, uk, us, es, it, de.
                when (playRegionOf(scope).ordinal) {
                    0 -> dto.fr?.let { toNewsBannerData(it) }
                    1 -> dto.uk?.let { toNewsBannerData(it) }
                    2 -> dto.us?.let { toNewsBannerData(it) }
                    3 -> dto.es?.let { toNewsBannerData(it) }
                    4 -> dto.it?.let { toNewsBannerData(it) }
                    5 -> dto.de?.let { toNewsBannerData(it) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            .getOrNull()
}
