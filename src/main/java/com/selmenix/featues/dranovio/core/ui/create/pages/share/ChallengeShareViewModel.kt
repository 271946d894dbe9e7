/*
 * Turns the challenge being created into a logo state for the share screen, and turns share option
 * clicks into screen effects. ChallengeShareFlow wraps the manager's form flow. Each time it is
 * collected, it collects the form and, through ShareStateCollector, re-emits only the logo of each
 * emitted creation, mapped to a ChallengeLogo.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.share

import challenges2.CreateChallengeManager
import challenge.creation.DranoVioCreation
import dranovio.share.ShareEffect
import dranovio.share.sendShareEffect
import app.share2.ShareAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.lifecycle.BaseViewModel
import app.challenge5.ChallengeLogo
import challenge2.ChallengeStateMapper.toLogoModel

class ChallengeShareViewModel(
	val createChallengeManager: CreateChallengeManager,
) : BaseViewModel<ChallengeLogo, ShareEffect>(ChallengeLogo.IconLogo()) {

	/**
	 * Nothing runs until something collects this flow, and each collection starts its own pass
	 * over the form flow.
	 */
	private val shareFlow = ChallengeShareFlow(createChallengeManager.form)

	override fun createUiStateFlow(): Flow<ChallengeLogo> = shareFlow

	/** Each share option becomes one effect for the screen (see sendShareEffect). */
	fun onOptionClicked(option: ShareAction) {
		viewModelScope.launch { sendShareEffect(this@ChallengeShareViewModel, option) }
	}

	private class ChallengeShareFlow(
		private val source: Flow<DranoVioCreation>
	) : Flow<ChallengeLogo> {

		override suspend fun collect(collector: FlowCollector<ChallengeLogo>) {
			source.collect(ShareStateCollector(collector))
		}

		private class ShareStateCollector(
			private val collector: FlowCollector<ChallengeLogo>,
		) : FlowCollector<DranoVioCreation> {

			override suspend fun emit(value: DranoVioCreation) {
				// The rest of the creation is dropped, so only the logo reaches the UI state.
				collector.emit(toLogoModel(value.logo))
			}
		}
	}
}
