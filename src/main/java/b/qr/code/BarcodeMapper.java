/*
 * Converts barcode objects of type a_2, and the values nested in them, into React Native maps and
 * arrays that can be handed to JavaScript. toBarcodeArray is the entry point. It maps each barcode
 * through toBarcodeMap, which copies geometry and value strings and calls toContentMap for the
 * type-specific part. toContentMap switches on the integer type to one of the to...Map helpers,
 * and those helpers use the array helpers for repeated fields such as addresses, emails and
 * phones. Every method is static, builds fresh native objects, and keeps no state between calls.
 */
package b.qr.code;

import android.graphics.Point;
import android.graphics.Rect;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import e.d.c.b.a.a_2;

import java.util.List;

public class BarcodeMapper
{
    /**
     * Each address becomes a map through toAddressMap and is pushed in list order. An empty list
     * gives an empty array.
     */
    static public WritableNativeArray toAddressArray(List<a_2.a_3> addresses)
    {
        WritableNativeArray addressList = new WritableNativeArray();

        for (a_2.a_3 address : addresses)
        {
            addressList.pushMap(toAddressMap(address));
        }

        return addressList;
    }

    /**
     * Optional keys are added only when their value is non-null, so JavaScript sees boundingBox,
     * cornerPoints, displayValue and rawValue as absent rather than null. The content key is
     * always present.
     */
    static public WritableNativeMap toBarcodeMap(a_2 barcode)
    {
        WritableNativeMap barcodeMap = new WritableNativeMap();

        Rect rect = barcode.a();

        if (rect != null)
        {
            barcodeMap.putMap("boundingBox", toRectMap(rect));
        }

        Point[] pointsArray = barcode.d();

        if (pointsArray != null)
        {
            barcodeMap.putArray("cornerPoints", toPointArray(pointsArray));
        }

        String displayValue = barcode.e();

        if (displayValue != null)
        {
            barcodeMap.putString("displayValue", displayValue);
        }

        String rawValue = barcode.k();

        if (rawValue != null)
        {
            barcodeMap.putString("rawValue", rawValue);
        }

        WritableMap content = toContentMap(barcode);
        barcodeMap.putMap("content", content);

        return barcodeMap;
    }

    /**
     * Any exception during mapping, including one from a null list, is printed and turns the whole
     * result into null. One failing barcode therefore drops every barcode rather than being
     * skipped, and QRImageReaderModule passes that null on to JavaScript.
     */
    static public WritableNativeArray toBarcodeArray(List<a_2> barcodes)
    {
        try
        {
            WritableNativeArray barcodeList = new WritableNativeArray();

            for (a_2 barcode : barcodes)
            {
                barcodeList.pushMap(toBarcodeMap(barcode));
            }

            return barcodeList;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return null;
    }

    /**
     * Produces a map with type and content. For types with a structured payload, content is a
     * nested map from the matching helper. For 0, 3, 5 and 7 it is the raw value string, and for
     * any other type the map holds only type. For example, type 4 gives
     * {"type":4,"content":{"number":...,"type":...}}.
     */
    static public WritableNativeMap toContentMap(a_2 barcode)
    {
        WritableNativeMap contentMap = new WritableNativeMap();
        WritableNativeMap payloadMap = null;

        int type = barcode.n();
        contentMap.putInt("type", type);

        // Only the listed values are matched, and the case order is not numeric, so a new type
        // needs its own case here and its own helper.
        switch (type)
        {
            // Contact info
            case 1:
            {
                a_2.d_2 contact = barcode.c();
                payloadMap = toContactMap(contact);

                break;
            }
            // Email
            case 2:
            {
                a_2.f_2 email = barcode.g();
                payloadMap = toEmailMap(email);

                break;
            }
            // Phone
            case 4:
            {
                a_2.i_2 phone = barcode.j();
                payloadMap = toPhoneMap(phone);

                break;
            }
            // SMS
            case 6:
            {
                a_2.j_2 sms = barcode.l();
                payloadMap = toSmsMap(sms);

                break;
            }
            // Wi-Fi
            case 9:
            {
                a_2.l wifi = barcode.o();
                payloadMap = toWifiMap(wifi);

                break;
            }
            // Geo point
            case 10:
            {
                a_2.g_2 geoPoint = barcode.i();
                payloadMap = toGeoPointMap(geoPoint);

                break;
            }
            // Calendar event
            case 11:
            {
                a_2.c_2 calendarEvent = barcode.b();
                payloadMap = toCalendarEventMap(calendarEvent);

                break;
            }
            // Driver license
            case 12:
            {
                a_2.e_2 driverLicense = barcode.f();
                payloadMap = toDriverLicenseMap(driverLicense);

                break;
            }
            // URL
            case 8:
            {
                a_2.k url = barcode.m();
                payloadMap = toUrlMap(url);

                break;
            }
            // Plain value types
            case 0:
            case 3:
            case 5:
            case 7:
            {
                // This is the same accessor toBarcodeMap uses for rawValue, so plain types repeat
                // that string under content.
                String content = barcode.k();
                contentMap.putString("content", content);

                break;
            }
        }

        // payloadMap stays null for plain-value and unmatched types, so this never overwrites the
        // string put in the plain case.
        if (payloadMap != null)
        {
            contentMap.putMap("content", payloadMap);
        }

        return contentMap;
    }

    /**
     * Used by toContactMap, and email maps keep list order.
     */
    static public WritableNativeArray toEmailArray(List<a_2.f_2> emails)
    {
        WritableNativeArray emailList = new WritableNativeArray();
        
        for (a_2.f_2 email : emails)
        {
            emailList.pushMap(toEmailMap(email));
        }

        return emailList;
    }

    /**
     * Used by toContactMap, and phone maps keep list order.
     */
    static public WritableNativeArray toPhoneArray(List<a_2.i_2> phones)
    {
        WritableNativeArray phoneList = new WritableNativeArray();

        for (a_2.i_2 phone : phones)
        {
            phoneList.pushMap(toPhoneMap(phone));
        }

        return phoneList;
    }

    /**
     * Strings are pushed unchanged in list order, which is how contact urls reach JavaScript.
     */
    static public WritableNativeArray toStringListArray(List<String> list)
    {
        WritableNativeArray stringList = new WritableNativeArray();

        for (String string : list)
        {
            stringList.pushString(string);
        }

        return stringList;
    }

    /**
     * Each Point becomes {x, y}. For example, corners (0,0) and (10,0) give
     * [{"x":0,"y":0},{"x":10,"y":0}].
     */
    static public WritableNativeArray toPointArray(Point[] array)
    {
        WritableNativeArray pointArray = new WritableNativeArray();

        for (Point value : array)
        {
            pointArray.pushMap(toPointMap(value));
        }

        return pointArray;
    }

    /**
     * The array form of toStringListArray, used for address lines.
     */
    static public WritableNativeArray toStringArray(String[] array)
    {
        WritableNativeArray stringArray = new WritableNativeArray();

        for (String string : array)
        {
            stringArray.pushString(string);
        }

        return stringArray;
    }

    static public WritableNativeMap toPointMap(Point point)
    {
        WritableNativeMap pointMap = new WritableNativeMap();

        pointMap.putInt("x", point.x);
        pointMap.putInt("y", point.y);

        return pointMap;
    }

    /**
     * Keeps the four edges as given and derives no width or height. For example, Rect(5, 10, 105,
     * 60) maps to left 5, top 10, right 105 and bottom 60.
     */
    static public WritableNativeMap toRectMap(Rect rect)
    {
        WritableNativeMap rectMap = new WritableNativeMap();

        rectMap.putInt("bottom", rect.bottom);
        rectMap.putInt("left", rect.left);
        rectMap.putInt("right", rect.right);
        rectMap.putInt("top", rect.top);

        return rectMap;
    }

    /**
     * addressLines comes from toStringArray over a(), and type is the integer from b(), passed
     * through unchanged.
     */
    static public WritableNativeMap toAddressMap(a_2.a_3 address)
    {
        WritableNativeMap addressMap = new WritableNativeMap();

        WritableArray array = toStringArray(address.a());
        addressMap.putArray("addressLines", array);

        addressMap.putInt("type", address.b());

        return addressMap;
    }

    /**
     * Flattens a date-time into eight keys: six integer fields, the raw string and the isUtc flag.
     * No date arithmetic or validation happens here.
     */
    static public WritableNativeMap toDateTimeMap(a_2.b_2 dateTime)
    {
        WritableNativeMap dateTimeMap = new WritableNativeMap();

        dateTimeMap.putInt("day", dateTime.a());
        dateTimeMap.putInt("hours", dateTime.b());
        dateTimeMap.putInt("minutes", dateTime.c());
        dateTimeMap.putInt("month", dateTime.d());
        dateTimeMap.putString("rawValue", dateTime.e());
        dateTimeMap.putInt("year", dateTime.g());
        dateTimeMap.putInt("seconds", dateTime.f());
        dateTimeMap.putBoolean("isUtc", dateTime.h());

        return dateTimeMap;
    }

    /**
     * start and end are nested maps built by toDateTimeMap, and the five string fields are copied
     * as they come.
     */
    static public WritableNativeMap toCalendarEventMap(a_2.c_2 calendarEvent)
    {
        WritableNativeMap calendarEventMap = new WritableNativeMap();

        String description = calendarEvent.a();
        calendarEventMap.putString("description", description);

        a_2.b_2 dateTimeEnd = calendarEvent.b();
        calendarEventMap.putMap("end", toDateTimeMap(dateTimeEnd));

        String location = calendarEvent.c();
        calendarEventMap.putString("location", location);

        String organizer = calendarEvent.d();
        calendarEventMap.putString("organizer", organizer);

        a_2.b_2 dateTimeStart = calendarEvent.e();
        calendarEventMap.putMap("start", toDateTimeMap(dateTimeStart));

        String status = calendarEvent.f();
        calendarEventMap.putString("status", status);

        String summary = calendarEvent.g();
        calendarEventMap.putString("summary", summary);

        return calendarEventMap;
    }

    /**
     * Nests three arrays built by the array helpers (addresses, emails and phones), the name map
     * from toPersonNameMap, and the urls list as plain strings, next to the organization and title
     * strings.
     */
    static public WritableNativeMap toContactMap(a_2.d_2 contact)
    {
        WritableNativeMap contactMap = new WritableNativeMap();

        WritableArray addresses = toAddressArray(contact.a());
        contactMap.putArray("addresses", addresses);

        WritableArray emails = toEmailArray(contact.b());
        contactMap.putArray("emails", emails);

        a_2.h_2 personName = contact.c();
        contactMap.putMap("name", toPersonNameMap(personName));

        String organizationValue = contact.d();
        contactMap.putString("organization", organizationValue);

        WritableArray phones = toPhoneArray(contact.e());
        contactMap.putArray("phones", phones);

        String titleValue = contact.f();
        contactMap.putString("title", titleValue);

        List<String> urls = contact.g();
        contactMap.putArray("urls", toStringListArray(urls));

        return contactMap;
    }

    /**
     * Copies fourteen string fields one to one, each under its own key, with no parsing of the
     * dates.
     */
    static public WritableNativeMap toDriverLicenseMap(a_2.e_2 driverLicense)
    {
        WritableNativeMap driverLicenseMap = new WritableNativeMap();

        String addressCity = driverLicense.a();
        driverLicenseMap.putString("addressCity", addressCity);

        String addressState = driverLicense.b();
        driverLicenseMap.putString("addressState", addressState);

        String addressStreet = driverLicense.c();
        driverLicenseMap.putString("addressStreet", addressStreet);

        String addressZip = driverLicense.d();
        driverLicenseMap.putString("addressZip", addressZip);

        String birthDate = driverLicense.e();
        driverLicenseMap.putString("birthDate", birthDate);

        String documentType = driverLicense.f();
        driverLicenseMap.putString("documentType", documentType);

        String expiryDate = driverLicense.g();
        driverLicenseMap.putString("expiryDate", expiryDate);

        String firstName = driverLicense.h();
        driverLicenseMap.putString("firstName", firstName);

        String gender = driverLicense.i();
        driverLicenseMap.putString("gender", gender);

        String issueDate = driverLicense.j();
        driverLicenseMap.putString("issueDate", issueDate);

        String issuingCountry = driverLicense.k();
        driverLicenseMap.putString("issuingCountry", issuingCountry);

        String lastName = driverLicense.l();
        driverLicenseMap.putString("lastName", lastName);

        String licenseNumber = driverLicense.m();
        driverLicenseMap.putString("licenseNumber", licenseNumber);

        String middleName = driverLicense.n();
        driverLicenseMap.putString("middleName", middleName);

        return driverLicenseMap;
    }

    /**
     * address, body and subject are copied as strings, and type stays the integer from d().
     */
    static public WritableNativeMap toEmailMap(a_2.f_2 email)
    {
        WritableNativeMap emailMap = new WritableNativeMap();

        String addressValue = email.a();
        emailMap.putString("address", addressValue);

        String bodyValue = email.b();
        emailMap.putString("body", bodyValue);

        String subjectValue = email.c();
        emailMap.putString("subject", subjectValue);

        int typeValue = email.d();
        emailMap.putInt("type", typeValue);

        return emailMap;
    }

    /**
     * lat and lng are doubles taken from a() and b().
     */
    static public WritableNativeMap toGeoPointMap(a_2.g_2 geoPoint)
    {
        WritableNativeMap geoPointMap = new WritableNativeMap();

        geoPointMap.putDouble("lat", geoPoint.a());
        geoPointMap.putDouble("lng", geoPoint.b());

        return geoPointMap;
    }

    /**
     * Copies seven string parts of a name, keeping formattedName beside the split fields.
     */
    static public WritableNativeMap toPersonNameMap(a_2.h_2 personName)
    {
        WritableNativeMap personNameMap = new WritableNativeMap();

        String firstName = personName.a();
        personNameMap.putString("first", firstName);

        String formattedName = personName.b();
        personNameMap.putString("formattedName", formattedName);

        String lastName = personName.c();
        personNameMap.putString("last", lastName);

        String middleName = personName.d();
        personNameMap.putString("middle", middleName);

        String prefixName = personName.e();
        personNameMap.putString("prefix", prefixName);

        String pronunciationName = personName.f();
        personNameMap.putString("pronunciation", pronunciationName);

        String suffixName = personName.g();
        personNameMap.putString("suffix", suffixName);

        return personNameMap;
    }

    /**
     * number is copied as a string, and type is the integer from b().
     */
    static public WritableNativeMap toPhoneMap(a_2.i_2 phone)
    {
        WritableNativeMap phoneMap = new WritableNativeMap();

        String number = phone.a();
        phoneMap.putString("number", number);

        int type = phone.b();
        phoneMap.putInt("type", type);

        return phoneMap;
    }

    /**
     * The map holds only message and phoneNumber.
     */
    static public WritableNativeMap toSmsMap(a_2.j_2 sms)
    {
        WritableNativeMap smsMap = new WritableNativeMap();

        String message = sms.a();
        smsMap.putString("message", message);

        String phoneNumber = sms.b();
        smsMap.putString("phoneNumber", phoneNumber);

        return smsMap;
    }

    /**
     * The value from a() is stored under title, and the value from b() under url.
     */
    static public WritableNativeMap toUrlMap(a_2.k url)
    {
        WritableNativeMap urlMap = new WritableNativeMap();

        String bookmarkTitle = url.a();
        urlMap.putString("title", bookmarkTitle);

        String urlString = url.b();
        urlMap.putString("url", urlString);

        return urlMap;
    }

    /**
     * encryptionType stays an integer, and password and ssid are copied as strings.
     */
    static public WritableNativeMap toWifiMap(a_2.l wifi)
    {
        WritableNativeMap wifiMap = new WritableNativeMap();

        int encryptionType = wifi.a();
        wifiMap.putInt("encryptionType", encryptionType);

        String password = wifi.b();
        wifiMap.putString("password", password);

        String ssid = wifi.c();
        wifiMap.putString("ssid", ssid);

        return wifiMap;
    }
}
