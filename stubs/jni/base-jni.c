/*
 * Stand-in for the native library "base-jni", which is not part of the sources. NotifTrackerApp
 * loads it in its static initializer and declares getBase64CodeJNI(). This stand-in holds no key:
 * it answers an empty string, so no purchase signature can verify against it.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_teltebex_notif_NotifTrackerApp_getBase64CodeJNI(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "");
}
