/*
 * Binds dismissEndedChallengeSheetAndClickButton to one ChallengesViewModel as a callback taking
 * the pressed sheet button, acting only while a pending deeplink id is set.
 */
package com.selmenix.challenges.ui.root

import androidx.lifecycle.viewModelScope
import challenges.ui.SelectTabAction
import app.challenge4.ChallengeEndedSheetButtonType
import q70.a1_2
import q70.g_2
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissEndedChallengeSheetAndClickButtonReference(model: ChallengesViewModel) :
	FunctionReferenceImpl(
			/* arity = */ 1,
			/* receiver = */ model,
			/* owner = */ ChallengesViewModel::class.java,
			/* name = */ "dismissEndedChallengeSheetAndClickButton",
			/* signature = */ "dismissEndedChallengeSheetAndClickButton(Lcom/selmenix/challenges/ended/ChallengeEndedSheetButtonType;)V",
			/* flags = */ 0,
	), Function1<ChallengeEndedSheetButtonType, Unit> {
	override fun invoke(button: ChallengeEndedSheetButtonType) {
		val vm = receiver as ChallengesViewModel
		// With no pending deeplink id the tap is ignored, and the sheet stays open.
		vm.pendingDeeplinkId.value?.let { id ->
			vm.dismissEndedChallengeSheet()
			g_2.b(vm.viewModelScope, a1_2.a, null, SelectTabAction(button, vm, id, null), 2)
		}
	}
}
