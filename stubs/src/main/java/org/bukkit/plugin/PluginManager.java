// Stand-in for the Bukkit API: hands each event to the @EventHandler methods that take its type,
// in EventPriority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventPriority priority) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /**
     * The plugin argument is ignored; Bukkit refuses a plug-in that is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null) {
                handlers.add(new Handler(listener, method, annotation.priority()));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    public void callEvent(PlayerEvent event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    // A failing handler ends the event here, where Bukkit logs it and runs the
                    // rest.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
