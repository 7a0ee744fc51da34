/*
 * Holds the view ids the delete-account screens look up: a loading view, the content, cancel and
 * close controls, the reason label and input, a submit button and a counter.
 */
package app.deleteaccount;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the delete-account screens.
 */
public final class ViewIds {
    public static int loading = R.id.loading;
    public static int content = R.id.content;
    public static int cancel = R.id.cancel;
    public static int reasonLabel = R.id.reasonLabel;
    public static int reasonInput = R.id.reasonInput;
    public static int submit = R.id.submit;
    public static int counter = R.id.counter;
    public static int close = R.id.close;
}
