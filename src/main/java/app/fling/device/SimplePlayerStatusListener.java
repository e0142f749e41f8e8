/*
 * Receives player status-change callbacks through a processor wrapped around this object and
 * passes each one, with its session id and position, unchanged to ChannelFilter.onStatusChanged;
 * getSelf returns this same instance.
 */
package app.fling.device;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.player.SimplePlayerStatus;

import com.zalsalia.cymeren.service.fling.media.SimplePlayerStatusCb;

import callback.BaseCallback;

public class SimplePlayerStatusListener extends BaseCallback implements SimplePlayerStatusCb.StatusChangedListener {

	@Override
	public TProcessor createCallback() {
		return new SimplePlayerStatusCb.StatusChangedProcessor<SimplePlayerStatusListener>(this);
	}

	@Override
	public void onStatusChanged(String sessionId, SimplePlayerStatus status, long position)
			throws TException {
	    ChannelFilter.onStatusChanged(sessionId, status, position);
	}
	
	@Override
	public Object getSelf() {
		return this;
	}
}
