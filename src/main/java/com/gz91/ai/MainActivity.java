/*
 * Hosts the whole UI as one Compose tree: the base activity sets up first, then the root
 * composable becomes the content.
 */
package com.gz91.ai;

import android.os.Bundle;

import unnamed.AppRoot;
import unnamed.ComposeViewUtil;
import unnamed.HostActivity;

/** The launcher activity: shows the app's root composable (consent gate, login, chat). */
public class MainActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeViewUtil.setComposeContent(this, AppRoot.INSTANCE);
    }
}
