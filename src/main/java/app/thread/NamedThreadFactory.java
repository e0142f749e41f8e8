/*
 * Names each thread it makes after its pool, leaving creation to the JDK default factory.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

  private final String namePrefix;
  private final ThreadFactory delegate;

  public NamedThreadFactory(String threadPoolName) {
    namePrefix = threadPoolName;
    delegate = Executors.defaultThreadFactory();
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread newThread = delegate.newThread(runnable);
    // The prefix and a space go in front of the default name. For example, "io" gives "io
    // pool-1-thread-1".
    newThread.setName(namePrefix + " " + newThread.getName());
    return newThread;
  }
}
