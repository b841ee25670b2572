/*
 * Keeps one process-wide registry that maps each subscriber object to its annotated methods, plus
 * the last sticky event for each concrete event class. The maps are touched only under the
 * instance lock, but post and register copy what they need and call subscribers outside it. A
 * handler may therefore post, register or unregister while it is running. ThreadMode has only
 * MAIN_THREAD, so every handler ends up running on the main thread.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.caldanor.urbancredit_jinzhong.model.rxbus.inner.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件总线: register(对象) 登记它所有带 {@link Subscribe} 注解、只有一个参数的 public 方法;
 * post(事件) 把事件交给参数类型可接收该事件的每个方法 (参数为 IEvent 的方法收到全部事件).
 * postSticky 的事件会保留 (每种事件类型保留最后一个), 之后 register 的对象登记时也会收到.
 */
public class BusManager implements IBus {

    private static final BusManager INSTANCE = new BusManager();

    /**
     * Keys use the subscriber's equals and hashCode, and insertion order sets delivery order. An
     * object stays referenced here until unregister is called.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * Keyed by the event's concrete class, so a subclass event keeps its own slot apart from its
     * parent's.
     */
    private final Map<Class<?>, IEvent> stickyEvents = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static IBus getBus() {
        return INSTANCE;
    }

    private BusManager() {
    }

    @Override
    public void post(IEvent event) {
        if (event == null) {
            return;
        }
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            // Works on a snapshot, so an object registered while this post runs does not get the
            // event. An object unregistered meanwhile is skipped only on the deferred main-thread
            // path.
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : targets) {
            for (Method method : entry.getValue()) {
                // isInstance lets a method whose parameter is a supertype receive every subtype
                // event.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    @Override
    public void postSticky(IEvent event) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            // Replaces any older sticky event of the same class, then delivers the new one to the
            // current subscribers like a normal post.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    @Override
    public void register(Object thiz) {
        if (thiz == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // getMethods includes inherited public methods, so annotated handlers in a superclass are
        // registered too.
        for (Method method : thiz.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                    && IEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                methods.add(method);
            }
        }
        List<IEvent> sticky;
        synchronized (this) {
            // A second register of the same object is ignored, and no sticky events are replayed
            // for it.
            if (subscribers.containsKey(thiz)) {
                return;
            }
            subscribers.put(thiz, methods);
            // Sticky events are copied under the lock and delivered outside it, in the order their
            // classes were first posted.
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (IEvent event : sticky) {
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(thiz, method, event);
                }
            }
        }
    }

    @Override
    public synchronized void unregister(Object thiz) {
        subscribers.remove(thiz);
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    private void deliver(final Object subscriber, final Method method, final IEvent event) {
        ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
        // When already on the main thread the handler runs at once; otherwise it is queued on the
        // main Looper and runs later.
        if (mode == ThreadMode.MAIN_THREAD && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 切换线程期间已注销的对象不再接收
                    if (isRegistered(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            });
        } else {
            invoke(subscriber, method, event);
        }
    }

    private void invoke(Object subscriber, Method method, IEvent event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            // A RuntimeException thrown by a handler propagates unwrapped to whoever delivered it,
            // which stops the rest of that post's loop or surfaces on the main Looper for queued
            // calls.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
