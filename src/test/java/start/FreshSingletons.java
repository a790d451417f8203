package start;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import de.melvono.cyreno.epg.TVPApplication_;

/**
 * Starts each test's app as a new process would. Robolectric creates the app anew for each test
 * method but keeps the classes, so the app's singletons (the AndroidAnnotations {@code instance_}
 * fields) would outlive the app they were made for; they are dropped before the app is created.
 * The app's static event buses are made new as well: they would keep the subscribers of the last
 * test's screens, and a bus whose delivery to the main thread was queued when Robolectric cleared
 * the main looper would never deliver to it again.
 */
public class FreshSingletons implements TestEnvironmentLifecyclePlugin {
	/** The app's classes that name the EventBus type, found once. */
	private static List<String> busUsers;

	@Override
	public void onSetupApplicationState() {
		if (Looper.getMainLooper() == null) {
			// A new sandbox, before its main looper: no singleton is made yet, and setting a field
			// would run the class's static parts now (the event bus of ActingUser binds the main looper).
			return;
		}
		try {
			String app = TVPApplication_.class.getName().replace('.', '/') + ".class";
			Path classes = Paths.get(getClass().getClassLoader().getResource(app).toURI());
			for (int i = app.split("/").length; i > 0; i--) {
				classes = classes.getParent();
			}
			List<String> singletons = new ArrayList<>();
			boolean findBusUsers = busUsers == null;
			if (findBusUsers) {
				busUsers = new ArrayList<>();
			}
			try (Stream<Path> files = Files.walk(classes)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
					name = name.substring(0, name.length() - ".class".length());
					if (name.endsWith("_")) {
						singletons.add(name);
					}
					if (findBusUsers && new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lorg/greenrobot/eventbus/EventBus;")) {
						busUsers.add(name);
					}
				}
			}
			for (String name : singletons) {
				for (Field field : Class.forName(name, false, getClass().getClassLoader()).getDeclaredFields()) {
					if (field.getName().equals("instance_") && Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			}
			for (String name : busUsers) {
				for (Field field : Class.forName(name, false, getClass().getClassLoader()).getDeclaredFields()) {
					if (field.getType() == EventBus.class && Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						renew((EventBus) field.get(null));
					}
				}
			}
			renew(EventBus.getDefault());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Makes the bus as a new one: no subscribers, nothing pending, its posters idle. */
	private static void renew(EventBus bus) throws IllegalAccessException {
		EventBus fresh = new EventBus();
		for (Field field : EventBus.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(bus, field.get(fresh));
			}
		}
	}
}
