/*
 * Robolectric tests of premium unlocking: the background, colour and particle-colour lists show a
 * lock view on premium items, while their first two items are free. start() launches the preview
 * and waits for the first restore, and restored(n) counts restores by the progress dialogs shown
 * so far. The bound Store's owned map seeds what the store reports, so a test puts a purchase in
 * before start() for a paid store or after it for a later check. The tests tap premium items, the
 * check and consume buttons and feed a purchase result, then read the lock views and the token
 * stored in Settings.
 */
package com.garrebex.infinity.util;

import static com.garrebex.infinity.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import device.Device;
import device.Store;

import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Premium unlock through the store's billing service. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
	/**
	 * SLOT is the position just after the built-in backgrounds; with premium a tap there opens the
	 * image picker, request 27.
	 */
	static final int SLOT = MathUtils.wallpaperResIds.length;
	/**
	 * Purchase data with token "t", the same key used for it in store.owned.
	 */
	static final String T = "{\"productId\":\"inapp\",\"purchaseToken\":\"t\"}";
	Store store;
	Activity a;

	@Before
	public void bind() {
		store = Store.bind();
	}

	/** Starts as the launcher does and waits for the helper's first restore. */
	void start() throws Exception {
		a = Device.launch();
		restored(1);
	}

	/** Waits until n restores have shown their progress dialog and all have hidden it. */
	void restored(int n) throws Exception {
		// getShownDialogs keeps every dialog shown since the test began, so n is a running total
		// of restores, not the number open now.
		Device.until(() -> ShadowDialog.getShownDialogs().size() == n
				&& ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	/** The list item at pos, its panel opened and laid out (after any rebind). */
	View item(int btn, int rv, int pos) throws Exception {
		RecyclerView r = a.findViewById(rv);
		// The panel button toggles its panel, so it is clicked only when the list is hidden; a
		// second click would close it again.
		if (!r.isShown()) {
			a.findViewById(btn).performClick();
		}
		// Far positions such as SLOT may not be laid out yet, and the list can be rebound after a
		// restore, so it scrolls and waits for a holder.
		r.scrollToPosition(pos);
		Device.until(() -> r.findViewHolderForAdapterPosition(pos) != null);
		return r.findViewHolderForAdapterPosition(pos).itemView;
	}

	boolean locked(int btn, int rv, int pos) throws Exception {
		return item(btn, rv, pos).findViewById(lock).getVisibility() == View.VISIBLE;
	}

	@Test
	public void lockedStartBuysPremiumTapsAndCancelUnlocksNothing() throws Exception {
		start();
		int[][] lists = {{imageBtn, backgroundRV}, {colorBtn, colorRV}, {colorBtn, particleColorRV}};
		IntSupplier[] set = {Settings::getBackground, Settings::getColor, Settings::getPrimaryColor};
		// The values position 1 should set: background index 1, and black in both colour lists.
		int[] second = {1, Color.BLACK, Color.BLACK};
		for (int i = 0; i < 3; i++) { // the first two items are free: a tap applies, no purchase
			item(lists[i][0], lists[i][1], 1).performClick();
			assertEquals(second[i], set[i].getAsInt());
		}
		// Background positions 2 and SLOT, and position 2 of each colour list, are premium.
		int[][] premium = {{imageBtn, backgroundRV, 2}, {imageBtn, backgroundRV, SLOT}, {colorBtn, colorRV, 2},
				{colorBtn, particleColorRV, 2}};
		for (int[] p : premium) {
			assertTrue(locked(p[0], p[1], p[2]));
			item(p[0], p[1], p[2]).performClick();
			Device.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
			// A premium tap starts the purchase screen for result 10101.
			assertEquals(10101, shadowOf(a).peekNextStartedActivityForResult().requestCode);
			Store.finishPurchase(a);
			// Still one shown dialog, so finishing the purchase this way starts no restore, and
			// the next line checks the item stays locked.
			assertEquals(1, ShadowDialog.getShownDialogs().size());
			assertTrue(locked(p[0], p[1], p[2]));
		}
		// Background 1 from the free tap stays set, and the stored token stays empty.
		assertEquals(1, set[0].getAsInt());
		assertEquals("", Settings.getToken());
	}

	@Test
	public void checkRestoresAgainAndConsumeGivesTheTokenBackThenRestores() throws Exception {
		start();
		// The purchase is added after the first restore, so only the check button's second restore
		// can find it.
		store.owned.put("t", T);
		a.findViewById(checkBtn).performClick();
		restored(2);
		assertEquals("t", Settings.getToken());
		assertFalse(locked(imageBtn, backgroundRV, 2));
		a.findViewById(consumeBtn).performClick();
		restored(3);
		// Consume removes the purchase from the store, and the third restore locks the premium
		// items again.
		assertTrue(store.owned.isEmpty());
		assertTrue(locked(imageBtn, backgroundRV, 2));
	}

	@Test
	public void paidStoreUnlocksEveryListAndPurchaseResultStoresTokenAndRestores() throws Exception {
		// Seeded before start() so the first restore already finds the purchase.
		store.owned.put("t", T);
		start();
		assertEquals("t", Settings.getToken());
		assertFalse(locked(imageBtn, backgroundRV, 2) || locked(colorBtn, colorRV, 2)
				|| locked(colorBtn, particleColorRV, 2));
		// With premium, the SLOT tap opens the image picker instead of a purchase.
		item(imageBtn, backgroundRV, SLOT).performClick();
		IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(27, picker.requestCode);
		assertEquals("com.sangcomz.fishbun.ui.album.AlbumActivity", picker.intent.getComponent().getClassName());

		store.owned.clear(); // the restore after the result must not be what stores the token
		shadowOf(a).callOnActivityResult(10101, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", T.replace("\"t\"", "\"p\"")));
		assertEquals("p", Settings.getToken());
		restored(2);
	}
}
