package handler;

/**
 * Stand-in for the Ignite SDK's entity handler base (the SDK is not served).
 */
public class EntityHandler {
}
