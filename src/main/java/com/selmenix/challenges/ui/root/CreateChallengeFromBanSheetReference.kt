/*
 * Wraps createChallengeFromBanSheet as a zero-argument function object bound to one
 * ChallengesViewModel, so the UI can hold it as a callback.
 */
package com.selmenix.challenges.ui.root

import androidx.lifecycle.viewModelScope
import challenges.ui.ClearErrorAndSync
import q70.a1_2
import q70.g_2
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateChallengeFromBanSheetReference(model: ChallengesViewModel) :
	FunctionReferenceImpl(
			/* arity = */ 0,
			/* receiver = */ model,
			/* owner = */ ChallengesViewModel::class.java,
			/* name = */ "createChallengeFromBanSheet",
			/* signature = */ "createChallengeFromBanSheet()V",
			/* flags = */ 0,
	), Function0<Unit> {
	override fun invoke() {
		val vm = receiver as ChallengesViewModel
		// Hands g_2.b the view model's own scope together with a ClearErrorAndSync bound to vm.
		g_2.b(vm.viewModelScope, a1_2.a, null, ClearErrorAndSync(vm, null), 2)
	}
}
