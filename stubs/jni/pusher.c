/*
 * Stand-in for the native ad library behind com.calvevan.yfoo.advertising.Pusher.
 * It keeps the instance and the settings that the app hands in, and shows no advert.
 * Built by the build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 */
#include <jni.h>

#define PUSHER_SIG "Lcom/calvevan/yfoo/advertising/Pusher;"
#define ACTIVITY_SIG "Landroid/app/Activity;"
#define DIALOG_LISTENER_SIG "Lcom/calvevan/yfoo/advertising/listener/DialogListener;"

/* Settings that Pusher has no Java field for. One copy of this library per class loader. */
static jobject g_host;
static jobject g_action_listener;

static void keep(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL) {
        (*env)->DeleteGlobalRef(env, *slot);
        *slot = NULL;
    }
    if (value != NULL) {
        *slot = (*env)->NewGlobalRef(env, value);
    }
}

static void set_object_field(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject value) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID field = (*env)->GetFieldID(env, cls, name, sig);
    if (field != NULL) {
        (*env)->SetObjectField(env, obj, field, value);
    }
    (*env)->DeleteLocalRef(env, cls);
}

static jobject get_object_field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID field = (*env)->GetFieldID(env, cls, name, sig);
    jobject value = field != NULL ? (*env)->GetObjectField(env, obj, field) : NULL;
    (*env)->DeleteLocalRef(env, cls);
    return value;
}

/* The instance that Pusher's static initializer made. */
JNIEXPORT jobject JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_getInstance(JNIEnv *env, jclass cls) {
    jfieldID field = (*env)->GetStaticFieldID(env, cls, "instance", PUSHER_SIG);
    return field != NULL ? (*env)->GetStaticObjectField(env, cls, field) : NULL;
}

JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_init(JNIEnv *env, jobject self, jlong app_id,
                                               jobject context, jobject dialog_listener) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID field = (*env)->GetFieldID(env, cls, "appId", "J");
    if (field != NULL) {
        (*env)->SetLongField(env, self, field, app_id);
    }
    (*env)->DeleteLocalRef(env, cls);
    set_object_field(env, self, "context", ACTIVITY_SIG, context);
    set_object_field(env, self, "dialogListener", DIALOG_LISTENER_SIG, dialog_listener);
}

JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_setHost(JNIEnv *env, jobject self, jstring url) {
    keep(env, &g_host, url);
}

JNIEXPORT jobject JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_getContext(JNIEnv *env, jobject self) {
    return get_object_field(env, self, "context", ACTIVITY_SIG);
}

JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_setContext(JNIEnv *env, jobject self, jobject context) {
    set_object_field(env, self, "context", ACTIVITY_SIG, context);
}

JNIEXPORT jobject JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_getDialogListener(JNIEnv *env, jobject self) {
    return get_object_field(env, self, "dialogListener", DIALOG_LISTENER_SIG);
}

JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_setDialogListener(JNIEnv *env, jobject self, jobject listener) {
    set_object_field(env, self, "dialogListener", DIALOG_LISTENER_SIG, listener);
}

JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_setOnActionListener(JNIEnv *env, jobject self, jobject listener) {
    keep(env, &g_action_listener, listener);
}

/* No ad service here: no advert is fetched or shown. */
JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_takeAdverts(JNIEnv *env, jobject self) {
}

/* The code that a shop page hands back is for the ad service, which is not here. */
JNIEXPORT void JNICALL
Java_com_calvevan_yfoo_advertising_Pusher_pendCode(JNIEnv *env, jobject self, jstring code) {
}
