package com.garrebex.infinity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.Button;

import com.garrebex.infinity.util.MathUtils;
import com.garrebex.infinity.wallpaper.BaseRenderer;
import com.garrebex.infinity.wallpaper.PaletteRenderer;

import java.util.HashMap;

/**
 * Preview screen for the "n8" wallpaper. Its switch button replaces it with S8PreviewActivity, and
 * S8PreviewActivity switches back here.
 */
public final class N8PreviewActivity extends PreviewActivity {
   /**
    * Raw map from boxed Integer view ids to views. It is created on first lookup and never
    * cleared, so it assumes the content view is not replaced after the first lookup.
    */
   private HashMap viewCache;

   /**
    * Returns the view for an id and keeps it for later calls. A null result is stored too, but
    * get() cannot tell a stored null from a missing key, so ids that are not found are looked up
    * again on every call.
    */
   @Override
   public View findCachedView(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View view = (View) viewCache.get(id);
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * The renderer argument is not used: this always installs a PaletteRenderer. Each palette it
    * produces is passed to applyPalette on this activity.
    */
   @Override
   public void setRenderer(BaseRenderer renderer) {
      N8PreviewActivity activity = this;
      // The renderer is handed to the superclass first, and the buttons are wired up after it.
      super.setRenderer((BaseRenderer)(new PaletteRenderer((Context)this, (BaseRenderer.RendererConfig)(new BaseRenderer.RendererConfig() {
         @Override
         public void onPaletteGenerated(Palette palette) {
            activity.applyPalette(palette);
         }
      }))));
      ((Button)activity.findCachedView(ResourceIds.Id.switchBtn)).setText((CharSequence)"Switch To S8");
      ((Button)activity.findCachedView(ResourceIds.Id.switchBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            N8PreviewActivity current = N8PreviewActivity.this;
            // Starts the other preview and then finishes this one, so the two previews replace
            // each other instead of piling up on the back stack.
            Intent intent = new Intent((Context)N8PreviewActivity.this, S8PreviewActivity.class);
            current.startActivity(intent);
            N8PreviewActivity.this.finish();
         }
      }));
      ((Button)activity.findCachedView(ResourceIds.Id.setAsBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            N8PreviewActivity current = N8PreviewActivity.this;
            // "n8" is the wallpaper key. S8PreviewActivity passes "s8" instead.
            MathUtils.setLiveWallpaper((Activity)current, "n8");
         }
      }));
   }

   /**
    * The UI visibility flags are set again each time the window gains focus. Losing focus leaves
    * them as they are.
    */
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (hasFocus) {
         this.getWindow().getDecorView().setSystemUiVisibility(5894);
      }

   }
}
