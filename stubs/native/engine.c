/* Stand-in for the game engine's native library: GameApp's and PointerInput's natives. */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "engine.h"

void engine_report(const char *fmt, ...) {
    char line[4096];
    va_list args;
    va_start(args, fmt);
    vsnprintf(line, sizeof line, fmt, args);
    va_end(args);
    printf("[engine] %s\n", line);
    fflush(stdout);
    const char *path = getenv("ENGINE_LOG");
    if (path != NULL && path[0] != '\0') {
        FILE *f = fopen(path, "a");
        if (f != NULL) {
            fprintf(f, "%s\n", line);
            fclose(f);
        }
    }
}

const char *engine_str(JNIEnv *env, jstring s, char *buf, int size) {
    buf[0] = '\0';
    if (s != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
        snprintf(buf, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, s, chars);
    }
    return buf;
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_nOnTouchEvent(JNIEnv *env, jclass c, jint type, jint x, jint y, jint id) {
    engine_report("GameApp.nOnTouchEvent(%d, %d, %d, %d)", type, x, y, id);
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_nOnSurfaceCreated(JNIEnv *env, jclass c, jobject surface) {
    engine_report("GameApp.nOnSurfaceCreated(%s)", surface != NULL ? "surface" : "null");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_nOnSurfaceChanged(JNIEnv *env, jclass c, jobject surface, jint width, jint height) {
    engine_report("GameApp.nOnSurfaceChanged(%s, %d, %d)", surface != NULL ? "surface" : "null", width, height);
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_nOnSurfaceDestroyed(JNIEnv *env, jclass c, jobject surface) {
    engine_report("GameApp.nOnSurfaceDestroyed(%s)", surface != NULL ? "surface" : "null");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_dialogDismissed(JNIEnv *env, jclass c, jint dialogId, jint buttonId) {
    engine_report("GameApp.dialogDismissed(%d, %d)", dialogId, buttonId);
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_GameApp_queuePushNotificationValueUpdate(JNIEnv *env, jclass c, jint result, jstring token, jstring error) {
    char t[1024], e[1024];
    engine_report("GameApp.queuePushNotificationValueUpdate(%d, %s, %s)", result, engine_str(env, token, t, sizeof t), engine_str(env, error, e, sizeof e));
}

JNIEXPORT void JNICALL Java_pointer_PointerInput_onPointerMove(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    engine_report("PointerInput.onPointerMove(%.1f, %.1f)", x, y);
}

JNIEXPORT void JNICALL Java_pointer_PointerInput_onScroll(JNIEnv *env, jclass c, jfloat h, jfloat v) {
    engine_report("PointerInput.onScroll(%.1f, %.1f)", h, v);
}
