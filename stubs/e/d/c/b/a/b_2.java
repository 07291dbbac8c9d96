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

import e.d.a.c.g.j_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Finds every barcode in an image's pixels; an image with none gives an empty list.
 */
public class b_2
{
    // ML Kit's format bits, lowest first.
    private static final BarcodeFormat[] FORMAT_BITS = {
        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
        BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC };

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    b_2(c_2 options)
    {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (options.formats != 0)
        {
            EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            for (int bit = 0; bit < FORMAT_BITS.length; bit++)
            {
                if ((options.formats & (1 << bit)) != 0)
                {
                    formats.add(FORMAT_BITS[bit]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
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
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints))
            {
                barcodes.add(new a_2(result));
            }
        }
        catch (NotFoundException exception)
        {
            // No barcode in the image: an empty list.
        }
        catch (RuntimeException exception)
        {
            return new j_2<>(null, exception);
        }
        return new j_2<>(barcodes, null);
    }
}
