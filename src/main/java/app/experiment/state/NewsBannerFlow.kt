package app.experiment.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

// Emits only non-null banners that are undated or whose date equals LocalDate.now().
class NewsBannerFlow(
    private val upstream: Flow<NewsBannerData?>
) : Flow<NewsBannerData> {

    override suspend fun collect(collector: FlowCollector<NewsBannerData>) {
        upstream.collect { data ->
            val date = data?.date
            // M() is evaluated again for every upstream element, not once when collection starts.
            val banner = if (date != null && date != LocalDate.now()) null else data
            if (banner != null) {
                collector.emit(banner)
            }
        }
    }
}
