/* Stand-in for the game engine's native library: MilalorManager's natives (telemetry). */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_sellerex_titan_MilalorManager_onLog(JNIEnv *env, jclass c, jint level, jstring tag, jstring message) {
    char t[256], m[2048];
    engine_report("MilalorManager.onLog(%d, %s, %s)", level, engine_str(env, tag, t, sizeof t), engine_str(env, message, m, sizeof m));
}

/* Reports the segment's name, its size and its first two bytes (1f8b for gzip) in hex. */
JNIEXPORT void JNICALL Java_com_sellerex_titan_MilalorManager_sendJsonSegments(JNIEnv *env, jclass c, jstring jsonType, jbyteArray bytes) {
    char name[256];
    jsize length = bytes != NULL ? (*env)->GetArrayLength(env, bytes) : 0;
    jbyte head[2] = {0, 0};
    if (length >= 2) {
        (*env)->GetByteArrayRegion(env, bytes, 0, 2, head);
    }
    engine_report("MilalorManager.sendJsonSegments(%s, %d bytes, %02x%02x)", engine_str(env, jsonType, name, sizeof name),
                  (int) length, (unsigned char) head[0], (unsigned char) head[1]);
}
