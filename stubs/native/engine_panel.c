/* Stand-in for the account panel's native library (scid_sdk): FlutterSupport's natives. A message
 * is reported as its length and bytes in hex. */
#include <stdio.h>
#include "engine.h"

static const char *engine_hex(JNIEnv *env, jobject buffer, char *out, int size) {
    out[0] = '\0';
    if (buffer == NULL) {
        snprintf(out, size, "null");
        return out;
    }
    const unsigned char *bytes = (*env)->GetDirectBufferAddress(env, buffer);
    jlong length = (*env)->GetDirectBufferCapacity(env, buffer);
    if (bytes == NULL || length < 0) {
        snprintf(out, size, "not direct");
        return out;
    }
    int at = snprintf(out, size, "%lld:", (long long) length);
    for (jlong i = 0; i < length && at + 3 < size; i++) {
        at += snprintf(out + at, size - at, "%02x", bytes[i]);
    }
    return out;
}

JNIEXPORT void JNICALL Java_com_sellerex_id_flutter_FlutterSupport_binaryChannelCallback(JNIEnv *env, jclass c, jlong userData, jobject message, jobject reply) {
    char m[2048];
    engine_report("FlutterSupport.binaryChannelCallback(%lld, %s, %s)", (long long) userData, engine_hex(env, message, m, sizeof m), reply != NULL ? "reply" : "null");
}

JNIEXPORT void JNICALL Java_com_sellerex_id_flutter_FlutterSupport_binaryChannelReply(JNIEnv *env, jclass c, jobject reply, jlong replyId) {
    char r[2048];
    engine_report("FlutterSupport.binaryChannelReply(%s, %lld)", engine_hex(env, reply, r, sizeof r), (long long) replyId);
}
