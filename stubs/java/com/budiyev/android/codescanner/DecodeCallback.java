// Stand-in for budiyev code-scanner (com.budiyev.android.codescanner), which Maven Central does not
// serve: the callback that receives a decoded code. Like the library, it is called on a worker
// thread, so callers move to the UI thread themselves.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
