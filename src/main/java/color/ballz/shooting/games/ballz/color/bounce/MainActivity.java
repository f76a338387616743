/*
 * The launcher activity forwards each lifecycle callback to SDKAgent and sends the back key to the
 * SDK's exit dialog.
 */
package color.ballz.shooting.games.ballz.color.bounce;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.lib.ExitListener;
import com.prirara.lib.SDKAgent;

/**
 * The app's launcher: drives the SDK through SDKAgent the way a game does.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKAgent.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, the SDK is told before super runs, so it sees the activity
        // before the activity's own teardown.
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back no longer finishes the activity directly. Only onExit calls SDKAgent.exit, and onNo
        // leaves the game running.
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(MainActivity.this);
            }

            @Override
            public void onNo() {
            }
        });
    }
}
