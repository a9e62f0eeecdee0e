package com.obvero.liveops.languageCode;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageCodeLiveops
{
    //region unityMethods
    /// <summary>
    /// Returns the OS default locale.
    ///
    /// On API level 24+ devices, this is the language tag of the primary locale.
    ///
    /// On API level 23 and below, this is the language, followed by "-" and the country when one is set.
    /// </summary>
    /// <returns></returns>
    public String GetDefaultLocale()
    {
        // API 24+ reads the primary locale from the system configuration. toLanguageTag may
        // include a script, for example "zh-Hans-CN".
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
        {
            final Configuration config = Resources.getSystem().getConfiguration();

            // On API level 24+ devices, we should use Locale.toLanguageTag() from PRIMARY locale,
            // and return its value.
            return config.getLocales().get( 0 ).toLanguageTag();
        }


        final Locale defaultLocale = Locale.getDefault();

        // On API level 23 and below.
        String locale;
        final String country = defaultLocale.getCountry();
        // With no country only the language is returned, for example "fr".
        if ( country == null || country.isEmpty() )
        {
            locale = defaultLocale.getLanguage();
        }
        else
        {
            // For example, "en" and "US" give "en-US".
            locale = defaultLocale.getLanguage() + "-" + country;
        }

        return locale;
    }
    //endregion

}
