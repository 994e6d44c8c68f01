package device;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric lacks: shadows (registered in
 * robolectric.properties) that make the objects BlurProcessor asks for and do its blur. An
 * allocation holds its bitmap's pixels (4 bytes each); the blur script box-blurs each channel with
 * its radius, edges clamped.
 */
public final class RenderScriptShadows {
	@Implements(RenderScript.class)
	public static class ShadowRenderScript {
		@Implementation
		protected static void __staticInitializer__() {
		}

		@Implementation
		protected void __constructor__(Context context) {
		}

		@Implementation
		protected static RenderScript create(Context context) {
			return ReflectionHelpers.callConstructor(RenderScript.class, from(Context.class, context));
		}

		@Implementation
		protected void destroy() {
		}

		@Implementation
		protected void validate() {
		}
	}

	@Implements(Element.class)
	public static class ShadowElement {
		@Implementation
		protected static Element U8_4(RenderScript rs) {
			return null;
		}
	}

	@Implements(ScriptIntrinsicBlur.class)
	public static class ShadowScriptIntrinsicBlur {
		private int radius;
		private ShadowAllocation input;

		@Implementation
		protected static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
			// ScriptIntrinsic refuses the id 0 as a failed load.
			return ReflectionHelpers.callConstructor(ScriptIntrinsicBlur.class, from(long.class, 1L), from(RenderScript.class, rs));
		}

		@Implementation
		protected void setRadius(float radius) {
			this.radius = Math.round(radius);
		}

		@Implementation
		protected void setInput(Allocation input) {
			this.input = Shadow.extract(input);
		}

		/** Blurs along the rows into a scratch copy, then along the columns into the output. */
		@Implementation
		protected void forEach(Allocation output) {
			ShadowAllocation out = Shadow.extract(output);
			byte[] rows = new byte[input.pixels.length];
			blur(input.pixels, rows, input.width, 1);
			blur(rows, out.pixels, input.width, input.width);
		}

		/** Averages each channel over radius pixels either side, stepping step pixels, within a line. */
		private void blur(byte[] from, byte[] to, int width, int step) {
			int count = from.length / 4, length = step == 1 ? width : count / width;
			for (int i = 0; i < count; i++) {
				int at = step == 1 ? i % width : i / width, start = i - at * step;
				for (int channel = 0; channel < 4; channel++) {
					int sum = 0;
					for (int k = at - radius; k <= at + radius; k++) {
						sum += from[4 * (start + Math.max(0, Math.min(length - 1, k)) * step) + channel] & 0xff;
					}
					to[4 * i + channel] = (byte) (sum / (2 * radius + 1));
				}
			}
		}
	}

	@Implements(Allocation.class)
	public static class ShadowAllocation {
		private byte[] pixels;
		private int width;

		@Implementation
		protected void __constructor__(long id, RenderScript rs, Type t, int usage) {
		}

		@Implementation
		protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
			Allocation a = ReflectionHelpers.callConstructor(Allocation.class, from(long.class, 0L), from(RenderScript.class, rs),
					from(Type.class, null), from(int.class, 0));
			ShadowAllocation shadow = Shadow.extract(a);
			ByteBuffer buffer = ByteBuffer.allocate(b.getByteCount());
			b.copyPixelsToBuffer(buffer);
			shadow.pixels = buffer.array();
			shadow.width = b.getWidth();
			return a;
		}

		@Implementation
		protected void copyTo(Bitmap b) {
			b.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
		}

		@Implementation
		protected void destroy() {
			pixels = null;
		}
	}
}
