// Stand-in for the unpublished base library cn.app.library: the host of in-app web pages. It shows the fragment named
// by the "fragment" extra (default WebViewFragment) and gives it the intent's extras ("title", "url", ...) as arguments.
package cn.app.library.ui.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra("fragment");
            Fragment fragment = Fragment.instantiate(this, name != null ? name : WebViewFragment.class.getName(), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
