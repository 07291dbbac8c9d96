// Replacement for ML Kit's barcode scanner options (obfuscated c_2): the real one runs native Android code.
package e.d.c.b.a;

/**
 * The formats to look for, as ML Kit's format bits; 0 is all formats.
 */
public class c_2
{
    final int formats;

    private c_2(int formats)
    {
        this.formats = formats;
    }

    public static class a_2
    {
        private int formats;

        public a_2 b(int formats)
        {
            this.formats = formats;
            return this;
        }

        public c_2 a()
        {
            return new c_2(formats);
        }
    }
}
