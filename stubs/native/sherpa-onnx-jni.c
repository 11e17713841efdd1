/*
 * Stand-in for sherpa-onnx's native library libsherpa-onnx-jni, which can't be had. It only has
 * to load: the com.k2fsa.sherpa.onnx stand-ins in stubs/ do the work in Java.
 */
int sherpa_onnx_jni_stand_in;
