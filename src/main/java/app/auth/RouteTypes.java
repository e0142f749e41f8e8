/*
 * Two DescriptionFilter2 subclasses whose constructors preset the filter's sid through the
 * inherited setters; RouteWithSource also presets the source Device2.
 */
package app.auth;

import app.connection.Device2;
import app.connection.DescriptionFilter2;

public class RouteTypes
{
    public static class RouteWithSource extends DescriptionFilter2
    {
        public RouteWithSource(String sid, Device2 source)
        {
            this.setSid(sid);
            this.setDevice(source);
        }
    }

    public static class NamedRoute extends DescriptionFilter2
    {
        public NamedRoute(String sid)
        {
            this.setSid(sid);
        }
    }

}
