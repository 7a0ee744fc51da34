/*
 * A Picasso transformation that center-crops an image to a square and draws it as an anti-aliased
 * circle on a new bitmap. Each input bitmap and the square copy are recycled once used, so callers
 * must not touch the source afterwards.
 */
package app.common3;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // If there is no source, the method returns null without doing anything.
        if (source == null) {
            return null;
        }

        // The side of the square is the shorter edge, so a 300x200 image gives a 200x200 center
        // crop and a circle of radius 100.
        final int size = Math.min(source.getWidth(), source.getHeight());
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        final Bitmap squaredBitmap = ThumbnailUtils.extractThumbnail(source, size, size);
        // The source is recycled only when a new square bitmap was made, so an image that is
        // already the right size is not freed before it is drawn.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // The source may already be recycled here, so take the config from the squared copy
        final Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        // CLAMP tiling is used with a shader of the same size as the target, so the circle samples
        // the square image with no repeat.
        final BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        final float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
