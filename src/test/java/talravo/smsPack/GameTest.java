/*
 * Base for Robolectric tests that start CoolTJ1A under a chosen SIM operator and check what the
 * native game printed. Each test instance copies all output into its own buffer while still
 * sending it to the console. gameSaid matches whole lines printed at any point in the test, so
 * lines from an earlier start in the same test still count.
 */
package talravo.smsPack;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gamecoolsoft.daysnipe25.CoolTJ1A;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

/** Starts CoolTJ1A as the launcher does and reads the lines that the game library prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void listenToGame() {
		// The wrapper writes byte by byte to both streams; autoflush sends each println through at
		// once.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				printed.write(b);
			}
		}, true));
	}

	@After
	public void stopListening() {
		System.setOut(console);
	}

	static CoolTJ1A start(String simOperator) {
		Context app = RuntimeEnvironment.getApplication();
		// Set before the activity is built, so code run from onCreate already sees this operator.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		// setup runs create, start and resume, so the sign-in dialog is already showing when this
		// returns.
		return Robolectric.buildActivity(CoolTJ1A.class).setup().get();
	}

	boolean gameSaid(String line) {
		return Arrays.asList(printed.toString().split("\n")).contains(line);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Idling afterwards runs whatever the click posted to the main looper before the test checks
	 * results.
	 */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}
}
