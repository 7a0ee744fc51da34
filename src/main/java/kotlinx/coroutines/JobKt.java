/*
 * Static Java entry points for coroutine Job helpers: creating a CompletableJob with an optional
 * parent, cancelling the job in a context, cancelling a Future together with a continuation,
 * disposing a handle when a job completes, and checking that a context or job is still active.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class JobKt {
public static final CompletableJob Job(Job job) {
	return JobKt__JobKt.Job(job);
}
 
public static CompletableJob Job$default(Job job, int mask, Object marker) {
	return JobKt__JobKt.Job$default(job, mask, marker);
}
 
public static final void cancel(CoroutineContext context, CancellationException cause) {
	JobKt__JobKt.cancel(context, cause);
}
 
/**
 * The only method here that routes to JobKt__FutureKt; every other one forwards to JobKt__JobKt
 * with the same arguments.
 */
public static final void cancelFutureOnCancellation(CancellableContinuation<?> continuation, Future<?> future) {
	JobKt__FutureKt.cancelFutureOnCancellation(continuation, future);
}
 
public static final DisposableHandle disposeOnCompletion(Job job, DisposableHandle handle) {
	return JobKt__JobKt.disposeOnCompletion(job, handle);
}
 
public static final void ensureActive(CoroutineContext context) {
	JobKt__JobKt.ensureActive(context);
}
 
/**
 * This overload takes the Job itself rather than a context.
 */
public static final void ensureActive(Job job) {
	JobKt__JobKt.ensureActive(job);
}
}
