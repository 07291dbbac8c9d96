// Replacement for ML Kit's barcode (obfuscated a_2), built on a ZXing result: the real one runs native Android code.
package e.d.c.b.a;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One barcode: its position, its text, and the value type and payload that ZXing's ResultParser
 * reads from the text; AAMVA data in a PDF417 code is a driver licence.
 */
public class a_2
{
    private final Result result;
    private final ParsedResult parsed;
    private final int type;

    a_2(Result result)
    {
        this.result = result;
        this.parsed = ResultParser.parseResult(result);
        this.type = valueType(result, parsed);
    }

    private static int valueType(Result result, ParsedResult parsed)
    {
        String text = result.getText();
        if (result.getBarcodeFormat() == BarcodeFormat.PDF_417 && text.startsWith("@") && text.contains("ANSI "))
        {
            return 12;
        }

        switch (parsed.getType())
        {
            case ADDRESSBOOK: return 1;
            case EMAIL_ADDRESS: return 2;
            case ISBN: return 3;
            case TEL: return 4;
            case PRODUCT: return 5;
            case SMS: return 6;
            case URI: return 8;
            case WIFI: return 9;
            case GEO: return 10;
            case CALENDAR: return 11;
            default: return 7;
        }
    }

    /**
     * Group 1 of the first match of the pattern in the text, or null.
     */
    private static String find(String text, String regex)
    {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The value of a vCard or iCalendar property line, with or without parameters, or null.
     */
    private static String property(String text, String name)
    {
        return find(text, "(?m)^" + name + "(?:;[^:\\r\\n]*)?:([^\\r\\n]*)");
    }

    private static String first(String[] values)
    {
        return values == null || values.length == 0 ? null : values[0];
    }

    /**
     * WORK 1, HOME 2, FAX 3, mobile 4, else unknown 0, from a vCard TYPE value.
     */
    private static int contactType(String[] types, int index)
    {
        String value = types == null || types[index] == null ? "" : types[index].toUpperCase(Locale.ROOT);
        return value.contains("WORK") ? 1 : value.contains("HOME") ? 2 : value.contains("FAX") ? 3 : value.contains("CELL") || value.contains("MOBILE") ? 4 : 0;
    }

    public Rect a()
    {
        Point[] points = d();
        if (points == null)
        {
            return null;
        }

        Rect rect = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
        for (Point point : points)
        {
            rect.union(point.x, point.y);
        }
        return rect;
    }

    public c_2 b() { return type == 11 ? new c_2((CalendarParsedResult) parsed, result.getText()) : null; }

    public d_2 c() { return type == 1 ? new d_2((AddressBookParsedResult) parsed, result.getText()) : null; }

    /**
     * These are ZXing's result points, such as the QR finder centres, not the four code corners
     * that ML Kit gives; the box from a() spans them.
     */
    public Point[] d()
    {
        List<Point> points = new ArrayList<>();
        for (ResultPoint resultPoint : result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints())
        {
            if (resultPoint != null)
            {
                points.add(new Point(Math.round(resultPoint.getX()), Math.round(resultPoint.getY())));
            }
        }
        return points.isEmpty() ? null : points.toArray(new Point[0]);
    }

    public String e() { return parsed.getDisplayResult(); }

    public e_2 f() { return type == 12 ? new e_2(result.getText()) : null; }

    public f_2 g() { return type == 2 ? new f_2((EmailAddressParsedResult) parsed) : null; }

    public g_2 i() { return type == 10 ? new g_2((GeoParsedResult) parsed) : null; }

    public i_2 j() { return type == 4 ? new i_2(((TelParsedResult) parsed).getNumber(), 0) : null; }

    public String k() { return result.getText(); }

    public j_2 l() { return type == 6 ? new j_2((SMSParsedResult) parsed) : null; }

    public k m() { return type == 8 ? new k((URIParsedResult) parsed) : null; }

    public int n() { return type; }

    public l o() { return type == 9 ? new l((WifiParsedResult) parsed) : null; }

    /**
     * Address: its lines and type.
     */
    public static class a_3
    {
        private final String address;
        private final int type;

        a_3(String address, int type)
        {
            this.address = address;
            this.type = type;
        }

        public String[] a() { return address.split("\n"); }

        public int b() { return type; }
    }

    /**
     * Calendar date-time from its raw iCalendar text (yyyyMMdd, then THHmmss, and Z for UTC);
     * missing parts are -1.
     */
    public static class b_2
    {
        private final String raw;

        b_2(String raw)
        {
            this.raw = raw;
        }

        private int part(int start, int length)
        {
            return raw.length() >= start + length ? Integer.parseInt(raw.substring(start, start + length)) : -1;
        }

        public int a() { return part(6, 2); }

        public int b() { return part(9, 2); }

        public int c() { return part(11, 2); }

        public int d() { return part(4, 2); }

        public String e() { return raw; }

        public int f() { return part(13, 2); }

        public int g() { return part(0, 4); }

        public boolean h() { return raw.endsWith("Z"); }
    }

    /**
     * Calendar event; start and end are read from the DTSTART and DTEND text.
     */
    public static class c_2
    {
        private final CalendarParsedResult event;
        private final String text;

        c_2(CalendarParsedResult event, String text)
        {
            this.event = event;
            this.text = text;
        }

        private b_2 dateTime(String name)
        {
            String raw = property(text, name);
            return raw == null ? null : new b_2(raw);
        }

        public String a() { return event.getDescription(); }

        public b_2 b() { return dateTime("DTEND"); }

        public String c() { return event.getLocation(); }

        public String d() { return event.getOrganizer(); }

        public b_2 e() { return dateTime("DTSTART"); }

        public String f() { return find(text, "(?m)^STATUS:([^\\r\\n]*)"); }

        public String g() { return event.getSummary(); }
    }

    /**
     * Contact; lists are empty, never null.
     */
    public static class d_2
    {
        private final AddressBookParsedResult contact;
        private final String text;

        d_2(AddressBookParsedResult contact, String text)
        {
            this.contact = contact;
            this.text = text;
        }

        private static int count(String[] values)
        {
            return values == null ? 0 : values.length;
        }

        public List<a_3> a()
        {
            List<a_3> addresses = new ArrayList<>();
            for (int index = 0; index < count(contact.getAddresses()); index++)
            {
                addresses.add(new a_3(contact.getAddresses()[index], contactType(contact.getAddressTypes(), index)));
            }
            return addresses;
        }

        public List<f_2> b()
        {
            List<f_2> emails = new ArrayList<>();
            for (int index = 0; index < count(contact.getEmails()); index++)
            {
                emails.add(new f_2(contact.getEmails()[index], null, null, contactType(contact.getEmailTypes(), index)));
            }
            return emails;
        }

        public h_2 c() { return new h_2(first(contact.getNames()), contact.getPronunciation(), property(text, "N")); }

        public String d() { return contact.getOrg(); }

        public List<i_2> e()
        {
            List<i_2> phones = new ArrayList<>();
            for (int index = 0; index < count(contact.getPhoneNumbers()); index++)
            {
                phones.add(new i_2(contact.getPhoneNumbers()[index], contactType(contact.getPhoneTypes(), index)));
            }
            return phones;
        }

        public String f() { return contact.getTitle(); }

        public List<String> g()
        {
            List<String> urls = new ArrayList<>();
            Collections.addAll(urls, contact.getURLs() == null ? new String[0] : contact.getURLs());
            return urls;
        }
    }

    /**
     * Driver licence from AAMVA data: each field by its element id; the document type is the
     * subfile designator.
     */
    public static class e_2
    {
        private static final String[] ELEMENT_IDS = { "DAI", "DAJ", "DAG", "DAK", "DBB", null, "DBA", "DAC", "DBC", "DBD", "DCG", "DCS", "DAQ", "DAD" };

        private final String text;

        e_2(String text)
        {
            this.text = text;
        }

        private String field(int index)
        {
            return index == 5 ? find(text, "ANSI \\d+(DL|ID)") : find(text, "(?:[\\n\\r]|DL|ID)" + ELEMENT_IDS[index] + "([^\\n\\r]*)");
        }

        public String a() { return field(0); }

        public String b() { return field(1); }

        public String c() { return field(2); }

        public String d() { return field(3); }

        public String e() { return field(4); }

        public String f() { return field(5); }

        public String g() { return field(6); }

        public String h() { return field(7); }

        public String i() { return field(8); }

        public String j() { return field(9); }

        public String k() { return field(10); }

        public String l() { return field(11); }

        public String m() { return field(12); }

        public String n() { return field(13); }
    }

    /**
     * E-mail: address, body, subject and type.
     */
    public static class f_2
    {
        private final String address;
        private final String body;
        private final String subject;
        private final int type;

        f_2(EmailAddressParsedResult email)
        {
            this(first(email.getTos()), email.getBody(), email.getSubject(), 0);
        }

        f_2(String address, String body, String subject, int type)
        {
            this.address = address;
            this.body = body;
            this.subject = subject;
            this.type = type;
        }

        public String a() { return address; }

        public String b() { return body; }

        public String c() { return subject; }

        public int d() { return type; }
    }

    public static class g_2
    {
        private final GeoParsedResult geoPoint;

        g_2(GeoParsedResult geoPoint)
        {
            this.geoPoint = geoPoint;
        }

        public double a() { return geoPoint.getLatitude(); }

        public double b() { return geoPoint.getLongitude(); }
    }

    /**
     * Person name: the formatted name and pronunciation from ZXing, the parts from the vCard's N
     * field (family;given;additional;prefixes;suffixes); an absent or empty part is null.
     */
    public static class h_2
    {
        private final String formattedName;
        private final String pronunciation;
        private final String[] parts;

        h_2(String formattedName, String pronunciation, String name)
        {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.parts = name == null ? new String[0] : name.split(";");
        }

        private String part(int index)
        {
            return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
        }

        public String a() { return part(1); }

        public String b() { return formattedName; }

        public String c() { return part(0); }

        public String d() { return part(2); }

        public String e() { return part(3); }

        public String f() { return pronunciation; }

        public String g() { return part(4); }
    }

    public static class i_2
    {
        private final String number;
        private final int type;

        i_2(String number, int type)
        {
            this.number = number;
            this.type = type;
        }

        public String a() { return number; }

        public int b() { return type; }
    }

    public static class j_2
    {
        private final SMSParsedResult sms;

        j_2(SMSParsedResult sms)
        {
            this.sms = sms;
        }

        public String a() { return sms.getBody(); }

        public String b() { return first(sms.getNumbers()); }
    }

    public static class k
    {
        private final URIParsedResult url;

        k(URIParsedResult url)
        {
            this.url = url;
        }

        public String a() { return url.getTitle(); }

        public String b() { return url.getURI(); }
    }

    /**
     * Wi-Fi; encryption open 1, WPA 2, WEP 3.
     */
    public static class l
    {
        private final WifiParsedResult wifi;

        l(WifiParsedResult wifi)
        {
            this.wifi = wifi;
        }

        public int a()
        {
            String encryption = wifi.getNetworkEncryption().toUpperCase(Locale.ROOT);
            return encryption.startsWith("WPA") ? 2 : encryption.equals("WEP") ? 3 : 1;
        }

        public String b() { return wifi.getPassword(); }

        public String c() { return wifi.getSsid(); }
    }
}
