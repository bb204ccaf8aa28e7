/*
 * Exercises the SDK through BaseProxy as the example game builds it. Results are checked through
 * the last* fields that the game's callback fills, and through log lines under known tags. Each
 * test gets a freshly set-up activity. Tests that change the SIM or the channel type go through
 * restart, which reloads the static pay config and starts a new proxy.
 */
package com.qualatec.twOfflineSdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.carrier.CarrierConstant;
import com.qualatec.twOfflineSdk.carrier.CarrierManager.CarrierType;
import com.qualatec.twOfflineSdk.paycfg.QualatecPayConfig;
import com.qualatec.twOfflineSdk.tools.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import mm.purchasesdk.Purchase;

/** The SDK's jobs, driven through BaseProxy as the example game creates it. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameTest {

	/**
	 * The MM pay way with real price 600; channel results and paid carrier results report this
	 * price back as lastPrice.
	 */
	private final PayWay mm = new PayWay(CarrierType.MM.getId(), "30000000000001", 600);
	private ActivityController<ExampleGameActivity> controller;
	private ExampleGameActivity game;

	@Before
	public void setUp() {
		// setup runs create, start and resume, so each test begins with the SDK launched and
		// initialised.
		controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
		game = controller.get();
	}

	/**
	 * True if any message under the tag contains the text; callers clear the log first so that
	 * only later lines count.
	 */
	private boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Sets the build's channel type and the SIM as the config's load does, then starts the SDK again. */
	private void restart(String channelType, String simOperator) {
		// The SIM is set before load, which reads it into SimState. setOperator runs after load so
		// it overrides the channel type from the file. Clearing the log before startSdk leaves
		// only this start's lines for logged.
		shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
		QualatecPayConfig.load(game);
		QualatecPayConfig.getPayConfig().setOperator(channelType);
		ShadowLog.clear();
		game.startSdk();
	}

	@Test
	public void channelPayAndOrderReportPaid() {
		game.payByChannel(mm, "c-1");
		assertEquals(9999, game.lastCode);
		assertEquals("c-1", game.lastOrderNumber);
		assertEquals(600, game.lastPrice);
		game.proxy.channelOrder(mm, "c-2", game);
		assertEquals(9999, game.lastCode);
		assertEquals("c-2", game.lastOrderNumber);
	}

	@Test
	public void carrierPayThroughMmIsUnpaidUntilTheOrderSucceeds() {
		game.payByCarrier(mm, "m-1");
		assertEquals(1000, game.lastCode);
		// Purchase answers every order as unpaid until payNextOrder, so the message carries the
		// reason for code 401.
		assertEquals("订购结果：" + Purchase.getReason(Purchase.ORDER_UNPAID), game.lastMessage);
		game.proxy.carrierOrder(mm, "m-2", game);
		assertEquals(1000, game.lastCode);
		assertEquals("m-2", game.lastOrderNumber);
		// payNextOrder lets exactly one order succeed, because the flag resets after use; only m-3
		// is paid.
		Purchase.payNextOrder();
		game.payByCarrier(mm, "m-3");
		assertEquals(9999, game.lastCode);
		assertEquals("m-3", game.lastOrderNumber);
		assertEquals(600, game.lastPrice);
	}

	@Test
	public void carrierPayWithoutAKnownCarrierFails() {
		// Covers both a missing configured carrier and id 99, which CarrierType.getEnum cannot
		// map; startSdk runs after each change so the new proxy is created with it.
		for (PayWay carrier : new PayWay[] {null, new PayWay(99, null, 0)}) {
			QualatecPayConfig.getPayConfig().setCurCarrierPayWay(carrier);
			game.startSdk();
			// Cleared so that a message left from the previous pass cannot satisfy the check.
			game.lastMessage = null;
			game.payByCarrier(mm, "n-1");
			assertEquals(1000, game.lastCode);
			assertEquals("支付失败", game.lastMessage);
		}
	}

	@Test
	public void lifecycleReachesMobileAgentAndExitReports5000() {
		ShadowLog.clear();
		// Pause followed by resume must reach MobileAgent, whose calls show under its own log tag.
		controller.pause().resume();
		assertTrue(logged("MobileAgent", "onPause"));
		assertTrue(logged("MobileAgent", "onResume"));
		game.proxy.exit(game);
		assertEquals(5000, game.lastCode);
		assertTrue(game.isFinishing());
	}

	@Test
	public void channelBuildLaunchesTheSimsCarrier() {
		// A channel build ("0") with a China Mobile SIM expects Helper.install and the game hall
		// class name in the SDK log.
		restart("0", "46000");
		assertTrue(logged("Helper", "install"));
		assertTrue(logged("TwOfflineSDK", CarrierConstant.GAMEHALL));
		// A China Telecom SIM selects EGAME and must not call Helper.install.
		restart("0", "46003");
		assertTrue(logged("TwOfflineSDK", CarrierConstant.EGAME));
		assertFalse(logged("Helper", "install"));
		restart("0", "46001");
		assertTrue(logged("TwOfflineSDK", CarrierConstant.UNICON));
		// An empty SIM operator maps to no carrier, so no class is instantiated.
		restart("0", "");
		assertFalse(logged("Helper", "install"));
		assertFalse(logged("TwOfflineSDK", "实例化"));
	}

	@Test
	public void carrierBuildLaunchesTheConfiguredCarrierAlone() {
		// For a carrier build ("1"), the asserts expect Helper.install to run even with a China
		// Telecom SIM, and no carrier class to be instantiated by name.
		restart("1", "46003");
		assertTrue(logged("Helper", "install"));
		assertFalse(logged("TwOfflineSDK", "实例化"));
	}

	@Test
	public void initReadsTheShippedConfigAndFinishesMmInit() {
		ShadowLog.clear();
		game.proxy.init(game, ExampleGameActivity.APP_ID);
		// Confirms that init passed the app info to Purchase and that MM init reported completion.
		assertTrue(logged("Purchase", "setAppInfo 000000000000"));
		assertTrue(logged("TwOfflineSDK", "MM初始化结束"));
		// Also confirms that an absent param reads as null rather than throwing.
		assertNull(Tools.getValueFromAssetsByParamName(game, QualatecPayConfig.CONFIG_FILE, "noSuchParam"));
	}
}
