/*
 * Saves the edited photo as a PNG on a background thread while a progress dialog blocks the UI,
 * then reports the outcome on the UI thread. onPreExecute shows the dialog. doInBackground
 * captures the activity's photoGallery view to a bitmap, stores it through ImageSaver and records
 * the returned data in imageData. onPostExecute dismisses the dialog and either reports failure or
 * sets the activity's exit flags and navigates back. The task shares state with the screen only
 * through fields of the EditActivity it holds.
 */
package app.editor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.common.ImageSaver;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.photoedit.EditActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    public final EditActivity activity;
    public ProgressDialog progressDialog = null;

    public SaveImageTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.activity, "Loading...", "Saving photo to Gallery...");
    }

    public Void doInBackground(Void... voidArr) {
        try {
            // pendingPath is overwritten with the app name string, and that value then picks which
            // ImageSaver overload is used below.
            this.activity.pendingPath = this.activity.getString(R.string.app_name);
            // The suffix is year, month and day, an underscore, then 24-hour hours, minutes and
            // seconds, so saves made in different seconds get different names.
            String name = "camerafile" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // An empty app name uses the overload without the pendingPath argument, and any other
            // name is passed to the longer overload.
            if (this.activity.pendingPath != null && this.activity.pendingPath.isEmpty()) {
                this.activity.imageData = ImageSaver.saveBitmap(EditActivity.captureViewBitmap(this.activity.photoGallery), name, this.activity.getContentResolver(), "png");
            } else {
                this.activity.imageData = ImageSaver.saveBitmap(EditActivity.captureViewBitmap(this.activity.photoGallery), this.activity.pendingPath, name, this.activity.getContentResolver(), "png");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the activity is closed and imageData keeps its earlier value, and
            // AsyncTask still calls onPostExecute afterwards.
            this.activity.finish();
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Void result) {
        // onPostExecute runs on the UI thread after every run; a failed save set no imageData, so
        // it is reported and neither the flags nor the result screen follow.
        this.progressDialog.dismiss();
        if (this.activity.imageData == null) {
            Toast.makeText(this.activity, "ID Card not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.exitOnBack = true;
        Toast.makeText(this.activity, "ID Card Saved ", Toast.LENGTH_SHORT).show();
        this.activity.returnTarget = 1;
        // Opens the saved card in HNYFinalGreetingPhoto and closes the editor.
        this.activity.navigateBack();
    }
}
