package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.activity.photopicker.preview.PhotoPickerPreviewActivity;
import com.zalnovia.com.common.activity.photopicker.takephoto.TakePhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

/** Picking photos for a form (task log, evaluation, knowledge, pay proof, avatar). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** The device's gallery: three photos. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values fill the asked projection in order: path, display name, then i twice. Row 2
            // is "/sdcard/DCIM/p2.jpg".
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/p" + i + ".jpg", "p" + i + ".jpg", i, i});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Session.freshFileProvider();
        // Registered under MediaStore's authority, so the picker's gallery query lands here.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted up front so no permission prompt stops the picker or camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private PhotoPickerActivity open(int max) {
        Intent intent = new PhotoPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .maxChooseCount(max)
                .showWaterMark(true)
                .build();
        // A caller's extra that must come back on the result unchanged (checked in
        // aPhotoTickedInThePreviewIsHandedBack).
        intent.putExtra("INTENT_KEY_FIELD_INDEX", 6);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // 4 cells: the camera plus the three gallery photos.
        Session.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        return picker;
    }

    /** The grid cell at the position (0 is the camera). */
    private static View cell(PhotoPickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        Session.texts(grid, R.id.tv_title);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PhotoPickerPreviewActivity preview(PhotoPickerActivity picker) {
        // Peek leaves the started intent in place for answer to take.
        return Robolectric.buildActivity(PhotoPickerPreviewActivity.class,
                shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static void answer(PhotoPickerActivity picker, Activity from) {
        // Taking the started request lets the result go back to the intent that asked for it.
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        Intent result = Session.result(from);
        shadowOf(picker).receiveResult(started.intent, shadowOf(from).getResultCode(), result);
    }

    @Test
    public void aPhotoTickedInThePreviewIsHandedBack() {
        PhotoPickerActivity picker = open(9);
        // Cell 2 is p2, because cell 0 is the camera.
        cell(picker, 2).performClick();
        PhotoPickerPreviewActivity preview = preview(picker);
        Session.click(preview, R.id.btn_check);
        Session.click(preview, R.id.btn_confirm);
        answer(picker, preview);

        Intent result = Session.result(picker);
        assertEquals(Arrays.asList("/sdcard/DCIM/p2.jpg"), PhotoPickerActivity.getSelectedPhotos(result));
        assertEquals(6, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
    }

    @Test
    public void thePreviewKeepsTheCallersLimitAndBackKeepsPicking() {
        PhotoPickerActivity picker = open(1);
        // With a limit of 1, p1 is ticked in the grid first, so the preview's tick on p3 must not
        // take.
        cell(picker, 1).findViewById(R.id.btn_check).performClick();
        cell(picker, 3).performClick();
        PhotoPickerPreviewActivity preview = preview(picker);
        Session.click(preview, R.id.btn_check);
        preview.onBackPressed();
        answer(picker, preview);

        assertFalse(picker.isFinishing());
        assertTrue(cell(picker, 1).findViewById(R.id.btn_check).isSelected());
        assertFalse(cell(picker, 3).findViewById(R.id.btn_check).isSelected());
    }

    @Test
    public void aCameraShotIsHandedBack() throws Exception {
        PhotoPickerActivity picker = open(9);
        cell(picker, 0).performClick();
        Intent takePhoto = shadowOf(picker).peekNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), takePhoto.getComponent().getClassName());
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, takePhoto).setup().get();

        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the shot where the Uri points: the cache's images folder.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", new File(camera.getCacheDir(), "images/" + output.getLastPathSegment()));
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        answer(picker, camera);

        String path = PhotoPickerActivity.getSelectedPhotos(Session.result(picker)).get(0);
        // The path handed back must name a non-empty file.
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void noShotMeansNothingComesBack() {
        Intent intent = new TakePhotoActivity.IntentBuilder(RuntimeEnvironment.getApplication()).build();
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        // A cancelled camera returns no data intent at all.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        Session.result(camera);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }

    @Test
    public void aShotTheCameraMarksAsTurnedComesBackUpright() throws Exception {
        Intent intent = new TakePhotoActivity.IntentBuilder(RuntimeEnvironment.getApplication()).build();
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A phone held upright: the camera stores the picture landscape and marks it turned 90 degrees.
        File file = new File(camera.getCacheDir(), "images/" + output.getLastPathSegment());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        android.media.ExifInterface exif = new android.media.ExifInterface(file.getAbsolutePath());
        // Marks the stored landscape picture as needing a 90-degree turn.
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        // The result extra holds a Uri string, so getPath gives the file path.
        String path = Uri.parse(Session.result(camera).getStringExtra("INTENT_KEY_FILE_PATH")).getPath();
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        // 40×30 stored and turned 90 degrees gives 30 wide by 40 high.
        assertEquals(Arrays.asList(30, 40), Arrays.asList(bounds.outWidth, bounds.outHeight));
    }
}
