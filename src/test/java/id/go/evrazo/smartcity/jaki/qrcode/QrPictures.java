/*
 * Encodes text as a 240×240 QR matrix with ZXing, paints it into an RGB image, writes it to a
 * temporary PNG and points CodeScanner.IMAGE_PROPERTY at that file; hide clears the property. Each
 * show writes a new file.
 */
package id.go.evrazo.smartcity.jaki.qrcode;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Puts a picture of a QR code where the code scanner looks, as if the camera saw it. */
public final class QrPictures {

    private QrPictures() {
    }

    public static void show(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become black (0), clear ones white (0xFFFFFF); the matrix is indexed
                // x then y like the image.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // Each temporary file is removed only when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty(CodeScanner.IMAGE_PROPERTY, file.getPath());
    }

    public static void hide() {
        System.clearProperty(CodeScanner.IMAGE_PROPERTY);
    }
}
