// Stand-in for the ML Kit TranslateRemoteModel: the language code of the model.
package app.remotemodel;

public final class TranslateModel {
    public final String code;

    public TranslateModel(String code) {
        this.code = code;
    }
}
