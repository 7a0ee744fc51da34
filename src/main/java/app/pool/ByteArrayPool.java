/*
 * Pools byte buffers in one of two modes, fixed at construction. If a sink is given, every buffer
 * goes straight to it. Otherwise buffers wait in a queue bounded by poolCount. prefill runs the
 * base prefill, then creates getCapacity() buffers of getBufferSize() bytes. release returns a
 * buffer only when forcedClosed is set and the buffer's length matches the current size.
 */
package app.pool;

import app.callback.PoolListener;
import app.media.filter.Size;

import java.util.concurrent.LinkedBlockingQueue;

public class ByteArrayPool extends ObjectPool<byte[]> {

    private static final int MODE_DIRECT = 0;
    private static final int MODE_POOL = 1;

    private LinkedBlockingQueue<byte[]> queue;

    private BufferSink sink;

    /**
     * Only one of sink and queue is set, and this mode field says which one every branch must use.
     */
    private final int mode;

    public interface BufferSink {
        void accept(byte[] buffer);
    }

    public ByteArrayPool(int poolCount, BufferSink sink) {
        super(poolCount, byte[].class);
        if (sink != null) {
            this.sink = sink;
            this.mode = MODE_DIRECT;
        } else {
            // offer on this bounded queue drops a buffer when the queue is full instead of
            // blocking, so a full queue simply discards extra buffers.
            this.queue = new LinkedBlockingQueue<>(poolCount);
            this.mode = MODE_POOL;
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (mode == MODE_POOL) {
            queue.clear();
        }
    }

    @Override
    public void prefill(int width, Size size, PoolListener listener) {
        super.prefill(width, size, listener);

        int bufferBytes = getBufferSize();

        for (int i = 0; i < getCapacity(); i++) {
            if (mode == MODE_DIRECT) {
                sink.accept(new byte[bufferBytes]);
            } else {
                queue.offer(new byte[bufferBytes]);
            }
        }
    }

    @Override
    protected void release(byte[] obj, boolean forcedClosed) {
        // only buffers of the current size are handed back for reuse
        if (forcedClosed && obj.length == getBufferSize()) {
            if (mode == MODE_DIRECT) {
                sink.accept(obj);
            } else {
                queue.offer(obj);
            }
        }
    }


}
