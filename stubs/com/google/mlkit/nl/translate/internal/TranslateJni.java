// Stand-in for ML Kit's TranslateJni: d is its model manager; no native translator here.
package com.google.mlkit.nl.translate.internal;

import translate.TranslateModelManager;

public class TranslateJni {
    public final TranslateModelManager d;

    public TranslateJni(TranslateModelManager d) {
        this.d = d;
    }
}
