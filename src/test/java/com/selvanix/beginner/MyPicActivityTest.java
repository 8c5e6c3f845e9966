/*
 * Tests the ID-photo screen reached from the personal centre's missing-photo prompt. It covers
 * taking a picture through the camera intent, uploading it and seeing it back in the personal
 * centre. It also covers the refusals when permission, a photo or the upload is missing, and the
 * image compressor's downscaling. setUp points shared storage at DCIM's parent and empties
 * FileProvider's cached roots, so the camera's content uri resolves to a file under dcim. jpeg()
 * makes blank images of any size for both the camera step and the compressor.
 */
package com.selvanix.beginner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import com.selvanix.beginner.ui.activity.MainActivity;
import com.selvanix.beginner.ui.activity.MyPicActivity;
import com.selvanix.beginner.viewmodel.AvatarViewModel;
import compress.ImageCompressor;
import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.selvanix.beginner.AppHost.*;
import static com.selvanix.beginner.PersonalCenterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J9 and J10: the photo's fail branch, taking and uploading the ID photo, the compressor's sampling rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPicActivityTest {

    /**
     * DCIM directory of the emulated shared storage; the camera's output and the compressor's
     * inputs are written here.
     */
    private File dcim;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppHost.newProcess();
        AppHost.logInNewTrainee();
        // A device's shared storage holds DCIM under its root; Robolectric puts them apart, and
        // FileProvider keeps the roots of an earlier test cached, as a new process would not.
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        // FileProvider's private static cache of path strategies; it is cleared by reflection so
        // the roots are rebuilt from the storage directory set just above.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Encodes a blank ARGB bitmap of the given size as JPEG at quality 90; callers only depend on
     * the dimensions, e.g. jpeg(320, 240) decodes back to 320 by 240.
     */
    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The personal centre's fail branch: the intent it starts MyPicActivity with. */
    private static Intent toMyPic(MainActivity main) {
        // Pressing the prompt's positive button makes main start the photo screen;
        // getNextStartedActivity also takes that intent off the queue.
        dialog("您还没有上传证件照").findViewById(POSITIVE).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void photoTakenIsUploadedAndShownInThePersonalCentre() throws Exception {
        // Granted up front so the screen does not stop at the permission request that refusals()
        // answers with denials.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        Intent myPic = toMyPic(main);
        MyPicActivity pic = Robolectric.buildActivity(MyPicActivity.class, myPic).setup().get();
        ImageView avatar = pic.findViewById(R.id.iv_avatar);
        // Tapping the avatar starts the capture intent, carrying an output uri from the app's file
        // provider.
        avatar.performClick();
        Intent camera = shadowOf(pic).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selvanix.beginner.fileProvider", out.getAuthority());
        // The camera writes its picture to the file the uri names.
        Files.write(new File(dcim, out.getPath().replace("/camera/", "Camera/")).toPath(), jpeg(320, 240));
        // The result carries null data; the screen has to read the picture from the uri it handed
        // out.
        shadowOf(pic).receiveResult(camera, Activity.RESULT_OK, null);
        // The picture is loaded asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable.
        AppHost.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);

        pic.findViewById(R.id.tv_submit).performClick();
        AppHost.waitFor(pic::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pic).getResultCode());
        assertEquals("照片上传成功", ShadowToast.getTextOfLatestToast());

        // Handing the photo screen's result back to main makes the personal centre show the
        // uploaded photo in its details image view.
        shadowOf(main).receiveResult(myPic, Activity.RESULT_OK, null);
        ImageView shown = binding(main).xiangqing;
        AppHost.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void refusals() {
        MyPicActivity pic = Robolectric.buildActivity(MyPicActivity.class, toMyPic(openMain())).setup().get();
        // With no permissions granted, the screen asks for them on start; the test answers with
        // every requested permission denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(pic).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        pic.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("请开放相机权限", ShadowToast.getTextOfLatestToast());
        pic.findViewById(R.id.tv_submit).performClick();
        assertEquals("证照不能为空", ShadowToast.getTextOfLatestToast());
        pic.onBackPressed();
        assertEquals("请完成证件照上传", ShadowToast.getTextOfLatestToast());
        // What a failed upload reports.
        ((MutableLiveData<?>) new ViewModelProvider(pic).get(AvatarViewModel.class).getMessageData()).setValue(null);
        // A failed upload leaves the screen open, just like the refused back press above.
        assertFalse(pic.isFinishing());
    }

    @Test
    public void compressorSamplesByLongSideAndRatio() throws Exception {
        // {width, height, width after sampling}
        int[][] cases = {{1600, 1200, 1600}, {2000, 1500, 1000}, {3840, 2160, 1280}, {1000, 4000, 1000}, {1400, 5600, 700}};
        for (int[] c : cases) {
            File file = new File(dcim, c[0] + "x" + c[1] + ".jpg");
            Files.write(file.toPath(), jpeg(c[0], c[1]));
            // A one-element array lets the listener lambda store its result, since captured locals
            // must be effectively final.
            byte[][] got = new byte[1][];
            ImageCompressor compressor = new ImageCompressor(RuntimeEnvironment.getApplication(), file);
            compressor.setOnCompressListener(bytes -> got[0] = bytes);
            compressor.compress();
            // The compressor reports through its listener asynchronously, so the bytes are awaited
            // before decoding.
            AppHost.waitFor(() -> got[0] != null);
            // The message names the input size so a failing case can be told apart.
            assertEquals(c[0] + "x" + c[1], c[2], BitmapFactory.decodeByteArray(got[0], 0, got[0].length).getWidth());
        }
    }
}
