package entity;

import handler.EntityHandler;

/**
 * Stand-in for the Ignite SDK's session entity handler (the SDK is not served): holds the OneDT
 * entity of the session.
 */
public class SessionEntityHandler extends EntityHandler {
    public OneDtEntity entity;
}
