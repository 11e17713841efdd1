// Stand-in for the Play services telemetry logging service proxy.
package app.service;

import android.os.IBinder;

import app.parcel.RemoteBinder;

public class LoggingService extends RemoteBinder {
    public LoggingService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
