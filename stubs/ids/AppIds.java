// Stand-in for Firebase's Metadata.getDefaultSenderId: the sender id from the options, else the project number in the application id.
package ids;

import core.AppHandle;

public final class AppIds {
    private AppIds() {
    }

    public static String senderIdOf(AppHandle app) {
        String senderId = app.options.gcmSenderId;
        if (senderId != null) {
            return senderId;
        }
        String appId = app.options.applicationId;
        if (!appId.startsWith("1:")) {
            return appId;
        }
        String[] parts = appId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        return projectNumber.isEmpty() ? null : projectNumber;
    }
}
