package app.dispatch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activities' base class: an AppCompatActivity (support action bar, lifecycle scope).
 */
public class DispatchActivity extends AppCompatActivity {
}
