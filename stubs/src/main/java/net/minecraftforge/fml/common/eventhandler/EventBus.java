// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus: dispatches events to static subscribers.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;



public class EventBus {
    private final List<Method> listeners = new ArrayList<Method>();

    /** Registers the static @SubscribeEvent methods of a class. */
    public void register(Object target) {
        // Only public static methods are taken, even when an object is passed; Forge also
        // subscribes an object's instance methods.
        Class<?> clazz = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(method);
            }
        }
    }

    /** Calls each listener whose parameter type (and generic type, for generic events) fits; true when canceled. */
    public boolean post(Event event) {
        for (Method method : listeners) {
            // No priority or receiveCanceled handling: listeners run in list order, even after a
            // cancel.
            if (!method.getParameterTypes()[0].isInstance(event) || !genericMatches(method, event)) continue;
            try {
                method.invoke(null, event);
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            } catch (InvocationTargetException exception) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static boolean genericMatches(Method method, Event event) {
        if (!(event instanceof GenericEvent)) return true;
        Type parameter = method.getGenericParameterTypes()[0];
        if (!(parameter instanceof ParameterizedType)) return true;
        Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
        return argument == ((GenericEvent<?>) event).getGenericType();
    }
}
