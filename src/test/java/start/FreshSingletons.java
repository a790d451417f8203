package start;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import de.cyreno.android.common.helper.Singleton;
import de.melvono.cyreno.epg.TVPApplication_;

/**
 * Starts each test's app as a new process would. Robolectric creates the app anew for each test
 * method but keeps the classes, so the app's singletons (the AndroidAnnotations {@code instance_}
 * fields, and the instance kept by a Kotlin companion) would outlive the app they were made for;
 * they are dropped before the app is created.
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
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith("_.class") || f.toString().endsWith("$Companion.class"))::iterator) {
					String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
					name = name.substring(0, name.length() - ".class".length()).replaceFirst("\\$Companion$", "");
					Class<?> type = Class.forName(name, false, getClass().getClassLoader());
					for (Field field : type.getDeclaredFields()) {
						if (!Modifier.isStatic(field.getModifiers())) continue;
						field.setAccessible(true);
						if (field.getName().equals("instance_") || field.getName().equals("instance")) {
							field.set(null, null);
						} else if (field.getName().equals("Companion") && Singleton.class.isAssignableFrom(field.getType())) {
							// A Kotlin companion that is a Singleton keeps the instance itself.
							Field instance = Singleton.class.getDeclaredField("instance");
							instance.setAccessible(true);
							instance.set(field.get(null), null);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
