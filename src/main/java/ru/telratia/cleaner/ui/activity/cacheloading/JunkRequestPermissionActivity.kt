/*
 * Shows the junk-files permission layout with its own toolbar as the action bar, titled from the
 * junk_files string, where the back icon acts like the back button.
 */
package ru.telratia.cleaner.ui.activity.cacheloading

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import fast.boost.cleaner.speed.clean.safe.plus.R

class JunkRequestPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_request_permission)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Set after setSupportActionBar so that the toolbar shows this title.
        title = getString(R.string.junk_files)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
