package kotlinx.coroutines;

import dz.k_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import mz.p_2;

/**
 * Forwarding layer: every method passes its arguments unchanged to i_2 or h_2 and adds no checks
 * of its own.
 */
public final class g_2 {
    public static final <T> m0_2<T> a(h0_2 scope, CoroutineContext context, CoroutineStart start, p_2<? super h0_2, ? super Continuation<? super T>, ? extends Object> block) {
        return i_2.a(scope, context, start, block);
    }

    /**
     * mask and marker are handed through untouched to i_2.b.
     */
    public static m0_2 b(h0_2 scope, CoroutineContext context, CoroutineStart start, p_2 block, int mask, Object marker) {
        return i_2.b(scope, context, start, block, mask, marker);
    }

    public static final q1_2 c(h0_2 scope, CoroutineContext context, CoroutineStart start, p_2<? super h0_2, ? super Continuation<? super k_2>, ? extends Object> block) {
        return i_2.c(scope, context, start, block);
    }

    public static q1_2 d(h0_2 scope, CoroutineContext context, CoroutineStart start, p_2 block, int mask, Object marker) {
        return i_2.d(scope, context, start, block, mask, marker);
    }

    public static final <T> T e(CoroutineContext context, p_2<? super h0_2, ? super Continuation<? super T>, ? extends Object> block) {
        return h_2.a(context, block);
    }

    public static Object f(CoroutineContext context, p_2 block, int mask, Object marker) {
        return h_2.b(context, block, mask, marker);
    }

    /**
     * Takes a Continuation and returns Object rather than T, following Kotlin's
     * continuation-passing convention for suspending calls.
     */
    public static final <T> Object g(CoroutineContext context, p_2<? super h0_2, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return i_2.e(context, block, continuation);
    }
}
