package text.emoji;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiMetadata;

/**
 * Span that replaces the text representing an emoji.
 */
public abstract class EmojiSpan extends ReplacementSpan{
    /**
     * This buffer is reused by every getSize call, so measuring allocates nothing.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt( );

    /**
     * Both stay -1 until the first getSize, so getWidth returns -1 before measuring.
     */
    private short emojiWidth = -1;
    private short emojiHeight = -1;

    private final EmojiMetadata metadata;

    private float scale = 1.0f;

    /**
     * Constructor
     *
     * @param metadata the target emoji metadata
     */
    EmojiSpan(EmojiMetadata metadata){

        Preconditions.checkNotNull( metadata , "metadata cannot be null" );

        this.metadata = metadata;
    }

    /**
     * Compute the appropriate font metrics for the span.
     *
     * See {@link ReplacementSpan#getSize(Paint, CharSequence, int, int, Paint.FontMetricsInt)}
     */
    @Override
    public int getSize(Paint paint, @SuppressLint( "UnknownNullness" ) CharSequence text,
                       int start, int end, Paint.FontMetricsInt fontMetrics){

        // Calculate the width and height for drawing an emoji.
        paint.getFontMetricsInt( this.fontMetrics );

        // Ascents are negative numbers.
        scale = ( 1.0f * Math.abs( this.fontMetrics.descent - this.fontMetrics.ascent ) )
                / metadata.getHeight( );

        // Scaling makes the height match the line. For example, ascent -40 and descent 10 give 50;
        // if getHeight() is 100, scale is 0.5 and the height is 50. Casting to short wraps values above
        // 32767.
        emojiHeight = (short) ( metadata.getHeight( ) * scale );
        emojiWidth = (short) ( metadata.getWidth( ) * scale );

        // The caller may pass null when it only needs the width. Copying the paint's metrics keeps
        // the line height unchanged.
        if( fontMetrics != null ){
            fontMetrics.ascent = this.fontMetrics.ascent;
            fontMetrics.descent = this.fontMetrics.descent;
            fontMetrics.top = this.fontMetrics.top;
            fontMetrics.bottom = this.fontMetrics.bottom;
        }
        return emojiWidth;
    }

    public final EmojiMetadata getMetadata( ){
        return metadata;
    }

    final int getWidth( ){
        return emojiWidth;
    }
}
