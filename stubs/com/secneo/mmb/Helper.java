// Stand-in for the MM SDK's hardening helper, which no registry serves: it only logs the call.
package com.secneo.mmb;

import android.app.Application;
import android.util.Log;

public class Helper {

	public static void install(Application application) {
		Log.i("Helper", "install " + application.getPackageName());
	}
}
