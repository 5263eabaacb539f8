package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for AndroidX's AppCompatActivity, whose AAR can't be used here (see the README,
 * Stand-ins). The code here needs only its place in the class tree.
 */
public class AppCompatActivity extends ComponentActivity {
}
