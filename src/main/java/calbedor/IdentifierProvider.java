package calbedor;

import com.zalsalia.calbedor.WPNotReadyException;

/**
 * getIdentifier throws the checked WPNotReadyException, so every caller must handle it.
 */
public interface IdentifierProvider {
  /**
   * Get an identifier of this device.
   * @return identifier of device
   */
  String getIdentifier() throws WPNotReadyException;
}
