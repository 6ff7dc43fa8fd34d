package com.galrivo.cricket;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shell of the list screens: a toolbar with a title and a container that each screen inflates its
 * content into, plus the retry view and the error text. HomeBaseActivity_ViewBinding binds the
 * fields.
 */
public class HomeBaseActivity extends AppCompatActivity {
    @BindView(R.id.container)
    protected FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.title_text)
    protected TextView textView;
    @BindView(R.id.retry_btn)
    protected ImageView retrybtn;
    @BindView(R.id.error_text)
    protected TextView error_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_base);
        ButterKnife.bind(this);
        // The screens put their title in textView; this keeps the toolbar from showing another.
        setTitle("");
    }
}
