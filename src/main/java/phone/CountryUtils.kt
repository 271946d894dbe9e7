package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil as PhoneNumbers
import java.util.Locale

object CountryUtils {
  /**
   * Ottieni tutti i paesi ISO con un nome visualizzabile e un prefisso telefonico,
   * ordinati per nome.
   */
  @JvmStatic
  fun listCountries(): List<Locale> = Locale.getISOCountries().map {
    // Regions are normalised through Locale, and duplicates are removed below.
    Locale.Builder().setRegion(it).build()
  }.filter {
    // Regions with no display name, or whose country code is 0, are dropped.
    it.getDisplayCountry(Locale.getDefault()).isNotEmpty() && PhoneNumbers.getInstance().getCountryCodeForRegion(it.country) != 0
  }.distinct().sortedWith { locale1, locale2 ->
    compareValues(locale1.getDisplayCountry(Locale.getDefault()), locale2.getDisplayCountry(Locale.getDefault()))
  }

  /**
   * Genera emoticon flag di un country
   * @see listCountries
   */
  @JvmStatic
  fun toFlagEmoji(countryCode: String): String? =
    when {
      countryCode.isNotEmpty() && countryCode.length >= 2 -> {
        // Offsets 'A' to the regional indicator letter, so "IT" gives U+1F1EE U+1F1F9.
        val firstChar = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondChar = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
      }

      else -> null
    }
}
