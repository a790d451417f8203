package de.cyreno.android.common.livetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import de.cyreno.android.common.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LiveTvJobsTest {
	private static StubBackend backend;

	@BeforeClass
	public static void startBackend() {
		backend = TestBackend.start();
	}

	@Test
	public void explore() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		System.out.println("== after tap: " + AppRun.texts(main.getWindow().getDecorView()));
		View card = AppRun.find(main, "Alpha TV");
		while (!(card instanceof CardView)) card = (View) card.getParent();
		card.findViewById(R.id.headerImage).performClick();
		Activity player = run.next();
		System.out.println("== player: " + player.getClass().getSimpleName());
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
		}
		System.out.println("== player texts: " + AppRun.texts(player.getWindow().getDecorView()));
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) System.out.println("== dialog: " + AppRun.texts(d.getWindow().getDecorView()));
		for (String r : new String[] {"GET 1.1/livetv/channels", "POST 1/livetv/channelstreams", "GET livetv/streams/{id}", "GET 1/livetv/playerqualityoptions", "POST api/tracking/livetv_sessions", "GET api/ads/tags"}) {
			System.out.println("== " + r + ": " + backend.received(r));
		}
		System.out.println("== next: " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
