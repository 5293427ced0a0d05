// Stand-in for Fabric Crashlytics/Answers (com.crashlytics.android), which no registry serves. It records and sends nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
    }

    public void logSignUp(SignUpEvent event) {
    }

    public void logContentView(ContentViewEvent event) {
    }
}
