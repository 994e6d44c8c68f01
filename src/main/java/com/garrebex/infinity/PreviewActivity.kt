/*
 * Runs a full-screen OpenGL wallpaper preview whose panels let the user choose a background, bar
 * and particle colors, position, scale and a foreground switch, writing each choice to Settings
 * and then asking the renderer to redraw or reset. A custom background moves through several
 * steps: the image picker, an activity result that starts UCrop, a second result that opens the
 * blur dialog, and then a worker thread that writes the blurred PNG before the UI thread resets
 * the renderer. PreviewHelper is bound in onCreate and reports back through onConnected. Its
 * restore result unlocks the three adapters and sets hasPendingChanges, which decides whether the
 * picker opens. The renderer field is shared by every listener, so setRenderer must run first, and
 * it also builds the adapters that applyPalette later fills.
 */
package com.garrebex.infinity

import id.zelory.compressor.Compressor
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrebex.infinity.util.BlurProcessor
import com.garrebex.infinity.util.PreviewHelper
import com.garrebex.infinity.util.Settings
import com.garrebex.infinity.wallpaper.BackgroundAdapter
import com.garrebex.infinity.wallpaper.BaseRenderer
import com.garrebex.infinity.wallpaper.ColorAdapter
import com.sangcomz.fishbun.FishBun
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_preview.*
import org.a.a.a.a.a

abstract class PreviewActivity : Activity(), PreviewHelper.PreviewCallback {
    /**
     * Assigned only through setRenderer. Every settings listener and lifecycle callback
     * dereferences it with !!, so it must be non-null by the time those run.
     */
    private var renderer: BaseRenderer? = null
    private var helper: PreviewHelper = PreviewHelper()
    /**
     * Set from the restore-purchases result in onConnected. It decides whether the
     * custom-background entry opens the image picker or the purchase flow.
     */
    private var hasPendingChanges = false

    open fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Builds the swatch list for both color pickers. White and black always come first. Each
     * palette swatch that is not 0 then adds a pair: the swatch itself and the value com.b.a.a_2.a
     * returns for it. For example, a palette with only vibrant and muted swatches gives 6 entries.
     * A swatch whose color is exactly 0 is treated as absent and skipped. This casts the adapters
     * created in setupViews, so it must run after setRenderer.
     */
    protected fun applyPalette(palette: android.support.v7.graphics.Palette) {

        val list = ArrayList<Int>()
        list.add(Color.parseColor("#ffffff"))
        list.add(Color.parseColor("#000000"))

        if (palette.getVibrantColor(0) != 0) {
            list.add(palette.getVibrantColor(0))
            list.add(com.b.a.a_2.a(palette.getVibrantColor(0)))
        }

        if (palette.getLightVibrantColor(0) != 0) {
            list.add(palette.getLightVibrantColor(0))
            list.add(com.b.a.a_2.a(palette.getLightVibrantColor(0)))
        }

        if (palette.getDarkVibrantColor(0) != 0) {
            list.add(palette.getDarkVibrantColor(0))
            list.add(com.b.a.a_2.a(palette.getDarkVibrantColor(0)))
        }

        if (palette.getMutedColor(0) != 0) {
            list.add(palette.getMutedColor(0))
            list.add(com.b.a.a_2.a(palette.getMutedColor(0)))
        }

        if (palette.getLightMutedColor(0) != 0) {
            list.add(palette.getLightMutedColor(0))
            list.add(com.b.a.a_2.a(palette.getLightMutedColor(0)))
        }

        if (palette.getDarkMutedColor(0) != 0) {
            list.add(palette.getDarkMutedColor(0))
            list.add(com.b.a.a_2.a(palette.getDarkMutedColor(0)))
        }

        val colors = list.toIntArray()

        (colorRV.adapter as ColorAdapter).setColors(colors)

        (particleColorRV.adapter as ColorAdapter).setColors(colors)
    }

    /**
     * Wires the renderer to the surface for both drawing and touch. It then builds every panel, so
     * each listener created there sees this renderer.
     */
    open fun setRenderer(renderer: BaseRenderer?) {
        this.renderer = renderer
        surface.setSurfaceRenderer(renderer)
        surface.setOnTouchListener(renderer)

        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results are routed by request code. Only a successful code-27 result starts cropping,
        // and only a successful code-69 result opens the blur dialog. Code 10101 is passed to
        // PreviewHelper whatever its resultCode is.
        when (requestCode) {
            27 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // Only the first picked URI is used; the picker is limited to exactly one
                    // image.
                    val imageUris = intent!!.getParcelableArrayListExtra<Uri>("intent_path")
                    // The crop is written to a file URI inside filesDir. Because it is a file URI,
                    // processBackgroundImage can later read it through uri.path.
                    val uCrop = UCrop.of(imageUris[0], Uri.fromFile(File(filesDir.path + "/b.infinity.pre")))

                    val options = UCrop.Options()
                    options.setToolbarColor(Color.BLACK)
                    options.setStatusBarColor(Color.BLACK)

                    uCrop
                            .withOptions(options)
                            .start(this)
                }
            }

            69 -> {
                if (resultCode == Activity.RESULT_OK) {

                    val imageUri = UCrop.getOutput(intent!!)
                    if (imageUri != null)
                        // A null crop output is ignored silently, so no dialog appears.
                        showBlurDialog(imageUri)

                }
            }

            10101 -> {
                helper.onActivityResult(this, resultCode, intent)
            }
        }
    }

    /**
     * The seek bar only drives a preview inside the dialog. Its progress at the moment Apply is
     * tapped becomes the number of blur passes. Cancel discards the crop and leaves Settings
     * unchanged.
     */
    private fun showBlurDialog(uri: Uri) {

        val view = layoutInflater.inflate(R.layout.dialog_blur_chooser, null)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val seekBar = view.findViewById<SeekBar>(R.id.seekBar)


        imageView.setImageResource(R.drawable.b0)

        seekBar.setOnSeekBarChangeListener(BlurSeekBarListener(imageView))

        MaterialDialog.Builder(this)
                .customView(view, false)
                .positiveText("Apply")
                .negativeText("Cancel")
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    processBackgroundImage(uri, seekBar.progress)
                }
                .build()
                .show()
    }

    /**
     * Does the decode, blur and write on a plain thread behind a non-cancelable, indeterminate
     * progress dialog. Only the final dismissal and the adapter and renderer updates go back to
     * the UI thread, because views must be touched there.
     */
    private fun processBackgroundImage(uri: Uri, blurLevel: Int) {
        val processor = BlurProcessor(this)

        val dialog = MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(false)
                .build()

        dialog.show()

        Thread {

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The image is capped at the display's longer side on both axes. On a 1080x2160
            // display, for example, maxSize is 2160, so portrait and landscape images keep their
            // full screen resolution.
            val maxSize =
                    if (displayMetrics.heightPixels > displayMetrics.widthPixels)
                        displayMetrics.heightPixels
                    else
                        displayMetrics.widthPixels

            var originalBitmap = Compressor(this)
                    .setMaxWidth(maxSize)
                    .setMaxHeight(maxSize)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .compressToBitmap(File(uri.path))


            val height = originalBitmap.height
            val width = originalBitmap.width

            // Blurring runs on a copy that is 512 pixels wide, with the height kept in proportion,
            // and is then scaled back to the original size. For example, 1080x1920 becomes 512x910
            // (512*1920/1080 = 910.2, rounded), is blurred blurLevel times, and is then restored
            // to 1080x1920. A level of 0 skips all of this and saves the compressed bitmap
            // unchanged.
            if (blurLevel > 0) {

                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, 512, Math.round(512f * height / width), true)

                for (i in 0 until blurLevel) {
                    originalBitmap = processor.blur(this, originalBitmap)
                }

                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true)
            }

            // A fixed path, so each new custom background overwrites the previous one.
            val path = filesDir.path + "/b.infinity"


            val fos = FileOutputStream(File(path))

            // use closes the stream even if compress or flush throws.
            fos.use {
                originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }


            // The stored background alternates between -1 and -2 across successive custom images.
            // Any value other than -1 becomes -1, and -1 becomes -2, so the stored setting always
            // changes after a new image is saved.
            if (Settings.getBackground() != -1) {
                Settings.setBackground(-1)
            } else {
                Settings.setBackground(-2)
            }

            processor.release()

            runOnUiThread {

                dialog.dismiss()

                val adapter = (backgroundRV.adapter as BackgroundAdapter)

                // Marks the custom entry as selected in the list.
                adapter.setSelected(-1)

                renderer!!.onReset()
            }

        }.start()
    }

    /**
     * Any view not currently VISIBLE, including one that is INVISIBLE, is shown. Only a VISIBLE
     * view is hidden.
     */
    private fun toggleVisibility(view: View?) {
        if (view!!.visibility == View.VISIBLE)
            hideView(view)
        else
            showView(view)
    }

    /**
     * A shown area is itself made non-clickable and non-focusable.
     */
    private fun showView(view: View) {
        view.visibility = View.VISIBLE
        view.isClickable = false
        view.isFocusable = false
    }

    /**
     * GONE rather than INVISIBLE, so a hidden area takes up no layout space.
     */
    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun openImagePicker() {
        showImagePicker()
    }

    /**
     * Picks exactly one image from the album without the camera. Its result comes back to
     * onActivityResult under request code 27.
     */
    private fun showImagePicker() {
        FishBun.with(this)
                .withPicasso()
                .setMaxCount(1)
                .setMinCount(1)
                .setActionBarColor(Color.BLACK, Color.BLACK)
                .setSpanCount(2, 3)
                .setCamera(false)
                .setButtonInAlbum(false)
                .setDetailOnClick(true)
                .setAutoFinish(true)
                .startAlbum()
    }

    /**
     * Saves the bar color, then resets and refreshes the renderer so the new color is drawn.
     * applyParticleColor below follows the same order for the primary color.
     */
    private fun applyBarColor(color: Int) {
        Settings.setColor(color)
        renderer!!.onReset()
        renderer!!.refresh()
    }

    private fun applyParticleColor(color: Int) {
        Settings.setPrimaryColor(color)
        renderer!!.onReset()
        renderer!!.refresh()
    }

    /**
     * Builds every panel from the current Settings. Each control writes back to Settings and then
     * calls the renderer update its value needs.
     */
    private fun setupViews() {
        if (renderer == null)
            throw Exception("Renderer is null")

        backgroundRV.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        // Premium entries always start the purchase flow. Index -1 is the custom-image entry. Any
        // other index is selected, saved and redrawn.
        backgroundRV.adapter = BackgroundAdapter(this) { premium, index ->
            if (premium)
                launchHelper()
            else {
                when (index) {
                    -1 ->
                        if (hasPendingChanges)
                            openImagePicker()
                        else
                            launchHelper()

                    else -> {
                        (backgroundRV.adapter as BackgroundAdapter).setSelected(index)
                        backgroundRV.adapter.notifyDataSetChanged()
                        Settings.setBackground(index)
                        renderer!!.refresh()
                    }
                }
            }
        }

        (backgroundRV.adapter as BackgroundAdapter).setSelected(Settings.getBackground())
        // Restores the saved selection and scrolls to it when the screen opens.
        backgroundRV.scrollToPosition(Settings.getBackground())

        foregroundSwitch.isChecked = Settings.isForegroundOn()
        // The switch listener is attached through foregroundSwitch.a. Toggling saves the flag and
        // redraws.
        foregroundSwitch.a {
            _, isChecked ->
            run {
                Settings.setForegroundOn(isChecked)
                renderer!!.refresh()
            }
        }

        colorRV.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        // Both color lists start empty and are filled later by applyPalette. A tap on a premium
        // swatch starts the purchase flow instead of applying the color.
        colorRV.adapter = ColorAdapter(this, intArrayOf()) { premium, color -> if (premium) launchHelper() else applyBarColor(color) }

        particleColorRV.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        particleColorRV.adapter = ColorAdapter(this, intArrayOf()) { premium, color -> if (premium) launchHelper() else applyParticleColor(color) }

        // Each panel button hides the other three areas and then toggles its own. After any tap,
        // at most that button's area is visible among the four.
        imageBtn.setOnClickListener {
            hideView(adjustArea)
            hideView(colorArea)
            hideView(settingArea)
            toggleVisibility(imageArea)
        }

        adjustBtn.setOnClickListener {
            hideView(imageArea)
            hideView(colorArea)
            hideView(settingArea)
            toggleVisibility(adjustArea)
        }

        colorBtn.setOnClickListener {
            hideView(adjustArea)
            hideView(imageArea)
            hideView(settingArea)
            toggleVisibility(colorArea)
        }

        settingBtn.setOnClickListener {
            hideView(adjustArea)
            hideView(imageArea)
            hideView(colorArea)
            toggleVisibility(settingArea)
        }

        // Position uses a 0..300 range on both axes and scale uses 0..400. In each case the
        // progress is set before the listener is attached, so the restore does not write back to
        // Settings or trigger a renderer update.
        positionXSeekBar.max = 300
        positionXSeekBar.progress = Settings.getPosX()

        positionXSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Settings.setPosX(progress)
                // Position changes only need the offsets recomputed, not a full reset.
                renderer!!.updateOffsets()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        positionYSeekBar.max = 300
        positionYSeekBar.progress = Settings.getPosY()

        positionYSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Settings.setPosY(progress)
                renderer!!.updateOffsets()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        sizeSeekbar.max = 400
        sizeSeekbar.progress = Settings.getScale()

        sizeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Settings.setScale(progress)
                // A scale change calls updateScale rather than refresh.
                renderer!!.updateScale()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

    }

    private fun launchHelper() {
        helper.launchPurchase(this as Activity)
    }

    /**
     * Called once PreviewHelper's connection is up. The listener is registered before
     * restorePurchases so the restore result has somewhere to land. The check and consume buttons
     * are only wired after connecting, so taps before that do nothing.
     */
    override fun onConnected() {
        helper.setPurchaseListener(object : PreviewHelper.ThemeListener {
            override fun onRestoreResult(enabled: Boolean) {
                // The single restore result both gates the custom-image entry and unlocks all
                // three adapters.
                hasPendingChanges = enabled
                (colorRV.adapter as ColorAdapter).setUnlocked(enabled)
                (particleColorRV.adapter as ColorAdapter).setUnlocked(enabled)
                (backgroundRV.adapter as BackgroundAdapter).setUnlocked(enabled)
            }
        })
        helper.restorePurchases(this)

        checkBtn.setOnClickListener { helper.restorePurchases(this) }
        consumeBtn.setOnClickListener { helper.consumePurchases(this) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // Reapplied each time focus returns, because the system can clear immersive mode while
            // the window is unfocused, for example behind a dialog.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        surface.setFrameRate(60.0)
        // The surface is redrawn only on request, which is why every settings change calls
        // refresh, updateOffsets or updateScale.
        surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)

        setRenderer(null)

        // The connection callback is set before binding, so onConnected can reach this activity
        // once the service connects.
        helper = PreviewHelper()
        helper.setConnectionCallback(this)
        helper.bindService2(this)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the renderer that onPause paused.
        renderer!!.onResume()
    }

    override fun onPause() {
        // The renderer is paused before super.onPause, matching onResume, which resumes it after
        // super.onResume.
        renderer!!.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the service bound in onCreate.
        helper.unbindService2(this)
    }

    /**
     * Passes the seek bar progress to the dialog's preview image as its drawable level. It runs
     * while the user drags, before Apply.
     */
    private class BlurSeekBarListener(private val imageView: ImageView) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            imageView.setImageLevel(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }
    }

}
