package com.app.wonder.slots

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.privacy_policy) })
    }
}
