// Stand-in for the Kotlin Android Extensions' synthetic views of activity_preview (the plugin is
// not served for Maven): each property looks its view up through PreviewActivity.findCachedView.
package kotlinx.android.synthetic.main.activity_preview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.garrebex.infinity.PreviewActivity
import com.garrebex.infinity.R

val PreviewActivity.surface get() = findCachedView(R.id.surface) as org.rajawali3d.view.SurfaceView
val PreviewActivity.imageArea get() = findCachedView(R.id.imageArea) as View
val PreviewActivity.adjustArea get() = findCachedView(R.id.adjustArea) as View
val PreviewActivity.colorArea get() = findCachedView(R.id.colorArea) as View
val PreviewActivity.settingArea get() = findCachedView(R.id.settingArea) as View
val PreviewActivity.backgroundRV get() = findCachedView(R.id.backgroundRV) as RecyclerView
val PreviewActivity.colorRV get() = findCachedView(R.id.colorRV) as RecyclerView
val PreviewActivity.particleColorRV get() = findCachedView(R.id.particleColorRV) as RecyclerView
val PreviewActivity.foregroundSwitch get() = findCachedView(R.id.foregroundSwitch) as CompoundButton
val PreviewActivity.positionXSeekBar get() = findCachedView(R.id.positionXSeekBar) as SeekBar
val PreviewActivity.positionYSeekBar get() = findCachedView(R.id.positionYSeekBar) as SeekBar
val PreviewActivity.sizeSeekbar get() = findCachedView(R.id.sizeSeekbar) as SeekBar
val PreviewActivity.imageBtn get() = findCachedView(R.id.imageBtn) as View
val PreviewActivity.adjustBtn get() = findCachedView(R.id.adjustBtn) as View
val PreviewActivity.colorBtn get() = findCachedView(R.id.colorBtn) as View
val PreviewActivity.settingBtn get() = findCachedView(R.id.settingBtn) as View
val PreviewActivity.checkBtn get() = findCachedView(R.id.checkBtn) as View
val PreviewActivity.consumeBtn get() = findCachedView(R.id.consumeBtn) as View
