/*
 * A Function0 whose invoke picks a branch by the fixed variant. The branches return, among others,
 * a random int, a brand check, bit numbers read from a system property, a native library load
 * result, and creation or release of a navigation engine. Others return the elapsed clock, a
 * nested table of media types, audio type lists, StrategyCodec instances, or lists of k2_2
 * combinations. Variant 5 also changes static state in NavigationBridge. Every other branch
 * returns a value and leaves no state behind in this class.
 */
package app.codec;

import aa.i0_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;

import android.os.Build;
import android.os.SystemClock;

import app.translate.TranslateModelManager;

import kotlin.collections.builders.SetBuilder;

import com.zalvaren.navigation.NativeNavigationEngine;

import i0.e0_2;

import app.navigation.NavigationBridge;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import o0.j2_2;
import o0.k2_2;
import o0.l2_2;
import o0.n2;
import o0.o2_2;

import t.c0_2;

import y.t1_2;

import kotlin.Unit;

/* Produces one of several values, chosen by the variant passed at construction. */
public final class ConfigSupplier implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Set once at construction. invoke() switches on it at every call and builds a new value each time,
     * except where it returns a shared constant.
     */
    public final int variant;

    /**
     * Fixes the variant at 2, the system-property bitset branch. The argument is not read.
     */
    public ConfigSupplier(TranslateModelManager translateModelManager) {
        this.variant = 2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // i2 is reused: as the bit index in case 2 and as the load-success flag in case 3.
        int i2 = 0;
        // priv is used only by cases 13 and 14.
        n2 priv = n2.PRIV;
        switch (i) {
            case 0: {
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647 and never overflows.
                return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
            }
            case 1:
                // Exact, case-sensitive match against Build.BRAND.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 2: {
                // Reads the backported fix bitset from the system properties and collects its set bits.
                String str = "";
                // Any reflection failure, such as a missing class or method, leaves str as the
                // empty string.
                try {
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    Object invoke = cls.getMethod("get", String.class, String.class).invoke(cls, new Object[]{"ro.build.backported_fixes.alias_bitset.long_list", ""});
                    str = (String) invoke;
                } catch (Exception ignored) {
                }
                kotlin.collections.builders.ListBuilder parsed = new kotlin.collections.builders.ListBuilder(10);
                // Parses comma-separated parts as longs and stops at the first part that fails,
                // keeping those before it. For "5,x,7" only 5 is kept. An empty input splits into
                // one empty part, which fails at once.
                for (String part : (List<String>) kotlin.text.StringsKt.split(str, new char[]{','}, false, 0)) {
                    try {
                        parsed.add(Long.valueOf(Long.parseLong(part)));
                        continue;
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                List values = CollectionsKt.build(parsed);
                // Copies the parsed values into a primitive array in order, so word k holds bits
                // 64k to 64k+63.
                long[] words = new long[values.size()];
                ListIterator iterator = values.listIterator(0);
                int index = 0;
                while (iterator.hasNext()) {
                    words[index] = ((Number) iterator.next()).longValue();
                    index++;
                }
                BitSet bits = BitSet.valueOf(words);
                // size() is the capacity in bits, not the count of set bits. valueOf drops
                // trailing zero words, so it is zero when every word is zero or none parsed. Words
                // {5} give size 64.
                int size = bits.size();
                if (size != 0) {
                    SetBuilder fixes = new SetBuilder(size);
                    // Bit 0 is tested directly, then the loop steps with nextSetBit until it
                    // returns -1. The MAX_VALUE check stops before i2++ could overflow. For words
                    // {5} the set gets 0 and 2.
                    for (; i2 >= 0; i2++, i2 = bits.nextSetBit(i2)) {
                        if (bits.get(i2)) {
                            fixes.add(i2);
                        }
                        if (i2 == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    return SetsKt.build(fixes);
                }
                return SetsKt.emptySet();
            }
            case 3:
                try {
                    // Returns true when the library loads. Any Throwable, including
                    // UnsatisfiedLinkError, gives false.
                    System.loadLibrary("sherpa-onnx-jni");
                    i2 = 1;
                } catch (Throwable ignored) {
                }
                return Boolean.valueOf(i2 != 0);
            case 4:
                // A new engine is created on every call.
                return new NativeNavigationEngine();
            case 5:
                // Closes through the engine from NavigationBridge.nativeEngine only when a handle
                // is held. The handle is then zeroed, so a second call closes nothing.
                if (NavigationBridge.offlineEngineHandle != 0) {
                    ((NativeNavigationEngine) NavigationBridge.nativeEngine.getValue()).close(NavigationBridge.offlineEngineHandle);
                }
                NavigationBridge.offlineEngineHandle = 0L;
                return Unit.INSTANCE;
            case 6:
                // Milliseconds since boot, including time spent in deep sleep.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 7: {
                // Builds four tables that map the keys 0 or 1 to inner maps. For each key, an i0_2
                // gets that key and the inner map along with a media type list and l1.c_2.h or
                // l1.c_2.i. Each table is new, so every get returns null and creates the inner
                // map.
                LinkedHashMap firstTable = new LinkedHashMap<>();
                Integer zero = 0;
                Object firstZero = firstTable.get(zero);
                if (firstZero == null) {
                    firstZero = new LinkedHashMap<>();
                    firstTable.put(zero, firstZero);
                }
                Map firstZeroMap = (Map) firstZero;
                // The first table gives key 0 seven video types plus l1.c_2.h.
                new i0_2(0, 6, firstZeroMap)
                        .d(CollectionsKt.listOf(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", l1.c_2.a, l1.c_2.d,
                        l1.c_2.e, l1.c_2.f}), (List) l1.c_2.h.getValue());
                Integer one = 1;
                Object firstOne = firstTable.get(one);
                if (firstOne == null) {
                    firstOne = new LinkedHashMap<>();
                    firstTable.put(one, firstOne);
                }
                Map firstOneMap = (Map) firstOne;
                // Key 1 always pairs with l1.c_2.i, here for two types.
                new i0_2(1, 6, firstOneMap)
                        .d(CollectionsKt.listOf(new String[]{"video/x-vnd.on2.vp8", l1.c_2.b}), (List) l1.c_2.i.getValue());
                l1.e firstEntry = new l1.e(firstTable);
                kotlin.Pair firstPair = new kotlin.Pair(e0_2.d, firstEntry);
                LinkedHashMap secondTable = new LinkedHashMap<>();
                Object secondZero = secondTable.get(zero);
                if (secondZero == null) {
                    secondZero = new LinkedHashMap<>();
                    secondTable.put(zero, secondZero);
                }
                Map secondZeroMap = (Map) secondZero;
                // The second table has only key 0, with three types.
                new i0_2(0, 6, secondZeroMap)
                        .d(CollectionsKt.listOf(new String[]{l1.c_2.a, l1.c_2.e, l1.c_2.f}), (List) l1.c_2.h.getValue());
                l1.e secondEntry = new l1.e(secondTable);
                kotlin.Pair secondPair = new kotlin.Pair(e0_2.e, secondEntry);
                LinkedHashMap thirdTable = new LinkedHashMap<>();
                Object thirdZero = thirdTable.get(zero);
                if (thirdZero == null) {
                    thirdZero = new LinkedHashMap<>();
                    thirdTable.put(zero, thirdZero);
                }
                Map thirdZeroMap = (Map) thirdZero;
                new i0_2(0, 6, thirdZeroMap)
                        .d(CollectionsKt.listOf(new String[]{l1.c_2.a, l1.c_2.e, l1.c_2.f}), (List) l1.c_2.h.getValue());
                Integer thirdOneKey = 1;
                Object thirdOne = thirdTable.get(thirdOneKey);
                if (thirdOne == null) {
                    thirdOne = new LinkedHashMap<>();
                    thirdTable.put(thirdOneKey, thirdOne);
                }
                Map thirdOneMap = (Map) thirdOne;
                // Like the first table, the third has key 1, but with a single type.
                new i0_2(1, 6, thirdOneMap).d(CollectionsKt.listOf(l1.c_2.b), (List) l1.c_2.i.getValue());
                l1.e thirdEntry = new l1.e(thirdTable);
                kotlin.Pair thirdPair = new kotlin.Pair(e0_2.f, thirdEntry);
                LinkedHashMap fourthTable = new LinkedHashMap<>();
                Object fourthZero = fourthTable.get(zero);
                if (fourthZero == null) {
                    fourthZero = new LinkedHashMap<>();
                    fourthTable.put(zero, fourthZero);
                }
                Map fourthZeroMap = (Map) fourthZero;
                // The fourth table has only key 0, with two types.
                new i0_2(0, 6, fourthZeroMap).d(CollectionsKt.listOf(new String[]{l1.c_2.a, l1.c_2.e}), (List) l1.c_2.h.getValue());
                // Pairs reach mapOf in the order d, e, f, g, i, h; the last two use l1.c_2.a()
                // instead of tables built here.
                kotlin.Pair[] pairs = new kotlin.Pair[6];
                pairs[0] = firstPair;
                pairs[1] = secondPair;
                pairs[2] = thirdPair;
                l1.e fourthEntry = new l1.e(fourthTable);
                pairs[3] = new kotlin.Pair(e0_2.g, fourthEntry);
                l1.e fifthEntry = l1.c_2.a();
                pairs[4] = new kotlin.Pair(e0_2.i, fifthEntry);
                l1.e sixthEntry = l1.c_2.a();
                pairs[5] = new kotlin.Pair(e0_2.h, sixthEntry);
                // mapOf keeps the pairs in order, and if two e0_2 keys were equal the later pair
                // would win.
                return MapsKt.mapOf(pairs);
            }
            case 8:
                // A new list is built on each call.
                return CollectionsKt.listOf(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 9:
                return CollectionsKt.listOf(new String[]{"audio/vorbis", l1.c_2.c});
            case 10:
                return new app.support.StrategyCodec(0);
            case 11:
                // Variants 11 and 12 both produce StrategyCodec(1).
                return new app.support.StrategyCodec(1);
            case 12:
                return new app.support.StrategyCodec(1);
            case 13: {
                // Starts with two single-entry combinations of priv at 1080p and 720p. Then it
                // appends the c0_2.a results for each size pair in call order, so the list order
                // follows these lines.
                ArrayList list = new ArrayList<>();
                k2_2 first = new k2_2();
                l2_2 s1080p = l2_2.S1080P_16_9;
                j2_2 sizes = o2_2.e;
                first.a(h8.f_2.b(priv, s1080p, sizes));
                list.add(first);
                k2_2 second = new k2_2();
                l2_2 s720p = l2_2.S720P_16_9;
                second.a(h8.f_2.b(priv, s720p, sizes));
                list.add(second);
                l2_2 maximum169 = l2_2.MAXIMUM_16_9;
                list.addAll(c0_2.a(s1080p, maximum169));
                l2_2 uhd = l2_2.UHD;
                list.addAll(c0_2.a(s1080p, uhd));
                list.addAll(c0_2.a(s1080p, l2_2.S1440P_16_9));
                list.addAll(c0_2.a(s1080p, s1080p));
                list.addAll(c0_2.a(s720p, maximum169));
                list.addAll(c0_2.a(s720p, uhd));
                list.addAll(c0_2.a(s720p, s1080p));
                l2_2 xvga = l2_2.X_VGA;
                l2_2 maximum43 = l2_2.MAXIMUM_4_3;
                list.addAll(c0_2.a(xvga, maximum43));
                list.addAll(c0_2.a(l2_2.S1080P_4_3, maximum43));
                return list;
            }
            case 14: {
                ArrayList list = new ArrayList<>();
                k2_2 first = new k2_2();
                l2_2 s1080p = l2_2.S1080P_16_9;
                j2_2 sizes = o2_2.e;
                // Unlike case 13, first goes to r9.d_2.i together with list instead of being added
                // here. The k2_2 that call returns is filled as second.
                r9.d_2.l(first, h8.f_2.b(priv, s1080p, sizes), priv, s1080p, sizes);
                k2_2 second = r9.d_2.i(list, first);
                second.a(h8.f_2.b(priv, s1080p, sizes));
                second.a(h8.f_2.b(priv, l2_2.S1440P_16_9, sizes));
                list.add(second);
                k2_2 third = new k2_2();
                third.a(h8.f_2.b(priv, s1080p, sizes));
                third.a(h8.f_2.b(priv, l2_2.UHD, sizes));
                list.add(third);
                k2_2 fourth = new k2_2();
                fourth.a(h8.f_2.b(priv, s1080p, sizes));
                // fourth mixes a priv entry and a YUV entry, both at 1080p.
                r9.d_2.l(fourth, h8.f_2.b(n2.YUV, s1080p, sizes), priv, s1080p, sizes);
                list.add(fourth);
                return list;
            }
            case 15:
                return new app.support.StrategyCodec(2);
            case 16: {
                return new i2.a();
            }
            case 17:
                return new app.support.StrategyCodec(3);
            default:
                // A new t1_2 is built on each call.
                return new t1_2();
        }
    }

    /**
     * variant picks the branch of invoke(); out-of-range values fall to the default branch.
     */
    public ConfigSupplier(int i) {
        this.variant = i;
    }
}
