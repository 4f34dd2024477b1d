/*
 * Turns text into a QR code bitmap. encode checks its arguments and reads the error-correction
 * level and margin from the hints, using level L and a four-module margin by default. It then
 * builds the code with Encoder, and renderQrMatrix scales the module grid into a BitMatrix at
 * least as large as the requested size.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.WriterException;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    public static BitMatrix renderQrMatrix(QRCode qrCode, int width, int height, int quietZone) {
        ByteMatrix orgMatrix = qrCode.getMatrix();
        if (orgMatrix == null) {
            throw new IllegalStateException();
        }
        int orgWidth = orgMatrix.getWidth();
        int orgHeight = orgMatrix.getHeight();
        int sourceWidth = (quietZone * 2) + orgWidth;
        int sourceHeight = (quietZone * 2) + orgHeight;
        // The output is never smaller than the code plus its quiet zone, so a width or height of 0
        // gives the minimum size at scale 1.
        int resWidth = Math.max(width, sourceWidth);
        int resHeight = Math.max(height, sourceHeight);
        // Each module becomes a c-by-c block, where c is the largest whole scale that fits both
        // sides with the quiet zone included. Leftover pixels are split evenly on both sides. For
        // example, 21 modules, quiet zone 4 and width 100 give source 29, c = 100/29 = 3, a 63 px
        // grid and a left offset of (100-63)/2 = 18.
        int c = Math.min(resWidth / sourceWidth, resHeight / sourceHeight);
        int topX = (resWidth - (orgWidth * c)) / 2;
        int topY = (resHeight - (orgHeight * c)) / 2;
        int curX;
        int curY = topY;
        BitMatrix matrix = new BitMatrix(resWidth, resHeight);
        for (int y = 0; y < orgHeight; y++) {
            curX = topX;
            for (int x = 0; x < orgWidth; x++) {
                if (orgMatrix.get(x, y) == 1) {
                    matrix.setRegion(curX, curY, c, c);
                }
                curX += c;
            }
            curY += c;
        }
        return matrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int margin = 4;
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero passes this check, and renderQrMatrix then treats it as a request for the minimum
        // size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are read through toString, so the level may be given as its name
                // string and the margin as a number or a numeric string.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderQrMatrix(code, width, height, margin);
    }
}
