package start;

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
 * fields) and the static caches of their classes would outlive the app they were made for; they
 * are dropped before the app is created.
 */
public class FreshSingletons implements TestEnvironmentLifecyclePlugin {
	@Override
	public void onSetupApplicationState() {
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
					// The static caches of X, the class that X_ generates from (e.g. the device id), are a process's too.
					Class<?> own = type.getSuperclass();
					for (Field field : own == null ? new Field[0] : own.getDeclaredFields()) {
						int modifiers = field.getModifiers();
						if ((own.getName() + "_").equals(type.getName()) && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
								&& !field.getType().isPrimitive()) {
							field.setAccessible(true);
							field.set(null, null);
						}
					}
				}
			}
			// androidx.lifecycle's view-model factory keeps the first app it was asked for, too.
			Field factory = Class.forName("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", false, getClass().getClassLoader())
					.getDeclaredField("sInstance");
			factory.setAccessible(true);
			factory.set(null, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
