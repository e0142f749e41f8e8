package app.fling.device;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;

import com.zalsalia.cymeren.service.RegistrarCb;

import util.MessageBuilder;

import callback.BaseCallback;

/**
 * Watches registrar events for one service id and forwards route removals and service additions
 * for remote devices to ChannelFilter.
 */
public class RegistrarListener extends BaseCallback implements
		RegistrarCb.RegistrarListener {

	public static final String TAG = "RegistrarListener";
	/**
	 * Static, so every instance filters on the name given to the most recent constructor call.
	 */
	public static String routeName;

	public RegistrarListener(String rname) {
		super();
		routeName = rname;
	}

	@Override
	public TProcessor createCallback() {
		return new RegistrarCb.RegistrarProcessor<RegistrarListener>(this);
	}

	/**
	 * Callback received and deliberately ignored.
	 */
	@Override
	public void discoveryComplete(String id) throws TException {
	}

	@Override
	public void serviceRemoved(Device2 device, Description2 service,
			String id) throws TException {

		// If CymeRen discovered the device on the local device itself, we
		// trigger nothing
		if (CymeRenUtil.isLocalDevice(device)) {
			return;
		}

		// Removals for other service ids are ignored.
		if (service.getSid().equals(routeName)) {
			MessageBuilder.start("RegistrarCb: route removed - ").append(device.getUuid())
						.append(" [").append(id).append("]").append(" remain routes")
						.append(device.getRoutes().toString());
			ChannelFilter.onRouteRemoved(device);
		}
	}

	/**
	 * @param device
	 *            device on which the fling service has been discovered
	 * @param service
	 *            service description
	 * @param id
	 *            discovery id
	 */
	@Override
	public void serviceAdded(Device2 device, Description2 service, String id)
			throws TException {
		// If CymeRen discovered the device on the local device itself, we
		// trigger nothing
		if (CymeRenUtil.isLocalDevice(device)) {
			return;
		}

		// Additions reported under the id "tcomm" are not forwarded, even for the watched service.
		if (service.getSid().equals(routeName) && !id.equals("tcomm")) {
			MessageBuilder.start("RegistrarCb: service added - ").append(device.getUuid())
						.append(" [").append(id).append("]");
			ChannelFilter.onServiceAdded(device);
		}

	}

	@Override
	public Object getSelf() {
		return this;
	}

	/**
	 * Callback received and deliberately ignored.
	 */
	@Override
	public void searchComplete(String id) throws TException {
	}
}
