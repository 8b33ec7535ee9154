/*
 * Shows a pop-up screen with a title and a description taken from the launching intent's extras. A
 * tap on the description opens a dialog that loads that same string through Glide as an image. The
 * view binding is inflated and set as the content view lazily, on its first use in onCreate.
 */
package com.drabedex.master.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R
import com.drabedex.master.databinding.FruitPage1PopUpBinding
import kotlin.LazyThreadSafetyMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.StringDecoder

class FruitPage1PopUpActivity : AppCompatActivity() {
    private val binding: FruitPage1PopUpBinding by lazy(LazyThreadSafetyMode.NONE) {
        FruitPage1PopUpBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Builds a fresh dialog on every call, and Glide loads the string into the enlarged view with
     * center-crop scaling.
     */
    private fun showImageDialog(image: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.taste_image_pop_up_layout)

        val enlargedImage: ImageView = dialog.findViewById(R.id.enlarged_image)

        Glide.with(enlargedImage)
            .load(image)
            .transform(CenterCrop())
            .into(enlargedImage)

        dialog.show()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Finishes first and only then sets the left-slide animations, so they apply to this
     * activity's exit.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was started without extras.
        val args = intent.extras!!
        val textValue = args.getString(StringDecoder.decode("6jhOjUQG2BU="))
        val titleValue = args.getString(StringDecoder.decode("+tbQy0xGhqhrUubAVWZZiQ=="))
        binding.desc.text = textValue
        binding.title.text = titleValue
        binding.desc.setOnClickListener { showImageDialog(textValue.orEmpty()) }
    }
}
