// Stand-in for a device's own apps (not app code): the camera, the album and the crop screen a phone
// brings, which the app reaches by implicit intents (the manifest's intent filters):
// - camera (MediaStore.ACTION_IMAGE_CAPTURE): 拍照 writes a plain placeholder photo to EXTRA_OUTPUT
//   (without EXTRA_OUTPUT it hands back a small bitmap in the "data" extra, as camera apps do);
// - album (Intent.ACTION_PICK, image/*): lists the device's images, found as the image-picker
//   stand-in finds them, and returns the tapped one as the result's data;
// - crop (com.android.camera.action.CROP): 确定 writes its input picture, uncut, to EXTRA_OUTPUT.
// Each answers RESULT_OK; back answers RESULT_CANCELED. The pictures travel as file:// addresses.
package device;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class PhotoApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
            final ArrayList<String> paths = new ArrayList<>();
            for (ImageItem item : ImageGridActivity.findImages(this)) {
                paths.add(item.path);
            }
            ListView list = new ListView(this);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(paths.get(position)))));
                    finish();
                }
            });
            setContentView(list);
            return;
        }
        final boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(getIntent().getAction());
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(camera ? "拍照" : "确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                Intent result = new Intent();
                try {
                    if (!camera) {
                        Files.copy(Paths.get(getIntent().getData().getPath()), Paths.get(output.getPath()),
                                StandardCopyOption.REPLACE_EXISTING);
                    } else {
                        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                        photo.eraseColor(Color.GRAY);
                        if (output == null) {
                            result.putExtra("data", photo);
                        } else {
                            try (FileOutputStream out = new FileOutputStream(output.getPath())) {
                                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            }
                        }
                    }
                    setResult(RESULT_OK, result);
                } catch (IOException e) {
                    // nothing written: the caller gets RESULT_CANCELED
                }
                finish();
            }
        });
        setContentView(ok);
    }

    /**
     * The device's media store, only as far as the platform asks it when an app that targets API 29
     * starts the camera with a file:// EXTRA_OUTPUT: it "scans" the file and hands back its address,
     * which the camera then writes to. It lists nothing (the album finds the images by itself).
     * The host (the test driver) installs it under the authority "media", in place of Robolectric's
     * own media provider, which does not answer that call.
     */
    public static class Media extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
