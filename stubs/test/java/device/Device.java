package device;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Plays the device for the start and the tests: the system launcher, and the clock that lets the
 * app's background work and frames run.
 */
public final class Device {
	/** Starts the launcher activity as the system launcher does. */
	public static Activity launch() throws ClassNotFoundException {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
	}

	/** Builds the activity that the caller started for a result. */
	public static Activity open(Activity caller) throws ClassNotFoundException {
		Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(
				Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
	}

	/** Hands the result of a finished activity back to its caller, as the system does. */
	public static void back(Activity caller, Activity done) {
		shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	/** Runs the main looper for about this long, giving background threads time to post. */
	public static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 20) {
			Thread.sleep(5);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Runs the main looper until the condition holds; fails after 10 s of waiting. */
	public static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; !condition.call(); i++) {
			if (i == 1000) {
				throw new AssertionError("condition not reached");
			}
			run(20);
		}
	}
}
