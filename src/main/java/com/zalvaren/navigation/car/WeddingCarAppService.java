/*
 * Car app service that gives out a new CarSession per session request and decides which hosts may
 * bind: debuggable builds accept any host, and other builds build a HostValidator from a
 * string-array resource.
 */
package com.zalvaren.navigation.car;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;

import app.navigation2.CarSession;

import com.zalvaren.app.R;

import app.errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.car.app.validation.HostValidator;

public final class WeddingCarAppService extends CarAppService {
    @Override
    public final HostValidator createHostValidator() {
        // Debuggable builds accept every host.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HostValidator validator = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
            validator.getClass();
            return validator;
        }
        Context applicationContext = getApplicationContext();
        HashMap map = new HashMap();
        // Each entry must be two comma-separated values; lowercased and with spaces removed, the
        // second becomes the map key and the first is appended to that key's list, so entries
        // sharing a key accumulate. E.g. "AB 12,Com.Ex.App" adds "ab12" under "com.ex.app".
        String[] stringArray = applicationContext.getResources().getStringArray(R.array.hosts_allowlist_sample);
        if (stringArray == null) {
            ErrorReporter.report("Invalid allowlist res id: " + R.array.hosts_allowlist_sample);
            return null;
        }
        for (String entry : stringArray) {
            // With limit -1 trailing empty fields are kept, so "x," still counts as two parts,
            // while a second comma rejects the entry.
            String[] parts = entry.split(",", -1);
            if (parts.length != 2) {
                ErrorReporter.report("Invalid allowed host entry: '" + entry + "'");
                // One malformed entry discards the whole allowlist: the error is reported and null
                // is returned instead of a partial validator.
                return null;
            }
            Locale locale = Locale.US;
            String keyPart = parts[1].toLowerCase(locale).replace(" ", "");
            String valuePart = parts[0].toLowerCase(locale).replace(" ", "");
            Objects.requireNonNull(keyPart);
            Objects.requireNonNull(valuePart);
            List list = (List) map.get(keyPart);
            if (list == null) {
                list = new ArrayList();
                map.put(keyPart, list);
            }
            list.add(valuePart);
        }
        return new HostValidator(applicationContext.getPackageManager(), map, false);
    }

    @Override
    public final Session onCreateSession() {
        return new CarSession();
    }
}
