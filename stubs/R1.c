/* Stand-in for the native engine R1 (game engine and renderer): takes each call, does nothing, prints nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_wardrumstudios_utils_WarMedia_NativeStart(JNIEnv *env, jobject obj, jstring baseDirectory, jstring expansionFileName, jint specialBuildType, jboolean addMovieExtension) {}
JNIEXPORT void JNICALL Java_com_wardrumstudios_utils_WarMedia_NativeTouch(JNIEnv *env, jobject obj, jint action, jint pointerId, jfloat x, jfloat y) {}
JNIEXPORT void JNICALL Java_com_wardrumstudios_utils_WarMedia_NativeAccelerometer(JNIEnv *env, jobject obj, jfloat x, jfloat y, jfloat z) {}
