package de.cyreno.android.common.livetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

	private static void settle(int quarterSeconds) throws Exception {
		for (int i = 0; i < quarterSeconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
		}
	}

	private static void dump(String what, Activity activity) {
		System.out.println("== " + what + " " + activity.getClass().getSimpleName() + ": " + AppRun.texts(activity.getWindow().getDecorView()));
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) System.out.println("==   dialog: " + AppRun.texts(d.getWindow().getDecorView()));
		}
		if (activity instanceof FragmentActivity) {
			for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) System.out.println("==   fragment " + f);
		}
		System.out.println("==   toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void routes() {
		for (String r : new String[] {"GET 1.1/livetv/channels", "POST 1/livetv/channelstreams", "GET livetv/streams/{id}", "POST api/tracking/livetv_sessions", "POST 1/apps/consents"}) {
			System.out.println("== " + r + ": " + backend.received(r));
		}
	}

	private static void tapChannel(Activity main, String name) {
		View card = AppRun.find(main, name);
		while (!(card instanceof CardView)) card = (View) card.getParent();
		card.findViewById(R.id.headerImage).performClick();
	}

	@Test
	public void explore() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		View list = AppRun.find(main, "Alpha TV");
		while (!(list instanceof RecyclerView)) list = (View) list.getParent();
		list.scrollBy(0, 3000);
		settle(4);
		dump("overview", main);
		tapChannel(main, "Sport Live");
		Activity player = run.next();
		settle(20);
		dump("sport", player);
		Activity next = run.next();
		settle(8);
		dump("next", next);
		routes();
	}

	@Test
	public void explore2() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		tapChannel(main, "Bravo Zwei");
		Activity player = run.next();
		settle(20);
		dump("bravo", player);
		routes();
		Dialog d = ShadowDialog.getLatestDialog();
		AppRun.tap(player, "Mit Werbung weiterschauen");
		settle(8);
		dump("after continue", player);
		android.app.AlertDialog form = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("== form " + form);
		if (form != null) form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle(20);
		dump("after consent", player);
		routes();
	}

	private static void touch(View view) {
		long now = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void explore3() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		tapChannel(main, "Alpha TV");
		Activity player = run.next();
		settle(12);
		dump("alpha", player);
		androidx.viewpager.widget.ViewPager pager = player.findViewById(R.id.channelPager);
		System.out.println("== pager item " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		for (int i = 0; i < pager.getChildCount(); i++) System.out.println("== page " + i + " " + AppRun.texts(pager.getChildAt(i)) + " x=" + pager.getChildAt(i).getLeft());
		touch(pager.findViewById(R.id.root));
		settle(4);
		View audio = player.findViewById(R.id.audioTrackButton);
		System.out.println("== audio button " + audio.isShown() + " subs " + player.findViewById(R.id.subtitlesButton).isShown() + " quality " + player.findViewById(R.id.streamingQualityButton).isShown());
		audio.performClick();
		settle(2);
		dump("audio sheet", player);
		AppRun.tap(player, "English");
		settle(6);
		player.findViewById(R.id.subtitlesButton).performClick();
		settle(2);
		dump("subs sheet", player);
		AppRun.tap(player, "German");
		settle(6);
		player.findViewById(R.id.streamingQualityButton).performClick();
		settle(2);
		dump("quality sheet", player);
		AppRun.tap(player, "Datensparend");
		settle(6);
		System.out.println("== prefs " + player.getSharedPreferences("stream_settings", 0).getAll());
		pager.beginFakeDrag();
		pager.fakeDragBy(-300);
		pager.endFakeDrag();
		for (int i = 0; i < 60; i++) {
			pager.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		settle(20);
		System.out.println("== pager item " + pager.getCurrentItem());
		dump("after swipe", player);
		routes();
	}

	@Test
	public void explore4() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		backend.setFailing("GET livetv/streams/{id}", true);
		try {
			tapChannel(main, "Alpha TV");
			Activity player = run.next();
			settle(12);
			dump("alpha failing", player);
			backend.setFailing("GET livetv/streams/{id}", false);
			AppRun.tap(player, "Retry");
			settle(12);
			dump("retried", player);
			routes();
		} finally {
			backend.setFailing("GET livetv/streams/{id}", false);
		}
	}

	@Test
	public void explore5() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		TestBackend.idleUntil(() -> false, 40);
		androidx.appcompat.widget.Toolbar toolbar = null;
		for (View v : new View[] {main.getWindow().getDecorView()}) {}
		java.util.List<View> stack = new java.util.ArrayList<>();
		stack.add(main.getWindow().getDecorView());
		while (!stack.isEmpty()) {
			View v = stack.remove(0);
			if (v instanceof androidx.appcompat.widget.Toolbar && v.isShown()) toolbar = (androidx.appcompat.widget.Toolbar) v;
			if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) stack.add(((android.view.ViewGroup) v).getChildAt(i));
		}
		System.out.println("== toolbar " + toolbar + " menu " + (toolbar == null ? null : toolbar.getMenu().size()));
		android.view.MenuItem item = toolbar.getMenu().findItem(R.id.menu_item_cast);
		System.out.println("== cast item " + item + " view " + (item == null ? null : item.getActionView()));
		View button = item.getActionView();
		System.out.println("== button shown " + button.isShown() + " vis " + button.getVisibility());
		button.performClick();
		settle(4);
		dump("chooser", main);
		View device = AppRun.find(main, "Wohnzimmer");
		View list = device;
		while (!(list instanceof android.widget.AdapterView)) { device = list; list = (View) list.getParent(); }
		android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
		adapterView.performItemClick(device, adapterView.getPositionForView(device), 0);
		settle(4);
		dump("after pick", main);
		item.getActionView().performClick();
		Activity controller = run.next();
		settle(8);
		dump("controller", controller);
		AppRun.tap(controller, "Kochduell");
		settle(4);
		com.google.android.gms.cast.framework.CastSession session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(main).getSessionManager().getCurrentCastSession();
		System.out.println("== sent " + session.getReceivedMessages("urn:x-cast:de.tv.cast.live"));
	}
}
