package start;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import de.melvono.cyreno.epg.TVPApplication_;

/**
 * Starts each test's app as a new process would. Robolectric creates the app anew for each test
 * method but keeps the classes, so the app's singletons (the AndroidAnnotations {@code instance_}
 * fields, the Kotlin ones kept in an {@code instance} field or in the app's Singleton helper, and
 * the media router of the process) would outlive the app they were made for; they are dropped
 * before the app is created.
 */
public class FreshSingletons implements TestEnvironmentLifecyclePlugin {
	@Override
	public void onSetupApplicationState() {
		try {
			ClassLoader loader = getClass().getClassLoader();
			String app = TVPApplication_.class.getName().replace('.', '/') + ".class";
			Path classes = Paths.get(loader.getResource(app).toURI());
			for (int i = app.split("/").length; i > 0; i--) {
				classes = classes.getParent();
			}
			Class<?> singleton = Class.forName("de.cyreno.android.common.helper.Singleton", false, loader);
			Field held = singleton.getDeclaredField("instance");
			held.setAccessible(true);
			try (Stream<Path> files = Files.walk(classes)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
					name = name.substring(0, name.length() - ".class".length());
					String text = name.startsWith("de.") ? new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1) : "";
					boolean own = text.contains("instance") || text.contains("INSTANCE") || text.contains("Companion");
					if (!name.endsWith("_") && !own) {
						continue;
					}
					Class<?> type = Class.forName(name, false, loader);
					for (Field field : type.getDeclaredFields()) {
						if (!Modifier.isStatic(field.getModifiers())) {
							continue;
						}
						field.setAccessible(true);
						if ((field.getName().equals("instance_") || field.getName().equals("instance")) && !Modifier.isFinal(field.getModifiers())) {
							field.set(null, null);
						} else if (singleton.isAssignableFrom(field.getType()) && field.get(null) != null) {
							held.set(field.get(null), null);
						}
					}
				}
			}
			// androidx.lifecycle's view-model factory keeps the first app it was asked for, too.
			Field factory = Class.forName("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", false, loader)
					.getDeclaredField("sInstance");
			factory.setAccessible(true);
			factory.set(null, null);
			Field router = Class.forName("androidx.mediarouter.media.MediaRouter", false, loader).getDeclaredField("sGlobal");
			router.setAccessible(true);
			router.set(null, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
