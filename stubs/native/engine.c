/*
 * Stand-in for the game engine's native library (the engine is a host we don't have).
 * It implements every native method the app declares: each call is reported, with its arguments, to
 * engine.EngineRecorder ("engine: Class.method(args)"), and returns a plain value.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <stdarg.h>

typedef struct { char text[4096]; size_t len; } Call;

static void add(Call *c, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    if (c->len < sizeof(c->text)) {
        int n = vsnprintf(c->text + c->len, sizeof(c->text) - c->len, fmt, ap);
        if (n > 0) c->len += (size_t) n;
        if (c->len > sizeof(c->text) - 1) c->len = sizeof(c->text) - 1;
    }
    va_end(ap);
}

static void add_string(JNIEnv *env, Call *c, jstring s) {
    if (s == NULL) { add(c, "null"); return; }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    add(c, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

static void add_bytes(JNIEnv *env, Call *c, jbyteArray a) {
    if (a == NULL) { add(c, "null"); return; }
    add(c, "byte[%d]", (int) (*env)->GetArrayLength(env, a));
}

/* an int[] or a float[] (floats set) as "[1, 2]" */
static void add_numbers(JNIEnv *env, Call *c, jarray a, int floats) {
    jsize n = (*env)->GetArrayLength(env, a);
    void *v = (*env)->GetPrimitiveArrayCritical(env, a, NULL);
    add(c, "[");
    for (jsize i = 0; i < n; i++) {
        if (i) add(c, ", ");
        if (floats) add(c, "%g", (double) ((jfloat *) v)[i]);
        else add(c, "%d", (int) ((jint *) v)[i]);
    }
    add(c, "]");
    (*env)->ReleasePrimitiveArrayCritical(env, a, v, JNI_ABORT);
}

static void report(JNIEnv *env, Call *c) {
    jclass recorder = (*env)->FindClass(env, "engine/EngineRecorder");
    if (recorder == NULL) return;
    jmethodID record = (*env)->GetStaticMethodID(env, recorder, "record", "(Ljava/lang/String;)V");
    jstring text = (*env)->NewStringUTF(env, c->text);
    (*env)->CallStaticVoidMethod(env, recorder, record, text);
    (*env)->DeleteLocalRef(env, text);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_suCalPo_backBit(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z, jlong timestamp) {
    Call c = {{0}, 0};
    add(&c, "suCalPo.backBit(");
    add(&c, "%g", (double) x);
    add(&c, ", ");
    add(&c, "%g", (double) y);
    add(&c, ", ");
    add(&c, "%g", (double) z);
    add(&c, ", ");
    add(&c, "%lld", (long long) timestamp);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_compositionReferProtocol_flaCommonPlatform(JNIEnv *env, jclass cls, jbyteArray bytes) {
    Call c = {{0}, 0};
    add(&c, "compositionReferProtocol.flaCommonPlatform(");
    add_bytes(env, &c, bytes);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_debuggerButtons_assCharacterIn(JNIEnv *env, jclass cls, jstring text, jint start, jint end, jfloat scale, jboolean flag) {
    Call c = {{0}, 0};
    add(&c, "debuggerButtons.assCharacterIn(");
    add_string(env, &c, text);
    add(&c, ", ");
    add(&c, "%d", (int) start);
    add(&c, ", ");
    add(&c, "%d", (int) end);
    add(&c, ", ");
    add(&c, "%g", (double) scale);
    add(&c, ", ");
    add(&c, "%s", flag ? "true" : "false");
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_debuggerButtons_contextCalPa(JNIEnv *env, jclass cls, jstring text, jint value) {
    Call c = {{0}, 0};
    add(&c, "debuggerButtons.contextCalPa(");
    add_string(env, &c, text);
    add(&c, ", ");
    add(&c, "%d", (int) value);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_debuggerButtons_itemFra(JNIEnv *env, jclass cls, jstring text, jint value) {
    Call c = {{0}, 0};
    add(&c, "debuggerButtons.itemFra(");
    add_string(env, &c, text);
    add(&c, ", ");
    add(&c, "%d", (int) value);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_debuggerButtons_rawFlexSubroutine(JNIEnv *env, jclass cls, jstring text, jint start, jint end, jboolean bold, jfloat scale, jboolean italic) {
    Call c = {{0}, 0};
    add(&c, "debuggerButtons.rawFlexSubroutine(");
    add_string(env, &c, text);
    add(&c, ", ");
    add(&c, "%d", (int) start);
    add(&c, ", ");
    add(&c, "%d", (int) end);
    add(&c, ", ");
    add(&c, "%s", bold ? "true" : "false");
    add(&c, ", ");
    add(&c, "%g", (double) scale);
    add(&c, ", ");
    add(&c, "%s", italic ? "true" : "false");
    add(&c, ")");
    report(env, &c);
}

/* the renderer's calls (loaderDy): most take nothing, or a pointer's id and place */
static void report_plain(JNIEnv *env, const char *name) {
    Call c = {{0}, 0};
    add(&c, "loaderDy.%s()", name);
    report(env, &c);
}

static void report_pointer(JNIEnv *env, const char *name, jint id, jfloat x, jfloat y) {
    Call c = {{0}, 0};
    add(&c, "loaderDy.%s(%d, %g, %g)", name, (int) id, (double) x, (double) y);
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeSurfaceCreated(JNIEnv *env, jclass cls) {
    report_plain(env, "nativeSurfaceCreated");
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeSurfaceChanged(JNIEnv *env, jclass cls, jint width, jint height) {
    Call c = {{0}, 0};
    add(&c, "loaderDy.nativeSurfaceChanged(%d, %d)", (int) width, (int) height);
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeDrawFrame(JNIEnv *env, jclass cls) {
    report_plain(env, "nativeDrawFrame");
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeStartLoading(JNIEnv *env, jclass cls) {
    report_plain(env, "nativeStartLoading");
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeResume(JNIEnv *env, jclass cls) {
    report_plain(env, "nativeResume");
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativePause(JNIEnv *env, jclass cls) {
    report_plain(env, "nativePause");
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeTouchDown(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) {
    report_pointer(env, "nativeTouchDown", id, x, y);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeTouchMove(JNIEnv *env, jclass cls, jintArray ids, jfloatArray xs, jfloatArray ys) {
    Call c = {{0}, 0};
    add(&c, "loaderDy.nativeTouchMove(");
    add_numbers(env, &c, ids, 0);
    add(&c, ", ");
    add_numbers(env, &c, xs, 1);
    add(&c, ", ");
    add_numbers(env, &c, ys, 1);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeTouchUp(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) {
    report_pointer(env, "nativeTouchUp", id, x, y);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_loaderDy_nativeTouchCancel(JNIEnv *env, jclass cls, jint id) {
    Call c = {{0}, 0};
    add(&c, "loaderDy.nativeTouchCancel(%d)", (int) id);
    report(env, &c);
}

JNIEXPORT jintArray JNICALL Java_ralveRia_instPlacement_compileContainer_interfaceSliderComposition_laserQuRval(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "interfaceSliderComposition.laserQuRval(");
    add(&c, ")");
    report(env, &c);
    /* the GL config the host asks for: r, g, b, a, depth, stencil bits */
    jint config[] = {8, 8, 8, 8, 24, 8};
    jintArray result = (*env)->NewIntArray(env, 6);
    (*env)->SetIntArrayRegion(env, result, 0, 6, config);
    return result;
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_statusQualityByte_handlerProDat(JNIEnv *env, jobject self, jint requestId, jint taskId, jlong total, jlong length, jlong offset) {
    Call c = {{0}, 0};
    add(&c, "statusQualityByte.handlerProDat(");
    add(&c, "%d", (int) requestId);
    add(&c, ", ");
    add(&c, "%d", (int) taskId);
    add(&c, ", ");
    add(&c, "%lld", (long long) total);
    add(&c, ", ");
    add(&c, "%lld", (long long) length);
    add(&c, ", ");
    add(&c, "%lld", (long long) offset);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_ralveRia_instPlacement_compileContainer_statusQualityByte_efficientByFlag(JNIEnv *env, jobject self, jint requestId, jint taskId, jint flag, jstring params, jbyteArray dataBlock) {
    Call c = {{0}, 0};
    add(&c, "statusQualityByte.efficientByFlag(");
    add(&c, "%d", (int) requestId);
    add(&c, ", ");
    add(&c, "%d", (int) taskId);
    add(&c, ", ");
    add(&c, "%d", (int) flag);
    add(&c, ", ");
    add_string(env, &c, params);
    add(&c, ", ");
    add_bytes(env, &c, dataBlock);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_linkSeBoolean(JNIEnv *env, jclass cls, jint i, jstring date) {
    Call c = {{0}, 0};
    add(&c, "deFa.linkSeBoolean(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, date);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_processNestBra(JNIEnv *env, jclass cls, jstring data, jstring extra, jstring token, jstring sku, jstring signature) {
    Call c = {{0}, 0};
    add(&c, "deFa.processNestBra(");
    add_string(env, &c, data);
    add(&c, ", ");
    add_string(env, &c, extra);
    add(&c, ", ");
    add_string(env, &c, token);
    add(&c, ", ");
    add_string(env, &c, sku);
    add(&c, ", ");
    add_string(env, &c, signature);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_breakpointMouseArrow(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "deFa.breakpointMouseArrow(");
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_programmerRawCo(JNIEnv *env, jclass cls, jstring name, jstring orderId, jstring key) {
    Call c = {{0}, 0};
    add(&c, "deFa.programmerRawCo(");
    add_string(env, &c, name);
    add(&c, ", ");
    add_string(env, &c, orderId);
    add(&c, ", ");
    add_string(env, &c, key);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_nameBoEvaluate(JNIEnv *env, jclass cls, jint i, jstring str) {
    Call c = {{0}, 0};
    add(&c, "deFa.nameBoEvaluate(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, str);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_clipboardRe(JNIEnv *env, jclass cls, jstring data, jstring extra, jstring token, jstring sku) {
    Call c = {{0}, 0};
    add(&c, "deFa.clipboardRe(");
    add_string(env, &c, data);
    add(&c, ", ");
    add_string(env, &c, extra);
    add(&c, ", ");
    add_string(env, &c, token);
    add(&c, ", ");
    add_string(env, &c, sku);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_moduleMul(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "deFa.moduleMul(");
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_printPrimitivePa(JNIEnv *env, jclass cls, jint i, jstring date) {
    Call c = {{0}, 0};
    add(&c, "deFa.printPrimitivePa(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, date);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_recordsetModifier(JNIEnv *env, jclass cls, jint i, jstring date) {
    Call c = {{0}, 0};
    add(&c, "deFa.recordsetModifier(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, date);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_conModDestructor(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "deFa.conModDestructor(");
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_invPaInt(JNIEnv *env, jclass cls, jint i, jstring date) {
    Call c = {{0}, 0};
    add(&c, "deFa.invPaInt(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, date);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_metaTemplate_deFa_clForwardingCont(JNIEnv *env, jclass cls, jint i, jstring date) {
    Call c = {{0}, 0};
    add(&c, "deFa.clForwardingCont(");
    add(&c, "%d", (int) i);
    add(&c, ", ");
    add_string(env, &c, date);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_buttonsRefactoringConn_opChar_primeBenefit_oi4wxnOoYenK(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "primeBenefit.oi4wxnOoYenK(");
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT jboolean JNICALL Java_valroLix_buttonsRefactoringConn_opChar_primeBenefit_BY199Ftc(JNIEnv *env, jclass cls, jboolean onEvent) {
    Call c = {{0}, 0};
    add(&c, "primeBenefit.BY199Ftc(");
    add(&c, "%s", onEvent ? "true" : "false");
    add(&c, ")");
    report(env, &c);
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_nativeBit_coFlashOnli(JNIEnv *env, jclass cls, jint a, jint b) {
    Call c = {{0}, 0};
    add(&c, "nativeBit.coFlashOnli(");
    add(&c, "%d", (int) a);
    add(&c, ", ");
    add(&c, "%d", (int) b);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_enDiskEqu(JNIEnv *env, jclass cls, jstring str, jint i) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.enDiskEqu(");
    add_string(env, &c, str);
    add(&c, ", ");
    add(&c, "%d", (int) i);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_operationImProject(JNIEnv *env, jclass cls, jstring str, jstring str2, jint i) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.operationImProject(");
    add_string(env, &c, str);
    add(&c, ", ");
    add_string(env, &c, str2);
    add(&c, ", ");
    add(&c, "%d", (int) i);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_fractalBenefitLoader(JNIEnv *env, jclass cls, jstring str) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.fractalBenefitLoader(");
    add_string(env, &c, str);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_protEntity(JNIEnv *env, jclass cls, jstring str, jstring str2) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.protEntity(");
    add_string(env, &c, str);
    add(&c, ", ");
    add_string(env, &c, str2);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT jstring JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_naPo(JNIEnv *env, jclass cls, jstring childName) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.naPo(");
    add_string(env, &c, childName);
    add(&c, ")");
    report(env, &c);
    return NULL;
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_levImage(JNIEnv *env, jclass cls, jstring key1, jstring key2, jboolean boolflag, jstring func) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.levImage(");
    add_string(env, &c, key1);
    add(&c, ", ");
    add_string(env, &c, key2);
    add(&c, ", ");
    add(&c, "%s", boolflag ? "true" : "false");
    add(&c, ", ");
    add_string(env, &c, func);
    add(&c, ")");
    report(env, &c);
}

JNIEXPORT jbyteArray JNICALL Java_valroLix_iteCallback_dialogFir_evalLvalueAss_arrowRaiseEscape(JNIEnv *env, jclass cls, jstring key) {
    Call c = {{0}, 0};
    add(&c, "evalLvalueAss.arrowRaiseEscape(");
    add_string(env, &c, key);
    add(&c, ")");
    report(env, &c);
    return NULL;
}

JNIEXPORT void JNICALL Java_valroLix_iteCallback_dialogFir_exIterativePare_handQua(JNIEnv *env, jclass cls) {
    Call c = {{0}, 0};
    add(&c, "exIterativePare.handQua(");
    add(&c, ")");
    report(env, &c);
}
