/*
 * Only inflates activity_test2. Because it extends AppCompatActivity directly, BaseActivity's
 * layout and initData setup never runs.
 */
package com.bradetro.bCheng.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradetro.bCheng.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

    }
}
