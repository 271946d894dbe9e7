package phone

import app.log.AppLog
import com.google.i18n.phonenumbers.NumberParseException as PhoneParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil as PhoneNumbers
import java.util.Locale

object PhoneNumberFormatter {
  /**
   * Formatta un numero di telefono usando il paese della lingua predefinita.
   * @param phone Il numero di telefono da formattare
   * @return Numero di telefono formattato o `null` se non valido
   */
  @JvmStatic
  fun formatPhone(phone: String): String? {
    val phoneUtil = PhoneNumbers.getInstance()
    return try {
      // Numbers without an international prefix are read as belonging to the default locale's
      // region.
      val number = phoneUtil.parse(phone, Locale.getDefault().country)
      phoneUtil.format(number, PhoneNumbers.PhoneNumberFormat.E164)
    } catch (ex: PhoneParseException) {
      AppLog.forest.error(ex)
      // Only parse failures are logged and turned into null. Other exceptions propagate.
      null
    }
  }
}
