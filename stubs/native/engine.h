/* Stand-in for the game engine's native library: each native method reports its call. */
#ifndef ENGINE_H
#define ENGINE_H
#include <jni.h>

/* Prints one call line to stdout and, when ENGINE_LOG names a file, appends it there. */
void engine_report(const char *fmt, ...);

/* A Java string as UTF-8 in buf (empty for null). */
const char *engine_str(JNIEnv *env, jstring s, char *buf, int size);

#endif
