/*
 * A base Android Service that registers a CymeRenListener with ReceiverAdaptor on create and
 * unregisters it on destroy. On connect it lazily creates the subclass's CustomMediaPlayer and
 * passes it, with the service name, to ReceiverAdaptor. Disconnect, error and state-change events
 * go to hook methods that do nothing unless overridden.
 */
package app.player.service;

import android.app.Service;

import app.fling.proxy.ReceiverAdaptor;
import app.service.CymeRenListener;

import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;

public abstract class MediaPlaybackService extends Service {
  public CustomMediaPlayer mediaPlayer;
  
  /**
   * Each listener event is relayed to a method of the service, so subclasses override those
   * methods rather than the listener.
   */
  public final CymeRenListener playerCallback = new CymeRenListener(){
      @Override
      public void onConnected() {
        registerPlayer();
      }

      @Override
      public void onDisconnected() {
        onDisconnected2();
      }

      @Override
      public void onError(int value) {
        onEvent(value);
      }

      @Override
      public void onStateChanged(int value) {
        onStatus(value);
      }
    };
  
  public abstract CustomMediaPlayer createMediaPlayer();
  
  public abstract String getServiceName();
  
  public void onDisconnected2() {}
  
  public void onEvent(int value) {}
  
  public void onStatus(int value) {}
  
  @Override
  public void onCreate() {
    super.onCreate();
    // The listener is registered only after super.onCreate, and callbacks may arrive at any point
    // after this.
    ReceiverAdaptor.register(this, this.playerCallback);
  }
  
  @Override
  public void onDestroy() {
    // Unregistering comes before super.onDestroy, so no callback is delivered into a service that
    // has already finished tearing down.
    ReceiverAdaptor.unregister();
    super.onDestroy();
  }
  
  public void registerPlayer() {
    // Locking on the service lets concurrent connects create at most one player. The same player
    // is reused across reconnects, while configure runs on every connect.
    synchronized (MediaPlaybackService.this) {
      if (this.mediaPlayer == null)
        this.mediaPlayer = createMediaPlayer();
      ReceiverAdaptor.configure(getServiceName(), this.mediaPlayer);
    } 
  }
}
