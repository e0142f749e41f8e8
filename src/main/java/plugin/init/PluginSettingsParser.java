/*
 * Reads an XML settings document into a two-level map, from namespace to setting name to value.
 * The root element must match ROOT_TAG, and each direct setting child adds one name/value pair.
 * Every other child, along with anything nested inside a setting, is consumed by skipElement.
 * parseSettings wraps the stream parser, closing the stream and turning parse or read errors into
 * null.
 */
package plugin.init;

import android.content.Context;
import android.util.Xml;

import com.zalsalia.cymeren.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.auth.StringUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for XML plugin settings files.
 */
public class PluginSettingsParser
{
    public static final String LOG_TAG = "PluginSettingsParser";
    public static final String ROOT_TAG = "calbedor-component-settings";
    public static final String SETTING_TAG = "setting";
    public static final String NAMESPACE_ATTR = "namespace";
    public static final String NAME_ATTR = "name";
    public static final String VALUE_ATTR = "value";
    public static final String NO_NAMESPACE = null;
    
    /**
     * Parses settings from the input stream.
     * 
     * Note: The stream will be closed.
     * @param stream The stream to parse
     * @return Map from lower-case namespace to the setting names and values in it, or null on failure
     */
    public static Map<String, Map<String, String>> parseSettings(Context ctx, InputStream stream)
    {
        // Null input gives null, the same as a failed parse, not an empty map.
        if (stream == null)
            return null;
        
        try
        {
            // Returns from inside the try, yet the finally below still closes the stream; a wrong
            // root element surfaces as XmlPullParserException and yields null.
            return parseSettingsStream(stream);
        }
        catch (XmlPullParserException e)
        {
            Log.errorWithThrowable(LOG_TAG, "Fail to parse settings file.", e);
        }
        catch (IOException e)
        {
            Log.errorWithThrowable(LOG_TAG, "Error reading settings file", e);
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return null;
    }

    public static Map<String, Map<String, String>> parseSettingsStream(InputStream stream)
            throws XmlPullParserException, IOException
    {
        Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, tag and attribute names are matched as literal strings,
        // prefixes included.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(stream, null);
        parser.nextTag();
        // A null namespace matches any namespace, so only the event type and the root name are
        // checked.
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, ROOT_TAG);
        
        // Each child is consumed through its own end tag by skipElement, so the first END_TAG seen
        // here is the root's closing tag.
        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;
            if (parser.getName().equals(SETTING_TAG))
            {
                String ns = parser.getAttributeValue(null, NAMESPACE_ATTR);
                // A missing or empty namespace files the setting under applocal, and namespaces
                // are lower-cased, so Core and core share one map.
                if(StringUtil.isNullOrEmpty(ns))
                    ns = "applocal";
                ns = ns.toLowerCase();
                Map<String, String> nsMap = result.get(ns);
                if (nsMap == null)
                {
                    nsMap = new HashMap<String, String>();
                    result.put(ns, nsMap);
                }
                String name = parser.getAttributeValue(null, NAME_ATTR);
                String value = parser.getAttributeValue(null, VALUE_ATTR);
                
                // A missing name or value attribute is stored as null; a repeated name in the same
                // namespace keeps the last value.
                nsMap.put(name, value);
                skipElement(parser);
            }
            else
            {
                skipElement(parser);
            }
        }
        return result;
    }

    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Starting on a setting tag, a nested child raises depth to 2, the child's end tag lowers
        // it to 1, and the setting's end tag lowers it to 0. This leaves the parser on the skipped
        // element's end tag; an empty element ends at once.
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
}
