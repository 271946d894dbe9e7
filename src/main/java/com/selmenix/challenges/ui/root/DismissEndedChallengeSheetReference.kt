/*
 * Binds dismissEndedChallengeSheet to one ChallengesViewModel as a zero-argument callback; invoke
 * casts the stored receiver back and calls it directly, with no g_2.b step.
 */
package com.selmenix.challenges.ui.root

import kotlin.jvm.internal.FunctionReferenceImpl

class DismissEndedChallengeSheetReference(model: ChallengesViewModel) :
	FunctionReferenceImpl(
			/* arity = */ 0,
			/* receiver = */ model,
			/* owner = */ ChallengesViewModel::class.java,
			/* name = */ "dismissEndedChallengeSheet",
			/* signature = */ "dismissEndedChallengeSheet()V",
			/* flags = */ 0,
	), Function0<Unit> {
	override fun invoke() {
		(receiver as ChallengesViewModel).dismissEndedChallengeSheet()
	}
}
