/* Stand-in for the game's native library (libgame.so): the C++ side that JniTestHelper's
 * native methods call. It plays no game; it prints each call and its argument as one line
 * on Java's System.out, for example "GetBuy 2001". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
		"println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

static void sayId(JNIEnv *env, const char *name, jint id)
{
	char line[64];
	snprintf(line, sizeof line, "%s %d", name, (int) id);
	say(env, line);
}

#define HELPER(name) JNICALL Java_talravo_smsPack_JniTestHelper_##name

JNIEXPORT void HELPER(exitGame)(JNIEnv *env, jclass c) { say(env, "exitGame"); }
JNIEXPORT void HELPER(exitApp)(JNIEnv *env, jclass c) { say(env, "exitApp"); }
JNIEXPORT void HELPER(GetBuy)(JNIEnv *env, jclass c, jint id) { sayId(env, "GetBuy", id); }
JNIEXPORT void HELPER(GeFailure)(JNIEnv *env, jclass c, jint id) { sayId(env, "GeFailure", id); }
JNIEXPORT void HELPER(GetInstallMoney)(JNIEnv *env, jclass c, jint sum) { sayId(env, "GetInstallMoney", sum); }
