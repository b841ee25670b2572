package com.caldanor.urbancredit_jinzhong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;
import com.caldanor.urbancredit_jinzhong.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;

import backend.Server;

import device.PhotoApps;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app under Robolectric as a person would: starts an activity, follows every activity the
 * app starts or finishes, and acts on views by their id names. Used by Launch and by the tests.
 */
public class AppDriver {

    /** Scheduled Rx work (network calls on io, results posted to the main thread) not yet done. */
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /**
     * The screen opened last. Robolectric keeps one list of started activities for the whole app, read through any
     * screen, so this one still reads it when a screen that starts another and finishes leaves none open.
     */
    private Activity lastOpened;
    /** The intents the app handed to apps outside it (the installer ...), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    static {
        RxJavaPlugins.setScheduleHandler(run -> {
            PENDING.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
    }

    /** The device's media store (a stand-in) in place of Robolectric's, which cannot scan a file. */
    public AppDriver() {
        Robolectric.setupContentProvider(PhotoApps.Media.class, "media");
    }

    /** Starts the activity and lets the app settle, following what it opens. */
    public AppDriver start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the launcher as a returning user: the first-run guide was seen on an earlier start. */
    public AppDriver startReturning() {
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).set("app_user_guide_show", "false");
        return start(SplashActivity.class);
    }

    /** Logs in on the login screen the personal tab opens for a logged-out user. */
    public AppDriver logIn(String phone, String password) {
        tap("myself_bar");
        type("et_mobile", phone);
        type("et_password", password);
        tap("btn_login");
        return this;
    }

    /** Starts the intent's activity with its extras on top of what is open, as the screen's caller would. */
    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            push(Robolectric.buildActivity(cls, intent), -1);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        settle(Duration.ofSeconds(5));
        return this;
    }

    /** Makes the top screen anew, as the system does after a configuration change or a process restore. */
    public void recreate() {
        stack.peek().recreate();
        lastOpened = stack.peek().get();
        settle();
    }

    /** The text of the latest toast, or null when none was shown. */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(t.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The top dialog when one shows, else null. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Lets pending network calls finish and the main looper run, for at least the given (fake) time. */
    public void settle(Duration atLeast) {
        long fakeLeft = atLeast.toMillis();
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            fakeLeft -= 100;
            follow();
            if (PENDING.get() == 0 && fakeLeft <= 0) {
                if (++quiet >= 3) break;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void settle() {
        settle(Duration.ZERO);
    }

    /** Opens the activities the app started, closes the finished ones and hands back their results. */
    private void follow() {
        for (boolean changed = true; changed && lastOpened != null; ) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(lastOpened).getNextStartedActivityForResult();
            // An implicit intent goes to the activity the manifest's intent filters resolve it to.
            ResolveInfo resolved = next == null || next.intent.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next.intent, 0);
            if (next != null && (next.intent.getComponent() != null || resolved != null)) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(resolved != null
                            ? resolved.activityInfo.name : next.intent.getComponent().getClassName());
                    if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) close();
                    } else if (!stack.isEmpty()) {
                        stack.peek().pause().stop();
                    }
                    push(Robolectric.buildActivity(cls, next.intent), next.requestCode);
                } catch (ClassNotFoundException e) {
                    System.out.println("(not an app screen: " + next.intent + ")");
                }
                changed = true;
            } else if (next != null) {
                outside.add(next.intent);
                System.out.println("(handed to another app: " + next.intent + ")");
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                Activity finished = done.get();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // By the request code it was started with: building an activity sets the component
                    // of an implicit intent, so Robolectric's receiveResult no longer finds that intent.
                    // A fragment's request carries the fragment's index, which its activity routes on.
                    if (requestCode >= 0) {
                        shadowOf(stack.peek().get()).internalCallDispatchActivityResult(null, requestCode,
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    stack.peek().restart().start().resume();
                }
                changed = true;
            }
        }
    }

    private void close() {
        requestCodes.pop();
        ActivityController<? extends Activity> done = stack.pop();
        if (!done.get().isFinishing()) done.get().finish();
        done.pause().stop().destroy();
    }

    private void push(ActivityController<? extends Activity> controller, int requestCode) {
        stack.push(controller);
        requestCodes.push(requestCode);
        lastOpened = controller.get();
        controller.setup();
    }

    /** The root of what a person sees: the dialog when one shows, else the top activity. */
    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The view with that id name, the app's own or else Android's (a dialog's button1, ...). */
    public View find(String idName) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id == 0 ? null : findShown(root(), id);
        id = res.getIdentifier(idName, "id", "android");
        if (v == null && id != 0) v = findShown(root(), id);
        if (v == null) throw new IllegalArgumentException("no visible view with id " + idName);
        return v;
    }

    /** Shown, and not a pager's page beside the current one. */
    private static boolean visible(View v) {
        if (!v.isShown()) return false;
        if (v.getParent() instanceof ViewPager && !((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            try {
                Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                return position.getInt(v.getLayoutParams()) == ((ViewPager) v.getParent()).getCurrentItem();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    private static View findShown(View v, int id) {
        if (!visible(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the first clickable view shown inside it when it has no listener itself. */
    public void tap(String idName) {
        View v = find(idName);
        View clickable = firstClickable(v);
        (clickable != null ? clickable : v).performClick();
        settle();
    }

    /** Taps the view while the stand-in answers path with h (as a failing server would), then gives path its handler back. */
    public void tapWhileServing(String path, Server.Handler h, String idName) {
        Server.Handler real = Launch.backend.on(path, h);
        try {
            tap(idName);
        } finally {
            Launch.backend.on(path, real);
        }
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /**
     * Taps the n-th row (from 0) of a list, or of the first list inside that view: the row, or its
     * first clickable view; on a tab strip, selects the n-th tab.
     */
    public void item(String idName, int n) {
        View list = firstList(find(idName));
        if (list instanceof TabLayout) {
            ((TabLayout) list).getTabAt(n).select();
            settle();
            return;
        }
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            a.performItemClick(a.getChildAt(n - a.getFirstVisiblePosition()), n, a.getItemIdAtPosition(n));
        } else {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalArgumentException("no row " + n + " in " + idName);
            View clickable = firstClickable(holder.itemView);
            (clickable != null ? clickable : holder.itemView).performClick();
        }
        settle();
    }

    private static View firstList(View v) {
        if (v instanceof AdapterView || v instanceof RecyclerView || v instanceof TabLayout) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = visible(g.getChildAt(i)) ? firstList(g.getChildAt(i)) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View firstClickable(View v) {
        if (!visible(v)) return null;
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstClickable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The back key as the device sends it (down, then up) to the top activity; an open dialog is cancelled. */
    public void back() {
        Dialog d = dialog();
        if (d != null) {
            d.cancel();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The top activity (or dialog) and each visible view's id name and text, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Dialog d = dialog();
        out.append(d != null ? "dialog over " : "").append(top().getClass().getSimpleName()).append('\n');
        describe(root(), "  ", out);
        return out.toString();
    }

    private static void describe(View v, String indent, StringBuilder out) {
        if (!visible(v)) return;
        String name = "";
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made in code, not a resource
            }
        }
        String text = "";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if ((t == null || t.length() == 0) && v instanceof EditText) t = ((EditText) v).getHint();
            text = t == null ? "" : t.toString().replace('\n', ' ');
        }
        boolean own = !name.isEmpty() && !name.startsWith("decor") && !name.equals("content") || !text.isEmpty();
        if (own) out.append(indent).append(name.isEmpty() ? "-" : name)
                .append(v instanceof Checkable && ((Checkable) v).isChecked() ? " [x]" : "")
                .append(text.isEmpty() ? "" : ": " + text).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), own ? indent + "  " : indent, out);
        }
    }
}
