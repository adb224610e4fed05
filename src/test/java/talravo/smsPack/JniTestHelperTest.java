/*
 * Covers JniTestHelper as the game sees it: the start channel chosen from the SIM operator,
 * purchases sent to the Wo SDK or to Demo, the delayed sign-in reward, the notice dialog, quitting
 * and the store link. Because the billing stubs always answer unpaid, purchase tests first expect
 * GeFailure. They then call the success listener directly to check GetBuy.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.billing.Purchase;
import com.gamecoolsoft.daysnipe25.CoolTJ1A;
import com.gamecoolsoft.daysnipe25.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class JniTestHelperTest extends GameTest {
	@Test
	public void startPicksTheChannelBySimOperator() {
		// Each row is an operator, the GetBuy code printed at start and the expected g_TypeID; the
		// empty operator behaves like 46001, and 46003 like 46000.
		String[][] cases = { { "", "2001", "11251" }, { "46001", "2001", "11251" },
				{ "46000", "2000", "11250" }, { "46003", "2000", "11250" } };
		for (String[] sim : cases) {
			start(sim[0]);
			assertTrue(sim[0], gameSaid("GetBuy " + sim[1]));
			assertEquals(sim[2], JniTestHelper.g_TypeID);
			assertTrue(CoolTJ1A.dialog.isShowing());
		}
	}

	@Test
	public void unicomPurchasePaysThroughWo() {
		start("46001");
		JniTestHelper.setSMS(3);
		idle();
		assertTrue(gameSaid("GeFailure 3"));
		assertFalse(gameSaid("GetBuy 3"));
		// With flag 1 the listener reports GetBuy 3 for the purchase that setSMS(3) started.
		JniTestHelper.mthreeWoShop.new PayResultListener().PayResult("004", 1, 0, null);
		assertTrue(gameSaid("GetBuy 3"));
	}

	@Test
	public void chinaMobilePurchaseOrdersThroughDemo() {
		start("46000");
		JniTestHelper.setSMS(2);
		idle();
		assertTrue(gameSaid("GeFailure 2"));
		assertEquals("暂时无法购买", ShadowToast.getTextOfLatestToast());
		assertFalse(gameSaid("GetBuy 2"));
		// Demo passes SIM_ID rather than this paycode to GetBuy, so the 2 comes from setSMS(2).
		JniTestHelper.chinaMM.new PurchaseListener().onBillingFinish(Purchase.ORDER_OK, "30000846627003");
		assertTrue(gameSaid("GetBuy 2"));
	}

	@Test
	public void signInClosesTheDialogAndPaysTwoSecondsLater() throws InterruptedException {
		start("46001");
		click((AlertDialog) CoolTJ1A.dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(CoolTJ1A.dialog.isShowing());
		// Checked straight after the click, this shows the reward is delayed rather than
		// immediate.
		assertFalse(gameSaid("GetBuy 910"));
		// The reward arrives off the main looper, so the test polls real time: up to 40 waits of
		// 100 ms, about 4 s, for a 2 s delay.
		for (int i = 0; i < 40 && !gameSaid("GetBuy 910"); i++)
			Thread.sleep(100);
		assertTrue(gameSaid("GetBuy 910"));
	}

	@Test
	public void demandTipShowsEditLayerUntilClosed() {
		CoolTJ1A game = start("46001");
		JniTestHelper.setSMS(900);
		Dialog window = ShadowDialog.getLatestDialog();
		assertTrue(window.isShowing());
		// The content view holds what setContentView added, EditLayer's frame: the TextView at
		// index 0 and the close button at index 1.
		ViewGroup frame = (ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(game.getString(R.string.edit_tip), ((TextView) frame.getChildAt(0)).getText().toString());
		frame.getChildAt(1).performClick();
		assertFalse(window.isShowing());
	}

	@Test
	public void quitAsksFirst() {
		start("46001");
		JniTestHelper.QuitGame(0);
		idle();
		// Declining leaves the game running; the second QuitGame opens a new alert, which is
		// confirmed.
		click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(gameSaid("exitGame"));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		JniTestHelper.QuitGame(0);
		idle();
		click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(gameSaid("exitGame"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void moreGamesOpensTheStoreForChinaMobileOnly() {
		start("46000");
		JniTestHelper.MoreGames();
		Intent store = shadowOf(JniTestHelper.instance).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("a.10086.cn", store.getData().getHost());
		start("46001");
		JniTestHelper.MoreGames();
		// After the switch to 46001, MoreGames starts no activity, so nothing is queued.
		assertNull(shadowOf(JniTestHelper.instance).getNextStartedActivity());
	}

	@Test
	public void notMobileUserNotice() {
		start("46001");
		// Set by hand because the GeFailure line for message 3 shows the current SIM_ID.
		JniTestHelper.SIM_ID = 4;
		JniTestHelper.mHandler.sendEmptyMessage(3);
		idle();
		assertTrue(gameSaid("GeFailure 4"));
		assertEquals("您非移动用户", ShadowToast.getTextOfLatestToast());
	}
}
