/*
 * Date serializer object built from LocalDate.now(), which is read once when the object is first
 * initialized.
 */
package account.sync

import app.serial.LocalDateSerializer
import org.threeten.bp.LocalDate

object TodayDate : LocalDateSerializer(LocalDate.now())
