/*
 * Checks under Robolectric that each EncodedBitmaps getter yields a bitmap of the expected pixel
 * size, with density 320.
 */
package app.image.encoded;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodedBitmapsTest {

	private static void assertImage(Bitmap bitmap, int width, int height) {
		assertEquals(width, bitmap.getWidth());
		assertEquals(height, bitmap.getHeight());
		// Every image is expected to carry density 320, the xhdpi value, whatever its pixel size.
		assertEquals(320, bitmap.getDensity());
	}

	@Test
	public void gettersDecodeEachImageAt320Dpi() {
		assertImage(EncodedBitmaps.getLOGO(), 126, 126);
		assertImage(EncodedBitmaps.getCcPlay(), 283, 127);
		assertImage(EncodedBitmaps.getNOTICE(), 286, 97);
		assertImage(EncodedBitmaps.getDownloadBtnBg(), 42, 40);
	}
}
