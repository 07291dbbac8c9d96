// Replacement for ML Kit's input image (obfuscated a_2): the real one runs native Android code.
package e.d.c.b.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * An upright bitmap to scan.
 */
public class a_2
{
    public final Bitmap bitmap;

    private a_2(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    /**
     * The bitmap turned clockwise by the given degrees, which make it upright.
     */
    public static a_2 a(Bitmap bitmap, int rotationDegrees)
    {
        // Accepts any angle, unlike ML Kit, which allows only 0, 90, 180 and 270.
        if (rotationDegrees == 0)
        {
            return new a_2(bitmap);
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return new a_2(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The image read through the context's ContentResolver.
     */
    public static a_2 c(Context context, Uri uri) throws IOException
    {
        try (InputStream stream = context.getContentResolver().openInputStream(uri))
        {
            Bitmap bitmap = stream == null ? null : BitmapFactory.decodeStream(stream);
            if (bitmap == null)
            {
                throw new IOException("Cannot read an image from " + uri);
            }
            return new a_2(bitmap);
        }
    }
}
