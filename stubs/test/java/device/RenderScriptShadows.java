package device;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's RenderScript runtime, which Robolectric lacks: shadows (registered in
 * robolectric.properties) that make the objects BlurProcessor asks for and do nothing with them,
 * so the pixels pass through unblurred.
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
		@Implementation
		protected static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
			// ScriptIntrinsic refuses the id 0 as a failed load.
			return ReflectionHelpers.callConstructor(ScriptIntrinsicBlur.class, from(long.class, 1L), from(RenderScript.class, rs));
		}

		@Implementation
		protected void setRadius(float radius) {
		}

		@Implementation
		protected void setInput(Allocation input) {
		}

		@Implementation
		protected void forEach(Allocation output) {
		}
	}

	@Implements(Allocation.class)
	public static class ShadowAllocation {
		@Implementation
		protected void __constructor__(long id, RenderScript rs, Type t, int usage) {
		}

		@Implementation
		protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
			return ReflectionHelpers.callConstructor(Allocation.class, from(long.class, 0L), from(RenderScript.class, rs),
					from(Type.class, null), from(int.class, 0));
		}

		@Implementation
		protected void copyTo(Bitmap b) {
		}
	}
}
