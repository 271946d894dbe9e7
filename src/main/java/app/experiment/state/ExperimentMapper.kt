/*
 * Turns a banner DTO into NewsBannerData. It parses the optional day as a yyyy-MM-dd date and
 * packs width and height into an IntSize.
 */
package app.experiment.state

import androidx.compose.ui.unit.IntSize
import app.logging.reportFailure
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object ExperimentMapper {

  fun mapToModel(experimentResponse: NewsBannerDto): NewsBannerData {
    // A missing or unparsable day yields a null date. Parse failures are reported, not thrown.
    val date = experimentResponse.day?.let {
      val parseResult= runCatching { LocalDate.parse(it, dateFormatter) }
      parseResult.reportFailure()
      parseResult.getOrNull()
    }
    val image = experimentResponse.image
    val linkUrl = experimentResponse.url
    val size = IntSize(width = experimentResponse.width, height = experimentResponse.height)
    return NewsBannerData(date = date, image = image, link = linkUrl, size = size)
  }

  private val dateFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }
}
