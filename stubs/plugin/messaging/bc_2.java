// Stand-in for ML Kit's log event-name enum.
package plugin.messaging;

public enum bc_2 {
    ON_DEVICE_TRANSLATOR_TRANSLATE,
    ON_DEVICE_TRANSLATOR_LOAD,
    INSTALLATION_ID_INIT,
    INSTALLATION_ID_REGISTER_NEW_ID,
    INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN
}
