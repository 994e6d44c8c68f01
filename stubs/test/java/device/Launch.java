package device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garrebex.infinity.R;
import com.garrebex.infinity.wallpaper.BaseRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

/**
 * The start: plays the device. Binds the store stand-in in place of the store, starts the
 * launcher activity as the system launcher would, runs about a second of frames, then prints what
 * the screen shows and writes target/launch.png. Not a test: run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Store.bind();
		Activity activity = Device.launch();
		Device.run(1000);

		System.out.println("Screen: " + activity.getClass().getSimpleName());
		View root = activity.getWindow().getDecorView();
		printButtons(root);
		for (int id : new int[] {R.id.backgroundRV, R.id.colorRV, R.id.particleColorRV}) {
			System.out.println("List " + activity.getResources().getResourceEntryName(id) + ": "
					+ ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() + " items");
		}
		BaseRenderer renderer = ReflectionHelpers.getField(activity, "renderer");
		StringBuilder scene = new StringBuilder();
		for (Object3D child : renderer.getCurrentScene().getChildren()) {
			scene.append(' ').append(child.getClass().getSimpleName());
		}
		System.out.println("Scene:" + scene);

		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/launch.png");
	}

	private static void printButtons(View view) {
		if (view instanceof Button && view.isShown()) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
