package com.caldanor.urbancredit_jinzhong;

import android.content.Intent;

import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/**
 * The start: runs the app under Robolectric and lets a person use it from standard input.
 * <pre>mvn -q test-compile exec:java -Dexec.mainClass=com.caldanor.urbancredit_jinzhong.Launch -Dexec.classpathScope=test</pre>
 * It starts the backend stand-in (stubs/server) in this JVM unless one already listens, sends every
 * other host the app names to it through the JVM proxy setting, launches the launcher activity and
 * reads commands: screen, tap ID, type ID TEXT, item ID N, back, open CLASS [key=value ...], quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** The stand-in this class loader started, or null when another one already listened. */
    static Server backend;

    public static void main(String[] args) throws IOException {
        useStandIn();
        System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
    }

    /** Starts the stand-in unless one listens, and points the JVM's proxy at it. */
    static void useStandIn() throws IOException {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "18089");
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        try {
            backend = Server.start(18089);
        } catch (BindException e) {
            System.out.println("(a backend stand-in already listens on 18089)");
        }
    }

    @Test
    public void run() throws IOException {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        System.out.print(app.screen());
        int toasts = ShadowToast.shownToastCount();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": app.tap(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": app.item(w[1], Integer.parseInt(w[2])); break;
                    case "back": app.back(); break;
                    case "open": app.start(intent(line.trim().split("\\s+"))); break;
                    case "screen": System.out.print(app.screen()); continue;
                    case "quit": return;
                    case "": continue;
                    default:
                        System.out.println("commands: screen, tap ID, type ID TEXT, item ID N, back, open CLASS [key=value ...], quit");
                        continue;
                }
                if (app.top() == null) return;
                if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + app.toast());
                toasts = ShadowToast.shownToastCount();
                System.out.println("> " + (app.dialog() != null ? "dialog over " : "") + app.top().getClass().getSimpleName());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    /**
     * The intent of "open CLASS [key=value ...]": CLASS below the app's package (".ui.activity.SearchActivity"),
     * String extras, and key:int=N or key:boolean=B for int and boolean ones.
     */
    static Intent intent(String[] w) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(pkg, w[1].startsWith(".") ? pkg + w[1] : w[1]);
        for (int i = 2; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(value));
            else if (kv[0].endsWith(":boolean")) intent.putExtra(kv[0].substring(0, kv[0].length() - 8), Boolean.parseBoolean(value));
            else intent.putExtra(kv[0], value);
        }
        return intent;
    }
}
