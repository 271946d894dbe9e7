package com.selmenix.featues.dranovio.core.ui.create.pages.share

import challenges2.CreateChallengeManager
import challenge.creation.DranoVioCreation
import dranovio.share.ShareEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.lifecycle.BaseViewModel
import app.challenge5.ChallengeLogo
import logomapper.toLogoModel

class ChallengeShareViewModel(
	private val createChallengeManager: CreateChallengeManager,
) : BaseViewModel<ChallengeLogo, ShareEffect>(ChallengeLogo.Default(7, 0L, null)) {

	/**
	 * Each collector of models() starts its own collection of the creation state; nothing here
	 * shares or caches it.
	 */
	private val shareFlow = ChallengeShareFlow(createChallengeManager.state)

	override fun models(): Flow<ChallengeLogo> = shareFlow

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
				// Every creation state update is mapped and emitted, so edits unrelated to the
				// logo also produce a model.
				collector.emit(toLogoModel(value.logo))
			}
		}
	}
}
