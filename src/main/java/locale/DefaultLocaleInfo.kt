package locale

import java.util.Locale
import java.util.TimeZone

/**
 * The device's language and time zone. (The interface it implemented belonged to a library that is
 * not served here.)
 */
class DefaultLocaleInfo {

    /**
     * Read on each access, so later changes to the JVM defaults show up.
     */
    val language: String
        get() = Locale.getDefault().language

    val timeZoneId: String
        get() = TimeZone.getDefault().id

}
