// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity
// (com.google.android.gms.oss.licenses), which no registry serves. The licence list is generated
// by a Gradle plugin this build does not run, so the screen only shows its title and a note.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("The open source licence list is not part of this build.");
        setContentView(text);
    }
}
