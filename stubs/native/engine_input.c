/* Stand-in for the game engine's natives of input maps: engine.InputBridge. */
#include <stdio.h>
#include "engine.h"

/* The ints of a Java int array as "[a, b, ...]" in buf. */
static const char *int_list(JNIEnv *env, jintArray array, char *buf, int size) {
    int used = snprintf(buf, size, "[");
    if (array != NULL) {
        jsize n = (*env)->GetArrayLength(env, array);
        jint *values = (*env)->GetIntArrayElements(env, array, NULL);
        for (jsize i = 0; i < n && used < size; i++) {
            used += snprintf(buf + used, size - used, i == 0 ? "%d" : ", %d", values[i]);
        }
        (*env)->ReleaseIntArrayElements(env, array, values, JNI_ABORT);
    }
    if (used < size) {
        snprintf(buf + used, size - used, "]");
    }
    return buf;
}

JNIEXPORT void JNICALL Java_engine_InputBridge_onActionRemapped(JNIEnv *env, jclass c, jstring name, jintArray defaults, jintArray remapped, jlong id) {
    char n[256], d[512], r[512];
    engine_report("InputBridge.onActionRemapped(%s, %s, %s, %lld)", engine_str(env, name, n, sizeof n),
                  int_list(env, defaults, d, sizeof d), int_list(env, remapped, r, sizeof r), (long long) id);
}
