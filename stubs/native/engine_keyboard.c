/* Stand-in for the game engine's native library: the keyboard's natives (VirtualKeyboardHandler). */
#include "engine.h"

JNIEXPORT jstring JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_getFontPath(JNIEnv *env, jclass c, jstring fontName) {
    char f[1024];
    engine_report("VirtualKeyboardHandler.getFontPath(%s)", engine_str(env, fontName, f, sizeof f));
    return NULL;
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_inputEscPressed(JNIEnv *env, jclass c) {
    engine_report("VirtualKeyboardHandler.inputEscPressed()");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_inputKeyboardDismissed(JNIEnv *env, jclass c) {
    engine_report("VirtualKeyboardHandler.inputKeyboardDismissed()");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_inputOkPressed(JNIEnv *env, jclass c) {
    engine_report("VirtualKeyboardHandler.inputOkPressed()");
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_inputSelectionChanged(JNIEnv *env, jclass c, jint selectionStart, jint selectionEnd) {
    engine_report("VirtualKeyboardHandler.inputSelectionChanged(%d, %d)", selectionStart, selectionEnd);
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_inputTextChanged(JNIEnv *env, jclass c, jstring text) {
    char t[4000];
    engine_report("VirtualKeyboardHandler.inputTextChanged(%s)", engine_str(env, text, t, sizeof t));
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_keyboardSizeChanged(JNIEnv *env, jclass c, jfloat width, jfloat height) {
    engine_report("VirtualKeyboardHandler.keyboardSizeChanged(%.1f, %.1f)", width, height);
}
