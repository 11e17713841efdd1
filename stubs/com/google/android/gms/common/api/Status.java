// Stand-in for Play services' Status: m is the status code, o the resolution PendingIntent (null when none).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int m;
    public final String n;
    public final PendingIntent o;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.m = statusCode;
        this.n = statusMessage;
        this.o = pendingIntent;
    }
}
