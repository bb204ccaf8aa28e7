/*
 * Drives the example game end to end under Robolectric and prints its log. It sets up the
 * activity, pays once by carrier and once by channel with the same MM pay way, then pauses, exits
 * and destroys the activity. It asserts nothing, so it passes whatever results come back.
 */
package com.qualatec.twOfflineSdk.example;

import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.carrier.CarrierManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test (surefire's default run leaves it out): runs the example game under
 * Robolectric and prints the SDK's log and what the game's callback receives.
 * mvn -q test -Dtest=ExampleGameStart
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameStart {

	@Test
	public void run() {
		// Sends ShadowLog output to stdout, including the SDK's lines and the billing classes'
		// lines.
		ShadowLog.stream = System.out;
		ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class).setup();
		PayWay mm = new PayWay(CarrierManager.CarrierType.MM.getId(), "30000000000001", 100);
		game.get().payByCarrier(mm, "order-1");
		game.get().payByChannel(mm, "order-2");
		game.pause();
		// exit finishes the activity and reports 5000 before stop and destroy run.
		game.get().proxy.exit(game.get());
		game.stop().destroy();
	}
}
