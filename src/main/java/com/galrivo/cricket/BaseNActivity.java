package com.galrivo.cricket;

/**
 * The base for screens that fetch nothing: the shell of HomeBaseActivity without BaseActivity's
 * network hooks.
 */
public class BaseNActivity extends HomeBaseActivity {
}
