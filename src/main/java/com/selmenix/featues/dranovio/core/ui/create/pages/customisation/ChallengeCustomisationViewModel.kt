/*
 * Builds the UI state for the challenge customisation page from the shared challenge form held by
 * createChallengeManager. The logo and the name are read as two separate streams of that form and
 * combined. The logo feeds the colour picker, and the name is checked against the default length
 * range, using the app context for the validation result.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.customisation

import android.content.Context
import challenges2.ChallengeDefaults
import challenges2.CreateChallengeManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.lifecycle.BaseViewModel
import challenge2.ChallengeStateMapper
import app.challenge.ui.ChallengeCustomisationUi

class ChallengeCustomisationViewModel(
    private val appContext: Context,
    internal val createChallengeManager: CreateChallengeManager
) : BaseViewModel<ChallengeCustomisationUi, Unit>(ChallengeCustomisationUi()) {

    /**
     * combine emits nothing until both mapped streams have produced a value, and then rebuilds the
     * whole state each time either of them emits.
     */
    override fun createUiStateFlow(): Flow<ChallengeCustomisationUi> =
        combine(
            createChallengeManager.form.map { it.logo },
            createChallengeManager.form.map { it.name }
        ) { logo, name ->
            ChallengeCustomisationUi(
                customizer = ChallengeStateMapper.buildColorPicker(logo),
                name = ChallengeStateMapper.buildNameValidation(appContext, name,
                    ChallengeDefaults.defaultLengthRange)
            )
        }
}
