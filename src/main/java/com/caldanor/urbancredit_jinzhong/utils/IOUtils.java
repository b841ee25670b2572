/*
 * Copies an input stream into a file through an 8 KB buffer, creating any missing parent
 * directories of the file first.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流工具
 */
public class IOUtils {

    /**
     * 把输入流全部写入文件 (父目录不存在时创建), 结束后关闭两个流
     */
    public static void inputStreamToFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directories cannot be made, the FileOutputStream below throws
            // FileNotFoundException.
            parent.mkdirs();
        }
        // Both streams are closed even when a read or write throws, so the caller's stream cannot
        // be read again afterwards.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }
}
