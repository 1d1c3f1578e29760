/** Stand-in for the push SDK's modal in-app layout activity: the activity that shows a modal layout and finishes when it is dismissed. */
package com.urbanairship.android.layout.ui;

import android.app.Activity;

public class ModalActivity extends Activity {
}
