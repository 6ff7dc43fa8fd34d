package com.galrivo.cricket;

/**
 * The base for screens that fetch nothing: the shell of HomeBaseActivity without BaseActivity's
 * network hooks. Up closes the screen.
 */
public class BaseNActivity extends HomeBaseActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
