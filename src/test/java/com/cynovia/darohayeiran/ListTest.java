/*
 * Checks the entry list, the search screen and DBAdapter against the bundled data of four entries,
 * of which only id 2 is a favourite and none is read. Every test starts MainActivity first, so the
 * bundled database is in place before Search or DBAdapter read it. drawableOf and titleAt read
 * values from adapter rows built on demand. StartTest's startedBy and classOf turn a click or
 * intent into the class of the launched activity.
 */
package com.cynovia.darohayeiran;

import static com.cynovia.darohayeiran.StartTest.classOf;
import static com.cynovia.darohayeiran.StartTest.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The list with its bundled database, search, and DBAdapter's calls. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

	/**
	 * Returns the drawable resource id that the ImageView with this id was created from, using
	 * Robolectric's shadow of its Drawable, so tests compare resource ids rather than Drawable
	 * objects; row can be any view, including an activity's content root.
	 */
	static int drawableOf(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String titleAt(ListView list, int position) {
		// A null convertView makes the adapter inflate a fresh row, so the row shows current data
		// rather than a recycled view.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.itm_namDastan)).getText().toString();
	}

	@Test
	public void firstStartCopiesTheBundledDatabaseAndListsEveryEntry() {
		// setup() runs create, start and resume; the controller is kept so the same instance can
		// later be paused and resumed.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ListView list = main.getListView();
		assertEquals(4, list.getAdapter().getCount());

		View row = list.getAdapter().getView(1, null, list);
		assertEquals("زنجبیل", ((TextView) row.findViewById(R.id.itm_namDastan)).getText().toString());
		assertEquals("علی رضایی", ((TextView) row.findViewById(R.id.itm_nevisande)).getText().toString());
		// Row 1 is the bundled favourite and is unread, while row 0 is not a favourite; the heart
		// and seen icons follow those flags.
		assertEquals(R.drawable.img_navar, drawableOf(row, R.id.itm_img));
		assertEquals(R.drawable.itm_isfav, drawableOf(row, R.id.itm_isfav));
		assertEquals(R.drawable.itm_nosee, drawableOf(row, R.id.itm_issee));
		View other = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.itm_nofav, drawableOf(other, R.id.itm_isfav));

		// The favourites filter drops the count from 4 to 1.
		main.findViewById(R.id.main_fav).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The filter must survive pause and resume; a resume that reloaded everything would give 4
		// here.
		controller.pause().resume();
		assertEquals(1, list.getAdapter().getCount());
		main.findViewById(R.id.main_all).performClick();
		assertEquals(4, list.getAdapter().getCount());

		// The tapped row's Daro must reach ShowDaro as a Parcelable under "thisdaro", and its
		// title confirms it is the row at position 2.
		shadowOf(list).performItemClick(2);
		Intent show = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowDaro.class, classOf(show));
		assertEquals("آویشن", ((Daro) show.getParcelableExtra("thisdaro")).getOnvan());

		// startedBy takes the next started intent each time, so these three checks never see each
		// other's launches.
		assertEquals(Search.class, startedBy(main, R.id.main_josteju));
		assertEquals(About.class, startedBy(main, R.id.main_about));
		assertEquals(Setting.class, startedBy(main, R.id.main_setting));
	}

	@Test
	public void searchListsMatchesByTitleOrAuthorAndOpensTheTappedOne() {
		// Started only for its effect on the database; the activity itself is unused.
		Robolectric.setupActivity(MainActivity.class);
		Search search = Robolectric.setupActivity(Search.class);
		ListView list = search.getListView();
		EditText field = search.findViewById(R.id.search_et);
		assertEquals(4, list.getAdapter().getCount());

		// The list refilters on each text change, as the count right after setText shows; with the
		// starting choice this author name matches no entry.
		field.setText("احمدی");
		assertEquals(0, list.getAdapter().getCount());
		// The radio group is reached as search_rdName's parent, and its second child switches the
		// search to authors, where the same text matches two entries.
		RadioGroup group = (RadioGroup) search.findViewById(R.id.search_rdName).getParent();
		group.getChildAt(1).performClick();
		// The text is set again so the search reruns under the new choice.
		field.setText("احمدی");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("آویشن", titleAt(list, 1));

		field.setText("");
		assertEquals(4, list.getAdapter().getCount());

		// Position 3 in the unfiltered search list opens its entry with the same intent shape as
		// the main list.
		shadowOf(list).performItemClick(3);
		Intent show = shadowOf(search).getNextStartedActivity();
		assertEquals(ShowDaro.class, classOf(show));
		assertEquals("نعناع", ((Daro) show.getParcelableExtra("thisdaro")).getOnvan());
	}

	@Test
	public void adapterQueriesAndUpdatesTheCopiedDatabase() {
		Robolectric.setupActivity(MainActivity.class);
		// open() returns the adapter, allowing the chained call; the application context reaches
		// the database MainActivity set up.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		assertEquals(4, db.getAllContacts().size());
		// The second argument picks the column searched: one title match, two author matches.
		assertEquals(1, db.findContacts("زنجبیل", DBAdapter.KEY_ONVAN).size());
		assertEquals(2, db.findContacts("احمدی", DBAdapter.KEY_NEVIS).size());
		// In the bundled data only id 2 is a favourite and nothing is read yet.
		assertEquals(2, db.findFAVContacts().get(0).getId());
		assertTrue(db.findKhandeContacts().isEmpty());

		// Id 3 has the same title as list position 2.
		Daro daro = db.getContact(3);
		assertEquals("آویشن", daro.getOnvan());
		daro.setKhande(1);
		// updateContact saves the changed flag under the object's id and returns true, after which
		// id 3 is the only read entry.
		assertTrue(db.updateContact(daro));
		List<Daro> read = db.findKhandeContacts();
		assertEquals(1, read.size());
		assertEquals(3, read.get(0).getId());

		// For an id no row has, updateContact returns false and adds no row, so the count stays 4.
		daro.setId(8999);
		assertFalse(db.updateContact(daro));
		assertEquals(4, db.getAllContacts().size());
		db.close();
	}
}
