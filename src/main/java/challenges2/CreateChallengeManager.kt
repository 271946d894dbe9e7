/*
 * Holds the state of a multi-step challenge-creation sheet in StateFlows and derives the flows the
 * UI reads and the request that creates the challenge. loadCompetition fetches preset competitions
 * and either applies the requested one and jumps to DATES, or stops at COMPETITIONS.
 * applyCompetition writes the name, logo colours, dates, share level and duration, and form,
 * buttonState and stepVisibility recompute whenever their sources change. refreshStep moves
 * forward, branching on the contacts permission after CUSTOMISATION. createChallenge sends the
 * current values to the repository and keeps the returned id, and reset returns all state to its
 * defaults.
 */
package challenges2

import android.Manifest
import android.content.Context
import challenge3.DranoVio
import com.selmenix.social.R
import challenge.creation.ChallengeFilter
import challenge.creation.ChallengeVisibility
import challenge.creation.CreateChallengeDateRange
import challenge.creation.CreateChallengeNext
import challenge.creation.CreateChallengeTab
import challenge.creation.DateItem
import challenge.creation.EndItem
import challenge.creation.DranoVioCreation
import h90.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import app.logging.reportThrowable
import app.dranovio.DranoVioRepository
import telnovan.DranoVioLogo
import app.ui4.PermissionChecker

class CreateChallengeManager(
    appContext: Context,
    private val challengeApiClient: DranoVioRepository,
) {
    /**
     * Used only by refreshStep, to check the READ_CONTACTS permission.
     */
    private val context: Context = appContext

    private val _loading = MutableStateFlow(false)
    /**
     * Starts false, becomes true only after loadCompetition succeeds, and goes back to false in
     * reset.
     */
    val loading: Flow<Boolean> = _loading

    private val _step = MutableStateFlow(ChallengeDefaults.defaultSource)
    val step: StateFlow<CreateChallengeTab> = _step.asStateFlow()

    private val _competitions = MutableStateFlow(ChallengeDefaults.defaultLabels)
    val competitions: StateFlow<List<DranoVio>> = _competitions

    private val _dateRange = MutableStateFlow(ChallengeDefaults.defaultFilter)
    val dateRange: StateFlow<CreateChallengeDateRange> = _dateRange

    private val _shareLevel = MutableStateFlow(ChallengeDefaults.defaultLevel)
    val sharing = _shareLevel

    /**
     * Public and mutable, so callers can write it directly; applyCompetition sets it to
     * COMPETITION_END for a real competition and ONE_MONTH for "all_games".
     */
    val _duration = MutableStateFlow(ChallengeDefaults.defaultStatus)
    val duration: StateFlow<EndItem> = _duration

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: Flow<String?> = _errorMessage

    private val _challengeName = MutableStateFlow("")
    val challengeTitle: StateFlow<String> = _challengeName

    val _primaryColor = MutableStateFlow<String?>(null)
    val _secondaryColor = MutableStateFlow<String?>(null)
    /**
     * Always yields an Emoji logo: a null primary colour becomes a fixed fallback string and a
     * null secondary colour becomes an empty emoji. It is private and reaches callers only through
     * form.
     */
    private val challengeLogo: Flow<DranoVioLogo> =
        combine(_primaryColor, _secondaryColor) { primaryColor, secondaryColor ->
            DranoVioLogo.Emoji(
                backgroundColor = primaryColor ?: "#0x00000000",
                emoji = secondaryColor ?: "",
            )
        }

    private val _selectedCompetitionId = MutableStateFlow<String?>(null)

    val _challengeDetails = MutableStateFlow(ChallengeDefaults.defaultTimeRange)

    val _startDate = MutableStateFlow(ChallengeDefaults.defaultPlaceholder)

    val _endDate = MutableStateFlow(ChallengeDefaults.defaultPlaceholderAlias)

    /** The start date the user picked for a custom start; null until one is picked. */
    val customStartDate = MutableStateFlow<h_2?>(null)

    /**
     * Set only by a successful createChallenge and cleared by reset.
     */
    var createdChallengeId: String? = null
        private set

    /**
     * Combines five flows that all hold a value from the start, so it emits at once and again on
     * any change; a null competition id becomes an empty string.
     */
    val form: Flow<DranoVioCreation> = combine(
        _selectedCompetitionId,
        _challengeDetails,
        challengeLogo,
        _startDate,
        _endDate,
    ) { competitionId, challengeDetails, logo, start, end ->
        DranoVioCreation(
            competitionId = competitionId.orEmpty(),
            name = challengeDetails,
            logo = logo,
            startDate = start,
            endDate = end,
        )
    }
    /**
     * Maps each step to a visibility, one emission per step value: VISIBLE for DATES,
     * CUSTOMISATION and SHARE, INVISIBLE for the rest.
     */
    val stepVisibility: Flow<ChallengeFilter> = StepVisibilityFlow(_step)

    /**
     * Recomputes the next button on any change of step, selected competition or details; only
     * COMPETITIONS and CUSTOMISATION can be DISABLED, and only PERMISSION hides the button.
     */
    val buttonState: Flow<CreateChallengeNext> = combine(
        _step,
        _selectedCompetitionId,
        _challengeDetails,
    ) { step, competitionId, challengeDetails ->
        when (step) {
            CreateChallengeTab.PERMISSION -> {
                CreateChallengeNext(R.string.common_next, ChallengeVisibility.INVISIBLE)
            }
            CreateChallengeTab.INVITATIONS -> {
                CreateChallengeNext(R.string.common_next, ChallengeVisibility.ENABLED)
            }
            CreateChallengeTab.COMPETITIONS -> {
                CreateChallengeNext(
                    R.string.common_next,
                    competitionId?.let { ChallengeVisibility.ENABLED } ?: ChallengeVisibility.DISABLED,
                )
            }
            CreateChallengeTab.DATES -> {
                CreateChallengeNext(R.string.common_next, ChallengeVisibility.ENABLED)
            }
            CreateChallengeTab.CUSTOMISATION -> {
                // Only CUSTOMISATION checks the text length, and it uses the create label; for
                // example, a text whose length falls outside ChallengeDefaults.defaultLengthRange
                // leaves Create disabled.
                val isLenValid = challengeDetails.text.length in ChallengeDefaults.defaultLengthRange
                val visibility = if (isLenValid) {
                    ChallengeVisibility.ENABLED
                } else {
                    ChallengeVisibility.DISABLED
                }
                CreateChallengeNext(R.string.common_create, visibility)
            }
            CreateChallengeTab.SHARE -> {
                CreateChallengeNext(R.string.common_next, ChallengeVisibility.ENABLED)
            }
        }
    }

    suspend fun reset() {
        // Every mutable field, including createdChallengeId and the loading flag, is set back to
        // the value it started with.
        setStep(ChallengeDefaults.defaultSource)
        _competitions.value = ChallengeDefaults.defaultLabels
        _dateRange.value = ChallengeDefaults.defaultFilter
        _selectedCompetitionId.value = null
        _challengeName.value = ""
        _challengeDetails.value = ChallengeDefaults.defaultTimeRange
        _primaryColor.value = null
        _secondaryColor.value = null
        _startDate.value = ChallengeDefaults.defaultPlaceholder
        _endDate.value = ChallengeDefaults.defaultPlaceholderAlias
        customStartDate.value = null
        _errorMessage.value = null
        _shareLevel.value = ChallengeDefaults.defaultLevel
        _duration.value = ChallengeDefaults.defaultStatus
        createdChallengeId = null
        _loading.value = false
    }

    suspend fun loadCompetition(competitionId: String?) {
        // On success, stores the fetched list so selectCompetition can search it later, then
        // chooses the step. With a null or unknown id no competition matches, so the user lands on
        // COMPETITIONS. On failure, the error is reported and the step, list and loading flag are
        // left as they were.
        fetchCompetitions().fold(
            onSuccess = {
                _competitions.value = it
                val competition = it.find { competition -> competition.challengeId == competitionId }

                if (competition != null) {
                    // The step is set before applyCompetition, so step observers see DATES before
                    // the fields are filled.
                    setStep(CreateChallengeTab.DATES)
                    applyCompetition(competition)
                } else {
                    setStep(CreateChallengeTab.COMPETITIONS)
                }

                _loading.value = true
            },
            onFailure = {
                reportThrowable(ChallengesFetchException(it))
            },
        )
    }
    /**
     * Writes the range to both _dateRange and the start and end date flows, so form and dateRange
     * stay in sync.
     */
    private suspend fun applyCompetition(challenge: DranoVio) {
        val today = h_2.K()
        // Example: for "all_games", the start is always the value in today. For other
        // competitions, the start is the competition's own startDate when E(today) holds, and
        // today otherwise.
        val rangeStart = if (challenge.challengeId != "all_games" && challenge.startDate.E(today)) {
            challenge.startDate
        } else {
            today
        }
        // For "all_games", the end is built with Y from the start, with its a moved on one day by
        // plusDays; other competitions use their own endDate.
        val rangeEnd = if (challenge.challengeId == "all_games") {
            rangeStart.Y(rangeStart.a.plusDays(1L), rangeStart.b)
        } else {
            challenge.endDate
        }
        val range = CreateChallengeDateRange(rangeStart, rangeEnd)

        _dateRange.value = range

        _challengeName.value = challenge.competitionName
        _selectedCompetitionId.value = challenge.challengeId

        // The details go back to the default even when switching between competitions, so earlier
        // edits are dropped.
        _challengeDetails.value = ChallengeDefaults.defaultTimeRange

        val logo = challenge.logo
        // Only Emoji logos copy their colours; for any other logo the colours from before stay in
        // place.
        if (logo is DranoVioLogo.Emoji) {
            _primaryColor.value = logo.backgroundColor
            _secondaryColor.value = logo.emoji
        }

        _startDate.value = range.start
        _endDate.value = range.end
        _shareLevel.value = DateItem.DEFAULT
        _duration.value = if (challenge.challengeId != "all_games") EndItem.COMPETITION_END else EndItem.ONE_MONTH
        _errorMessage.value = null
    }

    /**
     * Fails without calling the repository when no competition is selected; otherwise it returns
     * the repository's result unchanged.
     */
    suspend fun createChallenge(): Result<String> {
        val competitionId = _selectedCompetitionId.value ?: return Result.failure(
            ChallengesFetchException("Competition's Id not found for the creation of challenge"),
        )

        // "all_games" is sent as a null competition id.
        val realCompetitionId = if (competitionId == "all_games") null else competitionId

        val name = _challengeDetails.value.text
        // The emoji comes from _secondaryColor and the colour from _primaryColor, matching how
        // applyCompetition fills them from an Emoji logo.
        val primaryColor = _secondaryColor.value
        val secondaryColor = _primaryColor.value

        val result = challengeApiClient.createDranoVio(
            name = name,
            emoji = primaryColor,
            color = secondaryColor,
            logoUrl = null,
            startDate =_startDate.value.a,
            finishDate = _endDate.value.a,
            competitionId = realCompetitionId,
        )

        // A failed result leaves any earlier createdChallengeId as it was.
        if (result.isSuccess) {
            createdChallengeId = result.getOrNull()
        }

        return result
    }

    private suspend fun fetchCompetitions(): Result<List<DranoVio>> {
        return challengeApiClient.getPresetCompetitions(false)
    }

    /**
     * Wraps the step flow by hand instead of using map; every collect starts a fresh collection of
     * stepFlow, which emits its current value first.
     */
    private class StepVisibilityFlow(
        private val stepFlow: Flow<CreateChallengeTab>,
    ) : Flow<ChallengeFilter> {
        override suspend fun collect(collector: FlowCollector<ChallengeFilter>) {
            stepFlow.collect(VisibilityCollector(collector))
        }

        private class VisibilityCollector(
            private val collector: FlowCollector<ChallengeFilter>,
        ) : FlowCollector<CreateChallengeTab> {
            /**
             * Because the when covers every CreateChallengeTab, adding a tab makes this stop
             * compiling until the tab is mapped.
             */
            override suspend fun emit(value: CreateChallengeTab) {
                val visibility = when (value) {
                    CreateChallengeTab.COMPETITIONS -> ChallengeFilter.INVISIBLE
                    CreateChallengeTab.DATES -> ChallengeFilter.VISIBLE
                    CreateChallengeTab.CUSTOMISATION -> ChallengeFilter.VISIBLE
                    CreateChallengeTab.SHARE -> ChallengeFilter.VISIBLE
                    CreateChallengeTab.PERMISSION -> ChallengeFilter.INVISIBLE
                    CreateChallengeTab.INVITATIONS -> ChallengeFilter.INVISIBLE
                }
                collector.emit(visibility)
            }
        }
    }

    // Moves on to the step that follows the current one; the last step starts over.
    suspend fun refreshStep() {
        when (_step.value) {
            CreateChallengeTab.SHARE -> reset()
            CreateChallengeTab.COMPETITIONS -> setStep(CreateChallengeTab.DATES)
            CreateChallengeTab.DATES -> setStep(CreateChallengeTab.CUSTOMISATION)
            CreateChallengeTab.PERMISSION -> setStep(CreateChallengeTab.INVITATIONS)
            CreateChallengeTab.INVITATIONS -> setStep(CreateChallengeTab.SHARE)
            // After CUSTOMISATION, the PERMISSION step is skipped when READ_CONTACTS is already
            // granted; PERMISSION itself always leads on to INVITATIONS.
            CreateChallengeTab.CUSTOMISATION -> {
                if (PermissionChecker.isGranted(context, Manifest.permission.READ_CONTACTS)) {
                    setStep(CreateChallengeTab.INVITATIONS)
                } else {
                    setStep(CreateChallengeTab.PERMISSION)
                }
            }
        }
    }

    /**
     * Searches only the list last stored by loadCompetition, which is
     * ChallengeDefaults.defaultLabels until a fetch succeeds; an unknown id is reported and leaves
     * all state unchanged.
     */
    suspend fun selectCompetition(challengeId: String) {
        val challenge = _competitions.value.find { it.challengeId == challengeId }
        if (challenge != null) {
            applyCompetition(challenge)
        } else {
            reportThrowable(ChallengesFetchException("Selected challenge not found"))
        }
    }

    /** Goes back to an earlier step (the sheet's previous button). */
    fun selectTab(tab: CreateChallengeTab) = setStep(tab)

    /**
     * The only place that writes _step; reset, refreshStep, selectTab and loadCompetition all go
     * through it.
     */
    private fun setStep(next: CreateChallengeTab) {
        _step.value = next
    }
}
