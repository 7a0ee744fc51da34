/*
 * Finds PDF417 symbols in a binary image and turns each one into a Result. Pdf417Detector supplies
 * a bit matrix and one point array per candidate. decodeResults passes entries 4 to 7 of each
 * array, plus width bounds taken from c() gaps between point pairs, to zxing's
 * PDF417ScanningDecoder. It then copies the error-correction level and any extra metadata onto the
 * Result. decode keeps only the first result, and no state is held between calls.
 */
package decode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import decoding.DecoderResult;
import detector.Pdf417Detector;
import detector.Pdf417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class implements a PDF417 barcode reader.
 */
public final class Pdf417Reader implements Reader {

    /**
     * Locates and decodes a PDF417 code in an image.
     *
     * @return the first decoded result
     * @throws NotFoundException if no PDF417 code could be decoded
     */
    @Override
    public Result decode(BinaryBitmap image,
                 Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {

        Result[] result = decodeResults(image, hints, false);
        // A null array, an empty array and a null first entry all end in NotFoundException, so
        // callers never get null back.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        return result[0];
    }

    /**
     * No try/catch wraps the loop, so a checksum or format exception on any candidate propagates
     * and drops results already decoded.
     */
    private static Result[] decodeResults(BinaryBitmap image,
                                          Map<DecodeHintType, ?> hints,
                                          boolean multiple) throws NotFoundException, ChecksumException,
            FormatException {
        List<Result> results = new ArrayList<>();
        Pdf417DetectorResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
        // Each points array needs at least eight entries; entries 4 to 7 go straight to the
        // decoder, while the width helpers accept null entries.
        for (ResultPoint[] points : detectorResult.getPoints()) {
            DecoderResult decoderResult =
              PDF417ScanningDecoder.decode(detectorResult.getBits(),
                                         points[4],
                                         points[5],
                                         points[6],
                                         points[7],
                                         getMinWidth(points),
                                         getMaxWidth(points));

            Result result = new Result(
                decoderResult.getText(),
                decoderResult.getRawBytes(),
                points,
                BarcodeFormat.PDF_417);

            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getEcLevel());
            // getOther holds the decoder's PDF417 metadata object or null; it is stored as given.
            Object pdf417ResultMetadata = decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }

        return results.toArray(new Result[results.size()]);
    }

    /**
     * Takes the largest of four c() gaps: pairs (0,4) and (1,5) as they are, and pairs (6,2) and
     * (7,3) scaled by 17/18, multiplying before the integer division, so 36 becomes 34 and 35
     * becomes 33. A missing point counts as 0.
     */
    private static int getMaxWidth(ResultPoint[] p) {
        return Math.max(Math.max(xDistance(p[0], p[4]),
                xDistance(p[6], p[2]) * 17 / 18),
                Math.max(xDistance(p[1], p[5]),
                        xDistance(p[7], p[3]) * 17 / 18));
    }

    /**
     * Absolute difference of the two c() values, cut toward zero by the cast: 10.7 and 3.2 give 7.
     */
    private static int xDistance(ResultPoint a, ResultPoint b) {
        return a == null || b == null ? 0 : (int) Math.abs(a.c() - b.c());
    }

    /**
     * Mirrors getMaxWidth but takes the smallest of the same four terms, with the same 17/18
     * scaling.
     */
    private static int getMinWidth(ResultPoint[] p) {
        return Math.min(Math.min(minXDistance(p[0], p[4]),
                minXDistance(p[6], p[2]) * 17 / 18),
                Math.min(minXDistance(p[1], p[5]),
                        minXDistance(p[7], p[3]) * 17 / 18));
    }

    /**
     * Returns Integer.MAX_VALUE instead of 0 for a missing point, so that pair counts as large
     * rather than zero in the minimum.
     */
    private static int minXDistance(ResultPoint a, ResultPoint b) {
        return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.c() - b.c());
    }

    @Override
    public void reset() {
        // nothing needs to be reset
    }
}
