/*
 * Binds dismissBanSheet to one ChallengesViewModel as a zero-argument callback; invoking it casts
 * the stored receiver back and passes g_2.b that model's scope and a ClearError built for it.
 */
package com.selmenix.challenges.ui.root

import androidx.lifecycle.viewModelScope
import challenges.ui.ClearError
import q70.a1_2
import q70.g_2
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissBanSheetReference(model: ChallengesViewModel) :
	FunctionReferenceImpl(
			/* arity = */ 0,
			/* receiver = */ model,
			/* owner = */ ChallengesViewModel::class.java,
			/* name = */ "dismissBanSheet",
			/* signature = */ "dismissBanSheet()V",
			/* flags = */ 0,
	), Function0<Unit> {
	override fun invoke() {
		val vm = receiver as ChallengesViewModel
		g_2.b(vm.viewModelScope, a1_2.a, null, ClearError(vm, null), 2)
	}
}
