/*
 * Sends install-service requests to one remote device, one at a time, on a private worker thread.
 * Each request opens a fresh connection through InstallManager, makes one remote call and closes
 * the connection, turning failures into IOException with a per-call message. Results come back as
 * InstallFutures that can notify a listener on completion. The device's UUID is the installer's
 * identity for equality and hashing.
 */
package com.zalsalia.calbedor.install.impl;

import com.zalsalia.calbedor.service.install.InstallService;

import app.connection.Device2;

import install.InstallException;

import app.install.PackageInstaller;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

import services.InstallManager;

import auth.ServiceConnection;

public class RemoteInstallServiceImpl implements PackageInstaller {
	public static final String CLASS_NAME = "com.amazon.calbedor.install.impl.RemoteInstallServiceImpl";
	/**
	 * Supplies both the connection target for every call and the UUID and friendly name used for
	 * identity and display.
	 */
	public Device2 connector;
	public ExecutorService executor;

	public class NotFoundInstalledPackageVersionException extends Exception {

		public NotFoundInstalledPackageVersionException(String msg, Throwable e) {
			super(msg, e);
		}
	}

	public RemoteInstallServiceImpl(Device2 connector) {
		this.connector = connector;
		executor = new SingleThreadExecutor();
	}

	public class InstallFutureTask<T> extends FutureTask<T> implements InstallFuture<T> {
		public FutureListener<T> listener;
		
		public InstallFutureTask(Runnable runnable, T result) {
			super(runnable, result);
		}
		
		public InstallFutureTask(Callable<T> callable) {
			super(callable);
		}
		
		@Override
		public void done() {
			// done and addListener lock the same task, so a listener added before completion is
			// called by done and one added afterwards is called at once; only one listener is
			// held, and a second call before completion replaces the first.
			synchronized (this) {
				if(listener != null) {
					listener.futureIsNow(this);
				}
			}
		}

		@Override
		public void addListener(FutureListener<T> listener) {
			synchronized (this) {
				if(!isDone()) {
					this.listener = listener;
				} else {
					listener.futureIsNow(this);
				}
			}
		}
	}
	/**
	 * One core and one maximum thread over an unbounded queue: tasks run strictly one after
	 * another and submitting never blocks. The worker ends after a second idle, so a pool whose
	 * installer is dropped can be collected.
	 */
	public class SingleThreadExecutor extends ThreadPoolExecutor {
        public SingleThreadExecutor() {
        	super(1, 1, 1000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        	// Letting the core thread time out ends the worker after a second of idleness; the
        	// next submit starts a new one.
        	allowCoreThreadTimeOut(true);
        }

		/**
		 * Both newTaskFor overrides make every submitted task an InstallFutureTask, which is what
		 * lets submitServiceCall cast the returned Future to InstallFuture.
		 */
		@Override
		public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
			return new InstallFutureTask<T>(runnable, value);
		}

		@Override
		public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
			return new InstallFutureTask<T>(callable);
		}

		@Override
        public void finalize() {
            shutdown();
        }

		@Override
		public <T> Future<T> submit(Callable<T> task) {
			return (Future<T>) super.submit(task);
        }
    }

	
	public interface ServiceCall<T> {
		public T call(InstallService.Iface client) throws InstallException,
				TException, NotFoundInstalledPackageVersionException;
	}

	/**
	 * Queues callService for the worker thread and returns its future; failMessage becomes the
	 * message of any IOException the future fails with.
	 */
	private <T> InstallFuture<T> submitServiceCall(final ServiceCall<T> callService,
			final String failMessage) {
		return (InstallFuture<T>) executor.submit(new Callable<T>() {
			@Override
			public T call() throws IOException {
				ServiceConnection<InstallService.Iface, InstallService.Client> connection = InstallManager.connect(connector);
				try {					
					InstallService.Iface client = connection.connectDefault();
					return callService.call(client);				
				} catch (NotFoundInstalledPackageVersionException e) {
					return (T) "PACKAGE_NOT_INSTALLED";
				} catch (InstallException e) {
					throw new IOException(failMessage, e);
				} catch (Exception e) {
					throw new IOException(failMessage, e);
				} finally {
					// Runs after success, after the marker return and after wrapping, so every
					// call closes its connection.
					connection.close();
				}
			}
		});
	}

	@Override
	public InstallFuture<String> fetchVersion(final String packageName) {
		return submitServiceCall(new ServiceCall<String>() {
			@Override
			public String call(InstallService.Iface client)
					throws InstallException, TException,
					NotFoundInstalledPackageVersionException {
				String version = null;
				try {
					version = client.getInstalledPackageVersion(packageName);
				} catch (TApplicationException e) {
					// The client raises MISSING_RESULT when a reply carries neither a version nor
					// an InstallException, which here is read as the package not being installed;
					// other application errors become a TException and so an IOException.
					if (e.getType() == TApplicationException.MISSING_RESULT) {
						throw new NotFoundInstalledPackageVersionException(
								"NotFoundInstalledPackageVersionException", e);
					} else {
						throw new TException("TApplicationException", e);
					}
				}
				// An empty version means the package is not installed
				if (version != null && version.equals("")) {
					version = "PACKAGE_NOT_INSTALLED";
				}
				return version;
			}

		}, "Cannot get installed package version from remote install service");
	}

	@Override
	public InstallFuture<Void> install(final String productId) {
		return submitServiceCall(new ServiceCall<Void>() {
			@Override
			public Void call(InstallService.Iface client)
					throws InstallException, TException {
				client.installByProductId(productId);
				return null;
			}
		}, "Cannot install product from remote install service");
	}

	/**
	 * Two installers are equal when their install paths, the device UUIDs, match, even across
	 * PackageInstaller implementations; hashCode uses the same string.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PackageInstaller) {
			return getInstallPath().equals(((PackageInstaller) obj).getInstallPath());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return getInstallPath().hashCode();
	}
	
	@Override
	public String getInstallPath() {
		return connector.getUuid();
	}
	
	@Override
	public String getName() {
		return connector.getFriendlyName();
	}
	
	@Override
	public String toString() {
		return new StringBuilder()
			.append(connector.getFriendlyName())
			.append(" (")
			.append(connector.getUuid()).append(")").toString();
	}
}
