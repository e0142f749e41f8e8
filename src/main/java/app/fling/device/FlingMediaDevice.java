/*
 * Exposes a remote player device as a MediaDevice whose operations return futures. Each remote
 * operation wraps one client call in a PlayerCall and passes it to callService. callService queues
 * the call on a one-thread executor, where it gets a connection through ChannelFilter, invokes the
 * call, turns failures into standard exceptions and closes the connection. The futures are
 * DeviceFutures, which notify one listener when they complete. Status listeners join the local
 * list only after a remote status callback is registered, and notifyStatus passes incoming status
 * to them.
 */
package app.fling.device;

import android.os.Build;

import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;
import com.zalsalia.calbedor.fling.media.service.MediaPlayerStatus;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.thrift.TException;

import auth.ServiceConnection;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.player.ExceptionCode;
import app.player.PlayerState;
import app.player.PlayerStatus;
import app.player.PositionMode;
import app.player.SimplePlayerException;
import app.player.SimplePlayerMediaInfo;
import app.player.SimplePlayerStatus;
import app.player.service.MediaInfo;

import media.MediaDevice;

public class FlingMediaDevice implements MediaDevice{
	
	/**
	 * DEVICE_MODEL_KEY through UUID_KEY name the fields of the JSON metadata that setUrl sends
	 * with every media source.
	 */
	public static final String DEVICE_MODEL_KEY = "DeviceModel";
	public static final String MANUFACTURER_KEY = "Manufacturer";
    public static final String OS_VERSION_KEY = "OSVersion";
    public static final String PACKAGE_NAME_KEY = "PackageName";
    public static final String UUID_KEY = "Uuid";
    public static final String PLAYER_DEVICE_IMPL_KEY = "PlayerDeviceImpl";    
		
	/**
	 * The remote device this object wraps; its UUID is the identity used by getId, equals and
	 * hashCode, and the key under which addStatusListener stores this object in ChannelFilter's
	 * device map.
	 */
	public Device2 service; 
	/**
	 * Runs the remote calls one at a time in submission order, so a play queued after setUrl is
	 * invoked only after the setUrl call has finished.
	 */
	public ExecutorService executor;
	/**
	 * Copy-on-write, so notifyStatus can iterate while listeners are added on the executor thread
	 * and removed on the caller's thread.
	 */
	public List<CustomMediaPlayer.StatusListener> statusListeners = new CopyOnWriteArrayList<>();
	
	/**
	 * setUpdateInterval raises any smaller interval to this floor before sending it to the device.
	 */
	public final static long MIN_UPDATE_INTERVAL_MS = 1000L; 
	
	/**
	 * One remote operation; callService supplies the connected client and maps whatever the
	 * operation throws.
	 */
	public interface PlayerCall<T> {
        T invoke(SimplePlayer.Player2 player) throws SimplePlayerException, Exception;
	}
	
	/**
	 * Overrides both newTaskFor variants so every task submitted here is wrapped in a
	 * DeviceFuture, which is what lets callService cast submit's result to MediaFuture.
	 */
	public class SingleThreadExecutor extends ThreadPoolExecutor {
		
		@Override
		public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
			return new DeviceFuture<T>(runnable, value);
		}
		
		@Override
		public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
			return new DeviceFuture<T>(callable);
		}
		
		public SingleThreadExecutor() {
			// One core and one maximum thread with an unbounded queue, so tasks are never turned
			// away for lack of room and run first-in, first-out.
			super (1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
		}
		
		@Override
		public void finalize() {
			shutdown();
		}
		
	};

	public FlingMediaDevice(Device2 device) {
		service = device;
		executor = new SingleThreadExecutor();
	}


	/**
	 * A FutureTask that holds at most one completion listener; calling addListener again before
	 * completion replaces the earlier listener.
	 */
	public class DeviceFuture<T> extends FutureTask<T> implements MediaFuture<T> {

		public DeviceFuture(Runnable runnable, T value) {
			super(runnable, value);
		}

		public DeviceFuture(Callable<T> callable) {
			super(callable);
		}

		public MediaDevice.StatusListener<T> listener;
		
		@Override
		public void done() {
            synchronized (this) {
                if (listener != null) {
                        listener.futureIsNow(this);
                }
            }
		}
		
		@Override
		public void addListener(StatusListener<T> listener) {
            synchronized (this) {
               if (! isDone()) {
                    this.listener = listener;
               } else {
                    listener.futureIsNow(this);
               }
            }
		}
	}

	/**
	 * Queues func on the executor and returns its future. On the executor thread the task gets a
	 * connection for the device, connects, runs func and closes the connection once it has one. A
	 * SimplePlayerException coded ILLEGAL_ARGUMENT or ILLEGAL_STATE becomes the matching standard
	 * exception. Any other failure becomes an IOException that carries errorMsg and the original
	 * cause, and the future's get reports it as the cause of an ExecutionException.
	 */
	private <T> MediaFuture<T> callService(final PlayerCall<T> func, final String errorMsg) {
		return (MediaFuture<T>) executor.submit(new Callable<T>() {
			@Override
			public T call() throws IOException, IllegalArgumentException, IllegalStateException {
				ServiceConnection<SimplePlayer.Player2, SimplePlayer.PlayerClient> connection = 
						ChannelFilter.getConnection(service);
				new StringBuilder().append("callService.run() - connection=").append(connection);
				try {
					SimplePlayer.Player2 client = connection.connectDefault();
					new StringBuilder().append("callService.run() - client=").append(client);
					return func.invoke(client);
				} catch (SimplePlayerException ex) {
					// An exception thrown inside this catch block is not caught by the catch
					// (Exception) clause below, so the two mapped types reach the future
					// unchanged.
					if (ex.getError() == ExceptionCode.ILLEGAL_ARGUMENT) {
						IllegalArgumentException ex2 = new IllegalArgumentException(ex.getMessage());
						throw ex2;
					} else if (ex.getError() == ExceptionCode.ILLEGAL_STATE) {
						IllegalStateException ex2 = new IllegalStateException(ex.getMessage());
						throw ex2;
					}
					// For any other error code, the original exception survives only as the
					// IOException's cause.
					throw new IOException(errorMsg, ex);
				} catch (Exception ex) {
					// Catches TException, connectDefault failures and runtime exceptions from
					// func, so transport problems all reach callers as one checked type.
					throw new IOException(errorMsg, ex);
				} finally {
					connection.close();
				}
			}
		});
	}
	
	/**
	 * Maps the device status onto MediaPlayerStatus one enum value at a time. A state not in the
	 * list, including null, becomes Error, and a condition not in the list becomes Good. Mute and
	 * volume are copied only when their optional fields are set; otherwise MediaPlayerStatus keeps
	 * its own values. Example: PAUSED with WARN_BANDWIDTH and volume 0.5 set yields Paused,
	 * WarningBandwidth and volume 0.5, with mute left unchanged.
	 */
	private MediaPlayerStatus toPlayerStatus(SimplePlayerStatus status) {
		PlayerState pstate = status.getState();
		MediaPlayerStatus.MediaState state;
		if(pstate == PlayerState.DONE) {
			state = MediaPlayerStatus.MediaState.Finished;
		} else if(pstate == PlayerState.NO_MEDIA) {
			state = MediaPlayerStatus.MediaState.NoSource;
		} else if(pstate == PlayerState.PAUSED) {
			state = MediaPlayerStatus.MediaState.Paused;
		} else if(pstate == PlayerState.PLAYING) {
			state = MediaPlayerStatus.MediaState.Playing;
		} else if(pstate == PlayerState.PREPARING_MEDIA) {
			state = MediaPlayerStatus.MediaState.PreparingMedia;
		} else if(pstate == PlayerState.READY_TO_PLAY) {
			state = MediaPlayerStatus.MediaState.ReadyToPlay;
		} else if(pstate == PlayerState.SEEKING) {
			state = MediaPlayerStatus.MediaState.Seeking;
		} else {
			state = MediaPlayerStatus.MediaState.Error;
		}
		
		PlayerStatus pcond = status.getCondition();
		MediaPlayerStatus.MediaCondition cond;
		if(pcond == PlayerStatus.ERROR_CHANNEL) {
			cond = MediaPlayerStatus.MediaCondition.ErrorChannel;
		} else if(pcond == PlayerStatus.ERROR_CONTENT) {
			cond = MediaPlayerStatus.MediaCondition.ErrorContent;
		} else if(pcond == PlayerStatus.ERROR_UNKNOWN) {
			cond = MediaPlayerStatus.MediaCondition.ErrorUnknown;
		} else if(pcond == PlayerStatus.WARN_BANDWIDTH) {
			cond = MediaPlayerStatus.MediaCondition.WarningBandwidth;
		} else if(pcond == PlayerStatus.WARN_CONTENT) {
			cond = MediaPlayerStatus.MediaCondition.WarningContent;
		} else {
			cond = MediaPlayerStatus.MediaCondition.Good;
		}
		MediaPlayerStatus mediaStatus = new MediaPlayerStatus(state, cond);
		if(status.isSetMute()) {
			mediaStatus.setMuted(status.isMute());
		}
		if(status.isSetVolume()) {
			mediaStatus.setVolume(status.getVolume());
		}
		return mediaStatus;
	}
	
	@Override
    public boolean equals(Object o) {
        // Any MediaDevice with the same id counts as equal whatever its class, which keeps equals
        // consistent with hashCode.
        if (o instanceof MediaDevice) {
                return getId().equals(((MediaDevice) o).getId());
        }
        return false;
    }
	
	@Override
	public MediaFuture<Void> sendCommand(final String command) {
		// Like the other remote operations below, this only builds the call; nothing reaches the
		// device until the executor runs it, and a Void future completes with null on success.
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.sendCommand(command);
				return null;
			}
		};
		return callService(func, "Error sending command");
	}

	@Override
	public MediaFuture<Boolean> isMuted() {
		final PlayerCall<Boolean> func = new PlayerCall<Boolean>() {
			@Override
			public Boolean invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				return client.isMute();
			}
		};
		return callService(func, "Cannot get Mute from media device");
	}

	@Override
	public MediaFuture<Void> setMute(final boolean mute) {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.setMute(mute);
				return null;
			}
		};
		return callService(func, "Cannot set Mute on media device");
	}

	@Override
	public MediaFuture<Long> getDuration() {
		final PlayerCall<Long> func = new PlayerCall<Long>() {
			@Override
			public Long invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				return client.getDuration();
			}
		};
		return callService(func, "Cannot get Duration from media device");
	}

	@Override
	public String getName() {
		// Read locally from the wrapped device, with no remote call and no future.
		return service.getFriendlyName();
	}

	@Override
	public MediaFuture<Long> getPosition() {
		final PlayerCall<Long> func = new PlayerCall<Long>() {
			@Override
			public Long invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				return client.getPosition();
			}
		};
		return callService(func, "Cannot get Position from media device");
	}

	@Override
	public MediaFuture<MediaPlayerStatus> getStatus() {
		final PlayerCall<MediaPlayerStatus> func = new PlayerCall<MediaPlayerStatus>() {
			@Override
			public MediaPlayerStatus invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				SimplePlayerStatus playerStatus = client.getStatus();
				return toPlayerStatus(playerStatus);
			}
		};
		return callService(func, "Cannot get Status from media device");
	}

	@Override
	public MediaFuture<Double> getVolume() {
		final PlayerCall<Double> func = new PlayerCall<Double>() {
			@Override
			public Double invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				return client.getVolume();
			}
		};
		return callService(func, "Cannot get Volume from media device");
	}

	@Override
	public MediaFuture<Void> setVolume(final double volume) {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.setVolume(volume);
				return null;
			}
		};
		return callService(func, "Cannot set Volume on media device");
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	@Override
	public String getId() {
		return service.getUuid();
	}
	

	@Override
	public MediaFuture<Void> setUrl(final String mediaLoc, final String mediaTitle, 
	                final boolean isVideo, final boolean autoResume) {
	    // Checked on the caller's thread, so a null location throws at once instead of failing
	    // inside the future.
	    if(mediaLoc == null) throw new NullPointerException("mediaLoc is null");
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {

				// The metadata is built when the task runs, not when setUrl is called. A
				// JSONException is ignored, leaving the keys that were put before it, and the
				// object is sent anyway.
				JSONObject jsonObject = new JSONObject();
				try {
		            jsonObject.put(MANUFACTURER_KEY, Build.MANUFACTURER);
		            jsonObject.put(DEVICE_MODEL_KEY, Build.MODEL);
		            jsonObject.put(OS_VERSION_KEY, "Android-" + Build.VERSION.RELEASE);
		            jsonObject.put(PACKAGE_NAME_KEY, "Android-" + ChannelFilter.getPackageName());
		            jsonObject.put("FlingSDKVersion", "Android-" + SdkInfo.SDK_VERSION);
		            jsonObject.put(UUID_KEY, CymeRenUtil.getLocalUuid());
				} catch (JSONException ignore) {
				}
				client.setMediaSource(mediaLoc, mediaTitle, isVideo, autoResume, jsonObject.toString());
				return null;
			}
		};
		return callService(func, "Cannot set Url on media device");
	}

	@Override
	public MediaFuture<Void> addStatusListener(
	        final CustomMediaPlayer.StatusListener listener) {
		// Without a callback from ChannelFilter, nothing is registered and the listener is not
		// added, yet the caller still gets a successful future.
		final DeviceCallback2 callback = ChannelFilter.createStatusCallback(service);
		new StringBuilder().append("addStatusListener - cb:").append(callback);
		if (null != callback) {
		    final PlayerCall<Void> func = new PlayerCall<Void>() {
				@Override
				public Void invoke(SimplePlayer.Player2 client) 
						throws SimplePlayerException, TException {
					new StringBuilder().append("addStatusListener - connected, calling client").append(client);
					client.addStatusCallback(callback);
					// Runs only after addStatusCallback succeeds, so a failed registration leaves both the device
					// map and the listener list untouched.
					ChannelFilter.getDeviceMap().put(service.getUuid(), FlingMediaDevice.this);
					statusListeners.add(listener);

				    return null;
				}
			};
			return callService(func, "Cannot add StatusListener");
		} else {
			// Running the empty task on the caller's thread completes the future with null before
			// it is returned, so a listener added later is called straight away.
			final DeviceFuture<Void> future =new DeviceFuture<Void>(new Runnable() {
				@Override
				public void run() {
				}
			}, null);
			future.run();
			return future;
		}
	}

	@Override
	public MediaFuture<Void> seek(final CustomMediaPlayer.PlayerSeekMode player_seek_mode, final long position) {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.seek(player_seek_mode == CustomMediaPlayer.PlayerSeekMode.Absolute ? PositionMode.ABSOLUTE : PositionMode.RELATIVE, position);
				return null;
			}
		};
		return callService(func, "Cannot seek on media device");
	}

	@Override
	public MediaFuture<Void> removeStatusListener(
	        final CustomMediaPlayer.StatusListener listener) {
	    // remove from local list
	    statusListeners.remove(listener);
		// Read before releaseStatusCallback, so the queued removeStatusCallback call still has this object to
		// unregister.
		final DeviceCallback2 callback = ChannelFilter.getStatusCallback();
		// The remote callback is dropped only when the last local listener is removed. Example:
		// with two listeners, removing one returns a completed future and the device keeps
		// reporting; removing the second releases the callback at once and queues its remote
		// removal.
		if(statusListeners.isEmpty()) {
		    if (null != callback) {
		    	// Released on the caller's thread right away, while the remote
		    	// removeStatusCallback runs later on the executor, after any calls already queued.
		    	ChannelFilter.releaseStatusCallback(service);
	    		final PlayerCall<Void> func = new PlayerCall<Void>() {
					@Override
					public Void invoke(SimplePlayer.Player2 client) 
							throws SimplePlayerException, TException {
						new StringBuilder().append("removeStatusListener - connected, calling client").append(client);
						client.removeStatusCallback(callback);
	
					    return null;
					}
				};
				return callService(func, "Cannot remove StatusListener");
			} else {
				final DeviceFuture<Void> future =new DeviceFuture<Void>(new Runnable() {
					@Override
					public void run() {
					}
				}, null);
				future.run();
				return future;
			}
		} else {
			final DeviceFuture<Void> future =new DeviceFuture<Void>(new Runnable() {
				@Override
				public void run() {
				}
			}, null);
			future.run();
			return future;
		}
	}

	@Override
	public MediaFuture<Void> pause() {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.pause();
				return null;
			}
		};
		return callService(func, "Cannot pause media device");
	}

	@Override
	public MediaFuture<Void> play() {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.play();
				return null;
			}
		};
		return callService(func, "Cannot play media device");
	}

	public final void notifyStatus(SimplePlayerStatus status, long positionMs) {
		    // Iterates over a snapshot, and an exception from one listener is swallowed so the
		    // later listeners are still notified; each listener gets its own freshly converted
		    // status.
		    for (CustomMediaPlayer.StatusListener listener : statusListeners) {
		        try {
		            listener.onStatusChanged(toPlayerStatus(status), positionMs);
		        } catch (Exception ignore) {
		        }
		    }
	}

	@Override
	public MediaFuture<Void> stop() {
		final PlayerCall<Void> func = new PlayerCall<Void>() {
			@Override
			public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
				client.stop();
				return null;
			}
		};
		return callService(func, "Cannot stop media device");
	}

	@Override
	public MediaFuture<Void> setUpdateInterval(final long updateIntervalMs){
	    final PlayerCall<Void> func = new PlayerCall<Void>() {
	        @Override
	        public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
                // fling does not support update interval smaller than 1s
	            if (updateIntervalMs < MIN_UPDATE_INTERVAL_MS) {
	                client.setPositionUpdateInterval(MIN_UPDATE_INTERVAL_MS);
	            } else {
	                client.setPositionUpdateInterval(updateIntervalMs);
	            }
	            return null;
	        }
	    };
	    return callService(func, "Error setting update interval");
	}

	@Override
	public MediaFuture<Void> setStyle(final String styleJson) {
	    // As in setUrl and isMimeTypeSupported, a null argument is rejected on the caller's thread
	    // rather than through the future.
	    if (styleJson == null) throw new NullPointerException("styleJson is null");
	    
	    final PlayerCall<Void> func = new PlayerCall<Void>() {
	        @Override
	        public Void invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
	            client.setPlayerStyle(styleJson);
	            return null;
	        }
	    };
	    return callService(func, "Cannot set style data on media device");
	}
	
	   @Override
	   public MediaFuture<MediaInfo> getMediaInfo() {
	        final PlayerCall<MediaInfo> func = new PlayerCall<MediaInfo>() {
	            @Override
	            public MediaInfo invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
	                SimplePlayerMediaInfo mediaInfo = client.getMediaInfo();
	                // Only source, metadata and extra are carried over into the returned
	                // MediaInfo.
	                return new MediaInfo(mediaInfo.getSource(), mediaInfo.getMetadata(), mediaInfo.getExtra());
	            }
	        };
	        return callService(func, "Cannot get Media info from media device");
	    }
	   
	@Override
	public MediaFuture<Boolean> isMimeTypeSupported(final String mimeType) {
	    if (mimeType == null) throw new NullPointerException("mimeType is null");
        final PlayerCall<Boolean> func = new PlayerCall<Boolean>() {
            @Override
            public Boolean invoke(SimplePlayer.Player2 client) throws SimplePlayerException, TException {
                return client.isMimeTypeSupported(mimeType);
            }
        };
        return callService(func, "Cannot determine if MimeType is supported on media device");
	}


	@Override
	public String toString() {
		// The friendly name is followed by the UUID in parentheses, e.g. "Living Room (abc)".
		return service.getFriendlyName() + " (" + service.getUuid() + ")";
	}
}
