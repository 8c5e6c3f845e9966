/*
 * Checks that the trainee's own QR page encodes the logged-in trainee's user id. Each run starts a
 * fresh app process with a newly logged-in trainee and opens the page from the main screen's QR
 * button. It then scans the bitmap shown in the image view with ZXing and compares the decoded
 * text with the id.
 */
package com.selvanix.beginner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.GenQRActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.selvanix.beginner.AppHost.*;
import static com.selvanix.beginner.PersonalCenterTest.*;
import static org.junit.Assert.*;

/** J11: my QR code, from the personal centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenQRActivityTest {

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    @Test
    public void showsTheTraineesIdAsQrCode() throws Exception {
        GenQRActivity qr = open(openMain(), R.id.btn_my_qr, GenQRActivity.class);
        ImageView image = qr.findViewById(R.id.iv_qr);
        // The drawable may not be in place yet when the page opens, so this polls until it is a
        // BitmapDrawable; casting any earlier could fail.
        AppHost.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // A stride of w copies every row back to back into one int per pixel, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the luminance into black and white. decode throws when no code is
        // found, which fails the test rather than returning empty text.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(user.getUserId(), new MultiFormatReader().decode(scanned).getText());
    }
}
