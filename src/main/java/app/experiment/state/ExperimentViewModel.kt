/*
 * Emits the banner for the CardUpgradeItem experiment by combining its JSON payload with the
 * current user. The payload is decoded, filtered by an optional user list and mapped to
 * NewsBannerData, and repeated equal results are dropped.
 */
package app.experiment.state

import account.sync.UserSync
import app.game.ExperimentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class ExperimentViewModel(
  experimentManager: ExperimentManager,
  userManager: UserSync,
  json: Json,
) {

  val state: Flow<NewsBannerData?>
  val json: Json = json

  init {
    val banner = experimentManager.observe(ExperimentManager.Experiment.CardUpgradeItem)
    val user = userManager.userFlow

    val flow = banner.combine(user) { bannerJson, user ->
      val dto = bannerJson?.let { this.json.decodeFromString(NewsBannerDto.serializer(), it) }
        ?: return@combine null
      // With a userIds list, only a signed-in user whose publicId is listed sees the banner;
      // without a list, everyone does.
      if (dto.userIds != null && (user == null || !dto.userIds.contains(user.publicId))) {
        return@combine null
      }
      dto
    }
    state = flow.map { dto -> dto?.let(ExperimentMapper::mapToModel) }.distinctUntilChanged()
  }
}
