/*
 * Java-callable static entry points for the Kotlin coroutine builders async, launch, runBlocking
 * and withContext, split over two implementation classes: runBlocking goes to
 * BuildersKt__BuildersKt and the rest go to BuildersKt__Builders_commonKt.
 */
package kotlinx.coroutines;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Forwarding layer: every method passes its arguments unchanged to BuildersKt__Builders_commonKt
 * or BuildersKt__BuildersKt and adds no checks of its own.
 */
public final class BuildersKt {
    /**
     * Returns a Deferred that holds the value the block produces, started according to the given
     * CoroutineStart in the scope combined with the context.
     */
    public static final <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt__Builders_commonKt.async(scope, context, start, block);
    }

    /**
     * mask and marker are handed through untouched to BuildersKt__Builders_commonKt.async$default.
     */
    public static Deferred async$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt__Builders_commonKt.async$default(scope, context, start, block, mask, marker);
    }

    /**
     * Like async, but it returns a Job and the block yields Unit, so there is no result value.
     */
    public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt__Builders_commonKt.launch(scope, context, start, block);
    }

    /**
     * As with async$default, mask and marker go through untouched.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt__Builders_commonKt.launch$default(scope, context, start, block, mask, marker);
    }

    /**
     * Blocks the calling thread until the block completes, then returns the block's result.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt__BuildersKt.runBlocking(context, block);
    }

    public static Object runBlocking$default(CoroutineContext context, Function2 block, int mask, Object marker) {
        return BuildersKt__BuildersKt.runBlocking$default(context, block, mask, marker);
    }

    /**
     * The caller's Continuation is the last argument, and the returned Object is whatever the
     * delegate returns.
     */
    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt__Builders_commonKt.withContext(context, block, continuation);
    }
}
