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
import com.garrebex.infinity.wallpaper.DefaultParallaxRenderer;

import java.util.HashMap;

/**
 * Preview screen for the "s8" wallpaper. It mirrors N8PreviewActivity but uses
 * DefaultParallaxRenderer, and its switch button opens N8PreviewActivity.
 */
public final class S8PreviewActivity extends PreviewActivity {
   /**
    * Raw map from boxed Integer view ids to views. It is created lazily, never cleared, and
    * assumes the content view stays the same once looked up.
    */
   private HashMap viewCache;

   /**
    * Returns the view for an id and keeps it for later calls. An id that is not found is stored as
    * null and looked up again each time.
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
    * The renderer argument is not used: this always installs a DefaultParallaxRenderer whose
    * palettes go to applyPalette.
    */
   @Override
   public void setRenderer(BaseRenderer renderer) {
      S8PreviewActivity activity = this;
      super.setRenderer((BaseRenderer)(new DefaultParallaxRenderer((Context)this, (BaseRenderer.RendererConfig)(new BaseRenderer.RendererConfig() {
         @Override
         public void onPaletteGenerated(Palette palette) {
            activity.applyPalette(palette);
         }
      }))));
      ((Button)activity.findCachedView(ResourceIds.Id.switchBtn)).setText((CharSequence)"Switch To N8");
      ((Button)activity.findCachedView(ResourceIds.Id.switchBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            S8PreviewActivity current = S8PreviewActivity.this;
            // Opens the N8 preview and finishes this one, so switching back and forth keeps a
            // single preview on the stack.
            Intent intent = new Intent((Context)S8PreviewActivity.this, N8PreviewActivity.class);
            current.startActivity(intent);
            S8PreviewActivity.this.finish();
         }
      }));
      ((Button)activity.findCachedView(ResourceIds.Id.setAsBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            S8PreviewActivity current = S8PreviewActivity.this;
            // "s8" is the wallpaper key. N8PreviewActivity passes "n8".
            MathUtils.setLiveWallpaper((Activity)current, "s8");
         }
      }));
   }

   /**
    * Same as N8PreviewActivity: the flags are set again only when focus is gained.
    */
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (hasFocus) {
         this.getWindow().getDecorView().setSystemUiVisibility(5894);
      }

   }
}
