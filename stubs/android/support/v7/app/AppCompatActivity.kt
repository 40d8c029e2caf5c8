// Stand-in for appcompat-v7's AppCompatActivity: the library comes only as AARs needing all its resources.
package android.support.v7.app

import android.app.Activity

open class AppCompatActivity : Activity()
