/* Stand-in for the game engine's native library: the services' natives (location). */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_sellerex_titan_LocationService_locationChanged(JNIEnv *env, jclass c, jlong handle, jdouble latitude, jdouble longitude) {
    engine_report("LocationService.locationChanged(%lld, %.6f, %.6f)", (long long) handle, latitude, longitude);
}
