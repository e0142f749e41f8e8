/*
 * Reads an XML resource that declares services for a package and turns each service element into a
 * DescribableService through the ServiceFactory. parse stores the package name and then calls
 * parseConfig. parseConfig walks the root's calbedor child, descends into services, and hands each
 * service element to parseService, which fills a ServiceConfig from the element's child tags.
 * Results accumulate in the services list, and the sids seen accumulate in foundServices, which
 * parseConfig logs. Unknown tags are skipped with their whole subtree by skipElement. This is
 * instance state, so a second parse adds to the same list.
 */
package session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import app.auth.StringUtil;
import app.connection.AccessLevel2;
import app.connection.ServiceCapability;
import app.connection.ServiceState;
import com.zalsalia.cymeren.util.Log;

import com.amazon.whisperlink.platform.ServiceFactory;
import discovery.ServiceConfig;
import discovery2.DescribableService;
import discovery2.Identifiable;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import util.MessageBuilder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CymerenConfigParser {
    public static final String TAG_ROOT = "CymerenConfig";
    public static final String CALBEDOR_PACKAGE = "calbedor";
    public static final String CALBEDOR_ROOT = "calbedor";
    public static final String TAG_SECURITIES = "securities";
    public static final String TAG_SECURITY = "security";
    public static final String TAG_ACCESS_LEVELS = "accessLevels";
    public static final String TAG_ACCESS_LEVEL = "accessLevel";
    public static final String TAG_APPLICATION = "application";
    public static final String TAG_APP_DATA = "appData";
    public static final String TAG_FLAGS = "flags";
    public static final String TAG_SID = "sid";
    public static final String TAG_SERVICES = "services";
    public static final String TAG_SERVICE = "service";
    public static final String TAG_VERSION = "version";
    public static final String TAG_OPTIONAL_INFO = "optionalInfo";
    public static final String TAG_START_ACTION = "startAction";
    public static final String TAG_STOP_ACTION = "stopAction";
    public static final String TAG_START_SERVICE = "startService";
    public static final String TAG_DIAL = "dial";
    public static final String TAG_DIAL_ID = "dialid";
    public static final String TAG_AUTHORIZED_DOMAIN = "authorizedDomain";
    public final Context context;
    public final ServiceFactory descriptionFactory;
    /**
     * Accumulates across parse calls and is never cleared here.
     */
    public List<DescribableService> services = new LinkedList<>();
    public List<Identifiable> descriptions = new LinkedList<>();
    public String packageName;
    /**
     * Reset to empty at the start of parseConfig and extended by parseService for the summary log.
     */
    public String foundServices;

    public CymerenConfigParser(Context context, ServiceFactory descriptionFactory) {
        this.context = context;
        this.descriptionFactory = descriptionFactory;
    }

    private DescribableService parseService(XmlResourceParser parser) throws XmlPullParserException, IOException {
        ServiceConfig config = new ServiceConfig();
        config.context = this.context;
        // Every config receives the context and the package name set by parse.
        config.region = this.packageName;
        // Each iteration expects the parser on a child start tag. nextText leaves the parser on
        // that child's end tag, so the next call to next() reaches the following sibling, or the
        // service's end tag, which ends the loop.
        while (parser.next() == 2) {
            String name = parser.getName();
            if (name.equals("sid")) {
                // The sid goes into config.domain, the one field checked after the loop.
                config.domain = parser.nextText();
            } else if (name.equals("accessLevel")) {
                // A single accessLevel element. Names that AccessLevel2.fromName cannot map come
                // back null and are logged instead of added.
                AccessLevel2 level = AccessLevel2.fromName(parser.nextText());
                if (level != null) {
                    config.filters.add(level);
                } else {
                    Log.d(TAG_ROOT, "Invalid Calbedor XML, Access Level Not Parsed");
                }
            } else if (name.equals("accessLevels")) {
                // In the container form each child's text is read as one level, so the children
                // must be leaf elements. The loop stops at the container's end tag.
                while (parser.next() == 2) {
                    AccessLevel2 level = AccessLevel2.fromName(parser.nextText());
                    if (level != null) {
                        config.filters.add(level);
                    } else {
                        Log.d(TAG_ROOT, "Invalid Calbedor XML, Access Level Not Parsed");
                    }
                }
            } else if (name.equals("security")) {
                ServiceCapability security = ServiceCapability.fromName(parser.nextText());
                if (security != null) {
                    config.services.add(security);
                } else {
                    Log.d(TAG_ROOT, "Invalid Calbedor XML, Security Level Not Parsed");
                }
            } else if (name.equals("securities")) {
                // Same container handling as accessLevels, applied to security capabilities.
                while (parser.next() == 2) {
                    ServiceCapability security = ServiceCapability.fromName(parser.nextText());
                    if (security != null) {
                        config.services.add(security);
                    } else {
                        Log.d(TAG_ROOT, "Invalid Calbedor XML, Security Level Not Parsed");
                    }
                }
            } else if (name.equals("startAction")) {
                config.name = parser.nextText();
            } else if (name.equals("startService")) {
                config.host = parser.nextText();
            } else if (name.equals("flags")) {
                // Same container handling again: each flag child is mapped through
                // ServiceState.fromName into config.listeners.
                while (parser.next() == 2) {
                    ServiceState flag = ServiceState.fromName(parser.nextText());
                    if (flag != null) {
                        config.listeners.add(flag);
                    } else {
                        Log.d(TAG_ROOT, "Invalid Calbedor XML, Security Level Not Parsed");
                    }
                }
            } else if (name.equals("version")) {
                String version = parser.nextText();
                try {
                    // Short.valueOf accepts -32768 to 32767. Text such as "40000" or "1.0" throws,
                    // is logged and leaves config.version unchanged.
                    config.version = Short.valueOf(version);
                } catch (NumberFormatException ex) {
                    Log.d(TAG_ROOT, "Invalid Calbedor XML, Version Level Not Parsed:".concat(version));
                }
            } else if (name.equals("appData")) {
                String key = parser.nextText();
                config.key = key;
            } else {
                // Any other tag, dial and optionalInfo included, is skipped with its subtree so
                // the loop resumes at the next sibling.
                Log.d(TAG_ROOT, "Imparseable Tag ".concat(name));
                skipElement(parser);
            }
        }
        if (StringUtil.isNullOrEmpty(config.domain)) {
            // Bail on processing if no sid found
            Log.d(TAG_ROOT, "Invalid Calbedor XML, Service ID must be specified");
            return null;
        } else {
            // The sid is added to foundServices for the summary log in parseConfig.
            foundServices = MessageBuilder.appendAndBuild(new StringBuilder().append(foundServices), config.domain, ", ");
            // The factory is called only here, after the sid check, to turn the filled config into
            // a service.
            return descriptionFactory.createService(config);
        }
    }

    private void parseConfig(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // advance past the first event before looking for the calbedor tag
        parser.next();
        // Reset on each parse, unlike services, which keeps entries from earlier calls.
        foundServices = "";
        // The first next() lands on the document's root start tag, so calbedor must be the
        // root's first child. 2 is START_TAG.
        if (parser.next() == 2 && parser.getName().equals("calbedor")) {
            // Each iteration handles one calbedor child. The loop ends on the first event that is
            // not a start tag, normally calbedor's end tag.
            while (parser.next() == 2) {
                String startTag = parser.getName();
                if (startTag.equals("services")) {
                    // Reads consecutive service elements up to the end tag of services.
                    while (parser.next() == 2 && parser.getName().equals("service")) {
                        DescribableService service = parseService(parser);
                        // parseService returns null for a service with no sid, and that null is
                        // added as well.
                        services.add(service);
                    }
                } else {
                    // Any other calbedor child is skipped whole, including nested content.
                    skipElement(parser);
                }
            }
            // Summarizes the sids collected for this package.
            Log.f(TAG_ROOT, MessageBuilder.builderOf("Found services: ").append(foundServices).append(" for package: ").append(packageName).toString());
            // 3 is END_TAG, and the parser should sit on calbedor's closing tag. A mismatch is
            // only logged, and services already parsed are kept.
            if (parser.getEventType() != 3 || !parser.getName().equals("calbedor")) {
                Log.d(TAG_ROOT, "Invalid Calbedor XML, aborting");
            }
            // The parser is closed only on this branch, after calbedor was found.
            parser.close();
        } else {
            // Reached when the root's first child is missing or is not calbedor, so nothing is
            // parsed.
            Log.d(TAG_ROOT, "Invalid Calbedor XML, aborting");
        }
    }

    /**
     * Skips the current element, including its children.
     */
    private void skipElement(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // The parser must sit on a start tag. Both callers here invoke this right after reading a
        // start tag's name, without consuming it.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // depth counts the open elements, starting at 1 for the current one. For <a><b/></a>,
        // depth goes to 2 at <b>, 1 at </b> and 0 at </a>, which leaves the parser on the skipped
        // element's end tag.
        int depth = 1;
        while (depth != 0) {
            // Text and other events leave depth unchanged.
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }

    /**
     * The package name is set before parsing because parseService copies it into each config and
     * the summary log prints it.
     */
    public void parse(XmlResourceParser parser, String packageName) throws Resources.NotFoundException, PackageManager.NameNotFoundException, XmlPullParserException, IOException {
        this.packageName = packageName;
        parseConfig(parser);
    }
}
