/*
 * Robolectric tests of the two live wallpaper services, S8 and N8. show() creates a service's
 * engine and calls the lifecycle steps the system makes (create, surface created, surface changed
 * to 1080 by 1920, visible), then reads the engine's private renderer and its scene children by
 * reflection. Every other helper uses the engine and scene that show() leaves in the fields, so
 * show() must run first. The tests drive touches, sensor events, visibility changes and Settings
 * changes, run frames and then check the scene's ring rotation and the backdrop's texture, colour,
 * position and scale.
 */
package com.garrebex.infinity.service;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import com.garrebex.infinity.util.Settings;
import com.garrebex.infinity.wallpaper.material.BarMaterial;
import com.garrebex.infinity.wallpaper.scene.RingObject;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.rajawali3d.renderer.Renderer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
	/**
	 * The engine, renderer and scene are replaced on each show() call, so the loop in the first
	 * test checks each service in turn.
	 */
	private WallpaperService.Engine engine;
	private Renderer renderer;
	/** Backdrop, six bars, ring A, ring B. */
	private List<Object3D> scene;

	/** Creates the engine and its surface and shows it, as the system does. */
	private void show(Class<? extends WallpaperService> service) {
		engine = Robolectric.setupService(service).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// The 1080 by 1920 surface sets the backdrop's aspect ratio: 1920 / 1080 = 64 / 36, the
		// factor seen in the last test's Y scale.
		engine.onSurfaceChanged(holder, 1, 1080, 1920);
		engine.onVisibilityChanged(true);
		// The renderer is read only after the surface steps, once the engine has set it up.
		renderer = ReflectionHelpers.getField(engine, "renderer");
		scene = renderer.getCurrentScene().getChildren();
	}

	private static ShadowSensorManager sensors() {
		// This is the shadow of the application's sensor manager, where the renderer registers as
		// a listener while the wallpaper is shown.
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/** Ring A's turn about the vertical axis. */
	private double yaw() {
		return scene.get(7).getRotY();
	}

	/** Waits out the swing that showing starts: with no tilt or drag the rings come to 0. */
	private void settle() throws Exception {
		Device.run(20);
		Device.until(() -> Math.abs(yaw()) < 0.01);
	}

	private void touch(int action, float x) {
		// Only x changes between calls (down time, event time and meta state 0, y fixed at 100),
		// so every touch here is a horizontal drag.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	private void assertBackdropAt(double x, double y) {
		assertEquals(x, scene.get(0).getX(), 1e-4);
		assertEquals(y, scene.get(0).getY(), 1e-4);
	}

	@Test
	public void eachServiceShowsBackdropBarsAndRingsAndRunsFrames() throws Exception {
		for (Class<? extends WallpaperService> s : List.of(S8WallpaperService.class, N8WallpaperService.class)) {
			show(s);
			// Nine children: the backdrop, six bars and two rings.
			assertEquals(9, scene.size());
			assertNotNull(scene.get(0).getMaterial().getTextures().get(0).getBitmap());
			for (int i = 1; i < 7; i++) {
				assertTrue(scene.get(i).getMaterial().getPlugins().get(0) instanceof BarMaterial);
			}
			assertTrue(scene.get(7) instanceof RingObject && scene.get(8) instanceof RingObject);
			Device.run(100);
			// Delta 0 demands an exact tilt of -15 degrees about X once frames have run.
			assertEquals(-15, scene.get(7).getRotX(), 0);
		}
	}

	@Test
	public void dragThenReleaseFlingsTheRings() throws Exception {
		show(S8WallpaperService.class);
		settle();
		// A rightward drag of 100 pixels per event, from 300 to 500, ending in a release.
		touch(ACTION_DOWN, 300);
		touch(ACTION_MOVE, 400);
		touch(ACTION_UP, 500);
		Device.run(20);
		double released = yaw();
		Device.run(500);
		// The ring keeps turning toward negative yaw after release, by more than 20 degrees over
		// the next 500 frames' worth of run time.
		assertTrue(yaw() < released - 20);
	}

	@Test
	public void gravityAndMagneticReadingsTiltTheRings() throws Exception {
		ShadowSensorManager sensors = sensors();
		Sensor g = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
		Sensor m = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		// Sensors are added before show() so they exist when the engine registers its listener.
		sensors.addSensor(g);
		sensors.addSensor(m);
		show(S8WallpaperService.class);
		settle();
		// A gravity of (-4.9, 0, 8.5) has magnitude about 9.81 (24.01 + 72.25 = 96.26), tilted
		// about 30 degrees from the Z axis, since 4.9 / 9.81 is about sin 30°.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(g, new float[] {-4.9f, 0, 8.5f}).build(), g);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(m, new float[] {0, 30, -30}).build(), m);
		Device.run(20);
		// One short run after the readings is enough to turn ring A past 5 degrees of yaw.
		assertTrue(yaw() > 5);
	}

	@Test
	public void hidingAndShowingStartsTheSwingAndNoFramesRunWhileHidden() throws Exception {
		show(S8WallpaperService.class);
		Device.run(500);
		engine.onVisibilityChanged(false);
		// Hiding unregisters the renderer from the sensor manager; showing again, below, registers
		// it again.
		assertFalse(sensors().hasListener((SensorEventListener) renderer));
		double hidden = yaw();
		Device.run(200);
		// Delta 0: with the wallpaper hidden no frame runs, so the yaw cannot move at all.
		assertEquals(hidden, yaw(), 0);
		engine.onVisibilityChanged(true);
		assertTrue(sensors().hasListener((SensorEventListener) renderer));
		Device.run(20);
		// Showing again restarts the swing at -30 degrees and each step scales it by 0.94: -30 ×
		// 0.94 = -28.2, then -28.2 × 0.94 = -26.508.
		assertEquals(-30 * 0.94, yaw(), 1e-4);
		Device.run(20);
		assertEquals(-30 * 0.94 * 0.94, yaw(), 1e-4);
	}

	@Test
	public void backgroundChangedWhileShownLoadsOnNextFrameAndWhitensBars() throws Exception {
		show(S8WallpaperService.class);
		Device.run(20);
		Settings.setColor(Color.RED);
		// A colour change reaches the bars on the next frame without any reload of the service.
		Device.run(20);
		assertEquals(Color.RED, scene.get(1).getColor());
		Settings.setBackground(1);
		Device.run(20);
		// whole_pink
		assertEquals(0xffe91e63, scene.get(0).getMaterial().getTextures().get(0).getBitmap().getPixel(5, 5));
		for (int i = 1; i < 7; i++) {
			// The new background whitens the bars even though red was just set.
			assertEquals(Color.WHITE, scene.get(i).getColor());
		}
		// No custom picture was saved: the first built-in background (whole_blue) stands in.
		Settings.setBackground(-1);
		Device.run(20);
		assertEquals(0xff2196f3, scene.get(0).getMaterial().getTextures().get(0).getBitmap().getPixel(5, 5));
	}

	@Test
	public void positionAndScaleSettingsMoveAndScaleTheBackdrop() throws Exception {
		show(S8WallpaperService.class);
		Device.run(20);
		Settings.setPosX(300);
		Settings.setPosY(0);
		Settings.setScale(50);
		// Frames must run before the new position and scale show on the backdrop.
		Device.run(20);
		// Camera look-at (10, 0) plus 150 and -150 mapped to 50 and -50.
		assertBackdropAt(60, -50);
		assertEquals(2, scene.get(0).getScale().x, 1e-4);
		// The Y scale is the X scale times 64 / 36, the surface height over its width: 2 × 1920 /
		// 1080 ≈ 3.556.
		assertEquals(2 * 64 / 36.0, scene.get(0).getScale().y, 1e-4);
	}
}
