// Replacement for ML Kit's barcode scanner (obfuscated b_2), handing decoding to ZXing: the real one runs native Android code.
package e.d.c.b.a;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import e.d.a.c.g.j_2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Finds every barcode in an image's pixels; an image with none gives an empty list.
 */
public class b_2
{
    private static final Map<DecodeHintType, Object> QR_HINTS = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    // QR codes are left to QRCodeMultiReader, so each code is reported once.
    private static final Map<DecodeHintType, Object> OTHER_HINTS = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE,
        DecodeHintType.POSSIBLE_FORMATS, EnumSet.complementOf(EnumSet.of(BarcodeFormat.QR_CODE)));

    /**
     * Every result of one reader; none found is an empty array.
     */
    private static Result[] decode(MultipleBarcodeReader reader, BinaryBitmap image, Map<DecodeHintType, Object> hints)
    {
        try
        {
            return reader.decodeMultiple(image, hints);
        }
        catch (NotFoundException exception)
        {
            return new Result[0];
        }
    }

    public j_2<List<a_2>> i(e.d.c.b.b.a_2 image)
    {
        List<a_2> barcodes = new ArrayList<>();
        try
        {
            Bitmap bitmap = image.bitmap;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            for (Result result : decode(new QRCodeMultiReader(), binaryBitmap, QR_HINTS))
            {
                barcodes.add(new a_2(result));
            }
            for (Result result : decode(new GenericMultipleBarcodeReader(new MultiFormatReader()), binaryBitmap, OTHER_HINTS))
            {
                barcodes.add(new a_2(result));
            }
        }
        catch (RuntimeException exception)
        {
            return new j_2<>(null, exception);
        }
        return new j_2<>(barcodes, null);
    }
}
