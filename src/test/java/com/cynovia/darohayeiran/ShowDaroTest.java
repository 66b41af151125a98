/*
 * Checks the entry screen ShowDaro and the Setting screen whose saved preferences ShowDaro reads.
 * open() reaches ShowDaro the way a user does, by starting MainActivity and tapping a row, then
 * builds ShowDaro from the intent that tap produced, so the Daro extra is the real one. Favourite
 * and read flags are checked through a separate DBAdapter after ShowDaro pauses, and settings
 * through the "setting" preferences after Setting pauses; both tests depend on those screens
 * saving on pause. drawableOf from ListTest is reused with an activity's content root in place of
 * a list row.
 */
package com.cynovia.darohayeiran;

import static com.cynovia.darohayeiran.ListTest.drawableOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Reading an entry, sharing it, and the settings that reading uses. */
@RunWith(RobolectricTestRunner.class)
public class ShowDaroTest {

	/** Taps the row at position in the list screen, as a user would, and opens the entry. */
	static ActivityController<ShowDaro> open(int position) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main.getListView()).performItemClick(position);
		Intent show = shadowOf(main).getNextStartedActivity();
		// ShowDaro is built from the captured intent rather than launched by Robolectric, and
		// setup() takes it through resume.
		return Robolectric.buildActivity(ShowDaro.class, show).setup();
	}

	static boolean keptOn(ShowDaro show) {
		// The window flags are a bitmask, so a nonzero AND means keep-screen-on is set; the
		// settings test shows the light option clears it.
		return (show.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void readingShowsTheEntryMarksItReadAndSavesTheFavourite() {
		// Position 0 is the entry with id 1, as the later getContact(1) checks show.
		ActivityController<ShowDaro> controller = open(0);
		ShowDaro show = controller.get();
		TextView body = show.findViewById(R.id.show_dastan);
		assertEquals("گل گاوزبان", ((TextView) show.findViewById(R.id.show_namedastan)).getText().toString());
		assertEquals("مریم احمدی", ((TextView) show.findViewById(R.id.show_nevisande)).getText().toString());
		assertTrue(body.getText().toString().startsWith("دم‌کرده"));
		// With no saved settings the body text is 20 and the screen is kept on.
		assertEquals(20f, body.getTextSize(), 0.01f);
		assertTrue(keptOn(show));
		View root = show.findViewById(android.R.id.content);
		assertEquals(R.drawable.img_daro, drawableOf(root, R.id.show_ax));
		// The bundled data has no read entries, so the seen icon shows that opening the entry
		// marked it read.
		assertEquals(R.drawable.itm_issee, drawableOf(root, R.id.show_see));
		assertEquals(R.drawable.itm_nofav, drawableOf(root, R.id.show_fav));

		// The heart icon changes at once, but the database is checked only after pause.
		show.findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_isfav, drawableOf(root, R.id.show_fav));
		controller.pause();

		// A separate adapter sees both saved flags, and the favourites grow from the bundled one
		// to two.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Daro saved = db.getContact(1);
		assertEquals(1, saved.getFav());
		assertEquals(1, saved.getKhande());
		assertEquals(2, db.findFAVContacts().size());

		controller.resume();
		// A second tap after resume clears the favourite, and the next pause writes 0.
		show.findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_nofav, drawableOf(root, R.id.show_fav));
		controller.pause();
		assertEquals(0, db.getContact(1).getFav());
		db.close();
	}

	@Test
	public void shareSendsTitleAuthorAndTextThroughTheChooser() {
		ShowDaro show = open(1).get();
		show.findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		// The share button wraps an ACTION_SEND text/plain intent in a chooser; the inner intent
		// is read from EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is title, author and body joined by newlines, ending with a newline and
		// a space.
		assertEquals("زنجبیل\nعلی رضایی\nزنجبیل گوارش را آسان می‌کند و برای سرماخوردگی خوب است.\n ",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsChangeThePreviewAndAreUsedWhenReading() {
		ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
		Setting setting = controller.get();
		TextView preview = setting.findViewById(R.id.sett_test);
		Spinner fonts = setting.findViewById(R.id.sett_font);
		// The font spinner starts on Byekan and offers three fonts.
		assertEquals("Byekan", fonts.getSelectedItem());
		assertEquals(3, fonts.getCount());

		// Two taps on plus and one on minus leave the preview at 21.
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_manfi).performClick();
		assertEquals(21f, preview.getTextSize(), 0.01f);

		// The item-selected callback is posted to the main looper, so the looper is idled before
		// setting.font holds the new choice.
		fonts.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("Bnazanin", setting.font);

		View root = setting.findViewById(android.R.id.content);
		// Tapping the light icon switches it to its off drawable and shows a toast, whose text is
		// compared in escaped Unicode.
		setting.findViewById(R.id.sett_nur).performClick();
		assertEquals(R.drawable.sett_nuroff, drawableOf(root, R.id.sett_nur));
		assertEquals("\u0646\u0648\u0631 \u0635\u0641\u062d\u0647 \u0628\u0639\u062f \u0627\u0632 \u0645\u062f\u062a\u06cc \u062e\u0627\u0645\u0648\u0634 \u0645\u06cc \u0634\u0648\u062f",
				ShadowToast.getTextOfLatestToast());
		controller.pause();

		// Pause saves size, light and font under these keys; each default passed differs from the
		// expected value, so a missing key fails the check.
		SharedPreferences sh = setting.getSharedPreferences("setting", Setting.MODE_PRIVATE);
		assertEquals(21, sh.getInt("size?", 0));
		assertFalse(sh.getBoolean("rushan?", true));
		assertEquals("Bnazanin", sh.getString("font?", ""));

		// A new ShowDaro reads those preferences: body size 21 and no keep-screen-on.
		ShowDaro show = open(0).get();
		assertEquals(21f, ((TextView) show.findViewById(R.id.show_dastan)).getTextSize(), 0.01f);
		assertFalse(keptOn(show));
	}
}
