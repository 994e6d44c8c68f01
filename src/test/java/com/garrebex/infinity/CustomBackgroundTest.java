/*
 * Runs the preview screen's custom-background flow under Robolectric, using a fake media provider
 * and the Device and Store test helpers. A recorded purchase unlocks the custom slot, whose tap
 * opens the album list. The first two tests then check the album row, the picture grid, the detail
 * pager and the pick limit, and check that the picked URI goes on to the crop screen. The last
 * test feeds a cropped file back into the preview and checks the blur dialog, the saved file, the
 * background setting, the slot's border and the renderer's texture.
 */
package com.garrebex.infinity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.garrebex.infinity.util.*;
import com.yalantis.ucrop.*;

import device.*;

import java.io.*;
import java.util.Collections;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Custom background picked from the media store the test plays, cropped, blurred, applied. */
@RunWith(RobolectricTestRunner.class)
public class CustomBackgroundTest {
	/**
	 * Two opaque colours: media file 1 is filled with COLORS[0] and file 2 with COLORS[1], so a
	 * view's top-left pixel shows which picture it displays.
	 */
	static final int[] COLORS = {0xff2266aa, 0xffaa4411};
	static final Uri PIC = Uri.parse("content://media/external/images/media/1");
	/**
	 * Adapter position of the custom slot, which comes right after the bundled wallpapers.
	 */
	static final int CUSTOM = MathUtils.wallpaperResIds.length;

	/** The media store: album "Camera" (bucket 9) with pictures 1 and 2, files in the cache dir. */
	public static class Media extends ContentProvider {
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			// Yields both rows for an unfiltered query or one filtered on bucket 9, and no rows
			// for any other bucket. Adding by column name skips columns that are not in the
			// projection, so any projection works.
			for (int i = 1; i < 3 && (a == null || a[0].equals("9")); i++) {
				c.newRow().add("_id", i).add("bucket_id", "9").add("bucket_display_name", "Camera");
			}
			return c;
		}

		public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
			// Serves a picture by its last path segment, so row 1's URI reads cache file 1, which
			// album() writes.
			return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), u.getLastPathSegment()),
					ParcelFileDescriptor.MODE_READ_ONLY);
		}

		public boolean onCreate() { return true; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	Activity preview;

	/** A 40x60 picture, its left half one colour and its right half another. */
	static File picture(File file, int left, int right) throws IOException {
		// Erasing fills the whole bitmap with the left colour; the clip then limits drawColor to
		// columns 20 to 39.
		Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		b.eraseColor(left);
		Canvas canvas = new Canvas(b);
		canvas.clipRect(20, 0, 40, 60);
		canvas.drawColor(right);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the colours read back later are exact.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Launches the preview (the store bound) and opens its background list. */
	void launch() throws Exception {
		preview = Device.launch();
		preview.findViewById(R.id.imageBtn).performClick();
		Device.until(() -> slot() != null);
	}

	/** The custom slot's item, scrolled to; null until laid out. */
	View slot() {
		RecyclerView rv = preview.findViewById(R.id.backgroundRV);
		// Scrolling first lets the next layout create a holder for an off-screen slot; until that
		// layout runs, the lookup returns null, which callers poll on.
		rv.scrollToPosition(CUSTOM);
		RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(CUSTOM);
		return h == null ? null : h.itemView;
	}

	/** Paid: the unlocked custom slot opens the album screen. */
	Activity album() throws Exception {
		Robolectric.setupContentProvider(Media.class, "media");
		for (int i = 0; i < 2; i++) {
			// The files are named 1 and 2 to match the row ids the Media provider returns.
			picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "" + (i + 1)), COLORS[i], COLORS[i]);
		}
		Store.bind().owned.put("t", "{\"productId\":\"inapp\",\"purchaseToken\":\"t\"}");
		launch();
		// The custom slot loses its lock icon once the adapter is unlocked; tapping before then
		// would report a premium item.
		Device.until(() -> slot() != null && slot().findViewById(R.id.lock).getVisibility() == View.GONE);
		slot().performClick();
		return Device.open(preview);
	}

	static int shown(View v) {
		Drawable d = ((ImageView) v).getDrawable();
		// Reads the top-left pixel, with 0 meaning nothing is shown yet; getCurrent returns the
		// drawable in effect when a wrapper drawable is set.
		return d == null ? 0 : ((BitmapDrawable) d.getCurrent()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void pickedPictureGoesToCrop() throws Exception {
		Activity album = album();
		RecyclerView albums = album.findViewById(R.id.recycler_album_list);
		assertEquals(1, albums.getChildCount());
		assertEquals("Camera", ((TextView) album.findViewById(R.id.txt_album_name)).getText().toString());
		// The count is 2 because the Media provider returns two rows for bucket 9.
		assertEquals("2", ((TextView) album.findViewById(R.id.txt_album_count)).getText().toString());
		albums.getChildAt(0).performClick();
		Activity grid = Device.open(album);
		RecyclerView thumbs = grid.findViewById(R.id.recycler_picker_list);
		assertEquals(2, thumbs.getChildCount());
		for (int i = 0; i < 2; i++) {
			View thumb = thumbs.getChildAt(i).findViewById(R.id.img_thumb_image);
			int c = COLORS[i];
			Device.until(() -> shown(thumb) == c);
		}
		thumbs.getChildAt(0).findViewById(R.id.btn_thumb_count).performClick();
		Device.back(album, grid);
		Device.back(preview, album);
		// After backing out of both screens, the preview has to start the crop activity with
		// request code 69, input PIC and output b.infinity.pre in its files directory.
		ShadowActivity.IntentForResult crop = shadowOf(preview).getNextStartedActivityForResult();
		assertEquals(69, crop.requestCode);
		assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(PIC, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
		assertEquals(Uri.fromFile(new File(preview.getFilesDir(), "b.infinity.pre")),
				crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
	}

	@Test
	public void limitAndDetail() throws Exception {
		Activity album = album();
		((RecyclerView) album.findViewById(R.id.recycler_album_list)).getChildAt(0).performClick();
		Activity grid = Device.open(album);
		RecyclerView thumbs = grid.findViewById(R.id.recycler_picker_list);
		thumbs.getChildAt(1).findViewById(R.id.img_thumb_image).performClick();
		ViewPager pager = Device.open(grid).findViewById(R.id.vp_detail_pager);
		// The pager opens at index 1 because the second cell was tapped and this grid has no
		// camera header: both of its children are pictures.
		assertEquals(1, pager.getCurrentItem());
		// Chooses the page whose left edge matches the scroll offset, which is the one on screen,
		// since the pager may also hold a neighbouring page.
		View page = pager.getChildAt(pager.getChildAt(0).getLeft() == pager.getScrollX() ? 0 : 1);
		Device.until(() -> shown(page.findViewById(R.id.img_detail_image)) == COLORS[1]);

		thumbs.getChildAt(0).findViewById(R.id.btn_thumb_count).performClick();
		thumbs.getChildAt(1).findViewById(R.id.btn_thumb_count).performClick();
		// With a limit of 1, the first pick succeeds and the second one triggers the max-reached
		// snackbar in togglePick.
		Device.until(() -> grid.findViewById(android.support.design.R.id.snackbar_text) != null);
		assertEquals("You can pick at most 1",
				((TextView) grid.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
		assertEquals(Collections.singletonList(PIC), shadowOf(grid).getResultIntent().getParcelableArrayListExtra("intent_path"));
	}

	/** The dialog's picture follows its level; level 0 keeps the seam sharp, level 3 mixes it. */
	@Test
	public void cropResultAppliedWithBlurLevels() throws Exception {
		Store.bind();
		launch();
		Object texture = ReflectionHelpers.getField(ReflectionHelpers.getField(preview, "renderer"), "backgroundTexture");
		for (int i = 0; i < 2; i++) {
			// Pass 0 writes a picture whose left half is COLORS[0] and right half COLORS[1]; pass
			// 1 swaps the halves, so the expected left colour changes between passes.
			File pre = picture(new File(preview.getFilesDir(), "b.infinity.pre"), COLORS[i], COLORS[1 - i]);
			shadowOf(preview).callOnActivityResult(69, Activity.RESULT_OK,
					new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(pre)));
			MaterialDialog blur = (MaterialDialog) ShadowDialog.getLatestDialog();
			SeekBar level = blur.getCustomView().findViewById(R.id.seekBar);
			View levelShown = blur.getCustomView().findViewById(R.id.imageView);
			// Level 5 gives a reference preview; the level under test, 0 on the first pass or 3 on
			// the second, must render a different one.
			level.setProgress(5);
			int strongest = shown(levelShown);
			level.setProgress(3 * i);
			assertNotEquals(strongest, shown(levelShown));
			blur.getActionButton(DialogAction.POSITIVE).performClick();
			Dialog busy = ShadowDialog.getLatestDialog();
			Device.until(() -> !busy.isShowing());
			Bitmap out = BitmapFactory.decodeFile(preview.getFilesDir() + "/b.infinity");
			assertEquals(40, out.getWidth());
			assertEquals(60, out.getHeight());
			// Pixel (2, 30) lies far from the seam, so it keeps the left colour at any blur level.
			assertEquals(COLORS[i], out.getPixel(2, 30));
			// Three pixels from the seam: scaling alone leaves these pure, a blur mixes them.
			for (int x : new int[] {17, 22}) {
				int seam = Color.red(out.getPixel(x, 30));
				// The red channels of the two colours are 0x22 and 0xaa. A value strictly between
				// them proves the halves were mixed, which must happen only on the level-3 pass,
				// where i is 1.
				assertEquals(i > 0, seam > 0x22 && seam < 0xaa);
			}
			// Each applied picture stores a new negative background, -1 and then -2, and
			// BackgroundAdapter marks both values as the custom slot.
			assertEquals(-1 - i, Settings.getBackground());
			Device.until(() -> slot() != null);
			assertEquals(View.VISIBLE, slot().findViewById(R.id.border).getVisibility());
			Device.run(20);
			Bitmap shown = ReflectionHelpers.callInstanceMethod(texture, "getBitmap");
			// Samples a tenth of the way in from the left at mid-height, which lies in the left
			// half, so it must match this pass's left colour.
			assertEquals(COLORS[i], shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 2));
		}
	}
}
