package frametest.com.myapplication.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that SplashActivity opens with the loaded config.
 */
public class MainActivity extends AppCompatActivity {
}
