// Stand-in for Fabric Crashlytics/Answers (com.crashlytics.android), which no registry serves. It records and sends nothing.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {
    public SignUpEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
