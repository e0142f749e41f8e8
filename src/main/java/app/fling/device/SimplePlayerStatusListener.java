package app.fling.device;

import a0.a.a.h_2;
import a0.a.a.i_2;

import app.player.SimplePlayerStatus;

import com.zalsalia.cymeren.service.fling.media.SimplePlayerStatusCb;

import callback.BaseCallback;

/**
 * Passes every status push from the device to ChannelFilter with its session id. No state is kept
 * here.
 */
public class SimplePlayerStatusListener extends BaseCallback implements SimplePlayerStatusCb.b_2 {

	@Override
	public i_2 createProcessor() {
		return new SimplePlayerStatusCb.c_2<SimplePlayerStatusListener>(this);
	}

	@Override
	public void U(String sessionId, SimplePlayerStatus status, long position)
			throws h_2 {
	    ChannelFilter.onStatusChanged(sessionId, status, position);
	}
	
	@Override
	public Object asObject() {
		return this;
	}
}
