package id.go.evrazo.smartcity.jaki.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import stub.StubServer;

/**
 * Plays the host's part under Robolectric: starts activities as the system would (the launcher's
 * intent, then each activity that the app starts), taps views by id or text, types into fields,
 * presses the keyboard's action key or Enter, holds views pressed, taps a push, presses back, lets {@link OtherApps} answer
 * what leaves the app, and reads back the texts on the screen. Used by the tests and by {@code StartApp}.
 */
public final class UiDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** Intents that no activity of the app answers (a browser, the dialer, another app). */
    public final List<Intent> external = new ArrayList<>();
    /** Intents of the activities that the app (or a library in it) started, the latest last. */
    public final List<Intent> started = new ArrayList<>();
    /** Intents of the app's own services that were started and run, the latest last. */
    public final List<Intent> services = new ArrayList<>();
    /** The text of the snackbar that showed during the latest step, if one did. */
    private String snackbar;
    /** How many toasts had shown when the step before the latest one ended, and when the latest ended. */
    private int toastsBefore, toastsAfter;
    /** Whether a person answers the app's permission requests with "allow" (the default) or "deny". */
    public boolean allowPermissions = true;
    private final java.util.Set<Object> answeredPermissionRequests = new java.util.HashSet<>();

    public UiDriver() {
        // Retrofit answers on the main thread, as on a device, only where the VM calls itself Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        // Singletons that outlive a test are forgotten, as a new process would: the view-model factory
        // keeps the first test's Application, and the snackbar manager may keep an earlier test's
        // snackbar as its current one, which a new snackbar first waits to see dismissed.
        String[][] singletons = {
                {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
                {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"},
        };
        for (String[] singleton : singletons) {
            try {
                java.lang.reflect.Field instance = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        StubServer.start();
        installProviders();
        // Every phone has a device id; Robolectric's has none.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b104d68");
    }

    /**
     * Creates the content providers that the manifest declares, as the system does when the app
     * starts (Robolectric otherwise makes one only when something asks for its authority); Picasso,
     * for one, learns the app's context from its provider.
     */
    private void installProviders() {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(type).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher's intent, as the manifest gives it. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(intent);
    }

    /** Starts the activity that the intent names or resolves to, as the system would. */
    public Activity start(Intent intent) {
        open(intent);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs what the main looper holds, lets background work answer, and follows started activities. */
    public void settle() {
        snackbar = null;
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
            follow();
            noteSnackbar();
        }
        // A call that is still on its way is waited for, the app's clock standing still.
        for (int i = 0; i < 500 && callsInFlight(); i++) {
            pause(20);
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            noteSnackbar();
        }
        shadowOf(Looper.getMainLooper()).idle();
        noteSnackbar();
        toastsBefore = toastsAfter;
        toastsAfter = shadowOf(app).getShownToasts().size();
    }

    /** Keeps the text of a snackbar that shows, which a person reads though it goes after a while. */
    private void noteSnackbar() {
        for (View root : roots()) {
            View text = root.findViewById(com.google.android.material.R.id.snackbar_text);
            if (text instanceof TextView && text.isShown()) {
                snackbar = ((TextView) text).getText().toString();
            }
        }
    }

    /** Whether an HTTP call is on its way: OkHttp names the thread that runs a call after the call's URL. */
    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the view with that id ("id/name") or the clickable view that shows that text; a tap on a
     * disabled view does nothing, as for a person. Only a view that shows, has a size and lies in the
     * topmost window (a shown dialog or sheet covers the screen under it) takes the tap.
     */
    public void tap(String target) {
        if (reachable(target) == null && tapLink(target)) {
            return;
        }
        View view = shown(target);
        // An item of a list (a dialog's choices, for one) is tapped through its list.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof android.widget.AbsListView) {
                android.widget.AbsListView list = (android.widget.AbsListView) child.getParent();
                int position = list.getPositionForView(child);
                if (child.isEnabled()) {
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                settle();
                return;
            }
            if (child.isClickable()) {
                break;
            }
        }
        if (view instanceof android.widget.RatingBar) {
            // A finger on the middle of the stars, which a click alone doesn't set.
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            }
            settle();
            return;
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable = clickable.isClickable() ? clickable : view;
        if (clickable.isEnabled()) {
            clickable.performClick();
        }
        settle();
    }

    /** Taps a link of a shown text (a clickable span whose text is the target), as a finger on it would. */
    private boolean tapLink(String target) {
        List<TextView> views = new ArrayList<>();
        for (View root : topmost()) {
            collectTextViews(root, views);
        }
        for (TextView view : views) {
            if (view.getText() instanceof android.text.Spanned) {
                android.text.Spanned text = (android.text.Spanned) view.getText();
                for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                    if (target.equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim())) {
                        link.onClick(view);
                        settle();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void collectTextViews(View view, List<TextView> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** Presses the keyboard's action key (search, go, done...) on the field with that id or hint. */
    public void key(String target) {
        View view = shown(target);
        view.requestFocus();
        android.view.inputmethod.EditorInfo editor = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection keyboard = view.onCreateInputConnection(editor);
        if (keyboard == null) {
            throw new IllegalArgumentException("no field: " + target);
        }
        keyboard.performEditorAction(editor.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Presses the Enter key on the field with that id or hint, as a keyboard's key does (down, then up). */
    public void enter(String target) {
        View view = shown(target);
        view.requestFocus();
        view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * Taps a push notification whose additional data is given, as the notification tray would: OneSignal's
     * own opened activity takes it and hands it to the click listener that the app registered.
     */
    public void push(org.json.JSONObject additionalData) throws org.json.JSONException {
        org.json.JSONObject custom = new org.json.JSONObject().put("i", "onesignal-id-1").put("a", additionalData);
        org.json.JSONObject payload = new org.json.JSONObject()
                .put("custom", custom.toString())
                .put("title", "Pemberitahuan")
                .put("alert", "Isi pemberitahuan");
        Intent intent = new Intent(app, com.onesignal.notifications.activities.NotificationOpenedActivity.class);
        intent.putExtra("onesignalData", payload.toString());
        intent.putExtra("androidNotificationId", 7);
        start(intent);
    }

    /**
     * Holds the view with that id or text pressed for that many seconds, then lets go: the app's clock
     * and the wall clock run on together meanwhile, and the screen's frames follow the clock rather
     * than drive it (a running animation would otherwise move the clock on by its whole length).
     */
    public void hold(String target, double seconds) {
        View view = shown(target);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        boolean framesPaused = org.robolectric.shadows.ShadowChoreographer.isPaused();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (long held = 0; held < seconds * 1000; held += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(100);
            follow();
        }
        long up = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowChoreographer.setPaused(framesPaused);
        settle();
    }

    /** The view that a finger can reach: with that id or text, shown, with a size, in the topmost window. */
    private View shown(String target) {
        View view = reachable(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing shows " + target + "\n" + String.join("\n", texts()));
        }
        return view;
    }

    private View reachable(String target) {
        int id = target.startsWith("id/") ? app.getResources().getIdentifier(target.substring(3), "id", app.getPackageName()) : 0;
        for (View root : topmost()) {
            View found = reachable(root, target, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View reachable(View view, String target, int id) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        if (target.startsWith("id/") ? id != 0 && view.getId() == id : showsText(view, target)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = reachable(group.getChildAt(i), target, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows that a finger reaches: a shown drop-down list, and the topmost dialog or sheet, else the screen. */
    private List<View> topmost() {
        List<View> roots = roots();
        android.widget.ListPopupWindow dropDown = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        int windows = dropDown != null && dropDown.isShowing() && !roots.isEmpty() && roots.get(0) == dropDown.getListView() ? 2 : 1;
        return roots.subList(0, Math.min(windows, roots.size()));
    }

    /** Types the text into the shown field with that id ("id/name") or hint. */
    public void type(String target, String text) {
        View view = shown(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field: " + target);
        }
        typeInto((EditText) view, text);
        settle();
    }

    /**
     * Types into the field; what a field of fewer characters (one box of a code) doesn't take goes on
     * into the field that the app moves the focus to, as a keyboard's keys do.
     */
    private static void typeInto(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        String kept = field.getText().toString();
        View next = field.getRootView().findFocus();
        if (text.length() > kept.length() && text.startsWith(kept) && next instanceof EditText && next != field) {
            typeInto((EditText) next, text.substring(kept.length()));
        }
    }

    public void back() {
        Activity activity = current();
        if (activity != null) {
            activity.onBackPressed();
        }
        settle();
    }

    /** The view with that id ("id/name"), or else the shown view whose text or hint is the target. */
    public View find(String target) {
        for (View root : roots()) {
            View found = null;
            if (target.startsWith("id/")) {
                int id = app.getResources().getIdentifier(target.substring(3), "id", app.getPackageName());
                found = id == 0 ? null : root.findViewById(id);
            } else {
                found = findText(root, target);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown now: the current activity's, a shown dialog's, and the toasts of the latest step. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        if (snackbar != null && !texts.contains(snackbar)) {
            texts.add(snackbar);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast toast : toasts.subList(Math.min(toastsBefore, toasts.size()), toasts.size())) {
            texts.add("toast: " + text(toast));
        }
        return texts;
    }

    /** The latest toast's text, null when none showed. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    /** A toast's text: the app's toasts show it in a view of their own (its first text view); others carry it themselves. */
    private static String text(Toast toast) {
        TextView text = toast.getView() == null ? null : firstView(toast.getView(), TextView.class);
        return text == null ? org.robolectric.util.ReflectionHelpers.getField(shadowOf(toast), "text") : text.getText().toString();
    }

    /** The first view of that type in the activity's window (its WebView, a list), or null. */
    public static <T extends View> T firstView(Activity activity, Class<T> type) {
        return firstView(activity.getWindow().getDecorView(), type);
    }

    /** The address that the first WebView of the activity was given to load, or null. */
    public static String loadedUrl(Activity activity) {
        WebView webView = firstView(activity, WebView.class);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    private static <T extends View> T firstView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves a PNG of the current activity's window (needs native graphics). */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // A drop-down list (an AutoCompleteTextView's choices) shows above the screen.
        android.widget.ListPopupWindow dropDown = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        if (dropDown != null && dropDown.isShowing() && dropDown.getListView() != null) {
            roots.add(dropDown.getListView());
        }
        // The latest dialog, then the current screen's others that still show (one that a later
        // dialog, now gone, followed), latest first.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        // A dialog shown again (its screen back from another activity) stands once, where it last showed.
        for (Dialog dialog : new java.util.LinkedHashSet<>(dialogs)) {
            if (dialog.isShowing() && dialog.getWindow() != null
                    && (dialog == ShadowDialog.getLatestDialog() || activityOf(dialog.getContext()) == current())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private static android.content.Context activityOf(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (showsText(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (text.contentEquals(textView.getText().toString().trim()) || (textView.getHint() != null && text.contentEquals(textView.getHint()))) {
                return true;
            }
        }
        return text.contentEquals(String.valueOf(view.getContentDescription()));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the activities that the app asked for, and drops those that finished. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next);
            open(next);
        }
        answerPermissionRequest();
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            runService(next);
        }
        ActivityController<? extends Activity> top = stack.peek();
        for (Iterator<ActivityController<? extends Activity>> it = stack.descendingIterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                if (controller == top) {
                    deliverResult(controller);
                    controller.pause().stop();
                }
                controller.destroy();
            }
        }
        if (top != null && stack.peek() != top && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    /** Runs a service of the app that was started, as the system would: an IntentService handles its intent. */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            external.add(intent);
            return;
        }
        services.add(intent);
        try {
            Class<?> type = Class.forName(component.getClassName());
            if (android.app.IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<? extends android.app.IntentService>) type, intent)
                        .create().handleIntent().destroy();
            } else {
                Robolectric.buildService((Class<? extends android.app.Service>) type, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            external.add(intent);
        }
    }

    /** Answers the current activity's latest permission request as a person would in the system's dialog. */
    private void answerPermissionRequest() {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answeredPermissionRequests.add(request)) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (allowPermissions) {
                shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void deliverResult(ActivityController<? extends Activity> finished) {
        if (stack.isEmpty()) {
            return;
        }
        Activity child = finished.get();
        try {
            shadowOf(stack.peek().get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        } catch (RuntimeException notForResult) {
            // The finished activity was not started for a result.
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: answerPermissionRequest plays the person's part
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                external.add(intent);
                answerOutside(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            external.add(intent);
            return;
        }
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().getClass() == type) {
                    while (stack.peek() != controller) {
                        stack.pop().pause().stop().destroy();
                    }
                    controller.newIntent(intent);
                    controller.resume();
                    return;
                }
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
    }

    /** Plays the outside app that the intent went to, where {@link OtherApps} knows its answer. */
    private void answerOutside(Intent intent) {
        try {
            Intent back = OtherApps.redirect(app, intent);
            if (back != null) {
                open(back);
                return;
            }
            android.app.Instrumentation.ActivityResult result = OtherApps.result(app, intent);
            if (result != null && current() != null) {
                shadowOf(current()).receiveResult(intent, result.getResultCode(), result.getResultData());
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** An intent that views the uri, as a link from another app would. */
    public static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
