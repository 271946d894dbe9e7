package app.trophy

import java.util.Locale
import app.locale.Country

object LocaleRegions {
    // The country matching the device locale comes first, followed by all remaining countries.
    @JvmStatic
    fun regionsForLocale(): ArrayList<Country> {
        val country = Locale.getDefault().toString()
        val present = Locale.getDefault().country.uppercase()
        val res = Country.all.toMutableList()
        val ints = arrayListOf<Country>()
        // Checked before the other regions: a locale that starts with "fr" leads with FR
        // whatever its region code.
        if (country.startsWith("fr") || listOf("FR", "AD", "BE", "MQ", "YT", "MC", "MA", "RE", "BL", "MF", "PM", "CH", "TN", "CI", "PF").contains(present))
            ints += Country.FR
        else
            if (listOf("US", "CA").contains(present))
                ints += Country.US
            else
                if (listOf("ES").contains(present))
                    ints += Country.ES
                else
                    if (present == Locale.ITALY.country)
                        ints += Country.IT
                    else if (present == Locale.GERMANY.country)
                        ints += Country.DE
                    else
                        ints += Country.UK

        // Appends every other country in Country.all order, skipping the one already placed first,
        // so none appears twice.
        res.forEach { if (!ints.contains(it)) ints += it }
        return ints
    }
}
