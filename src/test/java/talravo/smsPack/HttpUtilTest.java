package talravo.smsPack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class HttpUtilTest extends GameTest {
	private HttpServer server;

	/** The data server on the port of R.string.data_server, answering data and inten. */
	private void serve(String data, String inten) throws IOException {
		// The port must be free, so a serve in the same test needs the previous server stopped
		// first; backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		for (String[] file : new String[][] { { "/data", data }, { "/inten", inten } }) {
			// Each lambda captures its own loop array, so /data and /inten answer different
			// bodies.
			server.createContext(file[0], exchange -> {
				byte[] body = file[1].getBytes("UTF-8");
				// The length sent is the UTF-8 byte count of the body, as the response needs.
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
		}
		server.start();
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	@Test
	public void onlineDataIsReadAtStart() throws IOException {
		serve("3,4,5\n", "00");
		start("46001");
		// "3,4,5\n" is trimmed and split by HttpUtil.get into 3, 4 and 5.
		assertArrayEquals(new int[] { 3, 4, 5 }, JniTestHelper.g_TypeData);
		JniTestHelper.setSMS(200);
		assertTrue(gameSaid("GetBuy 200"));
	}

	@Test
	public void withoutServerTheGameStartsOffline() {
		start("46001");
		assertArrayEquals(new int[] { 0, 0, 0 }, JniTestHelper.g_TypeData);
		JniTestHelper.setSMS(200);
		// The same setSMS(200) gives GetBuy 200 with online data and 201 without, so the fetched
		// values decide the purchase answer.
		assertTrue(gameSaid("GetBuy 201"));
	}

	@Test
	public void adExitOpensTheAdAndEnds() throws IOException {
		String[][] cases = { { "05", "exitApp" }, { "04", "exitGame" }, { "00", "exitApp" } };
		for (String[] ad : cases) {
			serve("1,2,3", ad[0]);
			start("46001");
			boolean viewer = ad[0].equals("05");// 04, 00: no app on the phone opens the ad
			// With checkActivities(true), startActivity fails when nothing resolves the intent, so
			// no intent is recorded for 04 and 00; for 05 the VIEW intent is recorded.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(!viewer);
			// Message 1 on JniTestHelper.mHandler opens the ad-exit alert that is confirmed below.
			JniTestHelper.mHandler.sendEmptyMessage(1);
			idle();
			click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
			Intent opened = shadowOf(JniTestHelper.instance).getNextStartedActivity();
			assertEquals(viewer ? Intent.ACTION_VIEW : null, opened == null ? null : opened.getAction());
			assertTrue(ad[0], gameSaid(ad[1]));
			assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
			// Stopped inside the loop so the next case can bind port 8080 again.
			stopServer();
		}
	}
}
