/*
 * Reads a package's compiled XML config and turns each service entry under its calbedor element
 * into a service configuration. load records the package name and hands the parser to
 * parseCalbedor, which walks the services element and calls parseService for each service child.
 * parseService fills a v_2 with the context, the package name and the child tags it recognises,
 * then passes it to configSource.b and returns the result. Unknown elements are passed over by
 * skipElement, which leaves the pull parser on the matching end tag. packageName and foundServices
 * are instance fields that each load overwrites.
 */
package cymeren.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.amazon.whisperlink.internal.m_2;
import com.amazon.whisperlink.internal.n_2;
import com.amazon.whisperlink.platform.g_2;
import com.amazon.whisperlink.platform.v_2;
import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Flags;
import com.amazon.whisperlink.service.Security;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.p;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the calbedor section of a package's config XML into service configs. Results accumulate
 * in parsedServices across load calls.
 */
public class CymerenConfigParser {
    private static final String OPTIONAL_INFO_TAG = "optionalInfo";
    private static final String AUTHORIZED_DOMAIN_TAG = "authorizedDomain";

    private static final String ROOT_TAG = "CymerenConfig";
    public static final String CALBEDOR_ID = "calbedor";
    private static final String CALBEDOR_TAG = CALBEDOR_ID;

    private static final String START_ACTION_TAG = "startAction";
    private static final String STOP_ACTION_TAG = "stopAction";

    private static final String SERVICES_TAG = "services";
    private static final String SERVICE_TAG = "service";
    private static final String SID_TAG = "sid";

    private static final String ACCESS_LEVELS_TAG = "accessLevels";
    private static final String ACCESS_LEVEL_TAG = "accessLevel";

    private static final String SECURITIES_TAG = "securities";
    private static final String SECURITY_TAG = "security";

    private static final String FLAGS_TAG = "flags";

    private static final String START_SERVICE_TAG = "startService";
    private static final String VERSION_TAG = "version";
    private static final String APP_DATA_TAG = "appData";

    private static final String DIAL_TAG = "dial";
    private static final String APPLICATION_TAG = "application";
    private static final String DIAL_ID_TAG = "dialid";

    public List<n_2> parsedServices = new LinkedList<>();
    public List<m_2> parsedDetails = new LinkedList<>();

    private String packageName;
    private String foundServices;
    /**
     * Matched as case-insensitive substrings of the package name; a match only suppresses the
     * found-services log line.
     */
    private final List<String> excludedPackages = Arrays.asList("netflix", "hulu", "youtube", "facebook");

    private final Context context;
    private final g_2 configSource;

    public CymerenConfigParser(Context context, g_2 configSource) {
        this.context = context;
        this.configSource = configSource;
    }

    private static boolean containsAny(List<String> list, String element){
        for(String s : list){
            // Both sides are lowercased, so the entry "ab" matches the package "com.xAB.app"
            // because "com.xab.app" contains "ab".
            if (element.toLowerCase().contains(s.toLowerCase())){
                return true;
            }
        }
        return false;
    }

    private n_2 parseService(XmlResourceParser parser) throws XmlPullParserException, IOException {
        v_2 serviceConf = new v_2();
        // Every service from one load carries the same context and the package name set by load.
        serviceConf.i = context;
        serviceConf.j = packageName;

        // Each pass starts on a child's start tag. nextText leaves the parser on that child's end
        // tag, so the next call reaches either the next sibling's start tag or the service's end
        // tag, which ends the loop.
        while (parser.next() == XmlPullParser.START_TAG) {
            String name = parser.getName();

            if (name.equals(SID_TAG)) {
                serviceConf.a = parser.nextText();
            }
            else if (name.equals(ACCESS_LEVEL_TAG)) {
                // A single accessLevel child adds one level, and an accessLevels wrapper adds one
                // per child; unknown names are logged and dropped without failing the service.
                AccessLevel accessLevel = AccessLevel.findByName(parser.nextText());
                if (accessLevel != null) {
                    serviceConf.b.add(accessLevel);
                }
                else {
                    Log.d("CymerenConfig",
                            "Invalid Calbedor XML, Access Level Not Parsed");
                }
            }
            else if (name.equals(ACCESS_LEVELS_TAG)) {
                // Inner children are read by their text only; their tag names are not checked.
                while (parser.next() == XmlPullParser.START_TAG) {
                    AccessLevel accessLevel = AccessLevel
                            .findByName(parser.nextText());
                    if (accessLevel != null) {
                        serviceConf.b.add(accessLevel);
                    }
                    else {
                        Log.d("CymerenConfig",
                                "Invalid Calbedor XML, Access Level Not Parsed");
                    }
                }
            }
            else if (name.equals(SECURITY_TAG)) {
                Security security = Security.findByName(parser.nextText());
                if (security != null) {
                    serviceConf.c.add(security);
                }
                else {
                    Log.d("CymerenConfig",
                            "Invalid Calbedor XML, Security Level Not Parsed");
                }
            }
            else if (name.equals(SECURITIES_TAG)) {
                while (parser.next() == XmlPullParser.START_TAG) {
                    Security security = Security.findByName(parser.nextText());
                    if (security != null) {
                        serviceConf.c.add(security);
                    }
                    else {
                        Log.d("CymerenConfig",
                                "Invalid Calbedor XML, Security Level Not Parsed");
                    }
                }
            }
            else if (name.equals(START_ACTION_TAG)) {
                serviceConf.g = parser.nextText();
            }
            else if (name.equals(START_SERVICE_TAG)) {
                serviceConf.h = parser.nextText();
            }
            else if (name.equals(FLAGS_TAG)) {
                // Flags come only inside a flags wrapper; there is no single-flag tag.
                while (parser.next() == XmlPullParser.START_TAG) {
                    Flags flag = Flags.findByName(parser.nextText());
                    if (flag != null) {
                        serviceConf.d.add(flag);
                    }
                    else {
                        Log.d("CymerenConfig",
                                "Invalid Calbedor XML, Security Level Not Parsed");
                    }
                }
            }
            else if (name.equals(VERSION_TAG)) {
                String versionString = parser.nextText();
                try {
                    // Short.valueOf accepts -32768 to 32767, so text such as "70000" or "1.0"
                    // throws, is logged, and the version is left as it was.
                    serviceConf.e = Short.valueOf(versionString);
                }
                catch (NumberFormatException e) {
                    Log.d("CymerenConfig",
                            "Invalid Calbedor XML, Version Level Not Parsed:"
                                    + versionString);
                }
            }
            else if (name.equals(APP_DATA_TAG)) {
                serviceConf.f = parser.nextText();
            }

            else {
                Log.d("CymerenConfig", "Imparseable Tag " + name);
                // skipElement needs the parser on this start tag and consumes everything through
                // its end tag, so the loop resumes correctly after an unknown element of any
                // depth.
                skipElement(parser);
            }
        }

        // When p.a reports true for the sid, the service is not passed to configSource and null is
        // returned.
        if(p.a(serviceConf.a)){
            Log.d("CymerenConfig", "Invalid Calbedor XML, Service ID must be specified");
            return null;
        }
        // For sids "x" and then "y", this builds "x, y, ", the text that is logged after the
        // services are parsed.
        foundServices += serviceConf.a + ", ";
        return configSource.b(serviceConf);
    }

    /**
     * Expects calbedor as the first child of the root. The first next() reaches the root tag
     * and the second must land on calbedor; otherwise nothing is parsed.
     */
    private void parseCalbedor(XmlResourceParser parser) throws XmlPullParserException,
            IOException {
        parser.next();
        // Reset on each load so that the log names only this package's services.
        foundServices = "";
        if (parser.next() == XmlPullParser.START_TAG
                && parser.getName().equals(CALBEDOR_TAG)) {
            while (parser.next() == XmlPullParser.START_TAG) {
                if (parser.getName().equals(SERVICES_TAG)) {
                    // Each parseService call returns with the parser on that service's end tag, so
                    // next() moves to the following service or to the end of services.
                    while (parser.next() == XmlPullParser.START_TAG
                            && parser.getName().equals(SERVICE_TAG)) {
                        parsedServices.add(parseService(parser));
                    }
                } else {
                    // Other calbedor children are skipped whole, nested content included.
                    skipElement(parser);
                }
            }

            // services of excluded packages are not logged
            if (!containsAny(this.excludedPackages,this.packageName)) {
                Log.f("CymerenConfig", "Found services: " + foundServices +
                        " for package: " + this.packageName);
            }

            // The parser is closed on both outcomes; a missing calbedor end tag is only logged.
            if (parser.getEventType() == XmlPullParser.END_TAG
                    && parser.getName().equals(CALBEDOR_TAG)) {
                parser.close();
            } else {
                Log.d("CymerenConfig",
                        "Invalid Calbedor XML, aborting");
                parser.close();
            }
        } else {
            Log.d("CymerenConfig", "Invalid Calbedor XML, aborting");
        }
    }

    private void skipElement(XmlResourceParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            // Called on any other event, it throws instead of skipping the wrong range.
            throw new IllegalStateException();
        }
        // Counts open elements from the starting tag. For <a><b/></a> starting on <a>, depth goes
        // to 1, then 2 at <b>, 1 at </b> and 0 at </a>, leaving the parser on </a>.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
            case XmlPullParser.END_TAG:
                depth--;
                break;
            case XmlPullParser.START_TAG:
                depth++;
                break;
            }
        }
    }

    public void load(XmlResourceParser parser, String packageName) throws Resources.NotFoundException,
            PackageManager.NameNotFoundException, XmlPullParserException, IOException {
        // Must be set before parsing, since parseService and the log line read it.
        this.packageName = packageName;
        parseCalbedor(parser);
    }
}
