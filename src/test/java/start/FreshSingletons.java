package start;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import de.melvono.cyreno.epg.TVPApplication_;

/**
 * Starts each test's app as a new process would. Robolectric creates the app anew for each test
 * method but keeps the classes, so the app's singletons (the AndroidAnnotations {@code instance_}
 * fields) would outlive the app they were made for; they are dropped before the app is created.
 */
public class FreshSingletons implements TestEnvironmentLifecyclePlugin {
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
			try (Stream<Path> files = Files.walk(classes)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith("_.class"))::iterator) {
					String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, getClass().getClassLoader());
					for (Field field : type.getDeclaredFields()) {
						if (field.getName().equals("instance_") && Modifier.isStatic(field.getModifiers())) {
							field.setAccessible(true);
							field.set(null, null);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
