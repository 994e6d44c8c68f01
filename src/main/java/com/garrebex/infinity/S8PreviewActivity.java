package com.garrebex.infinity;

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
 * Full-screen preview activity that installs a DefaultParallaxRenderer and wires two buttons. One
 * button swaps this screen for the N8 preview. The other calls MathUtils.setLiveWallpaper with the
 * key "s8". Views are found through findCachedView, which memoizes findViewById results. Immersive
 * flags are set again whenever the window regains focus.
 */
public final class S8PreviewActivity extends PreviewActivity {
   /**
    * Map from view ids to views. It is created lazily, never cleared, and
    * assumes the content view stays the same once looked up.
    */
   private HashMap<Integer, View> viewCache;

   /**
    * Returns the cached view when one is present and otherwise calls findViewById and caches the
    * result. A missing view is cached as null, which looks like a miss, so that id is searched
    * again each time.
    */
   @Override
   public View findCachedView(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View view = viewCache.get(id);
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
    * Does not use its argument: it passes the parent a new DefaultParallaxRenderer whose callback
    * hands each generated palette to applyPalette. The buttons are fetched only after this, so
    * they must already be in the content view, or the calls below dereference null.
    */
   @Override
   public void setRenderer(BaseRenderer renderer) {
      super.setRenderer(new DefaultParallaxRenderer(this, new BaseRenderer.RendererConfig() {
         @Override
         public void onPaletteGenerated(Palette palette) {
            applyPalette(palette);
         }
      }));
      ((Button)findCachedView(ResourceIds.Id.switchBtn)).setText("Switch To N8");
      // The switch button's label is "Switch To N8". Its listener starts the N8 preview and
      // finishes this activity, so back navigation does not return to this screen.
      findCachedView(ResourceIds.Id.switchBtn).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            Intent intent = new Intent(S8PreviewActivity.this, N8PreviewActivity.class);
            startActivity(intent);
            finish();
         }
      });
      // The key "s8" selects this preview's wallpaper in MathUtils.setLiveWallpaper, matching "n8"
      // in the N8 preview.
      findCachedView(ResourceIds.Id.setAsBtn).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            MathUtils.setLiveWallpaper(S8PreviewActivity.this, "s8");
         }
      });
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Set again on every focus gain, so content stays laid out behind the bars and both bars
      // stay hidden after, for example, a dialog closes; IMMERSIVE_STICKY lets a swipe reveal them
      // only briefly.
      if (hasFocus) {
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }

   }
}
