package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;

/**
 * Runs the app as a tap on its icon would: the manifest's launcher activity against the stub
 * backend, then each activity that the app starts, until none follows.
 */
public final class AppRun {
	public final List<Activity> screens = new ArrayList<>();
	private final File shots;

	/** @param shots where a PNG of each screen goes, or null for none */
	public AppRun(File shots) {
		this.shots = shots;
	}

	public Activity launch() throws Exception {
		// A device's runtime ends only the app on an uncaught exception; the JVM would end the run.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) ->
				System.out.println("== uncaught in " + thread.getName() + ": " + error));
		Context context = TestBackend.start(RuntimeEnvironment.getApplication());
		// As on a device, the manifest's providers are created with the app (Robolectric leaves that to the test).
		for (ProviderInfo provider : context.getPackageManager()
				.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
			Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
		}
		return follow(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
	}

	/** Follows the activities that the app starts from the given one, and returns the last. */
	public Activity follow(Activity current) throws Exception {
		for (Intent next = awaitNext(current); next != null; next = awaitNext(current)) {
			List<Intent> started = new ArrayList<>(); // in the order started (Robolectric hands out the latest first)
			for (; next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
				started.add(0, next);
			}
			for (Intent intent : started) {
				current = start(intent);
			}
		}
		return current;
	}

	/** Waits until the app starts an activity, starts it as the system would, and returns it. */
	public Activity next() throws Exception {
		Intent[] next = {null};
		TestBackend.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 400);
		if (next[0] == null) {
			throw new AssertionError("the app started no activity");
		}
		return start(next[0]);
	}

	/** Taps the view that shows the text (or the clickable view around it) on the screen or its dialogs. */
	public static void tap(Activity screen, String text) {
		View view = find(screen, text);
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown view with exactly this text, on the screen or its dialogs, the topmost first. */
	public static View find(Activity screen, String text) {
		List<View> roots = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				roots.add(0, dialog.getWindow().getDecorView());
			}
		}
		roots.add(screen.getWindow().getDecorView());
		for (View root : roots) {
			View view = find(root, text);
			if (view != null) {
				return view;
			}
		}
		throw new AssertionError("\"" + text + "\" is not shown: " + texts(screen.getWindow().getDecorView()));
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
		if (!controller.get().isFinishing()) { // as on a device, one that finishes in onCreate goes no further
			controller.start().postCreate(null).resume().visible().topActivityResumed(true);
		}
		screens.add(controller.get());
		return controller.get();
	}

	/**
	 * Lets the app work until it starts an activity or settles: a second with no work on the main
	 * looper and no call to the backend (at most 20 seconds in all).
	 */
	private Intent awaitNext(Activity current) throws Exception {
		Intent next = null;
		StubBackend backend = TestBackend.start();
		for (int quiet = 0, tries = 0, calls = -1; next == null && quiet < 20 && tries < 400; tries++) {
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && calls == backend.callCount();
			quiet = idle ? quiet + 1 : 0;
			calls = backend.callCount();
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Thread.sleep(50);
		}
		record(current);
		return next;
	}

	private void record(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(root)));
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
		}
		if (shots != null && root.getWidth() > 0) {
			shots.mkdirs();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File file = new File(shots, String.format("%02d-%s.png", screens.size(), activity.getClass().getSimpleName()));
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	/** The texts shown in a view tree, in drawing order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
