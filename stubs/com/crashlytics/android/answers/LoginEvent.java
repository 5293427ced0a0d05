// Stand-in for Fabric Crashlytics/Answers (com.crashlytics.android), which no registry serves. It records and sends nothing.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
