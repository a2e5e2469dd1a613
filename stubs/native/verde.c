/*
 * Stand-in for the native program that loads this Java layer and implements its native methods.
 * The real program is a host that cannot be had here; each method only logs its name and the text
 * of its arguments through android.util.Log, tag "native".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

/* Logs "name(arg, ...)", each of the count arguments as String.valueOf gives it. */
static void logCall(JNIEnv *env, const char *name, int count, ...) {
    char message[1024];
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    va_list args;
    snprintf(message, sizeof message, "%s(", name);
    va_start(args, count);
    for (int i = 0; i < count; i++) {
        jstring text = (*env)->CallStaticObjectMethod(env, string, valueOf, va_arg(args, jobject));
        const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
        strncat(message, i > 0 ? ", " : "", sizeof message - strlen(message) - 1);
        strncat(message, chars, sizeof message - strlen(message) - 1);
        (*env)->ReleaseStringUTFChars(env, text, chars);
    }
    va_end(args);
    strncat(message, ")", sizeof message - strlen(message) - 1);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "native"), (*env)->NewStringUTF(env, message));
}

#define NO_ARGS(cls, name) \
    JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { logCall(env, #name, 0); }
#define ONE_ARG(cls, name) \
    JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jobject a) { logCall(env, #name, 1, a); }

JNIEXPORT jboolean JNICALL Java_com_drarovex_flurry_FlurryAdsShim_nativeShouldDisplayAd(JNIEnv *env, jclass cls, jstring name, jobject type) {
    logCall(env, "nativeShouldDisplayAd", 2, name, type);
    return JNI_TRUE;
}
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnAdClosed)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnApplicationExit)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnRenderFailed)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeSpaceDidReceiveAd)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeSpaceDidFailToReceiveAd)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnAdClicked)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnAdOpened)
ONE_ARG(com_drarovex_flurry_FlurryAdsShim, nativeOnVideoCompleted)

JNIEXPORT jstring JNICALL Java_com_drarovex_ui_FullScreen_performSelector(JNIEnv *env, jobject self, jlong objcObject, jstring selector, jstring args, jboolean waitForResponse) {
    char handle[64];
    snprintf(handle, sizeof handle, "%lld", (long long) objcObject);
    logCall(env, "performSelector", 4, (*env)->NewStringUTF(env, handle), selector, args, (*env)->NewStringUTF(env, waitForResponse ? "true" : "false"));
    return NULL;
}

NO_ARGS(com_telnelin_licensing_GULicensing, onAllow)
NO_ARGS(com_telnelin_licensing_GULicensing, onDontAllow)
NO_ARGS(com_telnelin_licensing_GULicensing, onError)

JNIEXPORT void JNICALL Java_com_evteza_ParseBridgRefreshCallback_done(JNIEnv *env, jobject self, jobject object, jobject exception) {
    logCall(env, "done", 2, object, exception);
}

ONE_ARG(com_drarovex_activity_VerdeActivity, nativeOnCreate)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnStart)
ONE_ARG(com_drarovex_activity_VerdeActivity, nativeOnNewIntent)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnResume)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnPause)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnStop)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnRestart)
NO_ARGS(com_drarovex_activity_VerdeActivity, nativeOnDestroy)
ONE_ARG(com_drarovex_activity_VerdeActivity, nativeOnConfigurationChanged)
