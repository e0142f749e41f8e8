package app.marshal;

import util.MessageBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * This class handles the Object methods hashCode, equals, clone, toString
 * and finalize on proxies; any other method is rejected.
 * 
 *
 */
public class ObjectMethodsHandler implements InvocationHandler {
	/**
	 * Copy an object.
	 * 
	 * @param proxy The object to copy.
	 * @return The cloned object.
	 * @throws CloneNotSupportedException If cloning isn't possible.
	 */
	public Object cloneObject(Object proxy) throws CloneNotSupportedException {
		// The clone is a new proxy sharing the same handler, so both share whatever state the
		// handler holds.
		return Proxy.newProxyInstance(proxy.getClass().getClassLoader(), 
				proxy.getClass().getInterfaces(),
				Proxy.getInvocationHandler(proxy));
	}
	
	/** 
	 * Test if two objects have the same identity
	 * 
	 * @param proxy The first object.
	 * @param arg The second object.
	 * @return True if they are the same.
	 */
	public boolean identityEquals(Object proxy, Object arg) {
		return proxy == arg;
	}
	
	/**
	 * Finalize the object.
	 * 
	 * @param object The object.
	 * @throws Throwable If the object cannot be finalized.
	 */
	public void finalizeObject(Object object) throws Throwable {		
	}
	
	public static final int HASH_OFFSET = 124;
	/**
	 * Get the identity hash value.
	 * 
	 * @param object The object.
	 * @return The hash value.
	 */
	public int identityHash(Object object) {
		// The hash comes from this handler, not the proxy, so every proxy sharing one handler gets
		// the same hash. For example, a handler hash of 1000 gives 1124. Values near
		// Integer.MAX_VALUE wrap negative.
		return (int)hashCode() + HASH_OFFSET;			
	}
	
	/**
	 * Get the object's class's name. 
	 * 
	 * @param object The object.
	 * @return The class name.
	 */
	public String classNameOf(Object object) {
		return object.getClass().getName();
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object args[]) throws Throwable {
		final String methodName = method.getName();

		// Only methods declared by Object are accepted
		try {
			// The name and parameter types must both match a method declared by Object. An
			// interface method that only shares a name is rejected.
			Object.class.getDeclaredMethod(methodName, method.getParameterTypes());
		} catch (NoSuchMethodException e) {
			throw new UnsupportedOperationException(MessageBuilder.concat(
					"Bad Method Call:",
					methodName
					));
		}

		if (methodName.equals("hashCode")) {
			return identityHash(proxy);
		} else if (methodName.equals("equals")) {
			// equals is true only for the very same proxy instance.
			return identityEquals(proxy, args[0]);
		} else if (methodName.equals("clone")) {
			return cloneObject(proxy);
		} else if (methodName.equals("toString")) {
			return classNameOf(proxy);
		} else if (methodName.equals("finalize")) {
			finalizeObject(proxy);
			return null;
		}
		// Reached for Object-declared methods that have no branch above.
		throw new UnsupportedOperationException(MessageBuilder.concat(
				"Bad Method Call:",
				methodName
				));
	}
}
