package locale

import java.util.Locale
import java.util.TimeZone

class DefaultLocaleInfo : LocaleInfo {

    /**
     * Read on each access, so later changes to the JVM defaults show up.
     */
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id

}
