// Stand-in for com.tencent.smtt.sdk.TbsReaderView (the X5 kernel's document view, see QbSdk): a
// plain view of the opened file, its name and size, and the text it holds when its type is a text
// type. It does not draw PDFs or office documents.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsReaderView extends ScrollView {

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object arg1, Object arg2);
    }

    private final TextView text;
    private String type = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        addView(text);
    }

    /** Takes the type (the file's extension) of the next file; every file can be shown plainly. */
    public boolean preOpen(String type, boolean unused) {
        this.type = type;
        return true;
    }

    /** Shows the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        StringBuilder out = new StringBuilder(file.getName()).append('\n')
                .append(Formatter.formatFileSize(getContext(), file.length()));
        String mime = URLConnection.guessContentTypeFromName("file." + type);
        if (mime != null && mime.startsWith("text/")) {
            try {
                out.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                out.append("\n\n").append(e);
            }
        }
        text.setText(out);
    }

    /** Nothing is held open. */
    public void onStop() {
    }
}
