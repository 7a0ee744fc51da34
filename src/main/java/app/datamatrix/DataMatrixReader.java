/*
 * Decodes a Data Matrix symbol from a binarized image as a ZXing Reader. decode gets the module
 * grid in one of two ways. With the PURE_BARCODE hint, extractPureBits and moduleSize sample an
 * axis-aligned symbol straight from the black matrix. Otherwise the library Detector locates and
 * samples the symbol and reports its corner points. Either grid goes to the one Decoder held by
 * the instance, and the decoded text, raw bytes and optional metadata are wrapped in a Result.
 */
package app.datamatrix;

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
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import barcode.BitMatrix;
import barcode.DecoderResult;
import barcode.DetectorResult;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Created once per reader and reused by every decode call; reset does not touch it.
     */
    private final Decoder decoder = new Decoder();

    /**
     * Builds one bit per module from the bounding box of set pixels, sampling each module at a
     * fixed grid point. It throws NotFoundException when the image has no set pixel or the box is
     * less than one module wide or tall. Example: top-left bit (10,10), bottom-right bit (109,109)
     * and a module size of 5 give a 20 by 20 grid sampled at x = 12, 17, ..., 107.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack != null && rightBottomBlack != null) {
            int moduleSize = moduleSize(leftTopBlack, image);
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            // Integer division drops any remainder, so a box that is not a whole number of modules
            // loses its last partial column or row.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth > 0 && matrixHeight > 0) {
                // sample each module at its centre
                int nudge = moduleSize / 2;
                int nudgedTop = top + nudge;
                int nudgedLeft = left + nudge;
                BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

                for (int y = 0; y < matrixHeight; ++y) {
                    int iOffset = nudgedTop + y * moduleSize;

                    for (int x = 0; x < matrixWidth; ++x) {
                        if (image.get(nudgedLeft + x * moduleSize, iOffset)) {
                            bits.set(x, y);
                        }
                    }
                }

                return bits;
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Takes the module size as the length of the run of set pixels going right from the top-left
     * set pixel along its row. It throws when that run reaches the right edge of the image or has
     * zero length. Example: pixels set at x = 10..14 and clear at 15 give 5.
     */
    private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x;
        for (x = leftTopBlack[0]; x < width && image.get(x, leftTopBlack[1]); ++x) {

        }

        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                return moduleSize;
            }
        }
    }

    /**
     * Shared zero-length array returned as the result points of pure decodes, where no detector
     * corners exist.
     */
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the hint key is tested; its value is ignored.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = this.decoder.decode(bits);
            points = EMPTY_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect();
            decoderResult = this.decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
            
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Byte segments and the error-correction level are attached only when the decoder produced
        // them.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    /**
     * The reader keeps no per-decode state, so there is nothing to clear.
     */
    @Override
    public void reset() {

    }
}
