package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class t1_2 {
public static final y_2 a(q1_2 job) {
	return v1_2.a(job);
}
 
public static y_2 b(q1_2 job, int mask, Object marker) {
	return v1_2.b(job, mask, marker);
}
 
public static final void c(CoroutineContext context, CancellationException cause) {
	v1_2.c(context, cause);
}
 
/**
 * The only method here that routes to u1_2; every other one forwards to v1_2 with the same
 * arguments.
 */
public static final void d(m_2<?> continuation, Future<?> future) {
	u1_2.a(continuation, future);
}
 
public static final x0_2 e(q1_2 job, x0_2 handle) {
	return v1_2.d(job, handle);
}
 
public static final void f(CoroutineContext context) {
	v1_2.e(context);
}
 
public static final void g(q1_2 job) {
	v1_2.f(job);
}
}
