// Stand-in for the Zopim chat SDK (com.zopim.android.sdk), which no registry serves. It connects to nothing: the chat screen says the service is not reachable.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The chat screen. The chat service can't be reached from this build, and the screen says so. */
public class ZopimChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Chat");
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setText("The chat service is not reachable. Please try again later.");
        setContentView(text);
    }
}
