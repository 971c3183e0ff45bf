/*
 * Writes every setting through one SavePreference and reads them all back through a second
 * instance on the same activity.
 */
package vn.calvevik.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** readAll, which the menu runs at every start, reads back every saved setting (job 8). */
@RunWith(RobolectricTestRunner.class)
public class SavePreferenceTest {
	@Test
	public void readAllReadsEverySavedSetting() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SavePreference saved = new SavePreference(activity);
		// Holds a 2, a -1 and zeros so that positive, negative and zero entries must all
		// round-trip.
		int[] stars = new int[100];
		stars[0] = 2;
		stars[1] = -1;
		saved.saveAll(900, 2, stars);
		assertArrayEquals("the saved stars stay in the field", stars, saved.mangSao);
		saved.saveAmThanh(true);
		saved.saveRefresh(1);
		saved.saveTime(2);
		saved.saveBua(3);
		// 0.25 and 0.75 are exact in binary floating point, which is why the comparisons below can
		// use a tolerance of 0.
		saved.saveHieuUng(0.25f);
		saved.saveNhacNen(0.75f);
		saved.saveRate(4);
		saved.saveInnerAd(2);
		saved.saveLanDau(true);

		// A separate instance, so the values it reports come from readAll over the stored
		// preferences and not from the writer's fields.
		SavePreference read = new SavePreference(activity);
		read.readAll();
		assertEquals(900, read.diemCao);
		assertEquals(2, read.tongSao);
		assertArrayEquals(stars, read.mangSao);
		assertTrue(read.amThanh);
		assertEquals(1, read.soRefresh);
		assertEquals(2, read.soTime);
		assertEquals(3, read.soBua);
		assertEquals(0.25f, read.hieuUng, 0);
		assertEquals(0.75f, read.nhacNen, 0);
		assertEquals(4, read.rate);
		assertEquals(2, read.InnerAd);
		assertTrue(read.lanDau);
	}
}
