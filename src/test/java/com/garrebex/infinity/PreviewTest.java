/*
 * Robolectric tests of the wallpaper preview screen, launched fresh through Device.launch before
 * each test after the store is bound. Small helpers read the preview's RecyclerViews: an item's
 * view, a colour swatch's ColorDrawable colour and whether a background item shows its border. The
 * renderer's scene is reached through the activity's private "renderer" field, with child 0 as the
 * backdrop, 1 to 6 as the bars and 7 and 8 as the rings. Each test taps or sets views, then checks
 * the value stored through the static Settings getters and, after letting frames run, the scene
 * object that should have changed.
 */
package com.garrebex.infinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.garrebex.infinity.service.N8WallpaperService;
import com.garrebex.infinity.util.Settings;
import com.garrebex.infinity.wallpaper.BaseRenderer;

import device.Device;
import device.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.rajawali3d.materials.textures.Texture;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
	private Activity preview;

	@Before
	public void launch() throws Exception {
		// The store is bound before the activity starts; PremiumTest keeps the returned Store to
		// seed owned purchases, but these tests only need it bound.
		Store.bind();
		preview = Device.launch();
	}

	private RecyclerView list(int id) {
		return preview.findViewById(id);
	}

	private View item(int listId, int position) throws InterruptedException {
		// Runs pending work first so the list is laid out; findViewHolderForAdapterPosition gives
		// null for a position with no bound holder, and this line would then throw a
		// NullPointerException.
		Device.run(50);
		return list(listId).findViewHolderForAdapterPosition(position).itemView;
	}

	private int colorAt(int position) throws InterruptedException {
		// Assumes each swatch's image holds a ColorDrawable; any other drawable makes the cast
		// throw a ClassCastException.
		return ((ColorDrawable) ((ImageView) item(R.id.colorRV, position).findViewById(R.id.imageView)).getDrawable()).getColor();
	}

	private boolean marked(int position) throws InterruptedException {
		// A background item counts as selected when its border child is VISIBLE; INVISIBLE and
		// GONE both count as unmarked.
		return item(R.id.backgroundRV, position).findViewById(R.id.border).getVisibility() == View.VISIBLE;
	}

	private Object3D sceneObject(int index) {
		// Reflection reads the activity's private renderer, so renaming that field breaks every
		// scene check here.
		BaseRenderer renderer = ReflectionHelpers.getField(preview, "renderer");
		return renderer.getCurrentScene().getChildren().get(index);
	}

	private void waitForPalette() throws Exception {
		// The colour list starts with the two fixed swatches, white and black (checked in the
		// first test), so a count above two means palette colours have been added.
		Device.until(() -> list(R.id.colorRV).getAdapter().getItemCount() > 2);
	}

	@Test
	public void startsWithStoredBackgroundMarkedAndPaletteColours() throws Exception {
		// Opens the image panel so backgroundRV is shown before its holders are read.
		preview.findViewById(R.id.imageBtn).performClick();
		assertEquals(15, list(R.id.backgroundRV).getAdapter().getItemCount());
		assertTrue(marked(0));
		waitForPalette();
		preview.findViewById(R.id.colorBtn).performClick();
		assertEquals(Color.WHITE, colorAt(0));
		assertEquals(Color.BLACK, colorAt(1));
		assertEquals(list(R.id.colorRV).getAdapter().getItemCount(), list(R.id.particleColorRV).getAdapter().getItemCount());
		assertEquals(0, list(R.id.colorRV).getAdapter().getItemCount() % 2);
	}

	@Test
	public void freeBackgroundTapIsStoredMarkedLoadedAndRecolours() throws Exception {
		waitForPalette();
		preview.findViewById(R.id.colorBtn).performClick();
		// Swatch 2 is the first palette colour after the fixed pair; it is kept so the last step
		// can wait for the palette built from the new background.
		int swatch = colorAt(2);
		preview.findViewById(R.id.imageBtn).performClick();
		// Position 1 is one of the two free backgrounds, so the tap applies at once with no
		// purchase.
		item(R.id.backgroundRV, 1).performClick();
		assertEquals(1, Settings.getBackground());
		assertTrue(marked(1));
		assertFalse(marked(0));
		// The new picture reaches the backdrop on a later frame, so frames must run before the
		// texture is read.
		Device.run(50);
		Texture texture = sceneObject(0).getMaterial().getTextures().get(0);
		// This is the same pixel colour WallpaperServiceTest expects for background 1.
		assertEquals(0xFFE91E63, texture.getBitmap().getPixel(10, 10));
		preview.findViewById(R.id.colorBtn).performClick();
		// There is no assert here: the test relies on Device.until to end once swatch 2 differs
		// from the one read before the tap.
		Device.until(() -> colorAt(2) != swatch);
	}

	@Test
	public void freeColourTapsColourBarsAndRings() throws Exception {
		waitForPalette();
		preview.findViewById(R.id.colorBtn).performClick();
		// Position 1 is the fixed black swatch, which is free.
		item(R.id.colorRV, 1).performClick();
		assertEquals(Color.BLACK, Settings.getColor());
		Device.run(50);
		// The colour list recolours all six bars, children 1 through 6.
		for (int bar = 1; bar <= 6; bar++) {
			assertEquals(Color.BLACK, sceneObject(bar).getColor());
		}
		// The particle list sets the primary colour, which goes to the two rings, children 7 and
		// 8, rather than to the bars.
		item(R.id.particleColorRV, 1).performClick();
		assertEquals(Color.BLACK, Settings.getPrimaryColor());
		assertEquals(Color.BLACK, sceneObject(7).getColor());
		assertEquals(Color.BLACK, sceneObject(8).getColor());
	}

	@Test
	public void settingsPanelAndSeekBarsAreStoredAndApplied() throws Exception {
		// Leaving the preview and coming back restarts its frames.
		Instrumentation host = new Instrumentation();
		// The test stays on the resumed preview from here on, so the rest checks that frames run
		// after a resume.
		host.callActivityOnPause(preview);
		host.callActivityOnResume(preview);
		CompoundButton foreground = preview.findViewById(R.id.foregroundSwitch);
		foreground.setChecked(true);
		// Frames must run before the bar colour shows the new switch state; the stored flag is set
		// at once.
		Device.run(50);
		assertTrue(Settings.isForegroundOn());
		assertEquals(Color.WHITE, sceneObject(1).getColor());
		foreground.setChecked(false);
		Device.run(50);
		assertEquals(Color.TRANSPARENT, sceneObject(6).getColor());

		Object3D backdrop = sceneObject(0);
		// The starting values are kept so only the direction of each change is checked: more X
		// progress moves right, a Y progress of 0 moves down and more size grows the backdrop.
		double x = backdrop.getX(), y = backdrop.getY(), scale = backdrop.getScale().x;
		((SeekBar) preview.findViewById(R.id.positionXSeekBar)).setProgress(300);
		((SeekBar) preview.findViewById(R.id.positionYSeekBar)).setProgress(0);
		((SeekBar) preview.findViewById(R.id.sizeSeekbar)).setProgress(400);
		// Setting progress from code calls the change listeners, so the values are stored and the
		// backdrop moved without running frames first.
		assertEquals(300, Settings.getPosX());
		assertEquals(0, Settings.getPosY());
		assertEquals(400, Settings.getScale());
		assertTrue(backdrop.getX() > x);
		assertTrue(backdrop.getY() < y);
		assertTrue(backdrop.getScale().x > scale);
	}

	@Test
	public void eachPanelButtonShowsOnlyItsPanelAndTogglesIt() {
		// Each pair holds a panel button and the panel it opens.
		int[][] pairs = {{R.id.imageBtn, R.id.imageArea}, {R.id.adjustBtn, R.id.adjustArea},
				{R.id.colorBtn, R.id.colorArea}, {R.id.settingBtn, R.id.settingArea}};
		for (int[] pair : pairs) {
			preview.findViewById(pair[0]).performClick();
			for (int[] other : pairs) {
				// The check uses reference equality on the pair arrays, so it expects only the
				// clicked button's panel to be visible and all three others hidden.
				assertEquals(other == pair, preview.findViewById(other[1]).getVisibility() == View.VISIBLE);
			}
		}
		// The settings panel is already open, so a second click hides it, and it must become GONE,
		// not INVISIBLE.
		preview.findViewById(R.id.settingBtn).performClick();
		assertEquals(View.GONE, preview.findViewById(R.id.settingArea).getVisibility());
	}

	@Test
	public void switchReplacesThePreviewAndSetAsNamesItsWallpaper() {
		preview.findViewById(ResourceIds.Id.switchBtn).performClick();
		// Robolectric's getNextStartedActivity returns the recorded intent and removes it from the
		// queue.
		Intent n8Intent = shadowOf(preview).getNextStartedActivity();
		assertEquals(N8PreviewActivity.class.getName(), n8Intent.getComponent().getClassName());
		// The switch finishes the current preview, so the old screen does not stay under the new
		// one.
		assertTrue(preview.isFinishing());

		// The N8 preview is built from the very intent the switch started, so any extras it
		// carries are kept.
		Activity n8 = Robolectric.buildActivity(N8PreviewActivity.class, n8Intent).setup().get();
		n8.findViewById(ResourceIds.Id.setAsBtn).performClick();
		// The set-as button starts the live wallpaper chooser for a result, so it appears in the
		// for-result queue, not in getNextStartedActivity.
		Intent setAs = shadowOf(n8).getNextStartedActivityForResult().intent;
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, setAs.getAction());
		// The chooser is handed this preview's own service, N8WallpaperService.
		assertEquals(new ComponentName(n8, N8WallpaperService.class),
				setAs.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		n8.findViewById(ResourceIds.Id.switchBtn).performClick();
		assertEquals(S8PreviewActivity.class.getName(), shadowOf(n8).getNextStartedActivity().getComponent().getClassName());
		assertTrue(n8.isFinishing());
	}

	@Test
	public void settingsComeBackAfterReopening() throws Exception {
		((SeekBar) preview.findViewById(R.id.positionXSeekBar)).setProgress(42);
		preview.findViewById(R.id.imageBtn).performClick();
		item(R.id.backgroundRV, 1).performClick();
		preview.finish();
		// Lets pending work finish before a second preview is launched in the same test.
		Device.run(50);

		// The field is replaced, so the helpers below, such as marked, read the reopened preview.
		preview = Device.launch();
		assertEquals(42, ((SeekBar) preview.findViewById(R.id.positionXSeekBar)).getProgress());
		preview.findViewById(R.id.imageBtn).performClick();
		assertTrue(marked(1));
	}
}
