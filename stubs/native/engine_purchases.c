/* Stand-in for the game engine's native library: PurchaseManager's natives. */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_sellerex_titan_PurchaseManager_productFetched(JNIEnv *env, jclass c, jstring productId, jstring type, jstring title, jstring name, jstring description, jstring price, jlong priceAmountMicros) {
    char i[512], t[64], ti[512], n[512], d[1024], p[128];
    engine_report("PurchaseManager.productFetched(%s, %s, %s, %s, %s, %s, %lld)", engine_str(env, productId, i, sizeof i), engine_str(env, type, t, sizeof t),
                  engine_str(env, title, ti, sizeof ti), engine_str(env, name, n, sizeof n), engine_str(env, description, d, sizeof d),
                  engine_str(env, price, p, sizeof p), (long long) priceAmountMicros);
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_PurchaseManager_productsFetchFailed(JNIEnv *env, jclass c, jint failureCode, jstring errorMessage) {
    char m[1024];
    engine_report("PurchaseManager.productsFetchFailed(%d, %s)", failureCode, engine_str(env, errorMessage, m, sizeof m));
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_PurchaseManager_purchaseCompleted(JNIEnv *env, jclass c, jstring productId, jstring transactionId, jstring receipt, jstring signature) {
    char i[512], t[512], r[2048], s[512];
    engine_report("PurchaseManager.purchaseCompleted(%s, %s, %s, %s)", engine_str(env, productId, i, sizeof i), engine_str(env, transactionId, t, sizeof t),
                  engine_str(env, receipt, r, sizeof r), engine_str(env, signature, s, sizeof s));
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_PurchaseManager_purchaseFailed(JNIEnv *env, jclass c, jstring productId, jint errorCode, jstring errorMessage) {
    char i[512], m[1024];
    engine_report("PurchaseManager.purchaseFailed(%s, %d, %s)", engine_str(env, productId, i, sizeof i), errorCode, engine_str(env, errorMessage, m, sizeof m));
}

JNIEXPORT void JNICALL Java_com_sellerex_titan_PurchaseManager_purchaseCancelled(JNIEnv *env, jclass c, jstring productId) {
    char i[512];
    engine_report("PurchaseManager.purchaseCancelled(%s)", engine_str(env, productId, i, sizeof i));
}
