/* Stand-in for the game engine's consent callbacks: UsercentricsSDK's natives. */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_sellerex_titan_usercentrics_UsercentricsSDK_gotConsent(JNIEnv *env, jobject self, jstring message) {
    char buf[4096];
    engine_report("UsercentricsSDK.gotConsent(%s)", engine_str(env, message, buf, sizeof buf));
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_usercentrics_UsercentricsSDK_gotFailure(JNIEnv *env, jobject self) {
    engine_report("UsercentricsSDK.gotFailure()");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_usercentrics_UsercentricsSDK_popupShowing(JNIEnv *env, jobject self) {
    engine_report("UsercentricsSDK.popupShowing()");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_usercentrics_UsercentricsSDK_popupClosed(JNIEnv *env, jobject self) {
    engine_report("UsercentricsSDK.popupClosed()");
}
