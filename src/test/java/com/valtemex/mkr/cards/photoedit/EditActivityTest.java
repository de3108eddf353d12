/*
 * Drives the photo editor end to end under Robolectric: loading a photo from the gallery or
 * camera, dragging and pinching it, choosing frames and filters, saving the card, and the back and
 * up keys. Every test starts online, with the camera permission granted and a freshly set-up
 * editor. pickPhoto feeds the editor a picked image through the activity result path. awaitStarted
 * turns the main looper until background work has started the next screen. Results are read
 * straight from editor fields such as photoImage and optionsDialog.
 */
package com.valtemex.mkr.cards.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import app.common.ImageSaver;
import app.editor.bitmap.FilterRegistry;
import app.network.NetworkCheckerTest;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhotoTest;
import com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhoto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    EditActivity editor;

    @Before
    public void openEditor() {
        NetworkCheckerTest.setNetworks(NetworkCheckerTest.network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        // Granting CAMERA here leaves READ_EXTERNAL_STORAGE as the only permission a test has to
        // grant or see requested.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        editor = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    Bitmap photo() {
        // Reads the bitmap photoImage currently shows; this fails if the drawable is not a
        // BitmapDrawable.
        return ((BitmapDrawable) editor.photoImage.getDrawable()).getBitmap();
    }

    /**
     * Picks a 40x30 photo of one colour from the gallery, served as a content Uri.
     */
    void pickPhoto(int color) throws IOException {
        // Storage is granted first, so the picture button shows the options dialog instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(R.id.button_square_picture).performClick();
        assertTrue(editor.optionsDialog.isShowing());
        editor.optionsDialog.findViewById(R.id.llGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(app.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uses a content Uri through the app's FileProvider, as a gallery app would return, rather
        // than a file path.
        Uri uri = FileProvider.getUriForFile(app, "com.gremacorp.stingymen.provider", file);
        // Delivers the result to the editor as if the gallery had answered the pick intent with
        // RESULT_OK.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Runs the main looper until the editor starts another screen; background work (the filter
     * worker, the save task) posts its results there.
     */
    Intent awaitStarted() throws InterruptedException {
        // Waits up to 200 rounds of a 10 ms sleep plus 10 ms of looper time, about 4 s in all. The
        // sleep gives worker threads time to run, and the idle runs what they posted. Returns null
        // when nothing started.
        for (int i = 0; i < 200 && shadowOf(editor).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void pickedAndTakenPhotosLoadIntoTheCard() throws IOException {
        editor.findViewById(R.id.button_square_picture).performClick();
        // Without storage permission, the first tap only requests READ_EXTERNAL_STORAGE and shows
        // no options.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(editor.optionsDialog.isShowing());
        // Discards whatever the first tap queued, so later reads see the pick intent.
        shadowOf(editor).getNextStartedActivity();

        pickPhoto(Color.RED);
        assertEquals(40, photo().getWidth());
        // A 40 px wide red photo proves the picked file itself was decoded and shown.
        assertEquals(Color.RED, photo().getPixel(5, 5));

        editor.findViewById(R.id.button_square_picture).performClick();
        editor.optionsDialog.findViewById(R.id.llCamera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap taken = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        // The camera's answer carries a 20x10 bitmap in the data extra, so the photo's width
        // switches from 40 to 20.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        assertEquals(20, photo().getWidth());
    }

    /** A media store that takes no new image, as on a device where storage was never granted. */
    public static class RefusingMediaStore extends ContentProvider {
        /**
         * Every method does nothing; insert returning null is the refusal.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aTakenPhotoTheMediaStoreRefusesLeavesTheEditorOpen() {
        // Registered under the media store's authority, so the editor's insert of the taken photo
        // gets null.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        editor.findViewById(R.id.button_square_picture).performClick();
        editor.optionsDialog.findViewById(R.id.llCamera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
        assertFalse(editor.isFinishing());
    }

    MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs, one per finger: four values make two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, and both
        // precisions are 1.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesThePhotoAndTwoFingersScaleAndRotateIt() {
        float[] values = new float[9];
        editor.photoImage.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 40));
        editor.photoImage.getImageMatrix().getValues(values);
        // A drag from (10, 10) to (60, 40) moves the photo by (50, 30).
        assertEquals(50, values[Matrix.MTRANS_X], 0.01);
        assertEquals(30, values[Matrix.MTRANS_Y], 0.01);
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, 40));

        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer index 1 is shifted into the action, marking the second finger going down.
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers go from 100 px apart, side by side, to 200 px apart, one above the other.
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        editor.photoImage.getImageMatrix().getValues(values);
        // The matrix's first column holds scale times the cosine and sine of the angle. Doubling
        // the finger distance gives scale 2, and turning the finger line from horizontal to
        // vertical gives 90 degrees.
        assertEquals(2, Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
        editor.photoImage.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 300));
        assertEquals(0, editor.mode);
    }

    @Test
    public void aTappedFrameLiesOverThePhoto() {
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.frameGallery)).getChildAt(0);
        // The frame gallery's first child is a row holding 10 frame buttons; the seventh, at index
        // 6, sets the generous_man drawable over the photo.
        assertEquals(10, row.getChildCount());
        row.getChildAt(6).performClick();
        assertEquals(R.drawable.generous_man, shadowOf(editor.frameImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTappedFilterShowsItsResultOnThePhoto() throws Exception {
        pickPhoto(Color.RED);
        editor.squareEffectButton.performClick();
        assertEquals(View.VISIBLE, editor.filterGallery.getVisibility());
        // Opening the effect panel must tint its button with the dark primary colour.
        assertEquals(app.getColor(R.color.colorPrimaryDark), editor.squareEffectButton.getImageTintList().getDefaultColor());
        // Looks up Invert by id, so the test does not depend on its position in the list.
        int invert = FilterRegistry.filters.indexOf(FilterRegistry.filters.stream().filter(f -> f.getId().equals("Invert")).findFirst().get());
        editor.filterGallery.performItemClick(null, invert, invert);
        // The filter runs off the main thread, so this polls up to 200 times until the red pixel
        // changes.
        for (int i = 0; i < 200 && photo().getPixel(5, 5) == Color.RED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Invert turns 255, 0, 0 into 0, 255, 255, which is Color.CYAN.
        assertEquals(Color.CYAN, photo().getPixel(5, 5));
        editor.squareEffectButton.performClick();
        assertEquals(View.GONE, editor.filterGallery.getVisibility());
    }

    @Test
    public void saveWritesTheCardAsAPngAndOpensIt() throws Exception {
        pickPhoto(Color.RED);
        editor.squareSaveButton.performClick();
        Intent result = awaitStarted();
        assertEquals(HNYFinalGreetingPhoto.class.getName(), result.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        File saved = new File(result.getStringExtra("IMAGE_DATA"));
        // The card lands in the root folder's subfolder named by app_name, the same place saveCard
        // writes.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday Photo Maker with Songs/" + app.getString(R.string.app_name)), saved.getParentFile());
        // The name is camerafile, then eight digits, an underscore, six digits and .png.
        assertTrue(saved.getName().matches("camerafile\\d{8}_\\d{6}\\.png"));
        Bitmap card = BitmapFactory.decodeFile(saved.getPath());
        // The card is as wide as photoGallery, and its centre is still the picked red.
        assertEquals(editor.photoGallery.getWidth(), card.getWidth());
        assertEquals(Color.RED, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));

        HNYFinalGreetingPhoto shown = Robolectric.buildActivity(HNYFinalGreetingPhoto.class, result).setup().get();
        // The final screen must show exactly the saved image, pixel for pixel.
        assertTrue(((BitmapDrawable) shown.finalImage.getDrawable()).getBitmap().sameAs(card));
    }

    @Test
    public void aSaveThatCannotBeWrittenIsReportedAndOpensNothing() throws Exception {
        pickPhoto(Color.RED);
        // A plain file where the root folder belongs keeps the folder from being created, so the
        // card cannot be written.
        new File(Environment.getExternalStorageDirectory(), ImageSaver.ROOT_FOLDER).createNewFile();
        editor.squareSaveButton.performClick();
        assertNull(awaitStarted());
        // The failure is reported as a toast, and no screen is started.
        assertEquals("ID Card not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenPanelThenAsksWhetherToSave() throws Exception {
        // The frame panel starts open, so the first back only hides it and shows no dialog.
        assertEquals(View.VISIBLE, editor.frameGallery.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.frameGallery.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        editor.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.save_cancle).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_yes).performClick();
        // Yes saves and opens the final screen, just as the save button does.
        assertEquals(HNYFinalGreetingPhoto.class.getName(), awaitStarted().getComponent().getClassName());

        EditActivity other = Robolectric.buildActivity(EditActivity.class).setup().get();
        // With the panel already hidden, back goes straight to the prompt; No then finishes
        // without opening anything.
        other.frameGallery.setVisibility(View.GONE);
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_no).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void toolbarArrowAsksWhetherToSaveAndNoLeaves() {
        // The up arrow asks the same question as back, so the editor stays open until No is
        // tapped.
        HNYFinalGreetingPhotoTest.tapUp(editor);
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.save_no).performClick();
        assertTrue(editor.isFinishing());
    }
}
