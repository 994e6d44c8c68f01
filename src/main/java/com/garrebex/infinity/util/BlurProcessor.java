/*
 * Blurs bitmaps with RenderScript, using one context and one blur script built in the constructor
 * and reused by every blur call. After release destroys the context, blur must not be called
 * again.
 */
package com.garrebex.infinity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurProcessor {
	private final RenderScript renderScript;
	private final ScriptIntrinsicBlur blurScript;

	public BlurProcessor(Context context) {
	    this.renderScript = RenderScript.create(context);
	    // The script works on four-channel 8-bit elements, which matches ARGB_8888 bitmaps.
	    this.blurScript = ScriptIntrinsicBlur.create(renderScript,
	            Element.U8_4(renderScript));
	    // 25 is the largest radius the intrinsic blur accepts.
	    this.blurScript.setRadius(25.0f);
	}

	public Bitmap blur(Context context, Bitmap bitmap) {
		final Bitmap output;
	    if (bitmap == null) {
	        output = null;
	    } else {
	        // The output bitmap is made from the source, so it has the size and config the output
	        // allocation mirrors.
	        output = Bitmap.createBitmap(bitmap);

	        final Allocation input = Allocation.createFromBitmap(
	                this.renderScript, bitmap);
	        final Allocation outputAllocation = Allocation
	                .createFromBitmap(renderScript, output);

	        this.blurScript.setInput(input);
	        this.blurScript.forEach(outputAllocation);
	        outputAllocation.copyTo(output);
	        // Allocations are freed on every call, so only the script and the context live across
	        // calls.
	        input.destroy();
	        outputAllocation.destroy();
	    }
	    return output;
	}

	public void release() {
		renderScript.destroy();
	}
}
