/*
 * Scans an assets XML file with a pull parser and returns the value attribute of the first param
 * element whose name attribute matches.
 */
package com.qualatec.twOfflineSdk.tools;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class Tools {

	/**
	 * 读取 assets 下 xml 文件中 &lt;param name="paramName" value="..."/&gt; 的值，没有则返回 null
	 */
	public static String getValueFromAssetsByParamName(Context context, String fileName, String paramName) {
		// Try-with-resources closes the stream on every exit, including the early return.
		try (InputStream in = context.getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "param".equals(parser.getName())
						&& paramName.equals(parser.getAttributeValue(null, "name"))) {
					return parser.getAttributeValue(null, "value");
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing file, malformed XML or a null paramName, is logged
			// and ends in the same null as an absent param.
			LogUtils.w("读取" + fileName + "失败:" + e.getMessage());
		}
		return null;
	}
}
