package app.navigation;

import ab.n_2;
import ab.y_2;

import za.f_2;

public abstract class LanguageRegions {

    /** Supported region codes per language. */
    public static final Object regionsByLanguage = y_2.c(new f_2[]{new f_2("de", n_2.c(new String[]{"DE", "AT", "CH"})), new f_2("en", n_2.c(new String[]{"US", "GB", "AU", "IE", "ZA"})), new f_2("es", n_2.c(new String[]{"MX", "US", "419", "CO", "AR", "CL", "PE", "ES"}))});
}
