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
 * method but keeps the classes, so the app's static state would outlive the app it was made for:
 * its singletons (the AndroidAnnotations {@code instance_} fields, the Kotlin ones kept in an
 * {@code instance} field or in the app's Singleton helper, the cached device id), androidx's
 * view-model factory and media router, and the app's static event buses, which would keep the
 * subscribers of the last test's screens (and one whose delivery to the main thread was queued
 * when Robolectric cleared the main looper would never deliver again). They are dropped, or made
 * new, before the app is created.
 */
public class FreshSingletons implements TestEnvironmentLifecyclePlugin {
	/** The app's classes that name such state, found once a sandbox. */
	private static List<String> holders;

	/**
	 * Runs before each test's app is created. Any reflection failure is rethrown, so setup fails
	 * instead of the test running on the last test's state.
	 */
	@Override
	public void onSetupApplicationState() {
		if (Looper.getMainLooper() == null) {
			// A new sandbox, before its main looper: nothing is made yet, and setting a field would
			// run the class's static parts now (the event bus of ActingUser binds the main looper).
			return;
		}
		try {
			ClassLoader loader = getClass().getClassLoader();
			// Walking the class folder is slow, so the list is kept for later tests in the same
			// sandbox.
			if (holders == null) {
				holders = holders(loader);
			}
			// False loads the class without running its static initializer, for the reason noted
			// above.
			Class<?> singleton = Class.forName("de.cyreno.android.common.helper.Singleton", false, loader);
			Field held = singleton.getDeclaredField("instance");
			held.setAccessible(true);
			for (String name : holders) {
				for (Field field : Class.forName(name, false, loader).getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					String fieldName = field.getName();
					// Static final fields cannot be set by reflection, so a final one of these
					// names is left alone.
					if ((fieldName.equals("instance_") || fieldName.equals("instance") || fieldName.equals("cachedUUID")) && !Modifier.isFinal(field.getModifiers())) {
						field.set(null, null);
					} else if (singleton.isAssignableFrom(field.getType()) && field.get(null) != null) {
						// Clears the helper's own field instead of replacing the helper, which may
						// sit in a final field.
						held.set(field.get(null), null);
					} else if (field.getType() == EventBus.class && field.get(null) != null) {
						// Renewed in place, since a final field cannot take a new bus.
						renew((EventBus) field.get(null));
					}
				}
			}
			drop(loader, "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance");
			drop(loader, "androidx.mediarouter.media.MediaRouter", "sGlobal");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The app's own classes (and the generated {@code _} ones) whose code names such state. */
	private static List<String> holders(ClassLoader loader) throws Exception {
		// E.g. de/melvono/cyreno/epg/TVPApplication_.class has 5 parts, so 5 getParent calls climb
		// from the class file to the class folder. This needs a directory, not a jar.
		String app = TVPApplication_.class.getName().replace('.', '/') + ".class";
		Path classes = Paths.get(loader.getResource(app).toURI());
		for (int i = app.split("/").length; i > 0; i--) {
			classes = classes.getParent();
		}
		List<String> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
				name = name.substring(0, name.length() - ".class".length());
				// ISO-8859-1 maps each byte to one char, so names in the constant pool match by
				// contains. Classes outside de. are kept only for a trailing underscore.
				String code = name.startsWith("de.") ? new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1) : "";
				if (name.endsWith("_") || code.contains("instance") || code.contains("INSTANCE") || code.contains("Companion") || code.contains("cachedUUID")
						|| code.contains("Lorg/greenrobot/eventbus/EventBus;")) {
					found.add(name);
				}
			}
		}
		return found;
	}

	private static void drop(ClassLoader loader, String type, String name) throws Exception {
		Field field = Class.forName(type, false, loader).getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Makes the bus as a new one: no subscribers, nothing pending, its posters idle. */
	private static void renew(EventBus bus) throws IllegalAccessException {
		EventBus fresh = new EventBus();
		// Copies instance fields only, final ones too, which setAccessible allows. EventBus's
		// static state is left as it is.
		for (Field field : EventBus.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(bus, field.get(fresh));
			}
		}
	}
}
