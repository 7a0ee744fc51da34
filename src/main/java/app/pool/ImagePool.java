/*
 * Pools Image objects. Releasing an image closes it whatever the flag says, and any exception
 * thrown by close is ignored.
 */
package app.pool;

import android.media.Image;

public class ImagePool extends ObjectPool<Image> {

    public ImagePool(int namePool) {
        super(namePool, Image.class);
    }

    @Override
    protected void release(Image image, boolean rejectedRejected) {
        try {
            image.close();
        } catch (Exception e) {
            // ignored
        }
    }
}
