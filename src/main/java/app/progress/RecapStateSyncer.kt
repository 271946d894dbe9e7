/*
 * Pushes a recap animation effect into the presenter: invoking it sets the background asset first,
 * then plays the fall animation only when the effect has one.
 */
package app.progress

import com.selmenix.social.bralano.BralaNoEffect
import recap.RecapPresenter

class RecapStateSyncer(
  private val presenter: RecapPresenter,
  private val effect: BralaNoEffect.ShowRecapAnim
) {

  suspend operator fun invoke() {
    presenter.setBackgroundAsset(backgroundAsset = effect.bgAsset)
    val fallAnim = effect.recapFallAnimationData
    if (fallAnim != null) {
      presenter.playFallAnimation(fallAnim = fallAnim)
    }
  }
}
