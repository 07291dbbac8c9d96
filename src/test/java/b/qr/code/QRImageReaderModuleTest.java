/*
 * Draws barcodes with ZXing onto white in-memory PNG images, passes them to QRImageReaderModule as
 * base64 data URIs or as a file URI, and checks what the recording promise receives. Each code is
 * expected as a map holding its raw and display value, bounding box, corner points and a content
 * map. The content map pairs a numeric type with a payload; content() returns it for a single-code
 * image, and the last test uses that helper to check the payload of each value type.
 */
package b.qr.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRImageReaderModuleTest
{
    /**
     * Set up again for each test method, because JUnit makes a new test instance each time, so
     * every test scans with the module of its own started app.
     */
    private final QRImageReaderModule module = MainApplicationTest.startedModule(QRImageReaderModule.class);

    /**
     * PNG bytes with the codes side by side on white.
     */
    private static byte[] png(BarcodeFormat format, String... texts) throws Exception
    {
        // PDF417 codes are encoded 300 wide by 120 high; every other format is 200 square.
        int size = format == BarcodeFormat.PDF_417 ? 300 : 200;
        // Each code takes a cell of size plus 40 pixels after a 40-pixel left margin, with 40
        // pixels above and below; two QR codes give 40 + 240 * 2 = 520 by 280, and no texts give a
        // blank 40 by 280 image.
        BufferedImage image = new BufferedImage(40 + (size + 40) * texts.length, size + 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        // A new TYPE_INT_RGB image starts all black, so it is filled white first or the codes
        // would not stand out.
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (int index = 0; index < texts.length; index++)
        {
            // The loops go by the matrix's own width and height, which the writer can make larger
            // than requested.
            BitMatrix matrix = new MultiFormatWriter().encode(texts[index], format, size, format == BarcodeFormat.PDF_417 ? 120 : size);
            for (int x = 0; x < matrix.getWidth(); x++)
            {
                for (int y = 0; y < matrix.getHeight(); y++)
                {
                    // For QR, pixel (x, y) of code n lands at (40 + 240n + x, 40 + y), so the
                    // second code starts at x = 280, the left edge the first test checks.
                    image.setRGB(40 + (size + 40) * index + x, 40 + y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the scanner reads exactly the black and white pixels drawn.
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private List<?> scanBase64(byte[] png)
    {
        MainApplicationTest.RecordingPromise resolved = new MainApplicationTest.RecordingPromise();
        // A rejection would put a Throwable at index 0 instead of a list, and the cast below would
        // fail the test.
        module.scanQRBase64("data:image/png;base64," + Base64.getEncoder().encodeToString(png), resolved);
        return (List<?>) resolved.get(0);
    }

    private Map<?, ?> content(BarcodeFormat format, String text) throws Exception
    {
        List<?> barcodes = scanBase64(png(format, text));
        // content() expects one code per image; any other count fails here before the content is
        // read.
        assertEquals(1, barcodes.size());
        // The result is itself a map holding the numeric type and, under its own content key, the
        // payload.
        return (Map<?, ?>) ((Map<?, ?>) barcodes.get(0)).get("content");
    }

    @Test
    public void scanQRBase64ResolvesEveryCodeInTheImage() throws Exception
    {
        // The first code is drawn at x 40 to 240 and the second at 280 to 480, both at y 40 to
        // 240.
        List<?> barcodes = scanBase64(png(BarcodeFormat.QR_CODE, "first code", "https://example.org/second"));

        assertEquals(2, barcodes.size());
        for (Object item : barcodes)
        {
            Map<?, ?> barcode = (Map<?, ?>) item;
            String rawValue = (String) barcode.get("rawValue");
            Map<?, ?> box = (Map<?, ?>) barcode.get("boundingBox");
            int left = rawValue.equals("first code") ? 40 : 280;
            // Only containment in the 200-pixel cell is checked, since the box need not match the
            // drawn edges; rawValue is the assertion message, so a failure names the code.
            assertTrue(rawValue, (int) box.get("left") >= left && (int) box.get("right") <= left + 200);
            assertTrue((int) box.get("top") >= 40 && (int) box.get("bottom") <= 240);
            // At least three corner points are required, since a QR code can be located from its
            // three finder patterns alone.
            assertTrue(((List<?>) barcode.get("cornerPoints")).size() >= 3);
            assertEquals(rawValue, barcode.get("displayValue"));
            // The plain text code must have type 7 and the https one type 8.
            assertEquals(left == 40 ? 7 : 8, ((Map<?, ?>) barcode.get("content")).get("type"));
        }
        // An image with no code resolves to an empty list, not a rejection.
        assertEquals(0, scanBase64(png(BarcodeFormat.QR_CODE)).size());
    }

    @Test
    public void scanQRImageReadsTheUri() throws Exception
    {
        // The scan takes a file URI here, not bytes, so the image is written to a real temporary
        // file.
        File file = File.createTempFile("code", ".png");
        Files.write(file.toPath(), png(BarcodeFormat.QR_CODE, "from a file"));
        MainApplicationTest.RecordingPromise resolved = new MainApplicationTest.RecordingPromise();

        module.scanQRImage(file.toURI().toString(), resolved);

        assertEquals("from a file", ((Map<?, ?>) ((List<?>) resolved.get(0)).get(0)).get("rawValue"));
    }

    @Test
    public void scansRejectWhatTheyCannotRead() throws Exception
    {
        MainApplicationTest.RecordingPromise rejected = new MainApplicationTest.RecordingPromise();

        module.scanQRBase64("data:image/png;base64,not base64!", rejected);
        // Each failure must reach the promise as a rejection, not a thrown exception: bad base64
        // as IllegalArgumentException and an absent file as IOException, in call order.
        module.scanQRImage(new File("missing.png").toURI().toString(), rejected);

        // Exactly two entries show that each call settled its promise once and neither also
        // resolved.
        assertEquals(2, rejected.size());
        assertTrue(rejected.get(0) instanceof IllegalArgumentException);
        assertTrue(rejected.get(1) instanceof IOException);
    }

    @Test
    public void contentCarriesEachValueType() throws Exception
    {
        // The vCard covers name parts, organisation, title and one typed phone, e-mail, address
        // and URL.
        Map<?, ?> contact = content(BarcodeFormat.QR_CODE, "BEGIN:VCARD\nVERSION:3.0\nN:Doe;John\nFN:John Doe\nORG:Engines\nTITLE:Analyst\n"
            + "TEL;TYPE=CELL:+15550100\nEMAIL;TYPE=WORK:ada@example.com\nADR;TYPE=HOME:;;1 Main St;London\nURL:https://example.com\nEND:VCARD");
        assertEquals(1, contact.get("type"));
        Map<?, ?> card = (Map<?, ?>) contact.get("content");
        Map<?, ?> name = (Map<?, ?>) card.get("name");
        // The formatted name comes from FN, while first and last are split from N in family;given
        // order, so Doe;John gives first John and last Doe.
        assertEquals(List.of("John Doe", "John", "Doe"), List.of(name.get("formattedName"), name.get("first"), name.get("last")));
        // N has no third part, so middle is null rather than an empty string.
        assertNull(name.get("middle"));
        assertEquals("Engines", card.get("organization"));
        assertEquals("Analyst", card.get("title"));
        // A CELL phone must map to type 4, a WORK e-mail to type 1 and a HOME address to type 2.
        assertEquals(Map.of("number", "+15550100", "type", 4), ((List<?>) card.get("phones")).get(0));
        assertEquals(1, ((Map<?, ?>) ((List<?>) card.get("emails")).get(0)).get("type"));
        // The ADR value is expected as just two lines, with its empty leading parts gone.
        assertEquals(Map.of("addressLines", List.of("1 Main St", "London"), "type", 2), ((List<?>) card.get("addresses")).get(0));
        assertEquals(List.of("https://example.com"), card.get("urls"));

        Map<?, ?> email = (Map<?, ?>) content(BarcodeFormat.QR_CODE, "mailto:ada@example.com?subject=Hi&body=Hello").get("content");
        assertEquals("ada@example.com", email.get("address"));
        assertEquals("Hi", email.get("subject"));
        assertEquals("Hello", email.get("body"));

        // A bare tel: URI carries no phone type, so its type is 0.
        assertEquals(Map.of("type", 4, "content", Map.of("number", "+15550100", "type", 0)), content(BarcodeFormat.QR_CODE, "tel:+15550100"));
        assertEquals(Map.of("type", 6, "content", Map.of("phoneNumber", "+15550100", "message", "Hello")), content(BarcodeFormat.QR_CODE, "smsto:+15550100:Hello"));
        assertEquals(Map.of("type", 8, "content", Map.of("title", "Home", "url", "https://example.com")), content(BarcodeFormat.QR_CODE, "MEBKM:TITLE:Home;URL:https://example.com;;"));
        // WPA encryption must map to type 2.
        assertEquals(Map.of("type", 9, "content", Map.of("ssid", "home", "password", "secret", "encryptionType", 2)), content(BarcodeFormat.QR_CODE, "WIFI:S:home;T:WPA;P:secret;;"));
        // The coordinates come back as doubles, and both values are exactly representable, so
        // equals can compare them.
        assertEquals(Map.of("type", 10, "content", Map.of("lat", 51.5, "lng", -0.125)), content(BarcodeFormat.QR_CODE, "geo:51.5,-0.125"));
        // Text that matches no other format falls back to type 7, with the string itself as
        // content rather than a map.
        assertEquals(Map.of("type", 7, "content", "plain words"), content(BarcodeFormat.QR_CODE, "plain words"));

        Map<?, ?> event = (Map<?, ?>) content(BarcodeFormat.QR_CODE, "BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20261212T083005Z\n"
            + "DTEND:20261213\nLOCATION:Hall\nSTATUS:CONFIRMED\nEND:VEVENT").get("content");
        assertEquals("Launch", event.get("summary"));
        assertEquals("Hall", event.get("location"));
        assertEquals("CONFIRMED", event.get("status"));
        Map<?, ?> start = (Map<?, ?>) event.get("start");
        // DTSTART splits by position: four digits of year, then two each of month and day, and
        // after the T two each of hours, minutes and seconds; a trailing Z sets isUtc, and
        // rawValue keeps the text as given.
        assertEquals(List.of(2026, 12, 12, 8, 30, 5, true, "20261212T083005Z"),
            List.of(start.get("year"), start.get("month"), start.get("day"), start.get("hours"), start.get("minutes"), start.get("seconds"), start.get("isUtc"), start.get("rawValue")));
        // DTEND holds only a date and no Z, so its day is still read but isUtc is false.
        assertEquals(13, ((Map<?, ?>) event.get("end")).get("day"));
        assertEquals(false, ((Map<?, ?>) event.get("end")).get("isUtc"));

        // The licence text is drawn as PDF417 because type 12 is expected only for that format.
        Map<?, ?> licence = content(BarcodeFormat.PDF_417, "@\n\u001e\rANSI 636000090002DL00410278ZV03190008DLDAQT64235789\nDCSSAMPLE\n"
            + "DACMICHAEL\nDADJOHN\nDBB06061986\nDBA12102030\nDBD10242024\nDBC1\nDAG2300 WEST BROAD STREET\nDAIRICHMOND\nDAJVA\nDAK232690000\nDCGUSA\n");
        assertEquals(12, licence.get("type"));
        Map<?, ?> fields = (Map<?, ?>) licence.get("content");
        // Each expected value is the text that follows its element code in the licence data,
        // without the code itself.
        assertEquals("T64235789", fields.get("licenseNumber"));
        assertEquals("DL", fields.get("documentType"));
        assertEquals(List.of("SAMPLE", "MICHAEL", "JOHN", "RICHMOND", "VA", "232690000", "06061986", "12102030", "USA"),
            List.of(fields.get("lastName"), fields.get("firstName"), fields.get("middleName"), fields.get("addressCity"),
                fields.get("addressState"), fields.get("addressZip"), fields.get("birthDate"), fields.get("expiryDate"), fields.get("issuingCountry")));
    }
}
