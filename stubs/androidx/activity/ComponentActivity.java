package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ComponentActivity, whose AAR can't be used here (see the README,
 * Stand-ins). The code here needs only its place in the class tree.
 */
public class ComponentActivity extends Activity {
}
