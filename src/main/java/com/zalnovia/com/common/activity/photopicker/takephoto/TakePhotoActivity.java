package com.zalnovia.com.common.activity.photopicker.takephoto;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Takes one photo with the device's camera app into a temporary file, stamps the time on it when
 * showWaterMark is set, and returns the file's Uri string under INTENT_KEY_FILE_PATH together
 * with the caller's extras (e.g. INTENT_KEY_FIELD_INDEX). No photo: RESULT_CANCELED.
 */
public class TakePhotoActivity extends AppCompatActivity {

    /**
     * Any request code works because this activity starts only the camera; results with other
     * codes are ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final String EXTRA_SHOW_WATER_MARK = "EXTRA_SHOW_WATER_MARK";
    private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the camera was already launched before a restart, so returning here
        // stops a second camera from opening.
        if (savedInstanceState != null) {
            // The camera app may outlive this activity; the photo path survives the restart.
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }
        mPhotoPath = FileUtil.getImageTempPath(this);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(mPhotoPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write the photo into the content Uri that EXTRA_OUTPUT
        // points to.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        File photo = new File(mPhotoPath);
        // A missing or zero-length file counts as no photo even when the camera reports RESULT_OK.
        if (resultCode != RESULT_OK || !photo.isFile() || photo.length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The watermark is on by default; only an explicit false from the caller turns it off.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_WATER_MARK, true)) {
            addWaterMark(photo);
        }
        Intent result = new Intent();
        // The caller's extras come back unchanged, so values such as a field index reach the
        // caller again.
        if (getIntent().getExtras() != null) {
            result.putExtras(getIntent().getExtras());
        }
        result.putExtra("INTENT_KEY_FILE_PATH", Uri.fromFile(photo).toString());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Writes the shooting time in the bottom left corner of the photo.
     */
    private void addWaterMark(File photo) {
        Bitmap source = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (source == null) {
            return;
        }
        // Bitmap.compress writes no EXIF, so the orientation tag would be lost; rotating the
        // pixels first keeps the saved photo upright.
        int degrees = readRotation(photo);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        // Decoded bitmaps may be immutable, and a Canvas needs a mutable one.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The text is 1/24 of the width with a floor of 24px: 4000px wide gives about 167px, 480px
        // wide gives 24px.
        paint.setTextSize(Math.max(24, bitmap.getWidth() / 24f));
        String text = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        // The left margin is half the text size, and the baseline sits half the text size above
        // the bottom edge.
        canvas.drawText(text, paint.getTextSize() / 2, bitmap.getHeight() - paint.getTextSize() / 2, paint);
        // This overwrites the original photo in place with a JPEG at quality 90.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. Flipped or unknown orientations, and
     * unreadable files, give 0.
     */
    private static int readRotation(File photo) {
        try {
            int orientation = new ExifInterface(photo.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Builds the intent for this activity; only the watermark flag can be set.
     */
    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, TakePhotoActivity.class);
        }

        public IntentBuilder showWaterMark(boolean showWaterMark) {
            mIntent.putExtra(EXTRA_SHOW_WATER_MARK, showWaterMark);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
