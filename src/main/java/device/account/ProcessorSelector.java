/*
 * Platform feature that picks one WPProcessor from a set of candidates, either by default or with
 * a DataSourceFactory passed in for the choice.
 */
package device.account;

import com.zalsalia.cymeren.services.WPProcessor;

public interface ProcessorSelector extends discovery.PlatformFeature
{
    WPProcessor selectDefaultProcessor(WPProcessor[] available);

    WPProcessor selectProcessor(WPProcessor[] available, app.data.DataSourceFactory dataSourceFactory);
}
