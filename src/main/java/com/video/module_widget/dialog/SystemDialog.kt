/*
 * Blocking message screen whose text comes from the "Message" extra. Touches outside do not close
 * it, and its one button ends the whole app.
 */
package com.video.module_widget.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.video.module_widget.R

class SystemDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.system_message_dialog)
        val str = intent.extras?.getString("Message")
        val tvContent = findViewById<TextView>(R.id.tv_content)
        // A missing extra leaves str null, and toString() then shows the text "null".
        tvContent.text = str.toString()
        setFinishOnTouchOutside(false)
        val btn = findViewById<TextView>(R.id.tv_button)
        btn.setOnClickListener {
            // Finishes this task's activities first, then kills the app's own process.
            ActivityCompat.finishAffinity(this)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
