// Replacement for ML Kit's barcode scanning entry point (obfuscated d_2): the real one runs native Android code.
package e.d.c.b.a;

public class d_2
{
    /**
     * Options are ignored, unlike ML Kit.
     */
    public static b_2 a(c_2 options)
    {
        return new b_2();
    }
}
