/*
 * Full-screen preview activity that installs a PaletteRenderer and wires two buttons. One button
 * replaces this screen with the S8 preview. The other calls MathUtils.setLiveWallpaper with the
 * key "n8". Views are looked up through findCachedView, which memoizes findViewById results.
 * Immersive system-UI flags are set again each time the window regains focus.
 */
package com.garrebex.infinity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.Button;

import com.garrebex.infinity.util.MathUtils;
import com.garrebex.infinity.wallpaper.BaseRenderer;
import com.garrebex.infinity.wallpaper.PaletteRenderer;

import java.util.HashMap;

public final class N8PreviewActivity extends PreviewActivity {
   /**
    * Map from view ids to views. It is created on first lookup and never
    * cleared, so it assumes the content view is not replaced after the first lookup.
    */
   private HashMap<Integer, View> viewCache;

   /**
    * Checks the cache first and falls back to findViewById on a miss. When no view has the id,
    * null is stored, and because a null entry reads as a miss, that id is searched again on every
    * later call.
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
    * Ignores the renderer argument and gives the parent a new PaletteRenderer whose callback
    * forwards each generated palette to applyPalette. The buttons are looked up afterwards, so
    * their views must already be in the content view, or the calls below get null.
    */
   @Override
   public void setRenderer(BaseRenderer renderer) {
      super.setRenderer(new PaletteRenderer(this, new BaseRenderer.RendererConfig() {
         @Override
         public void onPaletteGenerated(Palette palette) {
            applyPalette(palette);
         }
      }));
      ((Button)findCachedView(ResourceIds.Id.switchBtn)).setText("Switch To S8");
      // The switch button's label is set to "Switch To S8". Its listener starts the S8 preview and
      // then calls finish, so the two previews replace each other instead of piling up on the back
      // stack.
      findCachedView(ResourceIds.Id.switchBtn).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            Intent intent = new Intent(N8PreviewActivity.this, S8PreviewActivity.class);
            startActivity(intent);
            finish();
         }
      });
      // Passes the key "n8"; the S8 preview passes "s8" at the same point.
      findCachedView(ResourceIds.Id.setAsBtn).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            MathUtils.setLiveWallpaper(N8PreviewActivity.this, "n8");
         }
      });
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Re-applied on every focus gain, for example after a dialog closes, so layout stays behind
      // the bars and both bars stay hidden; with IMMERSIVE_STICKY a swipe shows them only briefly.
      if (hasFocus) {
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }

   }
}
