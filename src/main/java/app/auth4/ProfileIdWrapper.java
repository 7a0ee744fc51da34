package app.auth4;

import app.model.TitleBarBinding;

/**
 * Envelope whose data parses as a TitleBarBinding; the class has no accessor for it.
 */
public class ProfileIdWrapper {

    private TitleBarBinding data;

}
