/*
 * Stand-in for the offline route engine libwedding_navigation, which can't be had. Each native
 * method of com.zalvaren.navigation.NativeNavigationEngine hands its call to the Java class
 * offlineengine.OfflineEngine (stubs/offlineengine), which does the work.
 */
#include <jni.h>

static jclass engine(JNIEnv *env) {
    return (*env)->FindClass(env, "offlineengine/OfflineEngine");
}

JNIEXPORT jbyteArray JNICALL Java_com_zalvaren_navigation_NativeNavigationEngine_version(JNIEnv *env, jobject self) {
    jclass type = engine(env);
    return type ? (*env)->CallStaticObjectMethod(env, type, (*env)->GetStaticMethodID(env, type, "version", "()[B")) : NULL;
}

JNIEXPORT jlong JNICALL Java_com_zalvaren_navigation_NativeNavigationEngine_open(JNIEnv *env, jobject self, jbyteArray config) {
    jclass type = engine(env);
    return type ? (*env)->CallStaticLongMethod(env, type, (*env)->GetStaticMethodID(env, type, "open", "([B)J"), config) : 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_zalvaren_navigation_NativeNavigationEngine_execute(JNIEnv *env, jobject self, jlong handle, jbyteArray request, jbyteArray payload) {
    jclass type = engine(env);
    return type ? (*env)->CallStaticObjectMethod(env, type, (*env)->GetStaticMethodID(env, type, "execute", "(J[B[B)[B"), handle, request, payload) : NULL;
}

JNIEXPORT void JNICALL Java_com_zalvaren_navigation_NativeNavigationEngine_close(JNIEnv *env, jobject self, jlong handle) {
    jclass type = engine(env);
    if (type) {
        (*env)->CallStaticVoidMethod(env, type, (*env)->GetStaticMethodID(env, type, "close", "(J)V"), handle);
    }
}
