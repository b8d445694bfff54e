// Stand-in for Crashlytics Answers: writes each custom event's name to the Android log instead of
// sending it to the service.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.mName);
    }
}
