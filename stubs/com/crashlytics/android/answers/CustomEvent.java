// Stand-in for Crashlytics Answers' CustomEvent: an event's name.
package com.crashlytics.android.answers;

public class CustomEvent {
    final String mName;

    public CustomEvent(String name) {
        mName = name;
    }
}
