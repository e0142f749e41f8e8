/*
 * Registers an activity with the shared activity manager and publishes the string properties
 * supplied with it, doing the work on background tasks. The constructor checks both identifiers
 * and creates a session whose sid is the package name, unless a session is passed in.
 * submitProperties starts PropertiesTask, which registers the activity and properties on the first
 * call only and then broadcasts every entry as a property change. deregister starts
 * DeregisterTask, which removes the activity and all of the session's properties.
 */
package app.device;

import android.os.AsyncTask;

import com.zalsalia.cymeren.util.Log;

import app.manager.ActivityManager;

import app.auth.StringUtil;

import app.connection.Description2;

import activity.AccessLevel2;
import activity.BasicActivityKey2;
import activity.PublisherType;
import activity.WPActivity2;

import app.property.Property2;

import app.torbetra.WpenPublisherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Registers and deregisters an activity with the activity manager and
 * publishes the activity's properties.
 */
public class ActivityRegistrar {
	public static final String TITLE_KEY = "title";
	public static final String IMAGE_URI_KEY = "image_uri";
	public static final String LOG_TAG = "InstallNotification";
	public static final String HIDE_NOW_PLAYING_KEY = "wp_av_hide_now_playing";
	public static final String SUBTITLE_KEY = "wp_av_subtitle";

	/**
	 * Null until the first registration and set back to null on deregistration. It is only touched
	 * inside synchronized(this) blocks, so background tasks agree on whether the manager holds the
	 * activity.
	 */
	public BasicActivityKey2 activity;
	public final Description2 session;
	public final String packageName;
	public final String asin;

	public ActivityRegistrar(String a, String pn) {
		this(a, pn, null);
	}

	/**
	 * Either string being null or empty throws IllegalArgumentException before any field is set.
	 */
	public ActivityRegistrar(String a, String pn, Description2 s) {
		if (StringUtil.isNullOrEmpty(a)) {
			throw new IllegalArgumentException("asin cannot be empty.");
		}

		if (StringUtil.isNullOrEmpty(pn)) {
			throw new IllegalArgumentException("packageName cannot be empty.");
		}

		asin = a;
		packageName = pn;
		if (s == null) {
			session = createSession(packageName);
		} else {
			session = s;
		}
	}

	/**
	 * The null check makes registration happen once. A second submission skips both property
	 * registration and the manager call, and only the broadcast that follows it in PropertiesTask
	 * runs.
	 */
	private void registerActivity(Map<String, String> titles) {
		synchronized (this) {
			Log.b(LOG_TAG, "registerWPActivity");
			if (activity == null) {
				registerProperties(titles);
				activity = new BasicActivityKey2(session.sid);
				WPActivity2 wpa = new WPActivity2(activity, PublisherType.DAC);
				wpa.accessLevel = AccessLevel2.CONTROL;
				wpa.storeId = asin;
				wpa.applicationId = packageName;

				ActivityManager am = ActivityManager.getInstance();
				am.registerActivity(wpa);
			}
		}
	}

	/**
	 * Unlike registerProperties, this sends an image_uri entry as an ordinary property.
	 */
	private void broadcastProperties(Map<String, String> titles) {
		Log.b(LOG_TAG, "broadcastProperties");
		List<Property2> properties = new ArrayList<Property2>();
		for (Entry<String, String> i : titles.entrySet()) {
			Property2 p = new Property2(i.getKey(), i.getValue());
			properties.add(p);
		}

		if (!properties.isEmpty()) {
			WpenPublisherUtil.publisherPropertiesChanged(session, properties);
		}
	}

	/**
	 * The image_uri entry goes to the extended-property call and every other key to the normal
	 * one. An empty list skips its call, so a map holding only image_uri makes a single publisher
	 * call.
	 */
	private void registerProperties(Map<String, String> titles) {
		Log.b(LOG_TAG, "registerProperties");
		List<Property2> properties = new ArrayList<Property2>();
		List<Property2> eps = new ArrayList<Property2>();
		for (Entry<String, String> i : titles.entrySet()) {
			if (IMAGE_URI_KEY.equals(i.getKey())) {
				Property2 p = new Property2(IMAGE_URI_KEY, i.getValue());
				eps.add(p);
			} else {
				Property2 p = new Property2(i.getKey(), i.getValue());
				properties.add(p);
			}
		}

		if (!properties.isEmpty()) {
			WpenPublisherUtil.registerProperties(session, properties);
		}

		if (!eps.isEmpty()) {
			WpenPublisherUtil.registerExtendedProperties(session, eps);
		}

	}

	private void deregisterActivity() {
		synchronized (this) {
			Log.b(LOG_TAG, "Deregistering activity");
			if (null != activity) {
				ActivityManager am = ActivityManager.getInstance();
				am.removeActivity(activity);
				activity = null;
			}
		}
	}

	private Description2 createSession(String packageName) {
		Description2 s = new Description2();
		
		s.sid = packageName;
		Log.b(LOG_TAG, "Generated sid:" + s.sid);
		// The two flag values are OR-ed, so the session carries both access bits at once.
		int accessLevel = app.connection.AccessLevel2.ACCOUNT.getValue();

		accessLevel = accessLevel | app.connection.AccessLevel2.HIDDEN.getValue();
		s.accessLevel = accessLevel;
		Log.b(LOG_TAG, "accessLevel:" + accessLevel);
		return s;
	}

	public class PropertiesTask extends AsyncTask<Map<String, String>, Void, Void> {

		@Override
		public Void doInBackground(Map<String, String>... titles) {
			// Only the first map of the varargs is read, and submitProperties always passes
			// exactly one. Registration runs before the broadcast, so the properties exist before
			// their first change notice.
			registerActivity(titles[0]);
			broadcastProperties(titles[0]);
			return null;
		}

	}

	public class DeregisterTask extends AsyncTask<Void, Void, Void> {

		@Override
		public Void doInBackground(Void... params) {
			deregisterActivity();
			// Runs even when no activity was registered, because deregisterActivity does nothing
			// in that case.
			WpenPublisherUtil.deregisterAllProperties(session);
			return null;
		}

	}

	public void submitProperties(Map<String, String> titles) {
		// Validation happens on the calling thread, so a bad map throws there instead of failing
		// inside the task.
		if (titles == null || titles.isEmpty()) {
			throw new IllegalArgumentException("properties cannot be empty.");
		}

		new PropertiesTask().execute(titles);
	}

	public void deregister() {
		new DeregisterTask().execute();
	}
}
