/* Stand-in for the game's native library libgame.so (the C++ game and engine):
 * BuySuccess reports each call to android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_gardetec_EnFishsss_mfo_GameFish_BuySuccess(
        JNIEnv *env, jclass caller, jint itemId, jint count, jint channelId) {
    char text[80];
    snprintf(text, sizeof text, "BuySuccess item=%d count=%d channel=%d", itemId, count, channelId);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
