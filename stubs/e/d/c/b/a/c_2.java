// Replacement for ML Kit's barcode scanner options (obfuscated c_2): the real one runs native Android code.
package e.d.c.b.a;

/**
 * The scanner looks for every format, as its only caller asks (formats 0).
 */
public class c_2
{
    private c_2()
    {
    }

    public static class a_2
    {
        /**
         * Formats are ignored here, unlike ML Kit's builder.
         */
        public a_2 b(int formats)
        {
            return this;
        }

        public c_2 a()
        {
            return new c_2();
        }
    }
}
