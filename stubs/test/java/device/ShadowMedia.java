package device;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the device's MediaStore.Images.Media.getBitmap (Robolectric's answers a blank
 * picture): decodes the picture that the content resolver serves, as a device does. Registered in
 * robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMedia {
	@Implementation
	protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
		try (InputStream in = resolver.openInputStream(uri)) {
			return BitmapFactory.decodeStream(in);
		}
	}
}
