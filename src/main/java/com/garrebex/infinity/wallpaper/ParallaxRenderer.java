/*
 * Draws a live-wallpaper scene with a textured backdrop, six translucent bars, and two rings that
 * carry lights, all turned by a yaw angle computed each frame. Yaw combines smoothed device pitch
 * from the sensors, the drag and fling scroll from touches, and a decaying swing that onReset
 * starts. Sensor and touch callbacks only update fields, and onRender reads them, decays velocity
 * and swing, and polls Settings through refresh, updateScale and updateOffsets. initScene must run
 * first, since those per-frame methods use the backdrop, texture, bars, rings and cached materials
 * and lights it creates.
 */
package com.garrebex.infinity.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.materials.textures.TextureManager;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;

import processing.core.PConstants;
import processing.core.PVector;

import com.garrebex.infinity.util.MathUtils;
import com.garrebex.infinity.util.Settings;
import com.garrebex.infinity.wallpaper.material.BarMaterial;
import com.garrebex.infinity.wallpaper.scene.LightSource;
import com.garrebex.infinity.wallpaper.scene.RingObject;

public class ParallaxRenderer extends BaseRenderer implements View.OnTouchListener, SensorEventListener {
    private final Context appContext;
    private long startTime;
	private int count = 0;
	private int selectedImage = Settings.getBackground();
	private Plane backdrop;
    private Texture backgroundTexture;
    private Plane[] bars = new Plane[6];
	private BarMaterial[] barMaterials = new BarMaterial[6];
	private int[] barOffsets = new int[6];
	float scale = 1;
	boolean dirty = false;

    private RingObject ringA;
    private Material layerAMaterial;
    private LightSource lightA;
    private RingObject ringB;
    private Material layerBMaterial;
    private LightSource lightB;
	int lastColor = Settings.getColor();
	int lastImageIndex = Settings.getBackground();
	float offsetX = Settings.getPosX() - 150;
	float offsetY = Settings.getPosY() - 150;
	/**
	 * Height over width of the loaded background; updateScale stretches the backdrop's y scale by
	 * it because the texture itself is squashed to a square.
	 */
	private float aspectRatio = 1;

	private final SensorManager sensorManager;
    float yaw = 0, animTime = 0;
    boolean useWhiteTint = true;
	float touchDownX = 0;
	float touchX = 0;
	/**
	 * Scroll built up from finished drags and from fling velocity; it enters yaw through mapRange
	 * together with the live drag distance.
	 */
	float scrollOffset = 0;
	float flingSpeed = 45;
	float velocity = 0;
	float zoom = 1;
    private float[] gravityValues = new float[3];
    private float[] magneticValues = new float[3];
    private float[] orientationAngles = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] remappedMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    /**
     * Once a gravity reading arrives, accelerometer readings stop overwriting gravityValues, so
     * gravity wins over the raw accelerometer.
     */
    private boolean gravityReady = false;
    private boolean accelReady = false;
    private boolean magReady = false;
	private float pitch = 0;
	private float roll = 0;
	/**
	 * Recent pitch and roll in radians; recordTilt adds to and removes from both together, so they
	 * keep the same length.
	 */
	ArrayList<Float> pitchHistory = new ArrayList<>();
	ArrayList<Float> rollHistory = new ArrayList<>();
	float averagePitch = 0;
	float averageRoll = 0;
	float swing = 0;

    public ParallaxRenderer(Context context, RendererConfig config) {
		super(context, config);
		appContext = context;
		// Swing and velocity decay once per frame in onRender, so this rate sets how fast they die
		// out.
		setFrameRate(60);
		sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
		Sensor g = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		Sensor a = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor m = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		sensorManager.registerListener(this, g, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, a, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, m, SensorManager.SENSOR_DELAY_GAME);
	}
    /**
     * Places a 30 by 30 plane 70 units along z from the camera and turns it to face the camera.
     * initScene calls this before it moves the camera, so it uses the camera's position at that
     * moment.
     */
    private void createBackground(){
        Bitmap bitmap = loadBackgroundBitmap();
        backdrop = new Plane(30, 30, 1, 1);
        backdrop.setPosition(getCurrentCamera().getPosition().x, getCurrentCamera().getPosition().y, getCurrentCamera().getPosition().z + 70);
        backdrop.setLookAt(getCurrentCamera().getPosition());
        Material material = new Material();
        backgroundTexture = new Texture("bg", Bitmap.createScaledBitmap(bitmap, 1920, 1920, false));
        try {
            material.addTexture(backgroundTexture);
        } catch (ATexture.TextureException e) {
            e.printStackTrace();
        }
        backdrop.setColor(0);
        backdrop.setMaterial(material);
        getCurrentScene().addChild(backdrop);
    }

    /**
     * Bar i shrinks by one unit in both plane sizes, gets translucent white (alpha 0x55), and gets
     * its own BarMaterial whose first argument drops by 5 per bar, from 90 at i=0 to 65 at i=5.
     */
    private void createBars(){
        for(int i = 0; i < bars.length; i++){
            Plane bar = new Plane(3 - i, 70 - i, 1,1);
            bar.setScale(10);
            bar.setRotY(i);
            bar.rotate(Vector3.Axis.Z, -45);
            Material material = new Material();
            material.setColor(0x55ffffff);
            BarMaterial barMaterial = new BarMaterial(90 - i * 5, 0);
            material.addPlugin(barMaterial);
            bar.setDoubleSided(true);
            bar.setTransparent(true);
            positionBar(i, bar);
            bar.setMaterial(material);
            getCurrentScene().addChild(bar);
            bars[i] = bar;
            barMaterials[i] = barMaterial;
            barOffsets[i] = i * 100;
        }
    }

	/**
	 * Returns NaN (0/0) on an empty list, but recordTilt only calls it right after adding, so the
	 * size is at least 1.
	 */
	private float average(ArrayList<Float> queue){
		float total = 0;
		for(float value : queue){
			total = total + value;
		}
		return total/queue.size();
	}

	/**
	 * Drops the oldest entry once there are more than 50 and then appends, so both windows settle
	 * at 51 samples and the averages smooth sensor jitter.
	 */
	private void recordTilt(float pitch, float roll){
		if(pitchHistory.size() > 50){
			pitchHistory.remove(0);
			rollHistory.remove(0);
		}
		pitchHistory.add(pitch);
		rollHistory.add(roll);
		averagePitch = average(pitchHistory);
		averageRoll = average(rollHistory);
	}

    /**
     * Spreads the six bars along x around the centre, with i=0 at -3.5*(0-3)=10.5 and i=5 at -7,
     * each 3.5 apart.
     */
    private void positionBar(int i, Plane bar){
        bar.setRotY(-i/4f);
        bar.setX(-3.5f * (i - (bars.length/2f)));
    }

    private void applyBarAngle(Plane bar, float angle, float alpha){
        bar.setRotY(angle);
    }

	/**
	 * A negative background index selects the saved image in the app files directory; otherwise
	 * the index picks a built-in drawable, which must be a BitmapDrawable for the cast.
	 */
	private Bitmap loadBackgroundBitmap(){
		int background = Settings.getBackground();
    	Bitmap bitmap = null;
		if(background < 0){
			try {
				bitmap = MediaStore.Images.Media.getBitmap(appContext.getContentResolver(), Uri.fromFile(new File(appContext.getFilesDir().getPath() + "/b.infinity")));
			} catch (IOException e) {
				// With no readable saved image, the first built-in background stands in.
				bitmap = ((BitmapDrawable) ContextCompat.getDrawable(appContext, MathUtils.wallpaperResIds[0])).getBitmap();
			}
		}else{
			int resId = MathUtils.wallpaperResIds[background];
			bitmap = ((BitmapDrawable) ContextCompat.getDrawable(appContext, resId)).getBitmap();
		}
        // Palette generation is asynchronous, and the result reaches listener only if one is set
        // when it completes.
        Palette.PaletteAsyncListener paletteListener = new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                if(listener!=null){
                    listener.onPaletteGenerated(palette);
                }
            }
        };
        Palette.from(bitmap).generate(paletteListener);
		// For example, a 1080 wide and 1920 high image gives 1920/1080, about 1.78.
		aspectRatio = (float)((double)bitmap.getHeight()/(double)bitmap.getWidth());
		return bitmap;
	}

	@Override
	public void refresh() {
		if(lastImageIndex != Settings.getBackground()){
			lastImageIndex = Settings.getBackground();
			Bitmap bitmap = loadBackgroundBitmap();
			aspectRatio = (float)bitmap.getHeight()/bitmap.getWidth();
            // Updating the existing texture's bitmap and replacing it in the TextureManager keeps
            // the backdrop material pointing at the same texture object.
            backgroundTexture.setBitmap(Bitmap.createScaledBitmap(bitmap, 1920, 1920, false));
            TextureManager.getInstance().replaceTexture(backgroundTexture);
			// Setting the colour to white lets the colour check below see a change in this same
			// call, unless lastColor was already white, so the bars turn white with the new
			// background.
			Settings.setColor(Color.WHITE);
			updateScale();
		}

		if(lastColor != Settings.getColor()){
			lastColor = Settings.getColor();
			for(Plane bar : bars){
				bar.setColor(lastColor);
			}
		}
		dirty = false;
	}

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                int yPixelOffset) {
    }


    @Override
    protected void onRender(long elapsedTime, double deltaTime) {
        super.onRender(elapsedTime, deltaTime);
		refresh();
		updateScale();
		updateOffsets();
		animTime+=0.3f;

        // Elapsed seconds since the surface was created
        layerAMaterial.setTime((System.currentTimeMillis() - startTime) / 1000f);
        layerBMaterial.setTime((System.currentTimeMillis() - startTime) / 1000f);
		if(Math.abs(swing) > 0.001){
			// At 60 frames per second, the -30 swing from onReset falls to about -0.73 after one
			// second, because 0.94^60 is about 0.024.
			swing *= 0.94;
		}

		if(Math.abs(velocity) > 0.001){
			// A fling sets velocity to 45, and subtracting this decaying value every frame moves
			// scrollOffset by about 45/(1-0.94) = 750 in total.
			velocity *= 0.94;
		}
		// Squaring drops the sign of the pitch, and dir restores it. An averaged pitch of 0.2
		// radians adds 0.04*25 = 1 degree of yaw.
		int dir = averagePitch > 0 ? 1 : -1;
		scrollOffset -= velocity;
		yaw = ((averagePitch * averagePitch) * 25 * dir) + MathUtils.mapRange(touchDownX - touchX + scrollOffset,
				getScrollLimit(), 0, 45, 0) + swing;

		ringA.setRotation(-15, yaw, 20);
		// Ring B trails ring A by a quarter turn, matching the quarter turn between the two lights
		// below.
		ringB.setRotation(-15, yaw - 90, 20);

		// Distance of the camera from the y axis, which is 10 with the camera at (0,0,-10) from
		// initScene.
		float radius = (float)Math.sqrt(getCurrentCamera().getX() * getCurrentCamera().getX() + getCurrentCamera().getZ() * getCurrentCamera().getZ());
		PVector pv = new PVector(0,radius);
		// The vector turns from (0, radius) by yaw plus half pi. At yaw 0 and radius 10 it becomes
		// (-10, 0), putting light A at x=0, z=-10.
		pv.rotate((float)((float)(yaw * Math.PI/180f) + Math.PI/4 + Math.PI/4));
		for(int i = 0; i < bars.length; i++){
			// With swing 0 and yaw 20, bar 0 gets 20/20 = 1 degree and bar 4 gets -1 + 20/40 =
			// -0.5.
			applyBarAngle(bars[i], -swing * ((i + 1) * 2) - (i/4f) + (yaw / (20f + (i * 5))),
					MathUtils.mapRange(swing, 0, 3, 100, 255));
		}
		lightA.setPosition(new Vector3(pv.y, getCurrentCamera().getY(), pv.x));
		// A further quarter turn back gives (0, 10), so in the same example light B sits at x=10,
		// z=0.
		pv.rotate(-PConstants.HALF_PI);
		lightB.setPosition(new Vector3(pv.y, getCurrentCamera().getY(), pv.x));

		// Bars are recoloured only when the foreground setting changes: off makes them fully
		// transparent black and on makes them opaque white.
		if(useWhiteTint != Settings.isForegroundOn()){
			useWhiteTint = Settings.isForegroundOn();


		if(!useWhiteTint){
			for(Plane bar : bars){
				bar.setColor(Color.argb(0, 0, 0, 0));
			}
		}else{
			for(Plane bar : bars){
				bar.setColor(Color.rgb(255, 255, 255));
			}
		}
		}
    }

	@Override
	public void onTouchEvent(MotionEvent event) {
		handleTouch(event);
	}

	@Override
	public void onRenderSurfaceCreated(EGLConfig eglConfig, GL10 gl, int width, int height) {
		super.onRenderSurfaceCreated(eglConfig, gl, width, height);
		// Starts the clock that onRender turns into ring material time in seconds.
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Listens again to the sensors that onPause let go.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onPause() {
		// While hidden, the sensors are not read.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void updateOffsets(){
		// Positions are centred at 150, and the offset is rescaled from the -300..300 span to
		// -100..100 before the backdrop moves around the camera's look-at point. Its z is kept and
		// it is re-aimed at the camera.
		if(offsetX != Settings.getPosX() - 150 || offsetY != Settings.getPosY() - 150){
			offsetX = Settings.getPosX() - 150;
			offsetY = Settings.getPosY() - 150;
			offsetX = MathUtils.mapRange(offsetX, -300, 300, -100, 100);
			offsetY = MathUtils.mapRange(offsetY, -300, 300, -100, 100);
			backdrop.setPosition(getCurrentCamera().getLookAt().x + offsetX,
					getCurrentCamera().getLookAt().y + offsetY, backdrop.getZ());
			backdrop.setLookAt(getCurrentCamera().getPosition());
		}
	}

	void handleTouch(MotionEvent event){
		// During a drag, touchDownX - touchX feeds yaw live. On release that distance is folded
		// into scrollOffset and both positions are zeroed, so yaw does not jump.
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				touchDownX = event.getX();
				touchX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				touchX = event.getX();
				scrollOffset += touchDownX- touchX;
				// Drags over 10 pixels also start a fling. Dragging right gives velocity +45,
				// which onRender subtracts, so scrollOffset keeps falling the way the drag moved
				// it.
				if(Math.abs(touchDownX - touchX) > 10){
					velocity = (touchDownX - touchX < 0 ? 1 : -1) * flingSpeed;
				}
				touchX = 0;
				touchDownX = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				touchX = event.getX();
				break;
		}
	}


	@Override
	public void updateScale(){
		if(scale != 1+(Settings.getScale()/10f)) {
			scale = 1 * (1 + (Settings.getScale() / 10f))/3;
		}
		backdrop.setScale(scale, scale * aspectRatio, 1);
	}

    @Override
    protected void initScene() {
        createBackground();
        createBars();

        getCurrentCamera().setPosition(0.0D, 0.0D, -10);

        ringA = new RingObject(true);
        ringB = new RingObject(true);

        ringA.setColor(Color.WHITE);
        ringB.setColor(Color.WHITE);

        // Materials and lights are cached because onRender updates them every frame.
        layerAMaterial = ringA.getMaterial();
        layerBMaterial = ringB.getMaterial();

        lightA = ringA.getLight();
        lightB = ringB.getLight();

        ringA.setTransparent(true);
        ringA.setScale(1.5);
		ringA.setDoubleSided(true);
		getCurrentScene().addChild(ringA);

        ringB.setTransparent(true);
        ringB.setScale(1.5);
		ringB.setDoubleSided(true);
		getCurrentScene().addChild(ringB);

        getCurrentCamera().setFieldOfView(55.0f);
        getCurrentCamera().setFarPlane(0);
        getCurrentCamera().setLookAt(new Vector3(10,0,30));
        getCurrentCamera().setNearPlane(.5f);


        updateOffsets();
        updateScale();
		refresh();


    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// An orientation is computed only once a gravity or accelerometer vector and a magnetic
		// vector are both held.
		switch (event.sensor.getType()) {
			case Sensor.TYPE_GRAVITY:
				gravityValues[0] = event.values[0];
				gravityValues[1] = event.values[1];
				gravityValues[2] = event.values[2];
				gravityReady = true;
				break;
			case Sensor.TYPE_ACCELEROMETER:
				if(!gravityReady) {
					gravityValues[0] = event.values[0];
					gravityValues[1] = event.values[1];
					gravityValues[2] = event.values[2];
					accelReady = true;
				}
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				magneticValues[0] = event.values[0];
				magneticValues[1] = event.values[1];
				magneticValues[2] = event.values[2];
				magReady = true;
				break;
			default:
				return;
		}
		if ((gravityReady || accelReady) && magReady) {
			SensorManager.getRotationMatrix(
					rotationMatrix,
					inclinationMatrix,
					gravityValues,
					magneticValues
			);

			// The new x axis is the device y axis and the new y axis is the device's minus x,
			// applied before pitch and roll are read.
			SensorManager.remapCoordinateSystem(
					rotationMatrix,
					SensorManager.AXIS_Y,
					SensorManager.AXIS_MINUS_X,
					remappedMatrix
			);

			SensorManager.getOrientation(remappedMatrix, orientationAngles);

			// getOrientation gives radians, with pitch at index 1 and roll at index 2; the azimuth
			// at index 0 goes unused.
			pitch = orientationAngles[1];
			roll = orientationAngles[2];


			recordTilt(pitch, roll);
		}
	}

    @Override
    public void onReset() {
        super.onReset();

		// Starts a swing that onRender decays, and returns the scroll to its start.
		swing = -30;
		scrollOffset = 0;

		// The rings are null until initScene runs, so a reset before then only sets swing and
		// scroll.
		if(ringA != null){
			ringA.setColor(Settings.getPrimaryColor());
		}

		if(ringB !=null){
			ringB.setColor(Settings.getPrimaryColor());
		}

    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		handleTouch(event);
		// Returning true consumes the touch, so the view keeps sending the MOVE and UP events of
		// the drag.
		return true;
	}
}
