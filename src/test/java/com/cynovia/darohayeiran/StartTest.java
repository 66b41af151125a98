/*
 * Checks the first screens, Splash, the home screen Asli and About, and provides startedBy and
 * classOf for the other test classes. startedBy clicks a view and returns the class of the next
 * intent the activity started, and classOf loads that class from the intent's component name.
 * Because each call takes the next started intent, consecutive checks each see only their own
 * launch.
 */
package com.cynovia.darohayeiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The launcher's splash, the home screen and About. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static Class<?> startedBy(Activity a, int viewId) {
		a.findViewById(viewId).performClick();
		return classOf(shadowOf(a).getNextStartedActivity());
	}

	static Class<?> classOf(Intent i) {
		try {
			// The component holds only a class name; a class that cannot be loaded becomes an
			// AssertionError, so tests need no throws clause.
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void splashSlidesTheSiteInThenOpensHomeAfterFourSeconds() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		// The site view already has an animation attached right after setup.
		assertNotNull(splash.findViewById(R.id.splash_site).getAnimation());

		// Splitting the wait at 3.9 s proves nothing launches early; the next 100 ms reaches 4 s,
		// when Splash starts Asli, finishes and shows a toast.
		ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());

		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(Asli.class, classOf(shadowOf(splash).getNextStartedActivity()));
		assertTrue(splash.isFinishing());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeImagesOpenSearchListSettingAndAbout() {
		Asli home = Robolectric.setupActivity(Asli.class);
		// The image ids don't follow screen order: img5 opens Setting and img4 opens About.
		assertEquals(Search.class, startedBy(home, R.id.img1));
		assertEquals(MainActivity.class, startedBy(home, R.id.img2));
		assertEquals(Setting.class, startedBy(home, R.id.img5));
		assertEquals(About.class, startedBy(home, R.id.img4));
	}

	@Test
	public void aboutImageAsksToViewTheLink() {
		About about = Robolectric.setupActivity(About.class);
		about.findViewById(R.id.abt_about).performClick();
		Intent view = shadowOf(about).getNextStartedActivity();
		// About's image starts an ACTION_VIEW intent whose data is the link.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(""), view.getData());

		// With no app to open the link, the tap is dropped instead of crashing.
		shadowOf(about.getApplication()).checkActivities(true);
		about.findViewById(R.id.abt_about).performClick();
		assertNull(shadowOf(about).getNextStartedActivity());
	}
}
