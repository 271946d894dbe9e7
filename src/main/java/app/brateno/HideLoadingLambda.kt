package app.brateno

import com.selmenix.games.daily.AvailableGamesViewModel
import kotlinx.coroutines.delay

/**
 * Lambda wrapper: ma'lumotni yuklaydi, loadingni yashiradi va 250 ms dan keyin stavkalar ro'yxatini tozalaydi.
 */
class HideLoadingLambda(
    private val viewModel: AvailableGamesViewModel,
) {
    suspend operator fun invoke() {
        viewModel.activityRepository.loadActivity()
        viewModel.refresher.refresh()
        // Set only after both loads return; an exception above leaves isLoading true.
        viewModel.isLoading.value = false
        delay(250L)
        viewModel.betRepository.mutableBets.value = emptyList()
    }
}
